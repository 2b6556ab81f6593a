/*
 * Keeps each ad position's cached ad count topped up to its configured minimum. Config is read
 * from AdCacheStore for 12 hours after a successful fetch; otherwise it is requested from
 * ConfigLoader, with the cached bean as fallback, and its success and error pool items are merged.
 * startRefresh queues every item and starts up to count loads. Each finished load starts the next
 * queue head, and once the queue and loadingPositions are both empty, running is cleared and auto
 * push starts. Single-type requests load one position. After each load, handleLoadResult schedules
 * a delayed retry, unless one is already pending for that type, while the cache stays short.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价位广告位管理：拉取配置、按广告位加载广告，并在缓存不足时延迟重试。
 */
public final class PositionAdManager {
    /**
     * 日志 TAG。
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 配置有效期（12 小时），超过后重新拉取。
     */
    private static final long CONFIG_INTERVAL = 12 * 60 * 60 * 1000L;

    /**
     * 开始拉取广告位配置的时间。
     */
    private long lastUpdateTime;
    /**
     * 上次成功拉取配置的时间；用来判断是否过期。
     */
    private long lastFetchTime;
    /**
     * 最近一次配置拉取结束（成功、失败或使用缓存）的时间。
     */
    private long lastCheckTime;

    /**
     * 当前等待执行的广告位配置列表。
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();

    /**
     * 正在加载中的广告位标识集合。
     */
    private final Set<String> loadingPositions = new HashSet<>();

    /**
     * 各广告位的重试次数。
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();

    /**
     * 已安排延迟重试的广告位。
     */
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    /**
     * 读写锁，保护加载中集合。
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 广告加载事件监听器集合。
     */
    private final List<ValueCallback2<AdItem>> listeners = new ArrayList<>();

    /**
     * 运行状态标记，避免并发请求触发重复刷新。
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 单例持有者。
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which is the first get call. JVM class
         * initialization runs this assignment once even if several threads arrive together.
         */
        private static final PositionAdManager INSTANCE = new PositionAdManager();

        /**
         * Hands out the holder's instance. getInstance routes through here, so every caller shares
         * the same queue, locks, counters and flag.
         */
        public static PositionAdManager get() {
            long startTime = System.currentTimeMillis(); // 记录方法开始时间
            PositionAdManager instance = INSTANCE;
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762481L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return instance;
        }
    }

    /**
     * 获取单例实例。
     */
    public static PositionAdManager getInstance() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // requestAd calls requestPosition through this accessor, which yields the same object that
        // requestAd runs on.
        PositionAdManager instance = InstanceHolder.get();
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return instance;
    }

    /**
     * 注册监听器。
     */
    public void addListener(ValueCallback2<AdItem> l) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // listeners is a plain ArrayList with no lock. Duplicates are kept, so a listener added
        // twice receives two AdItems for each successful load.
        listeners.add(l);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 取消监听器。
     */
    public boolean removeListener(ValueCallback2<AdItem> l) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // List.remove drops only the first equal entry and returns false when the listener is
        // absent, so a listener added twice needs two removals.
        boolean result = listeners.remove(l);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return result;
    }

    /**
     * 向监听器投递广告事件。
     */
    private void dispatchEvent(AdConfig2 bean, int positionType) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Each listener gets its own new AdItem built from the same loader info and position type.
        // Delivery follows registration order and runs on the thread that reported the load,
        // because onAdLoaded calls this directly.
        for (ValueCallback2<AdItem> l : listeners) {
            l.accept(new AdItem(bean, 2, positionType));
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 拉取广告位配置：缓存有效时直接使用，缺失或过期时请求服务端，失败则回退到缓存。
     *
     * @param cb 成功/失败回调
     */
    private void fetchConfigWithFallback(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Stamped at the start of every fetch, whether the cache or the network ends up being
        // used. fetchPosition and loadPosition later pass it, with lastCheckTime, to the loader's
        // updateConfig.
        lastUpdateTime = System.currentTimeMillis();
        // Read once before the expiry test and captured by the anonymous callback. A failed
        // request therefore falls back to the copy present when this fetch began, not to anything
        // saved while the request was in flight.
        HighEcpmPositionConfigBean cacheBean = AdCacheStore.getHighEcpmConfig();
        // Expired or missing config goes to the server. A still-valid cached bean is used without
        // any network call.
        if (isConfigExpired(cacheBean)) {
            ConfigLoader.getInstance(AppCore.getContext()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    // Only a successful server response advances lastFetchTime. The error path
                    // leaves it unchanged, so the next fetch tries the server again instead of
                    // reusing the cache for 12 hours.
                    PositionAdManager.setLastFetchTime(PositionAdManager.this, System.currentTimeMillis());
                    PositionAdManager.setLastCheckTime(PositionAdManager.this, System.currentTimeMillis());
                    // The bottom pool is fed the same bean before the caller's callback runs. The
                    // cached-fallback and valid-cache branches keep this order too.
                    BottomAdPoolLoader.getInstance().updateFromHighEcpmConfig(bean);
                    cb.onSuccess(PositionAdManager.collectItemsFor(PositionAdManager.this, bean));
                    // The new bean is saved only after cb.onSuccess returns. Anything inside the
                    // callback that reads AdCacheStore, such as findConfigItem, still sees the
                    // previous config.
                    AdCacheStore.saveHighEcpmConfig(bean);
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762480L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }

                @Override
                public void onError(String msg) {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    // lastCheckTime marks the end of the attempt even on failure, while
                    // lastFetchTime keeps the time of the last success.
                    PositionAdManager.setLastCheckTime(PositionAdManager.this, System.currentTimeMillis());
                    ErrorReport report = new ErrorReport();
                    report.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    report.message = msg;
                    EventReporter2.reportError(report);
                    // With a cached bean the caller still receives onSuccess with the cached items
                    // and cannot tell them from fresh ones. Only when nothing is cached does the
                    // error reach cb.onError.
                    if (cacheBean != null) {
                        BottomAdPoolLoader.getInstance().updateFromHighEcpmConfig(cacheBean);
                        cb.onSuccess(PositionAdManager.collectItemsFor(PositionAdManager.this, cacheBean));
                    } else {
                        cb.onError(msg);
                    }
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762480L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }
            });
        } else {
            // On this branch cb.onSuccess finishes before fetchConfigWithFallback returns. Callers
            // such as startRefresh and refreshPosition may therefore start loads on the calling
            // thread, inside this call.
            lastCheckTime = System.currentTimeMillis();
            BottomAdPoolLoader.getInstance().updateFromHighEcpmConfig(cacheBean);
            // isConfigExpired returned false, and that is only possible with a non-null bean, so
            // collectItems can read cacheBean's fields directly.
            cb.onSuccess(collectItems(cacheBean));
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 直接向服务端拉取广告位配置，失败时回退到缓存。
     *
     * @param cb 成功/失败回调
     */
    public void fetchConfigAsync(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // No expiry check here: the server is asked on every call, and the cached bean serves only
        // as the failure fallback. requestPosition uses this path and refreshPosition uses the
        // cached one.
        lastUpdateTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean cacheBean = AdCacheStore.getHighEcpmConfig();

        ConfigLoader.getInstance(AppCore.getContext()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                PositionAdManager.setLastFetchTime(PositionAdManager.this, System.currentTimeMillis());
                PositionAdManager.setLastCheckTime(PositionAdManager.this, System.currentTimeMillis());
                BottomAdPoolLoader.getInstance().updateFromHighEcpmConfig(bean);
                // Same order as the other fetch path: timestamps, then bottom pool, then the
                // caller, then the cache write.
                cb.onSuccess(PositionAdManager.collectItemsFor(PositionAdManager.this, bean));
                AdCacheStore.saveHighEcpmConfig(bean);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762481L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }

            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                PositionAdManager.setLastCheckTime(PositionAdManager.this, System.currentTimeMillis());
                ErrorReport report = new ErrorReport();
                report.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                report.message = msg;
                EventReporter2.reportError(report);
                // The two branches differ only in their log line and in whether the caller gets
                // cached items or the error message.
                if (cacheBean != null) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolLoader.getInstance().updateFromHighEcpmConfig(cacheBean);
                    cb.onSuccess(PositionAdManager.collectItemsFor(PositionAdManager.this, cacheBean));
                } else {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cb.onError(msg);
                }
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762481L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }
        });
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 批量刷新流程中加载一个广告位，加载结束后继续下一个。
     */
    private void fetchPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Positions are keyed by the decimal string of the position type. The same key is used in
        // loadingPositions, attemptCounts and pendingKeys, while the pool id only builds the
        // token, request tag and log text.
        String type = String.valueOf(item.getAdPositionType());
        String id = item.getAdPoolId();

        // If a single-type load or an earlier batch item already holds this type, the item is
        // dropped from the queue without loading. loadNext then calls fetchPosition on the new
        // head, so one call can consume several busy items in a row.
        if (isLoading(type)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            positionItems.remove(item);
            loadNext();
        } else {
            // The loader is bound to a token for this pool id and a fresh AdCallback2. Completion
            // is reported through the listener added below, not through a return value.
            TokenHolder token = new TokenHolder(id);
            AdCallback2 callback = new AdCallback2();
            AdPositionLoader loader = new AdPositionLoader(AppCore.getContext(), token, callback);
            loader.addListener(new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    // The key is cleared before loadNext so that, once the queue is empty,
                    // hasPositions no longer counts this finished load and the batch can close.
                    PositionAdManager.clearLoading(PositionAdManager.this, type);
                    // The next queued position starts before listeners and the retry check run, so
                    // the batch keeps its number of loads in flight.
                    PositionAdManager.triggerLoadNext(PositionAdManager.this);
                    // The loader's info becomes the payload of the AdItem given to every listener,
                    // together with the item's position type.
                    PositionAdManager.notifyListeners(PositionAdManager.this, loader.getLoaderInfo(), item.getAdPositionType());
                    // A success resets the attempt count inside handleLoadResult, but a retry is
                    // still scheduled if the cache remains below minCacheCount.
                    PositionAdManager.notifyLoadResult(PositionAdManager.this, true, type, item);
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762478L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }

                @Override
                public void onAdFailed(String err) {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    // A failed load frees its type and advances the queue in the same way a
                    // success does. Listeners are not called on failure.
                    PositionAdManager.clearLoading(PositionAdManager.this, type);
                    PositionAdManager.triggerLoadNext(PositionAdManager.this);
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // 只有配置了广告源时才安排重试
                    if (adConfig != null && !adConfig.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                        // && binds tighter than ||, so either a non-empty ad source list or a
                        // non-empty bid list alone is enough. With neither, no retry is scheduled
                        // and attemptCounts is untouched for this type.
                        PositionAdManager.notifyLoadResult(PositionAdManager.this, false, type, item);
                    }
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762478L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }
            });
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            // The request tag joins a fixed prefix with the pool id, so requests from the batch
            // path carry their pool id.
            loader.requestTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
            // The item leaves the queue before updateConfig starts. A completion firing
            // synchronously inside updateConfig then makes loadNext pick the next head instead of
            // this item again.
            positionItems.remove(item);
            // Marked before the request starts, so a synchronous completion clears the key it
            // finds. Marking afterwards would leave the key set and block this type in isLoading
            // and keep hasPositions true.
            addLoadingKey(type);
            // Starts the load with the item and both fetch timestamps. The result arrives later
            // through onAdLoaded or onAdFailed above.
            loader.updateConfig(item, lastUpdateTime, lastCheckTime);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 判断广告位是否已在加载中。
     */
    private boolean isLoading(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        try {
            // The read lock lets isLoading and hasPositions run together, while addLoadingKey and
            // removeLoadingKey take the exclusive write lock.
            lock.readLock().lock();
            return loadingPositions.contains(key);
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
        }
    }

    /**
     * 是否还有广告位在加载中。
     */
    private boolean hasPositions() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        try {
            lock.readLock().lock();
            // True while any type is loading, whether the load came from a batch or from
            // loadPosition. loadNext uses this to decide whether an emptied queue means the batch
            // is finished.
            return loadingPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762483L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
        }
    }

    /**
     * 计算指定广告位的重试延迟（毫秒）：在最小与最大时长之间按步数线性增长。
     */
    public static int computeRetryDelay(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // stepCount counts the delay values including both ends, so the gaps between them number
        // stepCount minus one. A stepCount of 0, 1 or below falls back to one gap, giving
        // minDuration on attempt 1 and maxDuration from attempt 2.
        int stepCount = Math.max(1, item.stepCount - 1); // 间隔数，至少为 1
        int diff = item.maxDuration - item.minDuration;
        // Integer division truncates. With min 10, max 45 and stepCount 4, the 3 gaps are 11 s
        // each, giving 10, 21, 32 and 43 s; attempt 5 would be 54 and is capped to 45.
        int stepSec = diff / stepCount;
        // Attempt 1 yields minDuration. handleLoadResult passes the stored count plus one, so the
        // first retry after a reset waits exactly minDuration.
        int sec = item.minDuration + (attempt - 1) * stepSec;
        // The cap keeps the result at or below maxDuration. If minDuration exceeds maxDuration,
        // every attempt gives maxDuration; for example, min 30 and max 20 give 20 s.
        sec = Math.min(sec, item.maxDuration);
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSec + StringDecoder.decode(new byte[]{}, new byte[]{}) + sec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Seconds become milliseconds for TaskExecutor.postDelayed; for example, 30 s gives 30000.
        int delay = sec * 1000;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return delay;
    }

    /**
     * 在广告位加载完成后移除加载标记。
     */
    public static void clearLoading(PositionAdManager i, String s) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static entry point used by the anonymous loader listeners, which pass
        // PositionAdManager.this. It takes the write lock through removeLoadingKey.
        i.removeLoadingKey(s);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 读取广告位的重试次数，并在首访时初始化。
     */
    private int getAttemptCount(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // initAttemptCount guarantees a non-null value before the Integer is auto-unboxed. Without
        // it, a type seen for the first time would unbox null and throw NullPointerException.
        initAttemptCount(key);
        int result = attemptCounts.get(key);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return result;
    }

    /**
     * 判断指定广告位缓存是否满足最小缓存需求。
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        String type = String.valueOf(item.getAdPositionType());
        AdCache3 logger = AdLoaderPool2.getLogger();
        // The count comes from the shared pool's cache for this type string. The check is repeated
        // at each decision point because ads can be added or consumed between calls.
        int count = logger.getCachedCount(type, true);
        // With minCacheCount 2, one cached ad gives false and triggers loading, while two or more
        // give true and skip it.
        boolean result = count >= item.minCacheCount;
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return result;
    }

    /**
     * 写入广告位的重试次数。
     */
    private void setAttemptCount(String key, int v) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // attemptCounts is written here, in resetAttemptCount and in initAttemptCount. Unlike
        // pendingKeys, it is a plain HashMap without synchronization.
        attemptCounts.put(key, v);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 判断广告位是否已经达到最小缓存数要求。
     */
    public static boolean checkCacheSufficient(PositionAdManager i, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        boolean result = i.isCacheSufficient(item);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return result;
    }

    /**
     * 延迟时间到达后执行：缓存已满足则清零计数，否则记录次数并重新请求广告位。
     */
    private void runDelayedLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String key, int attempt) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache is re-checked when the delay expires because it may have filled in the
        // meantime. If it is full, the retry chain ends with the count reset to 0.
        if (isCacheSufficient(item)) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetAttemptCount(key);
            pendingKeys.remove(key);
        } else {
            // The attempt number is stored only here, when a retry actually goes ahead. After a
            // first failure, attempt 1 is stored, the refresh fails, and handleLoadResult computes
            // attempt 2.
            setAttemptCount(key, attempt);
            // The pending mark is cleared before refreshPosition. A refresh that completes
            // synchronously from cached config and fails can then schedule the next retry, instead
            // of being turned away by this expired entry.
            pendingKeys.remove(key);
            // refreshPosition may end the chain without loading: when AdPreloadManager has not
            // started, when no config is available, when the type is missing, or when the cache is
            // already sufficient.
            refreshPosition(key);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 将指定广告位标记为加载中。
     */
    private void addLoadingKey(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // HashSet ignores duplicates, so marking a type twice keeps one entry, and a single
        // removal clears it however many loads marked it.
        lock.writeLock().lock();
        try {
            loadingPositions.add(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762483L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
        }
    }

    /**
     * 移除广告位的加载标记。
     */
    private void removeLoadingKey(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        lock.writeLock().lock();
        try {
            loadingPositions.remove(key);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762483L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
        }
    }

    /**
     * 清空指定广告位的重试计数。
     */
    private void resetAttemptCount(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Stores 0 rather than removing the key, so the next retry computes attempt 1 and waits
        // minDuration.
        attemptCounts.put(key, 0);
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 初始化广告位的重试计数。
     */
    private void initAttemptCount(String key) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Covers both a missing key and a key mapped to null, which HashMap allows. An existing
        // number is left unchanged.
        if (!attemptCounts.containsKey(key)) {
            attemptCounts.put(key, 0);
        } else if (attemptCounts.get(key) == null) {
            attemptCounts.put(key, 0);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 按顺序加载下一个广告位；全部结束后停止刷新并启动自动推送。
     */
    private void loadNext() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // The head is read but not removed here. fetchPosition removes it on both of its branches,
        // so each call shrinks the queue by at least one.
        if (!positionItems.isEmpty()) {
            fetchPosition(positionItems.get(0));
        } else if (!hasPositions()) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // compareAndSet(true, false) leaves an already false flag unchanged, and startAutoPush
            // runs in either case.
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startAutoPush();
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 单独加载一个广告位。
     */
    private void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        String type = String.valueOf(item.getAdPositionType());
        String id = item.getAdPoolId();
        TokenHolder token = new TokenHolder(id);

        // A type already loading is not loaded twice and no retry is scheduled from here. The load
        // in progress reports its own result to handleLoadResult.
        if (isLoading(type)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        } else {
            // Unlike the batch path, the loader gets no AdCallback2 and no request tag. Results
            // reach this class only through the listener below.
            AdPositionLoader loader = new AdPositionLoader(AppCore.getContext(), token, null);

            loader.addListener(new NoOpAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    // The key must be cleared before the batch check, so that loadNext's
                    // hasPositions test no longer counts this load.
                    PositionAdManager.clearLoading(PositionAdManager.this, type);
                    // 批量刷新已排完时，由最后结束的加载收尾
                    if (running.get() && positionItems.isEmpty()) {
                        PositionAdManager.triggerLoadNext(PositionAdManager.this);
                    }
                    // Listeners receive single-type successes as well as batch ones.
                    PositionAdManager.notifyListeners(PositionAdManager.this, loader.getLoaderInfo(), item.getAdPositionType());
                    PositionAdManager.notifyLoadResult(PositionAdManager.this, true, type, item);
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762480L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long startTime = System.currentTimeMillis(); // 记录方法开始时间
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    PositionAdManager.clearLoading(PositionAdManager.this, type);
                    // 批量刷新已排完时，由最后结束的加载收尾
                    if (running.get() && positionItems.isEmpty()) {
                        PositionAdManager.triggerLoadNext(PositionAdManager.this);
                    }
                    // Unlike the batch path, a failure here is always passed to handleLoadResult,
                    // whether or not the item has ad sources or bid configs.
                    PositionAdManager.notifyLoadResult(PositionAdManager.this, false, type, item);
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762480L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                }
            });

            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            // 加入加载列表（在开始加载前：加载经缓存的配置同步回到这里时不再加载第二次）
            addLoadingKey(type);
            // Starts the load. In a batch it runs beside the queued items and counts in
            // hasPositions until it finishes.
            loader.updateConfig(item, lastUpdateTime, lastCheckTime);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 加载结束后的处理：缓存不足时按重试次数安排延迟重新加载。
     */
    private void handleLoadResult(boolean success, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // A success resets the count before the cache check. If the cache is still short, the new
        // retry starts again at attempt 1 and minDuration.
        if (success) {
            resetAttemptCount(key);
        }
        // Enough cached ads means no retry. After a failure with sufficient cache, the stored
        // count is kept rather than reset.
        if (isCacheSufficient(item)) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        }
        // Only one delayed retry may wait per type. Results arriving meanwhile are dropped,
        // because the pending retry re-checks the cache when it fires.
        if (pendingKeys.contains(key)) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        }
        // For example, a stored count of 2 gives attempt 3, and with min 10, max 60 and stepCount
        // 6 the delay is 30000 ms.
        int attempt = getAttemptCount(key) + 1;
        int delay = computeRetryDelay(attempt, item);
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);
        // The lambda captures this item, key and attempt, and runDelayedLoad receives them after
        // the delay.
        TaskExecutor.postDelayed(() -> runDelayedLoad(item, key, attempt), delay);
        // The key stays pending until runDelayedLoad removes it. requestAd also checks it and
        // skips types that are waiting for a retry.
        pendingKeys.add(key);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 缓存不足时重新拉取配置并加载指定广告位。
     */
    public void refreshPosition(String type) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // When AdPreloadManager has not started, the request is dropped without scheduling
        // anything, which ends a retry chain that led here.
        if (!AdPreloadManager.getInstance().isStarted()) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        }
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        // Uses the 12-hour cached config when valid, so a retry normally avoids a network call and
        // may run synchronously.
        fetchConfigWithFallback(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                if (items == null || items.isEmpty()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762479L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                    return;
                }
                // Only the first item whose type string matches is used, and the success pool
                // comes before the error pool. Later duplicates are ignored.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (type.equals(String.valueOf(item.getAdPositionType()))) {
                        // Checked again because the cache may have filled since the request was
                        // made. A sufficient cache only logs, leaving the attempt count as it is.
                        if (!PositionAdManager.checkCacheSufficient(PositionAdManager.this, item)) {
                            PositionAdManager.loadPositionFor(PositionAdManager.this, item);
                        } else {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long endTime = System.currentTimeMillis(); // 记录方法结束时间
                        long executionTime = endTime - startTime; // 计算方法执行时间
                        if (executionTime > 1706252762479L) { // 方法执行时间阈值
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                        }
                        return;
                    }
                }
                // No item for this type: nothing loads and no retry is scheduled, so a retry chain
                // ends here.
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762479L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }

            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                // Reached only when the server failed and nothing was cached. The failure is
                // logged, and no retry is scheduled.
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762479L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }
        });
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 使用最新配置请求指定广告位。
     */
    public void requestPosition(String type) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        // Forces a server fetch and falls back to cache only on failure. The matching and cache
        // check below mirror refreshPosition.
        fetchConfigAsync(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                if (items == null || items.isEmpty()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762479L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (type.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!PositionAdManager.checkCacheSufficient(PositionAdManager.this, item)) {
                            PositionAdManager.loadPositionFor(PositionAdManager.this, item);
                        } else {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long endTime = System.currentTimeMillis(); // 记录方法结束时间
                        long executionTime = endTime - startTime; // 计算方法执行时间
                        if (executionTime > 1706252762479L) { // 方法执行时间阈值
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                        }
                        return;
                    }
                }
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762479L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }

            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762479L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }
        });
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 广告位缓存不足时请求补充；批量刷新进行中或已安排重试时跳过。
     */
    public void requestAd(String type, String posName) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // During a batch refresh every request is ignored, because the batch itself loads every
        // short position in the config.
        if (running.get()) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        }
        // A delayed retry for this type is already waiting and will re-check the cache itself.
        if (pendingKeys.contains(type)) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762482L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return;
        }
        // findConfigItem returns null when the cached config is missing or expired, or lacks this
        // type. Null counts as needing a load, so requestPosition fetches from the server and
        // decides there.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(type);
        if (item == null || !isCacheSufficient(item)) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posName + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // posName appears only in the log line. The request is keyed by type alone.
            getInstance().requestPosition(type);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 判断广告 ID 是否应该展示：配置了该广告位的 ID 列表时，列表内的 ID 不展示。
     */
    public boolean shouldShowAd(String posId, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        AdCacheSource list = AdCacheStore.getPositionList();
        // Without a bean or any pool configs, nothing excludes the ID, so the ad is shown.
        if (bean == null || list == null || list.basePoolConfigs == null || list.basePoolConfigs.size() == 0) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); // 记录方法结束时间
            long executionTime = endTime - startTime; // 计算方法执行时间
            if (executionTime > 1706252762483L) { // 方法执行时间阈值
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
            }
            return true;
        }
        // The debug log lists every pool's type and its ID list. It is built only in debug mode so
        // the string work is skipped otherwise.
        if (AppCore.isDebugMode()) {
            StringBuilder logMsg = new StringBuilder();
            logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheSource.PoolConfig pos : list.basePoolConfigs) {
                logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logMsg.append(pos.adType);
                logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pos.positionIdList != null) {
                    for (String id : pos.positionIdList) {
                        logMsg.append(id);
                        logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                logMsg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLogger.logDebugChunked(TAG, logMsg.toString());
        }
        int type = bean.getAdPositionType();
        // The first pool config with the same ad type decides. For example, with a list of "a" and
        // "b", posId "a" gives false and "c" gives true.
        for (AdCacheSource.PoolConfig pos : list.basePoolConfigs) {
            if (type == pos.adType) {
                // A matching pool with a null or empty ID list excludes nothing and returns true.
                if (pos.positionIdList == null || pos.positionIdList.isEmpty()) {
                    DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762483L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                    return true;
                }
                boolean hit = !pos.positionIdList.contains(posId);
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + hit);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762483L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
                return hit;
            }
        }
        // No pool config for this type: the ad is shown.
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return true;
    }

    /**
     * 评估配置是否过期或缺失。
     *
     * @param bean 缓存的配置
     * @return 是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // While lastFetchTime is still its initial 0, any current clock value exceeds the
        // 43,200,000 ms interval, so the config counts as expired until a fetch succeeds. For
        // example, after a success at time T, T+11h is valid and T+12h+1ms is expired. A null bean
        // is expired at any time.
        boolean result = (System.currentTimeMillis() - lastFetchTime) > CONFIG_INTERVAL || bean == null;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return result;
    }

    /**
     * 合并成功池与失败池的广告位配置。
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Each call builds a new list holding the pools' element references. The batch queue can
        // remove items from it without touching the bean's own lists. The bean itself must be
        // non-null.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> ok = bean.poolConfigs;
        if (ok != null && !ok.isEmpty()) {
            // Success pool items come first, so where a type appears in both pools, loops that
            // stop at the first match pick the success entry, and batches load success items
            // first.
            items.addAll(ok);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> err = bean.errorPoolConfigs;
        if (err != null && !err.isEmpty()) {
            items.addAll(err);
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return items;
    }

    /**
     * 开始一次批量刷新：拉取配置后补充缓存不足的广告位。
     *
     * @param count 同时加载的广告位数量
     */
    public void startRefresh(int count) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If a batch is already running, the flag simply stays true and this batch still proceeds,
        // replacing positionItems when the config arrives.
        running.compareAndSet(false, true);
        fetchConfigWithFallback(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positions) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                // The queue becomes the freshly merged list, and unstarted items of any earlier
                // queue are dropped.
                PositionAdManager.setPositionItems(PositionAdManager.this, positions);
                // count bounds how many loads start at once. Each completion then starts one more,
                // keeping roughly that many in flight.
                PositionAdManager.refillPositionsFor(PositionAdManager.this, count);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762478L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }

            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis(); // 记录方法开始时间
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A config failure with no cache clears the flag but does not start auto push,
                // unlike the empty-queue path in refillPositions.
                PositionAdManager.getRunningFlag(PositionAdManager.this).compareAndSet(true, false);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762478L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
            }
        });
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 去掉缓存已满足的广告位，并开始加载最多 count 个剩余广告位。
     */
    private void refillPositions(int count) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        if (positionItems != null && !positionItems.isEmpty()) {

            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> sufficient = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
                if (isCacheSufficient(item)) {
                    sufficient.add(item);
                }
            }

            // Sufficient items are removed first, so loadCount reflects only short positions. For
            // example, with 5 items of which 2 are sufficient and count 2, two loads start and the
            // third waits for the first completion.
            positionItems.removeAll(sufficient);

            // Every position already meets its minimum, so the batch ends at once, starting auto
            // push and clearing the flag.
            if (positionItems.isEmpty()) {
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getInstance().startAutoPush();
                running.compareAndSet(true, false);
                long endTime = System.currentTimeMillis(); // 记录方法结束时间
                long executionTime = endTime - startTime; // 计算方法执行时间
                if (executionTime > 1706252762482L) { // 方法执行时间阈值
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                }
                return;
            }

            int loadCount = count;

            // loadCount is the smaller of count and the number of short positions.
            if (positionItems.size() < count) {
                loadCount = positionItems.size();
            }

            for (int i = 0; i < loadCount; i++) {
                // One fetchPosition call can consume several items, by skipping busy types through
                // loadNext or through synchronous completions, so the queue may empty early.
                // Returning leaves the flag for the loads in flight to clear.
                if (positionItems.isEmpty()) {
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762482L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                    return;
                }
                // Always the head, because fetchPosition removes the item it receives.
                fetchPosition(positionItems.get(0));
            }

        } else {
            // No config items at all: the batch ends immediately.
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startAutoPush();
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 根据加载结果处理广告位缓存。
     */
    public static void notifyLoadResult(PositionAdManager i, boolean flag, String s, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static bridge so the anonymous listeners can reach handleLoadResult on the given
        // instance. flag is the load outcome and s is the type key.
        i.handleLoadResult(flag, s, item);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 向监听器投递加载成功的广告。
     */
    public static void notifyListeners(PositionAdManager i, AdConfig2 config, int positionType) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static bridge used by onAdLoaded to reach dispatchEvent on the given instance.
        i.dispatchEvent(config, positionType);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 合并配置中的广告位。
     */
    public static List collectItemsFor(PositionAdManager i, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Returned as a raw List, and callers assign it to the typed callback parameter.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = i.collectItems(highEcpmPositionConfigBean);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return items;
    }

    /**
     * 设置配置拉取结束的时间。
     */
    public static long setLastCheckTime(PositionAdManager i, long x) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Returns the stored value so the call can be used as an expression. The same holds for
        // setLastFetchTime.
        i.lastCheckTime = x;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return x;
    }

    /**
     * 设置上次成功拉取配置的时间。
     */
    public static long setLastFetchTime(PositionAdManager i, long x) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Writing this moves the 12-hour expiry window checked by isConfigExpired.
        i.lastFetchTime = x;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return x;
    }

    /**
     * 返回运行状态标记。
     */
    public static AtomicBoolean getRunningFlag(PositionAdManager i) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Returns the live flag object rather than its value, so compareAndSet on the result
        // changes this manager's running state.
        AtomicBoolean flag = i.running;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return flag;
    }

    /**
     * 加载下一个广告位。
     */
    public static void triggerLoadNext(PositionAdManager i) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static bridge used by the loader listeners to advance the batch queue.
        i.loadNext();
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 单独加载一个广告位。
     */
    public static void loadPositionFor(PositionAdManager i, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static bridge used by refreshPosition and requestPosition callbacks. The loading check
        // inside still prevents duplicate loads of a type.
        i.loadPosition(item);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 记录最新的待加载广告位集合。
     */
    public static List setPositionItems(PositionAdManager i, List list) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Stores the list reference as given, without copying. fetchPosition and refillPositions
        // then remove items from that same list.
        i.positionItems = list;
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return list;
    }

    /**
     * 补充缓存不足的广告位。
     */
    public static void refillPositionsFor(PositionAdManager i, int count) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Static bridge that starts the batch loads once startRefresh has the config.
        i.refillPositions(count);
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762483L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
    }

    /**
     * 在未过期的缓存配置中查找指定类型的广告位。
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String type) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // Reads the cache only and never the network. Until a fetch succeeds the config counts as
        // expired, so requestAd sends such requests to requestPosition.
        HighEcpmPositionConfigBean bean = AdCacheStore.getHighEcpmConfig();
        if (!isConfigExpired(bean)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(bean);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                // The first match wins, and collectItems places success pool items before error
                // pool items.
                if (String.valueOf(item.getAdPositionType()).equals(type)) {
                    long endTime = System.currentTimeMillis(); // 记录方法结束时间
                    long executionTime = endTime - startTime; // 计算方法执行时间
                    if (executionTime > 1706252762482L) { // 方法执行时间阈值
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
                    }
                    return item;
                }
            }
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束时间
        long executionTime = endTime - startTime; // 计算方法执行时间
        if (executionTime > 1706252762482L) { // 方法执行时间阈值
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 解码消息内容
        }
        return null;
    }
}
