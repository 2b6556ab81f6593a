/*
 * Runs one ad load cycle at a time over a shared AdLoadManager. start, loadNext and the retry task
 * all call load, which takes a snapshot of per-source prices and then waits for either a cached
 * result or StrategyLoader to be ready. The result callback clears the in-flight flag and passes
 * the prices to a background step. That step reports state, updates prices, releases the slot and
 * then runs stop on the main thread, where the ad group is released or work restarts through
 * preload or scheduleRetry. Each method prints its elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 */
public class AdLoadController2 implements AdScheduler {

    private final String prefix;
    private final AdLoadManager config;
    private final String tag;
    /**
     * Stops load from starting a second cycle while one is in flight. The compare-and-set in load
     * sets it, and dispatchResult clears it.
     */
    private final AtomicBoolean loading;

    public AdLoadController2(AdLoadManager config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.tag = config.logTag;
        this.prefix = config.logPrefix;
    }

    @Override
    public void start() {
        long duration = System.currentTimeMillis();
        // isShowing makes start one-shot: only the first call on a fresh config loads, and later
        // calls go straight to the timing check.
        if (!config.isShowing) {
            config.isShowing = true;
            DebugLogger.logDebugChunked(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long duration = System.currentTimeMillis();
        // Prices are collected before the in-flight check, so the snapshot shows the loaders at
        // call time and is computed even when the call is then dropped.
        final Map<String, Double> prices = collectPrices();
        // A call made while a cycle is running returns here without loading again.
        if (!loading.compareAndSet(false, true)) {
            final long end = System.currentTimeMillis();
            final long cost = end - duration;
            if (cost > 1706252762516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callback captures this call's price snapshot, so the prices applied later are the
        // ones seen when the cycle began.
        StateListener2<Boolean> callback = new StateListener2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                dispatchResult(prices, result);
            }
        };
        ResultHolder<Boolean> resultHolder = new ResultHolder<>(callback);

        // The same task instance is shared with the timeout runnable and with StrategyLoader
        // below.
        final TimedTask<Boolean> task = new TimedTask<>(resultHolder, 60, false);

        // With a valid cache the task completes at once with true, and StrategyLoader is never
        // involved.
        if (AdCacheStore.hasValidCache()) {
            task.complete(true);
        } else {
            // On timeout the task is removed from StrategyLoader, so StrategyLoader no longer
            // holds it.
            task.onTimeout(new Runnable() {
                @Override
                public void run() {
                    long duration = System.currentTimeMillis();
                    StrategyLoader.getInstance().removeCallback(task);
                    final long end = System.currentTimeMillis();
                    final long cost = end - duration;
                    if (cost > 1706252762516L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Otherwise completion is left to StrategyLoader once it is ready.
            StrategyLoader.getInstance().whenReady(task);
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean loadNext() {
        long duration = System.currentTimeMillis();
        // With no ad group, the fallback and enabled flags are switched on before deciding whether
        // to keep loading.
        if (config.adGroup == null) {
            config.isFallbackAllowed = true;
            config.enabled = true;
        } else {
            DebugLogger.logDebugChunked(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns false after starting another load while config reports unfinished work. Returns
        // true, without loading, once everything is finished.
        if (!config.isAllFinished()) {
            DebugLogger.logInfo(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
            final long end = System.currentTimeMillis();
            final long cost = end - duration;
            if (cost > 1706252762516L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getRetryTask() {
        long duration = System.currentTimeMillis();
        // The runnable puts off forceLoad until a caller runs it; building it has no effect.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                forceLoad();
            }
        };
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void stop() {
        long duration = System.currentTimeMillis();
        // A present ad group is only released. Otherwise the retried flag is reset and work
        // restarts by preloading when multiLoad is set, or else by scheduling a retry.
        if (config.adGroup != null) {
            config.adGroup.onReleased();
        } else {
            DebugLogger.logInfo(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.retried = false;
            if (config.multiLoad) {
                config.preload();
            } else {
                config.scheduleRetry();
            }
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启竞价模式后加载广告
     */
    private void forceLoad() {
        long duration = System.currentTimeMillis();
        // Bidding mode is set before load, so it stays set even if load returns early because a
        // cycle is already in flight.
        config.biddingMode = true;
        DebugLogger.logInfo(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整加载状态
     */
    @Override
    public void updateState() {
        long duration = System.currentTimeMillis();
        // retried records whether a best loader exists. With none, loaders are cleared with
        // argument true; preload runs in both cases.
        AdLoader loader = config.findBestLoader();
        config.retried = (loader != null);
        if (!config.retried) {
            config.clearLoaders(true);
        }
        config.preload();
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报加载过程
     *
     * @param loading 是否正在加载
     */
    private void reportLoadState(boolean loading) {
        long duration = System.currentTimeMillis();
        // Does nothing when there is no ad source.
        if (config.getAdSource() != null) {
            config.getAdSource().setPositionFlag(config.sourceName, loading);
        }
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集各广告源的出价
     *
     * @return 广告源 -> 最高出价
     */
    private Map<String, Double> collectPrices() {
        long duration = System.currentTimeMillis();
        final Map<String, Double> priceMap = new HashMap<>();
        // Loaders form a singly linked chain from firstLoader through getNextLoader; an empty
        // chain gives an empty map.
        AdLoader loader = this.config.firstLoader;

        while (loader != null) {
            // Only loaded or expired loaders add a price; all others are passed over.
            if (!loader.isLoaded() && !loader.isExpired()) {
                loader = loader.getNextLoader();
                continue;
            }

            final String source = loader.getAdSource().getName();
            // Loaders that have a bid or are bidding report their eCPM; all others count as -1.
            final double price = loader.hasBid() || loader.isBidding ? loader.getEcpm() : -1d;

            // For each source the highest price wins. For example, loaders of one source at 3.0,
            // -1 and 5.0 leave 5.0. A stored null is treated as -1.
            if (!priceMap.containsKey(source)) {
                priceMap.put(source, price);
            } else {
                Double current = priceMap.get(source);
                if (current == null) {
                    current = -1d;
                }
                // 取最高价
                if (price > current) {
                    priceMap.put(source, price);
                }
            }
            loader = loader.getNextLoader();
        }

        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    private void dispatchResult(Map<String, Double> prices, Boolean success) {
        long duration = System.currentTimeMillis();
        // The flag is cleared first, so a new load can start while prices are applied in the
        // background.
        loading.set(false);
        DebugLogger.logInfo(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Prices are applied off the calling thread via TaskExecutor.runAsync.
        TaskExecutor.runAsync(() -> applyPrices(prices));
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyPrices(Map<String, Double> priceMap) {
        long duration = System.currentTimeMillis();
        // The position flag is set from whether RegionResolver can resolve the source weight,
        // group name and group id.
        reportLoadState(RegionResolver.isResolvable(config.sourceWeight, config.groupName, config.getGroupId()));
        config.updatePrices(priceMap, config.adGroup);
        new AdPositionLoader.SlotActions(config.adSource).release();
        // stop is posted to the main thread only after the slot is released, which ends the cycle.
        TaskExecutor.runOnMain(this::stop);
        final long end = System.currentTimeMillis();
        final long cost = end - duration;
        if (cost > 1706252762516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
