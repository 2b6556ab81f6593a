package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * AdLoadManager 统一负责广告位级别的加载流程
 */
public abstract class AdLoadManager extends AdLoadChain implements Observer {
    public static final int STATE_ACTIVE = 1;
    public boolean adShown;
    public boolean enabled;
    public boolean biddingMode;
    public AdLoaderManager2 fallbackManager;
    public AdLoader currentLoader;
    public boolean isFallbackAllowed;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPriority = -1.0;

    private void runLoadCycle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = peekLoaderList();
        if (loader != null) {
            if (loader.isLoadFailed() || loader.isLoadTimeout()) {
                switchLoader(loader, currentLoader);
            }
            loader.markUsed();
        }
        String noLoaderName = "";
        String loaderInfo = loader != null
                ? StringCipher.decode(new byte[]{},
                new byte[]{}) + loader.getSourceType()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        AdLog.important(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderInfo, logFlag);
        AdLog.important(logTag,
                logPrefix + StringCipher.decode(new byte[]{},
                new byte[]{}), logFlag);
        onStart();
        tryFill(loader);
        AdLoader newLoader = peekLoaderList();
        String newLoaderInfo = newLoader != null
                ? StringCipher.decode(new byte[]{},
                new byte[]{}) + newLoader.getSourceType()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + newLoader.getPositionId()
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + newLoader.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) : "";
        AdLog.important(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + newLoaderInfo, logFlag);
        TaskExecutor.execute(() -> printAdLoadReport());
        adShown = true;
        AdPositionLoader adSource = this.adSource;
        if (adSource != null) {
            adSource.dispatchAdRequest(sourceName);
        }
        AdLoader shownLoader = peekLoaderList();
        String loaderName = shownLoader != null ? shownLoader.getPositionId() : noLoaderName;
        AdLog.important(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderName
                + StringCipher.decode(new byte[]{}, new byte[]{}), logFlag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762464L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachRequest(AdLoaderManager2 fallbackManager) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackManager = fallbackManager;
        boolean noLoader = true;
        enabled = true;
        if (fallbackManager == null) {
            isFallbackAllowed = true;
        } else {
            isFallbackAllowed = (currentLoader = fallbackManager.getHeadLoader()) != null ? false : noLoader;
        }
        if (!hasCycle() && !biddingMode) {
            AdLog.important(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}), logFlag);
        } else if (multiLoad) {
            preload();
        } else {
            scheduleRetry();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        AdLoader winner = null;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762465L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; loader != null; loader = loader.getNext()) {
            if (isLoaderReady(loader)) {
                // 只选有出价的加载器，且出价须高于当前选中者
                if (winner != null || loader.bidPrice == null) {
                    Double bidPrice = loader.bidPrice;
                    if (bidPrice == null || !(bidPrice > winner.bidPrice)) {
                        continue;
                    }
                }
                winner = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762465L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return winner;
    }

    private void setFloorPrice(double bestPriority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bestPriority = bestPriority;
        if (adShown) {
            AdLog.info(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringCipher.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (biddingMode) {
            AdLog.info(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!allLoadersReady()) {
            AdLog.info(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = selectLoader();
        if (best != null) {
            if (best.getEcpm() >= bestPriority && bestPriority >= 0.0) {
                AdLog.info(logTag,
                        logPrefix + StringCipher.decode(new byte[]{},
                        new byte[]{}) + bestPriority
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + best.getEcpm() + StringCipher.decode(new byte[]{},
                        new byte[]{}));
                moveToHead(best);
                runLoadCycle();
            } else {
                AdLog.info(logTag,
                        logPrefix + StringCipher.decode(new byte[]{},
                        new byte[]{}) + bestPriority
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + best.getEcpm() + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.info(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderFlags(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = manager.loaderFlags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762467L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }

    private void appendDebugLog(AdLoaderManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer;
        if (manager != null) {
            buffer = manager.getDebugLog();
        } else {
            buffer = null;
        }
        if (buffer != null) {
            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(buffer);
            logBuffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
