package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoadChain implements Observer {
    public static final int STATE_ACTIVE = 1;
    public boolean requesting;
    public boolean groupLoading;
    public AdLoadChain adGroup;
    public boolean biddingMode;
    private boolean loadCompleted;
    public AdLoaderManager2 adSource;
    public boolean failed;
    private boolean dispatched = false;

    private void onAllFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        failed = true;
        DebugLogger.logEvent(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}), logChannel);
        finishLoad(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markReused(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setReused(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762464L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        LoadRecord record = this.loadRecord;
        if (record != null) {
            record.addLine(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        DebugLogger.logEvent(logPrefix,
                logTag + StringCipher.decode(new byte[]{},
                new byte[]{}), logChannel);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        LoadRecord record = this.loadRecord;
        if (record != null && loader != null) {
            record.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionConfig().getPositionId());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + this.loadRecord.getTrace());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        }
        String sourceName = loader != null ? loader.getSourceName() : "";
        DebugLogger.logEvent(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringCipher.decode(new byte[]{}, new byte[]{}), logChannel);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkAndRefresh() {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}));

        boolean allReady = this.biddingMode || this.allLoadersReady();

        // The batch counts as done when there is no group, the awaited source is missing,
        // or the source has finished or stopped
        boolean noGroup = this.adGroup == null;
        boolean sourceMissing = this.groupLoading && this.adSource == null;
        AdLoadChain source = this.adSource;
        boolean sourceDone = source != null && (source.isFinished() || this.adSource.stopped);
        boolean allEmpty = noGroup || sourceMissing || sourceDone;

        DebugLogger.logDebugChunked(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + allReady
                + StringCipher.decode(new byte[]{},
                new byte[]{}) + allEmpty);

        if (allReady && allEmpty) {
            this.getAdSource().requestAd(this.adUnitId);
            DebugLogger.logDebugChunked(logPrefix,
                    logTag + StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            loadTrace.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            recordLoader(loader);
        }
        requesting = false;
        pending = false;
        loadCompleted = true;
        if (reloadMode) {
            handleReloadFinished();
        } else {
            handleLoadFinished();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasPendingLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader node = this.firstLoader;
        // Walks at most 25 loaders of the chain
        int frame = 25;
        while (node != null && frame > 0) {
            if (!node.finished) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762465L) {
                    System.out.println(duration
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (node.succeeded) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762465L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            frame--;
            node = node.getNext();
        }

        if (frame == 0 && DebugLogger.isEnabled()) {
            DebugLogger.logDebug(logPrefix,
                    logTag + StringCipher.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void reportLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logEvent(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}), logChannel);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onPriceEvent(PriceEvent event) {
        long startTime = System.currentTimeMillis();
        updateFloorPrice(event.price);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportCachedLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        LoadRecord record = this.loadRecord;
        if (record != null && loader != null) {
            record.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionConfig().getPositionId());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{},
                    new byte[]{}) + this.loadRecord.getTrace());
            this.loadRecord.addLine(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        }
        String sourceName = loader != null ? loader.getSourceName() : "";
        DebugLogger.logEvent(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringCipher.decode(new byte[]{}, new byte[]{}), logChannel);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void settleWinner() {
        long startTime = System.currentTimeMillis();

        if (this.dispatched) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (this.firstLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader newHead = this.getFirstChild();
        if (newHead == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Hands the other managed loaders that are preloading or have succeeded over to the winner
        for (AdLoader node = this.firstLoader; node != null; node = node.getNext()) {
            if (node != newHead && node.isManaged()) {
                if (node.isPreloading()) {
                    node.handOver(newHead);
                } else if (node.finished && node.succeeded) {
                    node.handOver(newHead);
                }
            }
        }

        this.clearLoaders(false);
        this.moveToHead(newHead);

        DebugLogger.logInfo(logPrefix,
                logTag + StringCipher.decode(new byte[]{}, new byte[]{}));

        this.dispatched = true;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
