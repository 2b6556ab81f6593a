/*
 * Runs a chain of ad loaders for one position and hands most decisions to a ChainHandler, an
 * AdLoaderQueue built around this object. onReleased resets the handler and the request
 * controller, then stops early or asks the controller for a loader list. The list comes back
 * through applyLoaders, which stores it, gives it to the handler and calls loadNext; loadNext
 * either stops on an empty chain or starts the handler and publishes firstLoader to AdStats.
 * Loader callbacks, priority checks and readiness checks from the parent are forwarded to the
 * handler. Each method times itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Subclasses supply shouldSkipLoad and isPreloaded, and isPreloaded chooses the
 * stop-without-fetching branch in onReleased.
 */
public abstract class AbstractAdChain extends AdLoaderManager2 {

    /**
     * Static, so every instance shares the same tag; getLogTag returns it.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built once in the constructor and never replaced, so every delegating method and release
     * work on the same handler.
     */
    public final ChainHandler chainHandler;
    public String positionId;
    /**
     * Written by applyLoaders and set to null by release; isEmpty treats null and an empty list
     * the same way.
     */
    public List<AdSlotHolder> loaders2;
    /**
     * reportAndReset and onReleased dereference this with no null check, so it must be set before
     * either runs.
     */
    public AdListLoader requestController;
    public AbstractAdChain(Profile2 profile, PositionConfigBean bean) {
        super(profile);
        this.autoLoad = true;
        // The queue gets this object so it can call back into the chain.
        this.chainHandler = new AdLoaderQueue(this);
    }

    /**
     * Callback for requestController.fetchLoaders: the list is stored before loadNext runs because
     * loadNext's isEmpty check reads loaders2.
     */
    private void applyLoaders(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaders2 = list;
        this.chainHandler.setLoaders(list);
        this.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only when it exceeds this fixed threshold, and the same
        // check closes nearly every method below.
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取日志标签
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = AbstractAdChain.logTag2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void clearLoaders(boolean initOfferStatus) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // isNetworkAvailable returns DebugLogger.isEnabled(), so this dump of the chain runs only
        // when debug logging is on.
        if (isNetworkAvailable()) {
            // 记录加载链路状态
            DebugLogger.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the linked chain from firstLoader through getNextLoader until it reaches null,
            // and the handler supplies each loader's description.
            for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNextLoader()) {
                String s = this.chainHandler.describeLoader(loader);
                DebugLogger.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }
            if (this.currentLoader != null) {
                DebugLogger.logInfo(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFallbackLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLogger.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent start runs whether or not the debug dump was written.
        super.onStart();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in this class, so the early return in onReleased is taken only when a subclass
     * overrides this.
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work here and is called only from the preloaded branch of onReleased, just before
     * onStop.
     */
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract boolean shouldSkipLoad();

    @Override
    public boolean isEmpty() {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        // Empty if the parent reports empty, or loaders2 is null, or it has no entries; for
        // example, a parent result of false with three loaders gives false.
        if (!super.isEmpty() && this.loaders2 != null && this.loaders2.size() != 0) {
            z = false;
        } else {
            z = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }


    public void loadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        // After release the call returns without touching loaders or the handler.
        if (this.released) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762476L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The inherited loaders collection is cleared before every rebuild.
        this.loaders.clear();
        // An empty chain is logged and stopped through onStop, so no loader starts.
        if (isEmpty()) {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStop();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1706252762476L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            StringBuffer sb = this.debugLog;
            // Appends positionId to the shared debugLog buffer.
            sb.append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The no-argument init starts the handler on the list it received in applyLoaders.
            chainHandler.init();
            // 设置加载链头引用
            AdStats.headLoader = firstLoader;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1706252762476L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public boolean isPrefixFinished(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean selectLoader = this.chainHandler.selectLoader(loader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    /**
     * Resets the handler, initialises it again with both log tags and the prefix, then clears the
     * request controller's loaders, in that order.
     */
    public void reportAndReset() {
        long currentTimeMillis = System.currentTimeMillis();
        this.chainHandler.reset();
        this.chainHandler.init(this.logTag, this.logPrefix, getLogTag());
        this.requestController.clearLoaders(getLogTag(), this.logPrefix);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads only DebugLogger.isEnabled(); no network state is checked.
     */
    public boolean isNetworkAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = DebugLogger.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    @Override
    public boolean hasUpgradeCandidate() {
        boolean z = true;
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the handler is stopped and maxCount is above 1; for example, a stopped
        // handler with maxCount 1 gives false.
        if (!this.chainHandler.isStopped() || this.maxCount <= 1) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public abstract boolean isPreloaded();

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's check comes first, and the loader's own isAdReady is asked only when the
        // parent says not ready.
        boolean isLoaderReady = super.isLoaderReady(loader);
        if (!isLoaderReady) {
            isLoaderReady = loader.isAdReady();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaderReady;
    }

    @Override
    public void checkRetryLimit(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Started and below maxCount: the handler gets the loader and the current count. For
        // example, with maxCount 3 a count of 2 notifies the handler, while a count of 3 is only
        // logged. With maxCount of 1 or less only an info line is written, and before start
        // nothing happens.
        if (countLoaders() < this.maxCount && isStarted()) {
            DebugLogger.logBlock(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + countLoaders() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.chainHandler.onLoadStarted(loader, countLoaders());
        } else if (isStarted() && this.maxCount > 1 && countLoaders() >= this.maxCount) {
            DebugLogger.logBlock(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + countLoaders() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isStarted() && this.maxCount <= 1) {
            DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The handler is told about the loader with true both before and after the parent
        // callback; onLoaderLoaded follows the same order with false.
        this.chainHandler.onLoadFailed(loader, true);
        super.onLoaderAdded(loader);
        this.chainHandler.enqueue(loader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent release runs first, then the handler is destroyed and loaders2 is cleared, so
        // isEmpty is true afterwards.
        super.release();
        this.chainHandler.destroy();
        this.loaders2 = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordElapsedTimeQuiet() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only stops the handler, which is the state hasUpgradeCandidate checks.
        this.chainHandler.stop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.chainHandler.onLoadFailed(loader, false);
        super.onLoaderLoaded(loader);
        this.chainHandler.enqueue(loader, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The handler alone decides which of the two loaders ranks higher.
        boolean higher = this.chainHandler.isHigherPriority(loader, loader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762476L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    @Override
    public void onReleased() {
        long currentTimeMillis = System.currentTimeMillis(); // 记录起始时间，用于后续性能监控。
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The handler and controller are reset before any branch, so every path below starts from
        // a fresh state.
        reportAndReset();
        if (isReady()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1706252762476L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isPreloaded()) {
            DebugLogger.logWarning(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onPrepare();
            onStop();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1706252762476L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fetched list continues to applyLoaders and from there to loadNext.
        this.requestController.fetchLoaders(list -> applyLoaders(list));
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1706252762476L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
