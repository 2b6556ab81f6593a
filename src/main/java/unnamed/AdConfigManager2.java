/*
 * Keeps process-wide ad configuration in one instance: a product-to-position mapping, sampling and
 * allowlist settings, bid parameters and per-source entries. It also starts the network requests
 * that refresh them. init loads local defaults from a persisted map or an assets JSON file, then
 * fetches the remote mapping either after a delay or when runPendingRefresh is called; once any
 * remote entries arrive they replace the defaults for lookups and are persisted. refreshConfig and
 * loadRemoteConfig bring in the main config, which applyConfig copies into fields and announces
 * with a ConfigEvent, while requestConfig fetches a strategy file guarded by the loading flag.
 * shouldShowAd and onAdRequested drive these refreshes from ad traffic, and several getters read
 * the persisted config from AdCacheStore instead of the fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器（单例）
 * <p>
 * 保存产品ID到广告位ID的映射、采样比例、出价参数等配置，并负责拉取和刷新配置。
 * 每个方法在耗时超过固定阈值时打印耗时。
 */
public class AdConfigManager2 {
    /** 5分钟 */
    private static final long timeoutMs = 5 * 60 * 1000L;
    /** 在线参数中的白名单 */
    public List<String> allowedList;
    /** 采样比例 */
    public int samplePercent = 100;
    /** 重试次数（小于1时按3处理） */
    public int retryCount = 3;

    /** 刷新间隔：12小时 */
    private static final long refreshIntervalMs = (long) (12) * 60 * 60 * 1000;
    /** 已经触发过配置请求的广告位ID，避免重复请求 */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * Parsed from the config in applyConfig; getMinPrice substitutes 1 while it is still null.
     */
    private BigDecimal minPrice;
    /**
     * Copied from freqConfig in applyConfig and kept unchanged when freqConfig is absent; read by
     * isFlagEnabled.
     */
    private boolean flagEnabled;
    /**
     * Copied from freqConfig in applyConfig; isInFilterList treats null and empty alike as
     * "nothing filtered".
     */
    private List<String> filterList;
    /**
     * Stays null until loadBidType finds a source config, so getBidType keeps retrying the lookup
     * and returns 1 meanwhile.
     */
    private Integer bidType;
    /**
     * Copied as-is from the applied config; a null config leaves the previous value.
     */
    private String token;
    /**
     * Parsed together with minPrice in applyConfig; getRatio falls back to 1 while null.
     */
    private BigDecimal ratio;
    /**
     * Only setForced writes this, and nothing in this class clears it, so once set isEnabled
     * returns true for the rest of the process.
     */
    private boolean forced;
    /**
     * Guards productPositions and defaultPositions between the loader callbacks that fill them and
     * the lookups that read them; getCacheLock exposes it to the anonymous mapping callback.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /** 远程下发的产品ID -> 广告位ID */
    private final Map<String, String> productPositions = new HashMap<>();
    /** 本地配置的产品ID -> 广告位ID */
    private final Map<String, String> defaultPositions = new HashMap<>();
    /** 广告源ID -> 广告源配置 */
    private final Map<Integer, AdCacheSource.AdSourceEntry> adSources = new HashMap<>();
    /** 上次拉取配置的时间（SystemClock.elapsedRealtime()） */
    private long lastFetchTime = -1L;
    /** 上次获取策略的时间（SystemClock.elapsedRealtime()） */
    private long lastRefreshTime = -1L;
    /**
     * Set by init when the remote mapping fetch is deferred; runPendingRefresh consumes it and
     * starts the fetch.
     */
    private boolean pendingRefresh = false;
    /** 是否正在请求策略 */
    private final AtomicBoolean loading =
        new AtomicBoolean(false);
    /** 是否正在刷新配置 */
    private final AtomicBoolean refreshing =
        new AtomicBoolean(false);

    /**
     * Private so the only instance is the one created in InstanceHolder.
     */
    private AdConfigManager2() {
    }

    /** 设置上次拉取配置的时间 */
    public static long setLastFetchTime(AdConfigManager2 manager, long lastFetchTime) {
        // Returns the stored value so callbacks can use it inline. The initial -1 disables the
        // 12-hour check in shouldShowAd, while 0 (written after a failed fetch) makes that check
        // measure from boot, so a refetch starts once the device has been up more than 12 hours.
        long startTime = System.currentTimeMillis();
        manager.lastFetchTime = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method here wraps its body in the same wall-clock measurement and prints the
        // elapsed milliseconds only when they exceed the fixed threshold; the result never affects
        // the return value.
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastFetchTime;
    }

    /**
     * 策略请求失败的回调
     * <p>
     * 重置加载状态，允许下次请求
     *
     * @param error 错误信息
     */
    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        DebugLogger.logWarning(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Clearing the flag lets the compareAndSet in requestConfig succeed again for the next
        // attempt.
        loading.set(false);
        // A zero stamp makes refreshIfStale issue a new strategy request on the next shouldShowAd
        // call.
        lastRefreshTime = 0L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 加载广告源配置中的出价类型 */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();

        // When no source config is found, bidType keeps whatever value it had, so an earlier bid
        // type survives a failed lookup.
        AdSourceIDConfig config = AdSourceConfigManager.getInstance()
            .getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 将拉取到的配置应用到管理器 */
    public static void onConfigReady(AdConfigManager2 manager, AdCacheSource config) {
        long startTime = System.currentTimeMillis();
        // Static bridge so the fetch callbacks can apply a config on this instance; a null config
        // takes the reset branch of applyConfig.
        manager.applyConfig(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存配置中的开关状态
     *
     * @return 没有缓存配置时为false
     */
    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();

        // Reads the persisted config on every call rather than fields copied by applyConfig, so it
        // reflects whatever AdCacheStore last saved.
        AdCacheSource positionList = AdCacheStore.getPositionList();
        if (positionList == null || positionList.freqConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean switchOn = positionList.freqConfig.switchOn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchOn;
    }

    /**
     * 获取配置管理器单例实例
     *
     * @return AdConfigManager2实例
     */
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder idiom means the instance is created once, when InstanceHolder is first
        // initialized.
        AdConfigManager2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /** 拉取远程的产品ID -> 广告位ID映射，并记录耗时 */
    private void loadAdPositions() {
        long startTime = System.currentTimeMillis();

        // Start time is taken from uptime before the request; the end time is stamped in either
        // handleList or onError and the record reported from there.
        RecordData timeRecord = new RecordData();
        timeRecord.setStartTime(SystemClock.uptimeMillis());

        // The request is asynchronous, so this method returns before any mapping is merged.
        ConfigLoader.getInstance(AppCore.getApplication())
            .loadProdIdMappings(new BidCallback() {
                /**
                 * 处理映射列表，缓存产品ID到广告位ID的映射
                 *
                 * @param posInstances 映射列表
                 */
                public void handleList(List<AdProdID2PosAdIDBean> posInstances) {
                    long startTime = System.currentTimeMillis();

                    // An empty successful response returns early, so its timing record is never
                    // reported and the maps stay untouched.
                    if (posInstances.isEmpty()) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762553L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    timeRecord.setEndTime(SystemClock.uptimeMillis());
                    // A preload count of 0 marks a successful mapping fetch in the report, while
                    // onError reports -1.
                    timeRecord.setPreloadCount(0);
                    EventReporter2.reportDetailed(timeRecord);

                    try {
                        // Holding the write lock for the whole merge keeps getPositionId and
                        // hasProductPosition from reading a half-updated map.
                        getCacheLock(AdConfigManager2.this).writeLock().lock();
                        for (int i = 0; i < posInstances.size(); i++) {
                            AdProdID2PosAdIDBean posInst = posInstances.get(i);
                            // Entries are merged, not replaced: products missing from this
                            // response keep their old position, and for a duplicate productID the
                            // later entry wins, e.g. [A->1, A->2] leaves A->2.
                            getProductPositions(AdConfigManager2.this).put(posInst.productID, posInst.positionId);
                        }
                        // Once the remote map holds anything, the defaults are dropped and the
                        // remote map is persisted, which loadLocalDefaults will read as its cached
                        // map on the next init.
                        if (!getProductPositions(AdConfigManager2.this).isEmpty()) {
                            getDefaultPositions(AdConfigManager2.this).clear();
                            AdCacheStore.saveSourcesMap(getProductPositions(AdConfigManager2.this));
                        }
                    } finally {
                        getCacheLock(AdConfigManager2.this).writeLock().unlock();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762553L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onError(String s) {
                    long startTime = System.currentTimeMillis();
                    timeRecord.setPreloadCount(-1);
                    timeRecord.setEndTime(SystemClock.uptimeMillis());
                    EventReporter2.reportDetailed(timeRecord);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762553L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    // The raw cast assumes the loader delivers a list of mapping beans; any other
                    // type fails here.
                    handleList((List) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762553L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存配置中的竞价比率
     *
     * @return 没有缓存配置时为null
     */
    public static Double getBidRatio() {
        long startTime = System.currentTimeMillis();

        AdCacheSource config = AdCacheStore.getPositionList();
        if (config == null || config.freqConfig == null) {
            Double d = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d;
        }
        Double bidRatio = config.freqConfig.bidRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRatio;
    }

    /** 拉取远程的广告位映射 */
    public static void refreshAdPositions(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();
        // Static wrapper used by the Runnable in runPendingRefresh.
        instance.loadAdPositions();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取远程下发的产品ID -> 广告位ID映射 */
    public static Map getProductPositions(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();
        // Returns the live map rather than a copy, so callers must hold cacheLock while touching
        // it.
        Map map = instance.productPositions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 获取本地配置的产品ID -> 广告位ID映射
     *
     * @param instance 配置管理器实例
     * @return 本地映射
     */
    public static Map getDefaultPositions(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();
        // Also the live map; the mapping callback clears it under the write lock once remote
        // entries exist.
        Map map = instance.defaultPositions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /** 加载本地的默认配置：优先使用缓存，否则异步读取Assets */
    private void loadLocalDefaults() {
        long startTime = System.currentTimeMillis();

        // A map persisted by an earlier remote fetch is preferred. Otherwise the assets file is
        // parsed on a background task, so right after init the defaults may still be empty and
        // lookups fall back to the product ID itself.
        Map<String, String> cachedMap = AdCacheStore.getSourceMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            defaultPositions.putAll(cachedMap);
        } else {
            TaskExecutor.execute(() -> loadFromAssets());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 策略从未成功获取或已超过刷新间隔时重新请求 */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();

        // Three cases: 0 (after a failed request) always triggers, the initial -1 never triggers,
        // and a positive stamp triggers once more than 12 hours have elapsed. For example, a stamp
        // of 1,000,000 ms triggers after elapsed realtime passes 44,200,000 ms.
        if (lastRefreshTime == 0
            || (lastRefreshTime > 0 && SystemClock.elapsedRealtime() - lastRefreshTime > refreshIntervalMs)) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 从Assets目录加载本地映射 */
    private void loadFromAssets() {
        long startTime = System.currentTimeMillis();

        // Null content skips parsing and leaves the defaults unchanged.
        String content =
            ResourceUtils.readAssets2String("ad_prodid_map.json");
        List<AdProdID2PosAdIDBean> configs = null;
        if (content != null) {
            try {
                // A parse failure is only printed; configs stays null and nothing is loaded.
                configs = JSON.parseArray(content, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (configs != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int index = 0; index < configs.size(); index++) {
                        AdProdID2PosAdIDBean adpi = configs.get(index);
                        // Same rule as the remote merge: a duplicate productID keeps the last
                        // entry read.
                        defaultPositions.put(adpi.productID, adpi.positionId);
                    }
                } catch (Throwable e) {
                    // 释放写锁后重新抛出
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762555L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                // Normal-path release, so each path through the block unlocks the write lock
                // exactly once.
                cacheLock.writeLock().unlock();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 策略请求成功的回调 */
    private void onConfigLoaded(ReportTemplate template) {
        long startTime = System.currentTimeMillis();

        if (DebugLogger.isEnabled()) {
            DebugLogger.logDebugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + AutoStrategyConverter.serialize(template));
        }

        // The flag is cleared first so a new strategy request can start. The template is then
        // persisted, and the stamp moves refreshIfStale's next trigger 12 hours out.
        loading.set(false);
        AdCacheStore.saveAdSourceCache(template);
        lastRefreshTime = SystemClock.elapsedRealtime();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将拉取的配置应用到各个变量，并发布配置事件
     *
     * @param config 广告配置，可以为null
     */
    private void applyConfig(AdCacheSource config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            allowedList = config.allowedList;
            // A missing percentage becomes 100, which lets every non-allowlisted position pass in
            // shouldShowAd, since the random draw there never exceeds 98.
            samplePercent = config.samplePercent != null ? config.samplePercent : 100;
            // Without freqConfig, filterList and flagEnabled keep their previous values instead of
            // being cleared.
            if (config.freqConfig != null) {
                filterList = config.freqConfig.filterList;
                flagEnabled = config.freqConfig.flagEnabled;
            }
            // Both values are parsed in one try, so if the ratio fails to parse, minPrice is not
            // updated either and both keep their prior values.
            try {
                ratio = new BigDecimal(config.ratio);
                minPrice = new BigDecimal(config.minPrice);
            } catch (Exception e) {
                // ignore
            }
            token = config.token;
            String sourceIDConfigJson = config.appSourceConfig;
            // A non-empty source-config JSON is persisted and AdSourceConfigManager reset, so the
            // loaders rebuild from it and bidType is looked up again; failures there are ignored
            // so the rest of the config still applies.
            if (!TextUtils.isEmpty(sourceIDConfigJson)) {
                AdCacheStore.saveAdSourceIdConfigJson(sourceIDConfigJson);
                AdSourceConfigManager.reset();
                try {
                    AdLoaderManager.getInstance().loadConfigs();
                    loadBidType();
                } catch (Exception e) {
                    // ignore
                }
            }

            // Entries are keyed by adType and overwrite earlier ones of the same type; none are
            // ever removed.
            List<AdCacheSource.AdSourceEntry> entries = config.positionList;
            if (entries != null && !entries.isEmpty()) {
                for (AdCacheSource.AdSourceEntry entry : config.positionList) {
                    adSources.put(entry.adType, entry);
                }
            }

            ConfigObserver.onConfigApplied(config);

            // Copied raw; getRetryCount maps any value below 1 to 3.
            retryCount = config.retryCount;
        } else {
            // A null config only resets the allowlist and sampling; every other field keeps its
            // previous value.
            allowedList = new ArrayList<>();
            samplePercent = 100;
        }
        // Posted for a null config too, so subscribers must handle a ConfigEvent that carries
        // null.
        EventBus.getDefault().post(new ConfigEvent(config));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accessor that lets the anonymous mapping callback reach the private lock.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock readWriteLock = instance.cacheLock;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readWriteLock;
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // For example, retryCount 0 or -2 yields 3, while 5 yields 5.
        int result = (retryCount < 1) ? 3 : retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 获取指定广告源的配置，没有时取默认配置 */
    public AdCacheSource.AdSourceEntry getAdSource(int sourceId) {
        long startTime = System.currentTimeMillis();

        // containsKey is checked before get, so a key stored with a null entry returns null rather
        // than the default.
        if (adSources.containsKey(sourceId)) {
            AdCacheSource.AdSourceEntry adSourceEntry = adSources.get(sourceId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceEntry;
        }

        AdCacheSource.AdSourceEntry defaultEntry = ((AdCacheSource.AdSourceEntry) null).createDefault();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultEntry;
    }

    /** 获取配置中的出价类型，没有时为1 */
    public int getBidType() {
        long startTime = System.currentTimeMillis();

        // Lazy lookup that is repeated on each call while no source config has been found; until
        // then the result is 1.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int intValue = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    /** 获取缓存配置中的广告设置 */
    public AdCacheSource.AdFormatInfo getAdSettings() {
        long startTime = System.currentTimeMillis();
        AdCacheSource positionList = AdCacheStore.getPositionList();
        // Null when nothing has been persisted yet.
        AdCacheSource.AdFormatInfo info = positionList != null ? positionList.formatInfo : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /** 检查是否启用 */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // ========== 已强制启用时直接返回 ==========
        if (forced) {
            // The forced flag short-circuits before the cached config is read at all.
            DebugLogger.logInfo(EventReporter.EventName_DBSearchInRealTime,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // ========== 否则取缓存配置中的值 ==========
        AdCacheSource positionList = AdCacheStore.getPositionList();
        if (positionList == null || positionList.freqConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean enabled = positionList.freqConfig.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /** 获取产品ID对应的广告位ID，没有时返回产品ID本身 */
    public String getPositionId(String productId) {
        long startTime = System.currentTimeMillis();

        // Returning inside the try still runs the finally block, so the read lock is released on
        // every path.
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = null;
            map = defaultPositions;
            // ========== 优先使用远程下发的映射 ==========
            if (productPositions != null && !productPositions.isEmpty()) {
                map = productPositions;
            }
            if (map != null) {
                if (map.containsKey(productId)) {
                    String value = map.get(productId);
                    // An empty mapped value is treated as missing, so the product ID itself is
                    // returned.
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return productId;
    }

    public BigDecimal getRatio() {
        long startTime = System.currentTimeMillis();
        // The default of 1 is stored, so later calls reuse it until applyConfig parses a new
        // ratio.
        if (ratio == null) {
            ratio = BigDecimal.valueOf(1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /** 检查是否在过滤列表中 */
    public boolean isInFilterList(String key) {
        long startTime = System.currentTimeMillis();

        // An empty key or an empty filter list both answer false without logging.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (filterList == null || filterList.size() <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean contains = filterList.contains(key);
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * 广告位请求时的回调
     * <p>
     * 每个广告位首次请求且网络可用时，触发策略请求
     *
     * @param positionId 广告位ID
     */
    public synchronized void onAdRequested(String positionId) {
        long startTime = System.currentTimeMillis();

        // A position equal to this fixed string never triggers a request.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762555L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ========== 检查是否已请求过 ==========
        if (requestedKeys.contains(positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762555L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ========== 检查是否正在加载 ==========
        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762555L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ========== 检查网络可用性 ==========
        if (!DeviceInfo2.isNetworkConnected(AppCore.getApplication())) {
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762555L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ========== 发起新的策略请求 ==========
        DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before the request is sent, so a later failure in onConfigError does not make
        // this position eligible again.
        requestedKeys.add(positionId);
        requestConfig();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 检查产品ID是否有对应的广告位 */
    public boolean hasProductPosition(String productId) {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();
            Map<String, String> map = null;
            // Uses the same map selection as getPositionId, but containsKey counts a key with an
            // empty value as present, whereas getPositionId falls back for it.
            map = defaultPositions;
            // 优先使用远程下发的映射
            if (productPositions != null && !productPositions.isEmpty()) {
                map = productPositions;
            }
            return map != null ? map.containsKey(productId) : false;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** 执行待处理的广告位映射拉取 */
    public void runPendingRefresh() {
        long startTime = System.currentTimeMillis();

        // The flag is cleared before scheduling, so repeated calls start only one mapping fetch
        // per init.
        if (pendingRefresh) {
            pendingRefresh = false;
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    refreshAdPositions(AdConfigManager2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762552L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        boolean z = flagEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setForced() {
        long startTime = System.currentTimeMillis();
        // One-way switch; see isEnabled.
        forced = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取缓存配置中的应用Key */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();

        AdCacheSource config = AdCacheStore.getPositionList();
        // Empty string when nothing is persisted; a stored config may still carry a null key.
        String appKey = config != null ? config.appKey : "";

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    public void init() {
        long startTime = System.currentTimeMillis();

        // Resetting first makes source configs rebuild from whatever is persisted now.
        AdSourceConfigManager.reset();

        loadLocalDefaults();
        // With the app config disabled, no remote mapping fetch is set up and only the local
        // defaults serve lookups.
        if (AppCore.getConfig().isEnabled()) {
            if (AppCore.isDeferredInit() && AppCore.getConfig().isAutoInit()) {
                // 延迟3秒拉取广告位映射
                TaskExecutor.executeDelayed(this::loadAdPositions, 3000L);
            } else {
                // 留待 runPendingRefresh() 时再拉取
                pendingRefresh = true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取缓存配置中的用户ID */
    public String getUserId() {
        long startTime = System.currentTimeMillis();

        AdCacheSource config = AdCacheStore.getPositionList();
        String userId = config != null ? config.userId : "";

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /** 刷新配置：缓存在30分钟内有效时直接使用缓存，否则从远程拉取 */
    public void refreshConfig() {
        long startTime = System.currentTimeMillis();

        // The flag is cleared on both paths before any further work, so it is only true during the
        // cache check.
        refreshing.set(true);
        AdCacheSource config = AdCacheStore.getPositionList();
        if (config != null && !AppCore.isDebugMode()) {
            long cached = AdCacheStore.getLastUpdateTime();
            long timePassed = System.currentTimeMillis() - cached;
            // The cached config counts as fresh when its wall-clock update time is positive and
            // less than 1,800,000 ms old. For example, one saved 10 minutes ago is applied
            // directly; one saved 40 minutes ago, or any cache in debug mode, goes to the remote
            // fetch.
            if (cached > 0 && timePassed < 30 * 60 * 1000L) {
                refreshing.set(false);
                applyConfig(config);
                // Stamping here makes the 12-hour check in shouldShowAd count from this reuse of
                // the cache.
                lastFetchTime = SystemClock.elapsedRealtime();
                DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762555L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);
        // The remote fetch is asynchronous; the fields change only when its callback runs.
        loadRemoteConfig();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取配置中的令牌 */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String str = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /** 检查功能是否开启 */
    public boolean isFeatureOn() {
        long startTime = System.currentTimeMillis();

        AdCacheSource positionList = AdCacheStore.getPositionList();
        if (positionList == null || positionList.freqConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean featureOn = positionList.freqConfig.featureOn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return featureOn;
    }

    /** 空方法 */
    public void doNothing() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从远程加载配置
     * <p>
     * 失败时改用缓存配置
     */
    public void loadRemoteConfig() {
        long startTime = System.currentTimeMillis();

        ConfigLoader.getInstance(AppCore.getApplication()).fetchConfig(new BidCallback() {
            public void handleResult(AdCacheSource config) {
                long startTime = System.currentTimeMillis();

                // The config is applied before it is persisted and stamped, so the ConfigEvent
                // subscribers run before AdCacheStore holds the new copy.
                onConfigReady(AdConfigManager2.this, config);
                AdCacheStore.savePositionList(config);
                setLastFetchTime(AdConfigManager2.this, SystemClock.elapsedRealtime());

                AdCacheSource.AdReqFreqConfig freqConfig = config.freqConfig;
                if (freqConfig != null) {
                    // 频控列表交给 TimedStoreCalls（不编译：它调用的 processList 等 EventReporter5 没有）：
                    // TimedStoreCalls.runTimedList(freqConfig.likeFilter, freqConfig.notInList,
                    //     freqConfig.allowedSlots, freqConfig.disabledDays);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762552L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();

                // On failure the last persisted config is reapplied, or the null reset branch runs
                // when there is none, and the fetch stamp is set to 0.
                AdCacheSource positionList = AdCacheStore.getPositionList();
                onConfigReady(AdConfigManager2.this, positionList);
                setLastFetchTime(AdConfigManager2.this, 0L);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762552L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                // Raw cast: the loader is expected to deliver an AdCacheSource.
                handleResult((AdCacheSource) o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762552L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 请求策略，已有请求进行中时不重复请求 */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();

        // Only one strategy request can be in flight; onConfigLoaded or onConfigError clears the
        // flag when it ends.
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762555L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Both outcomes come back through these lambdas, which update loading and lastRefreshTime.
        StrategyLoader.getInstance()
                .fetchStrategyFile(
                        template -> onConfigLoaded(template),
                        error -> onConfigError(error)
                );

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查并请求策略
     * <p>
     * 有有效缓存时，在0点0~10分之间或距上次记录不足2小时则跳过请求
     */
    public void checkAndLoad() {
        long startTime = System.currentTimeMillis();

        // The request can be skipped only when a valid cache exists and debug mode is off;
        // otherwise it always goes out.
        if (AdCacheStore.hasValidCache() && !AppCore.isDebugMode()) {
            Calendar currentTime = Calendar.getInstance();
            int hour = currentTime.get(Calendar.HOUR_OF_DAY);
            int minute = currentTime.get(Calendar.MINUTE);
            // Between 00:00 and 00:10 local time on matching manufacturers the request is skipped,
            // and stamping lastRefreshTime defers refreshIfStale by 12 hours.
            if (DeviceInfo2.isManufacturerMatchAlt() && hour == 0 && minute >= 0 && minute <= 10) {
                DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRefreshTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762555L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long lastUpdate = KeyValueStorage.getMmkv(MmkvRecordCache.storeName)
                .decodeLong(MmkvRecordCache.lastUpdateKey);
            // The last update time read from MMKV counts as recent under 7,200,000 ms. For
            // example, 90 minutes ago skips the request, while 3 hours ago or a missing value of 0
            // sends it.
            if (lastUpdate > 0L && System.currentTimeMillis() - lastUpdate < 2 * 60 * 60 * 1000L) {
                DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRefreshTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762555L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        requestConfig();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762555L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否显示广告
     * <p>
     * 白名单中的广告位直接显示，其余按采样比例随机决定
     *
     * @param positionId 广告位ID
     * @return true表示显示广告
     */
    public boolean shouldShowAd(String positionId) {
        long startTime = System.currentTimeMillis();

        // The initial -1 skips this reload; otherwise a fetch older than 12 hours starts an
        // asynchronous reload of the main config.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > refreshIntervalMs) {
            loadRemoteConfig();
        }
        // The strategy staleness check runs on every call, independent of the config reload above.
        refreshIfStale();
        // Allowlisted positions pass before any sampling, so they are shown regardless of
        // samplePercent.
        if (allowedList != null && allowedList.contains(positionId)) {
            DebugLogger.logDebugChunked(EventReporter.EventName_DBSearchInRealTime,
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. With samplePercent 30, draws 0 to 29 pass, which is 30 of 99
        // outcomes; 100 or more always passes and 0 never does.
        int nextInt = new Random().nextInt(99);
        System.out.println(nextInt);
        DebugLogger.logDebugChunked(EventReporter.EventName_DBSearchInRealTime,
            positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + samplePercent);
        if (nextInt < samplePercent) {
            DebugLogger.logDebugChunked(EventReporter.EventName_DBSearchInRealTime,
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            DebugLogger.logDebugChunked(EventReporter.EventName_DBSearchInRealTime,
                positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762554L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public BigDecimal getMinPrice() {
        long startTime = System.currentTimeMillis();
        // Same lazy default as getRatio: 1 is stored until applyConfig parses a value.
        if (minPrice == null) {
            minPrice = BigDecimal.valueOf(1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762554L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minPrice;
    }

    /** 单例持有类 */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {
        }

        /** 获取单例实例 */
        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 adConfigManager2 = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762553L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigManager2;
        }
    }
}
