/*
 * Counts ad displays per day in three caches taken from AdCacheStore: counts keyed by position
 * string, counts keyed by integer position ID (today, today excluding one source, and total), and
 * counts keyed by source name. Each private getter loads its cache on first use. When ServerClock
 * says the current time is no longer in the cache's creation slot, the getter gives the cache a
 * fresh creation time and empty maps. The public getters return 0 when a key has no entry.
 * increment and recordAdLoad read the current count, store count plus one, and then persist the
 * changed cache through AdCacheStore.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdCacheStore.PositionShowCountCache;
import unnamed.AdCacheStore.SourceShowCountCache;
import unnamed.AdCacheStore.TypeShowCountCache;

/**
 * Only one instance exists, created by SingletonHolder, because the constructor is private. Its
 * three cache fields start empty and are filled lazily by their getters, so code should go through
 * those getters rather than read the fields directly.
 */
public class AdStatistics {
    /**
     * 按广告位ID统计的展示次数缓存（当天次数、排除特定广告源后的次数、总次数）
     */
    private TypeShowCountCache secondaryStore;

    /**
     * 按广告源统计的展示次数缓存
     */
    private SourceShowCountCache primaryStore;

    /**
     * 每一个广告位的次数
     */
    private PositionShowCountCache stringStore = null;

    /**
     * Despite its name, this returns the per-source cache held in primaryStore. It loads the cache
     * on first use and clears its counts when a new time slot has begun.
     */
    private SourceShowCountCache getStringStore() {
        final long startTime = System.currentTimeMillis();
        if (primaryStore == null) {
            primaryStore = AdCacheStore.getSourceShowCount();
        }
        final long creationTime = primaryStore.creationTime;
        // For example, if creationTime lies in an earlier slot than now, the map is replaced with
        // an empty one and counts restart from zero. Setting creationTime to now keeps counts
        // within the same slot. The reset lives only in memory until a writer saves the cache.
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            primaryStore.creationTime = System.currentTimeMillis();
            primaryStore.sourceShowCountMap = new ConcurrentHashMap<>();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final SourceShowCountCache store = primaryStore;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }

    /**
     * Returns the position-string map from stringStore with the same lazy load and slot reset as
     * the other getters. The extra null check below means the result is never null, so callers can
     * put into it directly.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        final long startTime = System.currentTimeMillis();
        if (stringStore == null) {
            stringStore = AdCacheStore.getPositionShowCount();
        }
        final long creationTime = stringStore.creationTime;
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A loaded cache may carry no map at all. This gives it an empty one, so increment can
        // store into it and save it.
        if (stringStore.adPositionCurrentShowCountMap == null) {
            stringStore.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        final ConcurrentHashMap<String, Integer> counts = stringStore.adPositionCurrentShowCountMap;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return counts;
    }

    /**
     * Delegates to SingletonHolder. The JVM creates the holder's instance once, when that class is
     * first initialised.
     */
    public static AdStatistics getInstance() {
        final long startTime = System.currentTimeMillis();
        var instance = (AdStatistics) SingletonHolder.getInstance();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762510L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    private AdStatistics() {
    }

    /**
     * Builds a text dump of the position-string counts. Each entry is written as the key, a
     * decoded separator, the value and two newlines. Entries follow the map's unspecified
     * iteration order, and an empty map gives an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getStringCounts();
        // A ConcurrentHashMap can be iterated while other threads change it. A key seen here may
        // be gone by the time get runs, which is why a null value is skipped.
        for (final Object key : ((AbstractMap) counts).keySet()) {
            final Integer value = counts.get((String) key);
            if (value != null) {
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(value);
                builder.append("\n");
                builder.append("\n");
            }
        }
        final String result = builder.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * 根据广告位获取展示次数。
     *
     * @param AdPositionId - 广告位
     * @return 广告位次数，无记录时为0
     */
    public int getCount(String AdPositionId) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // Reading through getStringCounts may reset the map first, so the first lookup after a
        // slot change returns 0.
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        // An absent key and a null value both leave count at 0. For example, a map of {"a":3}
        // gives 3 for "a" and 0 for "b".
        if (!map.isEmpty() && map.containsKey(AdPositionId)) {
            final Integer i1 = map.get(AdPositionId);
            if (i1 != null) {
                count = i1;
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 根据广告位ID获取当天的展示次数
     *
     * @param primaryId - 广告位ID
     * @return 对应 primaryId 的展示次数，无记录时为0
     */
    public int getPrimaryIdCount(int primaryId) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // Reads today's count for an integer position ID. The int key is boxed to match the map's
        // Integer keys.
        ConcurrentHashMap<Integer, Integer> map = getSecondaryStore().todayTypeShowCountMap;
        if (!map.isEmpty() && map.containsKey(primaryId)) {
            final Integer i1 = map.get(primaryId);
            if (i1 != null) {
                count = i1;
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Loads the type cache lazily. On a slot change it clears only the today and exclude maps, so
     * totalTypeShowCountMap keeps accumulating across slots.
     */
    private TypeShowCountCache getSecondaryStore() {
        final long startTime = System.currentTimeMillis();
        if (secondaryStore == null) {
            secondaryStore = AdCacheStore.getTypeShowCount();
        }
        final long creationTime = secondaryStore.creationTime;
        if (!ServerClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            secondaryStore.creationTime = System.currentTimeMillis();
            secondaryStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            secondaryStore.todayTypeShowCountExcludeMap = new ConcurrentHashMap<>();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final TypeShowCountCache store = secondaryStore;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }

    /**
     * 根据广告位ID获取总的展示次数
     *
     * @param secondaryId - 广告位ID
     * @return 对应 secondaryId 的展示次数，无记录时为0
     */
    public int getSecondaryIdCount(int secondaryId) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // This map is never cleared by getSecondaryStore. With 3 displays in the previous slot and
        // 2 in this one, this returns 5 while getPrimaryIdCount returns 2.
        ConcurrentHashMap<Integer, Integer> map = getSecondaryStore().totalTypeShowCountMap;
        if (!map.isEmpty() && map.containsKey(secondaryId)) {
            final Integer i1 = map.get(secondaryId);
            if (i1 != null) {
                count = i1;
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 根据广告位ID获取排除特定广告源后的展示次数
     *
     * @param tertiaryId - 广告位ID
     * @return 对应 tertiaryId 的展示次数，无记录时为0
     */
    public int getTertiaryIdCount(int tertiaryId) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // recordAdLoad adds to this map only when the loader has no event sink or its source name
        // differs from one fixed decoded name. This value is therefore at most today's full count.
        ConcurrentHashMap<Integer, Integer> map = getSecondaryStore().todayTypeShowCountExcludeMap;
        if (!map.isEmpty() && map.containsKey(tertiaryId)) {
            final Integer i1 = map.get(tertiaryId);
            if (i1 != null) {
                count = i1;
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 根据广告源获取展示次数
     *
     * @param adSdkStyle - 广告源
     * @return 该广告源的展示次数，无记录时为0
     */
    public int getStringCount(String adSdkStyle) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // Per-source counts. recordAdLoad fills them only for loads that have an event sink.
        ConcurrentHashMap<String, Integer> map = getStringStore().sourceShowCountMap;
        if (!map.isEmpty() && map.containsKey(adSdkStyle)) {
            final Integer i1 = map.get(adSdkStyle);
            if (i1 != null) {
                count = i1;
            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 广告位次数加一并保存，广告位为null时不做处理
     */
    public void increment(String AdPositionId) {
        long startTime = System.currentTimeMillis();
        // A null position is ignored, and nothing is counted or saved.
        if (AdPositionId == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762511L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The count starts at 1 for a position with no entry. An existing 4 becomes 5.
        int count = 1;
        final ConcurrentHashMap<String, Integer> map = getStringCounts();
        if (!map.isEmpty() && map.containsKey(AdPositionId)) {
            final Integer i1 = map.get(AdPositionId);
            if (i1 != null) {
                count = 1 + i1;
            }
        }

        // Store the new count before saving. stringStore is non-null here because getStringCounts
        // above has loaded it.
        map.put(AdPositionId, count);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Persists the whole position cache, including any reset that getStringCounts made.
        AdCacheStore.savePositionShowCount(stringStore);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按固定的广告源键获取展示次数
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        // Reads the count under the fixed source key. recordAdLoad adds to this key for every load
        // that has an event sink, so it tracks loads across all sources.
        final int count = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 记录一次广告展示：更新广告位的各项次数和广告源次数并保存
     *
     * @param AdLoader 创建广告时使用的loader
     */
    public void recordAdLoad(AdLoader AdLoader) {
        long startTime = System.currentTimeMillis();
        // Update order: today's count, the exclude count when it applies, the total, then save the
        // type cache. After that, if there is an event sink, update and save the source cache.
        int idPosition = AdLoader.getAdPositionId();
        TypeShowCountCache secondaryCounts = getSecondaryStore();
        ConcurrentHashMap<Integer, Integer> map1 = secondaryCounts.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> map2 = secondaryCounts.todayTypeShowCountExcludeMap;
        // Same read-plus-one step as increment. A missing or null entry yields 1.
        int count1 = 1;
        if (!map1.isEmpty() && map1.containsKey(idPosition)) {
            final Integer i1 = map1.get(idPosition);
            if (i1 != null) {
                count1 = 1 + i1;
            }
        }
        map1.put(idPosition, count1);

        // Only loads without a sink, or whose sink's source name is not the fixed decoded name,
        // count toward the exclude map.
        if (AdLoader.getEventSink() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AdLoader.getEventSink().getSourceName())) {
            int count2 = 1;
            if (!map2.isEmpty() && map2.containsKey(idPosition)) {
                final Integer i1 = map2.get(idPosition);
                if (i1 != null) {
                    count2 = 1 + i1;
                }
            }

            map2.put(idPosition, count2);
        }

        // The total is updated for every load, with no source check.
        ConcurrentHashMap<Integer, Integer> map3 = secondaryCounts.totalTypeShowCountMap;
        int count3 = 1;
        if (!map3.isEmpty() && map3.containsKey(idPosition)) {
            final Integer i1 = map3.get(idPosition);
            if (i1 != null) {
                count3 = 1 + i1;
            }
        }
        map3.put(idPosition, count3);

        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + count1);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + count3);
        // The type cache is saved here, before any source update. The source cache is saved
        // separately and asynchronously below.
        AdCacheStore.saveTypeShowCounts(secondaryCounts);

        final AbstractLoader eventSink = AdLoader.getEventSink();
        // Without an event sink, source counts stay as they are.
        if (eventSink != null) {
            String eventSinkName = eventSink.getSourceName();
            SourceShowCountCache sourceShowCountCache = getStringStore();
            ConcurrentHashMap<String, Integer> sourceShowStatistics = sourceShowCountCache.sourceShowCountMap;
            // Both counts default to 1. For example, if the map holds {X:2, fixed key:5} and the
            // sink is X, then X becomes 3 and the fixed key becomes 6. An empty map skips both
            // lookups, so each is set to 1.
            int defaultAdCount = 1;
            int sourceCount = 1;
            if (!sourceShowStatistics.isEmpty()) {
                if (sourceShowStatistics.containsKey(eventSinkName)) {
                    final Integer i1 = sourceShowStatistics.get(eventSinkName);
                    if (i1 != null) {
                        sourceCount = 1 + i1;
                    }
                }
                if (sourceShowStatistics.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    final Integer i1 = sourceShowStatistics.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (i1 != null) {
                        defaultAdCount = 1 + i1;
                    }
                }
            }
            // If the sink's name equals the fixed key, both values are computed from the same old
            // count. The key then ends at old plus one, not old plus two.
            sourceShowStatistics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultAdCount);
            sourceShowStatistics.put(eventSinkName, sourceCount);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultAdCount);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventSinkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCount);
            // The source cache is saved asynchronously, unlike the synchronous saves used for the
            // other two caches.
            AdCacheStore.saveSourceShowCountAsync(sourceShowCountCache);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762511L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder class whose static field is created on first access, giving lazy one-time
     * construction.
     */
    public static class SingletonHolder {
        private static final AdStatistics instance = new AdStatistics();

        private SingletonHolder() {
        }

        public static AdStatistics getInstance() {
            final long startTime = System.currentTimeMillis();

            final AdStatistics result = instance;

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762510L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

}
