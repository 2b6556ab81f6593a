/*
 * Keeps the ad caches for each position type topped up by walking a queue of configured pools one
 * at a time. loadConfig may first refresh the high eCPM config, then loadPools copies the success
 * and error pool items into a queue. startPoolLoad and loadNextPool take the head item and either
 * skip it or start an AdPositionLoader, whose success or failure callback continues with the rest
 * of the queue. When the queue is empty, refillIfNeeded checks every known position type and can
 * schedule a restart after 30 seconds, up to maxRetries times. Shared state is config,
 * positionTypes, loadingCounts under a read-write lock, and two flags that block loadPools from
 * starting again while a walk or a retry is in progress.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池加载器类，负责广告池的加载、管理和缓存
 */
public class BottomAdPoolLoader {
    /**
     * Log tag passed to most DebugLogger calls below; the two loader callbacks log under a tag of
     * their own.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static final BottomAdPoolLoader INSTANCE = new BottomAdPoolLoader();
    // 默认缓存大小
    public static final int defaultCacheSize = 2;
    // 默认重试次数
    private static final int defaultRetryCount = 2;
    // 重试延迟时间（毫秒）
    private static final int retryDelayMillis = 30000;
    // 广告池配置
    private BottomAdPoolConfig config;
    // 是否正在加载
    private boolean loading = false;
    // 重试计数器
    private final AtomicInteger retryCounter = new AtomicInteger(0);
    // 缓存锁
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    // 广告位类型集合
    private final Set<Integer> positionTypes = new HashSet<>();
    // 最大重试次数
    private int maxRetries = defaultRetryCount;
    // 加载计数映射表
    private final Map<String, Integer> loadingCounts = new HashMap<>();
    // 待处理池标志
    private final AtomicBoolean hasPendingPools = new AtomicBoolean(false);

    /**
     * 私有构造函数，确保单例模式
     */
    private BottomAdPoolLoader() {
    }

    /**
     * 获取单例实例
     */
    public static BottomAdPoolLoader getInstance() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolLoader instance = INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        // The check returns true when the cached config is expired; only then is a refresh fetched
        // before the pools load.
        if (shouldUseHighEcpm()) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fetched list is ignored here, and both callbacks load pools, so a failed fetch
            // still goes ahead with whatever this.config holds when the callback runs.
            PositionAdManager.getInstance().fetchConfigAsync(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long startTime = System.currentTimeMillis();
                    BottomAdPoolLoader.this.loadPools();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762518L) {
                        System.out.println(elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    BottomAdPoolLoader.this.loadPools();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762518L) {
                        System.out.println(elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Config still fresh: the pools load right away on the calling thread.
            loadPools();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否应该使用高eCPM配置
     */
    private boolean shouldUseHighEcpm() {
        long startTime = System.currentTimeMillis();
        // Takes the cached high eCPM config and leaves the expiry rule to
        // PositionAdManager.isConfigExpired.
        HighEcpmPositionConfigBean highEcpmConfig = AdCacheStore.getHighEcpmConfig();
        PositionAdManager adManager = PositionAdManager.getInstance();
        boolean isExpired = adManager.isConfigExpired(highEcpmConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    /**
     * 检查是否正在加载
     */
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Plain field read with no lock or atomic access.
        boolean loading = this.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * 重启加载
     */
    private void restartLoading() {
        long startTime = System.currentTimeMillis();
        // Must be cleared before loadConfig, or the isLoading guard in loadPools would stop this
        // retry's own walk.
        this.loading = false;
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reruns the whole path: the expiry check, an optional refresh, then loadPools.
        loadConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762520L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新配置
     */
    public void updateConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A null argument keeps the previous config and position types unchanged.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = config;
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recomputes the position types but, unlike updateFromHighEcpmConfig, leaves maxRetries as
        // it is.
        updatePositionTypes(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新来自高eCPM配置
     */
    public void updateFromHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long startTime = System.currentTimeMillis();
        // A null bean keeps the old config, types and maxRetries.
        if (highEcpmConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Replaces any earlier config with one built from the bean's success and error pool lists.
        this.config = new BottomAdPoolConfig(highEcpmConfig.bottomAdPoolConfigs, highEcpmConfig.errorBottomAdPoolConfigs);
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(this.config);
        // Raises maxRetries to the largest minimum plus 2 across all types. Example: types with
        // minimums 1 and 4, starting from 2, give max(2, 3) = 3, then max(3, 6) = 6.
        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType) + defaultCacheSize;
            this.maxRetries = Math.max(this.maxRetries, minCacheCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告位类型
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // Only the success items feed positionTypes; error items are looked up later by
        // getMinCacheCount.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        // Cleared first so that types dropped from the new config stop being checked by
        // refillIfNeeded; a repeated type collapses into one set entry.
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                int positionType = poolConfig.getAdPositionType();
                positionTypes.add(positionType);
                DebugLogger.logDebugChunked(TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                positionType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告池
     */
    public void loadPools() {
        long startTime = System.currentTimeMillis();
        // The guards run in order: no config, a walk already in progress, then a retry waiting.
        // Each one logs and returns without changing any state.
        if (this.config == null) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isPendingFlagSet()) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new list is built on each call, so the walk removes items from its own copy and the
        // config lists stay as they are.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingConfigs = collectPendingConfigs(config);
        if (!pendingConfigs.isEmpty()) {
            // With no items at all, the method only logs; no refill check or retry takes place.
            startPoolLoad(pendingConfigs);
        } else {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动广告池加载
     */
    private void startPoolLoad(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        long startTime = System.currentTimeMillis();
        // The queue is empty, so the walk ends here: the pending flag is cleared first so a later
        // loadPools can run, then the caches are checked and a retry may be scheduled.
        if (configs == null || configs.isEmpty()) {
            hasPendingPools.set(false);
            DebugLogger.logDebugChunked(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            refillIfNeeded();
        } else {
            // Set before the first item is handled so that loadPools rejects overlapping walks
            // until this queue drains.
            hasPendingPools.set(true);
            loadNextPool(configs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告池
     */
    private void loadNextPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        long startTime = System.currentTimeMillis();
        // Takes the head of the queue; both branches remove this item before the walk continues,
        // so each item is handled once.
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = configs.get(0);
        int positionType = configItem.getAdPositionType();
        String adPoolId = configItem.getAdPoolId();
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        String positionKey = String.valueOf(positionType);
        // An item is skipped when its type's cache already holds the minimum, or when the loads in
        // flight already reach it. Example: minimum 2, cached 1, two in flight; a refill is
        // needed, but the limit is reached, so the item is skipped.
        boolean needsRefill = needsRefill(positionType);
        if (!needsRefill || hasReachedCacheLimit(positionKey, positionType)) {
            DebugLogger.logInfo(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (!needsRefill ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // The skip path calls startPoolLoad directly, so each item skipped in a row adds
            // another nested call on the same thread.
            configs.remove(configItem);
            startPoolLoad(configs);
        } else {
            // The count is raised before the loader exists, so the decrement in its callback finds
            // an entry for this key.
            incrementLoadingCount(positionKey);
            TokenHolder tokenHolder = new TokenHolder(adPoolId);
            AdCallback2 adCallback = new AdCallback2();
            // Both callbacks release this type's count and then continue with the same configs
            // list; the walk only moves past this item when one of them runs.
            AdPositionLoader loader = new AdPositionLoader(AppCore.getApplication(), tokenHolder, adCallback, new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Decremented before the walk continues, so the next item's
                    // hasReachedCacheLimit no longer counts this finished load.
                    BottomAdPoolLoader.finishLoading(BottomAdPoolLoader.this, positionKey);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    BottomAdPoolLoader.dispatchPools(BottomAdPoolLoader.this, configs);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762518L) {
                        System.out.println(elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    // A failure is handled like a success: this pool is not retried here, and any
                    // shortfall is left to refillIfNeeded at the end of the queue.
                    super.onAdFailed(errorMsg);
                    BottomAdPoolLoader.finishLoading(BottomAdPoolLoader.this, positionKey);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    BottomAdPoolLoader.dispatchPools(BottomAdPoolLoader.this, configs);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762518L) {
                        System.out.println(elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Attaches a stats reporter built from this pool item.
            loader.setConfig(new AdStatsReporter(configItem));
            // The callbacks hold this same list, so the next startPoolLoad they trigger starts
            // from the items that remain after this removal.
            configs.remove(configItem);
            DebugLogger.logInfo(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762520L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加加载计数
     */
    private void incrementLoadingCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            Integer count = loadingCounts.get(positionKey);
            // A missing key starts the count at 1.
            int newCount = (count != null ? (count + 1) : 1);
            loadingCounts.put(positionKey, newCount);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762520L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 减少加载计数
     */
    private void decrementLoadingCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            Integer count = loadingCounts.get(positionKey);
            // Clamped at 0 so that extra decrements cannot push the count below zero; the key is
            // expected to exist from incrementLoadingCount.
            int newCount = Math.max(0, count - 1);
            loadingCounts.put(positionKey, newCount);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762520L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查是否达到缓存限制
     */
    private boolean hasReachedCacheLimit(String positionKey, int positionType) {
        long startTime = System.currentTimeMillis();
        try {
            // The lock is taken inside the try block and released in the finally block, which also
            // runs after the return below.
            cacheLock.readLock().lock();
            Integer count = loadingCounts.get(positionKey);
            int itemCount = (count != null ? count : 0);
            int minCount = getMinCacheCount(positionType);
            // A minimum of 0, which is what error-only or unknown types get, always counts as
            // reached, because counts never go below 0.
            boolean reached = itemCount >= minCount;
            return reached;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762520L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 完成加载
     */
    public static void finishLoading(BottomAdPoolLoader loader, String positionKey) {
        long startTime = System.currentTimeMillis();
        // Static entry point used by the anonymous callback in loadNextPool.
        loader.decrementLoadingCount(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762520L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发池
     */
    public static void dispatchPools(BottomAdPoolLoader loader, List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        long startTime = System.currentTimeMillis();
        // Continues the walk with the remaining items, or ends it if the list is empty.
        loader.startPoolLoad(configs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762520L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载的配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPendingConfigs(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // Success items come first and error items after them, and the walk follows this order.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingConfigs = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            pendingConfigs.addAll(poolConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
        // An error item gets minimum 0 unless a success item shares its type, so loadNextPool
        // skips it in that case because 0 < 0 is false.
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            pendingConfigs.addAll(errorConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingConfigs;
    }

    /**
     * 检查是否需要重新填充
     */
    private boolean needsRefill(int positionType) {
        long startTime = System.currentTimeMillis();
        // The cached count is read through AdLoaderPool2.getLogSink(), keyed by the decimal type
        // string.
        int count = getCachedAdCount(positionType);
        int minCount = getMinCacheCount(positionType);
        // Example: 1 cached against a minimum of 2 gives true; a minimum of 0 can never give true.
        boolean needsRefill = count < minCount;
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + needsRefill);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762520L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsRefill;
    }

    /**
     * 获取最小缓存数量
     */
    private int getMinCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();
        // The first success item with a matching type supplies the minimum; later duplicates are
        // ignored.
        if (this.config != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = this.config.poolConfigs;
            if (poolConfigs != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfigs) {
                    if (positionType == item.getAdPositionType()) {
                        int minCacheCount = item.minCacheAdCount;
                        DebugLogger.logDebugChunked(TAG, 
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + 
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                        minCacheCount);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762519L) {
                            System.out.println(elapsed + 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return minCacheCount;
                    }
                }
            }
        }
        // The type matches only an error item, so its error message is logged and the minimum is
        // 0.
        if (this.config != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = this.config.errorPoolConfigs;
            if (errorConfigs != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem item : errorConfigs) {
                    if (positionType == item.getAdPositionType()) {
                        DebugLogger.logWarning(TAG, 
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + 
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                        item.errorMsg + 
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762519L) {
                            System.out.println(elapsed + 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }
        // A type found in neither list gets a minimum of 0 and so never needs a refill.
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 获取缓存广告数量
     */
    private int getCachedAdCount(int positionType) {
        long startTime = System.currentTimeMillis();
        int count = AdLoaderPool2.getLogSink().getCount(String.valueOf(positionType), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 检查各广告位是否需要补充缓存，需要时安排重试
     */
    private void refillIfNeeded() {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needsRetry = false;
        // Every type is checked, with no early exit, so each one gets its own count log line.
        for (Integer positionType : positionTypes) {
            if (needsRefill(positionType)) {
                needsRetry = true;
            }
        }
        if (needsRetry) {
            handleRetry();
        } else {
            DebugLogger.logInfo(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every type is full, so the retry budget starts again from 0.
            retryCounter.set(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理重试
     */
    private void handleRetry() {
        long startTime = System.currentTimeMillis();
        // Example with maxRetries 2: the first short round gives 1, and a retry is scheduled in 30
        // seconds; a second short round in a row gives 2, so the loader gives up and resets. Only
        // one retry runs per cycle.
        int count = retryCounter.incrementAndGet();
        if (count >= maxRetries) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resetting here gives the next loadPools started from outside a fresh budget.
            retryCounter.set(0);
        } else {
            scheduleRetry(retryDelayMillis);
            DebugLogger.logDebugChunked(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计划重试
     */
    private void scheduleRetry(long delayMillis) {
        long startTime = System.currentTimeMillis();
        // Set before scheduling so that loadPools calls made during the wait return early;
        // restartLoading clears it.
        this.loading = true;
        // The delay is given in milliseconds, the same unit that is divided by 1000 for the log
        // line below.
        TaskExecutor.schedule(() -> restartLoading(), delayMillis);
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000L) + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有待处理的广告池
     */
    private boolean isPendingFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasPendingPools.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 检查广告源是否允许
     */
    public boolean isAdAllowed(String adId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // Each check below falls back to "allowed", returning true whenever there is nothing to
        // check against.
        AdCacheSource positionConfigList = AdCacheStore.getPositionList();
        // No position config, no list, or no base pools: the ad is allowed.
        if (positionConfig == null || positionConfigList == null || positionConfigList.basePoolConfigs == null || positionConfigList.basePoolConfigs.size() == 0) {
            DebugLogger.logWarning(TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762519L) {
                System.out.println(elapsed + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The pool listing is only built for the debug log.
        if (AppCore.isDebugMode()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheSource.PoolConfig pool : positionConfigList.basePoolConfigs) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pool.adType);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionIdList != null) {
                    for (String source : pool.positionIdList) {
                        logBuilder.append(source).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLogger.logDebugChunked(TAG, logBuilder.toString());
        }
        int adPositionType = positionConfig.getAdPositionType();
        // The first base pool whose adType equals the position type decides the result.
        for (AdCacheSource.PoolConfig pool : positionConfigList.basePoolConfigs) {
            if (adPositionType == pool.adType) {
                // A matching pool with no id list blocks nothing.
                if (pool.positionIdList == null || pool.positionIdList.isEmpty()) {
                    DebugLogger.logDebugChunked(TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762519L) {
                        System.out.println(elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // The id list works as a block list. Example: with ["a", "b"], the id "b" gives
                // false and "c" gives true.
                boolean allowed = !pool.positionIdList.contains(adId);
                DebugLogger.logDebugChunked(TAG, 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762519L) {
                    System.out.println(elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        // No base pool matches this type, so the ad is allowed.
        DebugLogger.logDebugChunked(TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762519L) {
            System.out.println(elapsed + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
