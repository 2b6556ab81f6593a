/*
 * Persists ad configuration and display counters as fastjson strings in several MMKV stores and
 * reads them back into beans. Per-position configs live in one store keyed by position id, and the
 * source map lives in its own store. Position lists, show counters, high-eCPM config and
 * ad-source-ID config sit under fixed keys in a shared store, and a few calls are forwarded to
 * MmkvRecordCache. Reads catch parse failures, report the raw string through EventReporter2, and
 * fall back to null or to a freshly built object; writes swallow exceptions, and several of them
 * run on TaskExecutor. Two static in-memory collections, a blocked-position set and a fallback
 * config map, last only as long as the process.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so every caller in the process shares the same stores and the same two
 * in-memory collections.
 */
public class AdCacheStore {
    /**
     * MMKV instance id for per-position configs; inside it each entry's key is the position id
     * itself rather than a fixed key.
     */
    private static final String cacheMmkvId = "ad_position_config";
    /**
     * Shared MMKV instance that holds every key below except the source map, which has its own
     * instance.
     */
    private static final String storeName = "ad_config_store";
    private static final String positionListKey = "position_list";
    private static final String lastUpdateTimeKey = "last_update_time";
    /**
     * Serves both as the MMKV instance id and as the key inside that instance, in saveSourcesMap
     * and getSourceMap alike.
     */
    private static final String sourceMapKey = "source_map";
    private static final String adSourceConfigKey = "ad_source_config";
    private static final String highEcpmConfigKey = "high_ecpm_config";
    private static final String positionShowCountKey = "position_show_count";
    private static final String typeShowCountKey = "type_show_count";
    private static final String sourceShowCountKey = "source_show_count";
    public static final String defaultStgIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled only through addBlockedPosition and never written to MMKV, so the blocked ids are
     * gone after a process restart.
     */
    private static final Set<String> blockedPositionIds = new HashSet<>();
    /**
     * Fallback configs set by putPositionConfig; getPositionConfig reads this map only when the
     * stored entry is missing or cannot be parsed.
     */
    private static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    public static void saveSourceConfigEntry(ReportTemplate.Section entry) {
        // The start/cost pair here and in every other public method only measures wall-clock time.
        // It prints the cost only when it exceeds a fixed threshold and never changes what the
        // method returns or writes.
        long start = System.currentTimeMillis();
        MmkvRecordCache.saveAsync(entry);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null when parsing throws. The raw string goes into the feedback report, so the bad
     * payload can be inspected.
     */
    public static Map<String, String> getSourceMap() {
        long start = System.currentTimeMillis();
        Map<String, String> result = null;
        String str = null;

        try {
            // A null default means a missing entry reaches the parser as null rather than as an
            // empty string.
            str = MmkvFactory.openMmkv(sourceMapKey).decodeString(sourceMapKey, null);
            result = JSON.parseObject(str, (new TypeReference<HashMap<String, String>>() {
            }));
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Exact string match against the in-memory set; ids added before a restart are no longer
     * present.
     */
    public static boolean isPositionBlocked(String groupId) {
        long start = System.currentTimeMillis();
        boolean b = blockedPositionIds.contains(groupId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Reads the position's JSON from its own store. A missing key skips parsing and returns null,
     * and a parse failure reports the position id plus the raw string before also returning null.
     */
    public static PositionConfigBean loadPositionConfig(String positionViewId) {
        long start = System.currentTimeMillis();
        String str = null;
        PositionConfigBean result = null;

        try {
            str = MmkvFactory.openMmkv(cacheMmkvId).decodeString(positionViewId, null);
            if (str != null) {
                result = JSON.parseObject(str, PositionConfigBean.class);
            }
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.adposId = positionViewId;
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        // Only successfully parsed configs reach this point, so every non-null result from this
        // method carries the from-cache flag.
        if (result != null) {
            result.setConfigFromCache(true);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static boolean hasValidCache() {
        long start = System.currentTimeMillis();
        boolean b = MmkvRecordCache.hasCachedData();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Returns at once. Serialization happens inside the task, so the counters are captured when
     * the task runs, not when this method is called, and a failed write is dropped without a
     * report.
     */
    public static void saveTypeShowCounts(TypeShowCountCache typeShowCountCache) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();

            try {
                MmkvFactory.openMmkv(storeName).encode(typeShowCountKey, JSON.toJSONString(typeShowCountCache));
            } catch (Exception e) {
            }

            long cost1 = System.currentTimeMillis() - start1;
            if (cost1 > 1706252762547L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes on TaskExecutor and returns before the write completes. It shares its store and key
     * with savePositionConfig, so whichever writer runs last sets the stored value for that
     * position.
     */
    public static void savePositionConfigAsync(String positionViewId, PositionConfigBean positionConfigBean, Runnable callback) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();

            try {
                MmkvFactory.openMmkv(cacheMmkvId).encode(positionViewId, JSON.toJSONString(positionConfigBean));
            } catch (Exception e) {
            } finally {
                // Running the callback in finally means it fires whether the encode succeeded or
                // threw, so a callback cannot tell a failed save from a good one.
                TaskExecutor.runCallback(callback);
                long cost11 = System.currentTimeMillis() - start1;
                if (cost11 > 1706252762547L) {
                    System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null source, or a null or empty positionList, leaves both the stored list and its
     * timestamp unchanged, so getPositionList and getLastUpdateTime keep returning the previous
     * values.
     */
    public static void savePositionList(AdCacheSource ads) {
        long start = System.currentTimeMillis();
        // Only a non-empty list is persisted together with its save time
        if (ads != null) {
            List<AdCacheSource.AdSourceEntry> positionList = ads.positionList;
            if (positionList != null && !positionList.isEmpty()) {
                try {
                    MMKV mmkv = MmkvFactory.openMmkv(storeName);
                    String positionListByPriority = JSON.toJSONString(ads);
                    mmkv.encode(positionListKey, positionListByPriority);
                    // The timestamp is written after the list; if serialization or the first
                    // encode throws, the old timestamp stays next to the old list.
                    mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
                } catch (Exception e) {
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762546L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored entry wins over the in-memory one. If position p exists in both, the stored
     * config is returned with its from-cache flag set; only when loadPositionConfig yields null
     * does the map entry, or null, come back.
     */
    public static PositionConfigBean getPositionConfig(String positionViewId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(positionViewId);
        if (config != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        } else {
            PositionConfigBean configBean = positionConfigCache.get(positionViewId);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return configBean;
        }
    }

    /**
     * Same fire-and-forget write as saveTypeShowCounts, under the source-count key of the shared
     * store.
     */
    public static void saveSourceShowCountAsync(SourceShowCountCache sourceShowCountCache) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();

            try {
                MmkvFactory.openMmkv(storeName).encode(sourceShowCountKey, JSON.toJSONString(sourceShowCountCache));
            } catch (Exception e) {
            }

            long cost = System.currentTimeMillis() - start1;
            if (cost > 1706252762546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Thin wrapper; loading and any in-memory caching are up to MmkvRecordCache.loadCache.
     */
    public static ReportTemplate getAdSourceCache() {
        long start = System.currentTimeMillis();
        ReportTemplate adSourceRecord = MmkvRecordCache.loadCache();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceRecord;
    }

    /**
     * Only touches memory. Nothing in this class writes this map to MMKV, and a later stored
     * config for the same id shadows this entry.
     */
    public static void putPositionConfig(String positionViewId, PositionConfigBean adSource) {
        long start = System.currentTimeMillis();
        positionConfigCache.put(positionViewId, adSource);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stgId only when limitStg is empty. With limitStg "" and stgId "s1" the result is
     * "s1"; with limitStg "x" it is null. A position with no stored config also yields null,
     * because the in-memory fallback map is never consulted here.
     */
    public static String getStgIdOfPosition(String posId) {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfig = loadPositionConfig(posId);
        String stgId;
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            stgId = positionConfig.getStgId();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return stgId;
        } else {
            stgId = null;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return stgId;
        }
    }

    /**
     * Forwards to MmkvRecordCache.updateRecord, whereas saveSourceConfigEntry hands the same
     * Section type to saveAsync.
     */
    public static void saveSourceEntry(ReportTemplate.Section adSource) {
        long start = System.currentTimeMillis();
        MmkvRecordCache.updateRecord(adSource);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Position counters use the same background write as the type and source counters; exceptions
     * inside the task are dropped silently.
     */
    public static void savePositionShowCount(PositionShowCountCache positionShowCountCache) {
        long start = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long start1 = System.currentTimeMillis();

            try {
                MmkvFactory.openMmkv(storeName).encode(positionShowCountKey, JSON.toJSONString(positionShowCountCache));
            } catch (Exception e) {
            }

            long cost = System.currentTimeMillis() - start1;
            if (cost > 1706252762547L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Never returns null. Absent, empty or unparseable data yields a new cache stamped with the
     * current time and holding an empty map.
     */
    @NonNull
    public static PositionShowCountCache getPositionShowCount() {
        long start = System.currentTimeMillis();
        String str = null;
        PositionShowCountCache cache = null;

        try {
            str = MmkvFactory.openMmkv(storeName).decodeString(positionShowCountKey);
            // The empty check keeps an empty string away from the parser. The other counter
            // readers parse unconditionally and depend on the null fallback below.
            if (!TextUtils.isEmpty(str)) {
                cache = JSON.parseObject(str, PositionShowCountCache.class);
            }
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        if (cache == null) {
            cache = new PositionShowCountCache();
            cache.creationTime = System.currentTimeMillis();
            cache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        // Back-fills the map when the stored JSON parsed but lacked that field, so callers can
        // update counts without null checks.
        if (cache.adPositionCurrentShowCountMap == null) {
            cache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cache;
    }

    /**
     * Builds a fresh cache on any null result, whether no data was stored or parsing failed and
     * was reported.
     */
    public static TypeShowCountCache getTypeShowCount() {
        long start = System.currentTimeMillis();
        String str = null;
        TypeShowCountCache cache = null;

        try {
            str = MmkvFactory.openMmkv(storeName).decodeString(typeShowCountKey);
            cache = JSON.parseObject(str, TypeShowCountCache.class);
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        if (cache == null) {
            cache = new TypeShowCountCache();
            cache.creationTime = System.currentTimeMillis();
            cache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            cache.todayTypeShowCountExcludeMap = new ConcurrentHashMap<>();
            cache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        // Each of the three maps is back-filled on its own, so stored JSON that lacks only one
        // field keeps its other two maps intact.
        if (cache.todayTypeShowCountMap == null) {
            cache.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (cache.totalTypeShowCountMap == null) {
            cache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (cache.todayTypeShowCountExcludeMap == null) {
            cache.todayTypeShowCountExcludeMap = new ConcurrentHashMap<>();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cache;
    }

    /**
     * Indexes configs by upper-cased platform: entries with platform "abc" and "Abc" both map to
     * key "ABC", and the later one in the array replaces the earlier. Entries without a platform
     * are skipped, and any exception returns whatever was collected so far, possibly an empty map,
     * without a report.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();

        try {
            String string = MmkvFactory.openMmkv(storeName).decodeString(adSourceConfigKey);
            // The stored value is the decrypted text written by saveAdSourceIdConfigJson and is
            // parsed here as a JSON array.
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(string, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                Iterator<AdSourceIDConfig> iterator = adSourceIDConfigs.iterator();

                while(iterator.hasNext()) {
                    AdSourceIDConfig adSourceIDConfig = iterator.next();
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        String key = platform.toUpperCase();
                        map.put(key, adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * Paired with getAdSourceCache; persisting and any in-memory copy are handled by
     * MmkvRecordCache.cacheAndPersist.
     */
    public static void saveAdSourceCache(ReportTemplate adSourceLogBean) {
        long start = System.currentTimeMillis();
        MmkvRecordCache.cacheAndPersist(adSourceLogBean);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads back the whole object written by savePositionList. A parse failure is reported with
     * the raw string and returns null.
     */
    public static AdCacheSource getPositionList() {
        long start = System.currentTimeMillis();
        String str = null;
        AdCacheSource ads = null;

        try {
            str = MmkvFactory.openMmkv(storeName).decodeString(positionListKey, null);
            ads = JSON.parseObject(str, AdCacheSource.class);
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ads;
    }

    /**
     * Synchronous write into the source map's own instance; any exception from serialization or
     * encoding is swallowed without a report.
     */
    public static void saveSourcesMap(Map<String, String> jsonStr) {
        long start = System.currentTimeMillis();

        try {
            MmkvFactory.openMmkv(sourceMapKey).encode(sourceMapKey, JSON.toJSONString(jsonStr));
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Synchronous. Serialization or write failures are dropped silently, while getHighEcpmConfig
     * reports failures on the read side.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBeans) {
        long start = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvFactory.openMmkv(storeName);
            String highEcpmPrimaryObj = JSON.toJSONString(highEcpmPositionConfigBeans);
            mmkv.encode(highEcpmConfigKey, highEcpmPrimaryObj);
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null after a reported parse failure, so callers must handle a missing config.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String str = null;
        HighEcpmPositionConfigBean bean = null;

        try {
            str = MmkvFactory.openMmkv(storeName).decodeString(highEcpmConfigKey, null);
            bean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bean;
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync, using the same store and key.
     */
    public static void savePositionConfig(String positionViewId, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvFactory.openMmkv(cacheMmkvId);
            String positionConfigStr = JSON.toJSONString(positionConfigBean);
            // The full JSON is logged before the encode inside the same try block, so an exception
            // from logging also skips the write.
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigStr);
            mmkv.encode(positionViewId, positionConfigStr);
        } catch (Exception e) {
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The set ignores duplicates, and this class has no removal path, so a blocked id stays
     * blocked until the process ends.
     */
    public static void addBlockedPosition(String id) {
        long start = System.currentTimeMillis();
        blockedPositionIds.add(id);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null or empty input leaves the previous value in place. Only the text decrypted by
     * ConfigUtils.decryptByPrivateKey is stored, and if decryption throws, nothing is written.
     */
    public static void saveAdSourceIdConfigJson(String jsonStr) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                MMKV mmkv = MmkvFactory.openMmkv(storeName);
                String decrypt = ConfigUtils.decryptByPrivateKey(jsonStr);
                mmkv.encode(adSourceConfigKey, decrypt);
            } catch (Exception e) {
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * MMKV's decodeLong returns 0 for a missing key, so 0 means savePositionList has not yet
     * stored a non-empty list in this store.
     */
    public static long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        long decodeLong = MmkvFactory.openMmkv(storeName).decodeLong(lastUpdateTimeKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decodeLong;
    }

    /**
     * Same fallback as the other counter readers: a fresh cache stamped now on any null result,
     * and a back-filled map if the field was absent.
     */
    public static SourceShowCountCache getSourceShowCount() {
        long start = System.currentTimeMillis();
        String str = null;
        SourceShowCountCache cache = null;

        try {
            str = MmkvFactory.openMmkv(storeName).decodeString(sourceShowCountKey);
            cache = JSON.parseObject(str, SourceShowCountCache.class);
        } catch (Exception e) {
            FeedbackResult f = new FeedbackResult();
            f.resultInfo = str;
            f.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportFeedback(f);
        }

        if (cache == null) {
            cache = new SourceShowCountCache();
            cache.creationTime = System.currentTimeMillis();
            cache.sourceShowCountMap = new ConcurrentHashMap<>();
        }

        if (cache.sourceShowCountMap == null) {
            cache.sourceShowCountMap = new ConcurrentHashMap<>();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762546L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cache;
    }

    /**
     * JSONField names fix the stored JSON keys. This class stores sourceShowCountMap under
     * todaySourcesShowCountMap, so changing an annotation name would stop existing data from
     * loading into that field.
     */
    public static class SourceShowCountCache {
        @JSONField(
                name = "todaySourcesShowCountMap"
        )
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
        @JSONField(
                name = "creationTime"
        )
        public long creationTime;
    }

    /**
     * Holds three Integer-keyed count maps. The exclusion map is stored under a longer JSON name
     * than its field, and getTypeShowCount resets each map to empty when it is absent.
     */
    public static class TypeShowCountCache {
        @JSONField(
                name = "creationTime"
        )
        public long creationTime;
        @JSONField(
                name = "todayTypeShowCountMap"
        )
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(
                name = "todayTypeShowCountMapExcludeBingomobi"
        )
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeMap;
        @JSONField(
                name = "totalTypeShowCountMap"
        )
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * Holds String-keyed counts and their creation time. getPositionShowCount guarantees the map
     * is non-null after loading.
     */
    public static class PositionShowCountCache {
        @JSONField(
                name = "adPositionCurrentShowCountMap"
        )
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(
                name = "creationTime"
        )
        public long creationTime;
    }
}
