/*
 * Declares a cache pool whose lookups take a position id plus an optional strategy id and scene.
 * Overriding getLoaderSetFor to call getSetByKey means AdCacheBase's getLoaders and snapshotQueue
 * also reach getSetByKey. find uses hasLoader as a gate with all three keys, but the set it then
 * peeks is read by position id and filter alone. The remaining defaults forward their arguments
 * unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 高价（共享）缓存池（{@link AdLoaderPool2#getConfig()}，实现是 {@link AdLoaderCache3}）：按广告位、策略和场景取广告。
 * <p>
 * 抽象方法是实现类的名字；调用方用的名字是默认方法，转到同一个操作。
 */
public interface AdCacheApi extends AdCacheBase {

    boolean containsLoader(String key, String strategyId);

    AdLoader createLoader(String positionId, String strategyId, int rewardType);

    void putLoader(String key, AdLoader adLoader);

    void addLoader3(String key, AdLoader adLoader);

    void storeFromListener(String positionId, AdCacheBase source);

    AdLoader buildLoader(String positionId, @Nullable String strategyId, @Nullable String scene);

    AdLoader buildLoaderWithLoader(String positionId, @Nullable String strategyId, @Nullable String scene, @Nullable AdLoader preloaded, boolean onlyFromCache, boolean continueOnMiss);

    AdLoader buildLoaderFlag(String positionId, @Nullable String strategyId, @Nullable String scene, boolean continueOnMiss);

    AdLoader[] buildLoaders(String positionId, @Nullable String strategyId, @Nullable String scene, @Nullable AdLoader associatedLoader, boolean assignCallback);

    Set<CachedAd> getLoaderSet(String positionId, boolean filter);

    boolean hasLoader(String positionId, @Nullable String strategyId, @Nullable String scene);

    Collection<? extends SortedSet<CachedAd>> getAllSets();

    Set<CachedAd> getSetByKey(String positionId);

    void putLoaderDirect(String key, AdLoader adLoader);

    void removeLoaders(String key);

    @Override
    default Set<CachedAd> getLoaderSetFor(String positionId) {
        return getSetByKey(positionId);
    }

    default void addIfAbsent(String key, AdLoader adLoader) {
        // Forwards unchanged to addLoader3.
        addLoader3(key, adLoader);
    }

    /** 取走一个合适的缓存广告 */
    default AdLoader findLoader(String positionId, @Nullable String strategyId, @Nullable String scene, boolean continueOnMiss) {
        // findLoader and buildLoaderForPosition both call buildLoaderFlag with identical
        // arguments.
        return buildLoaderFlag(positionId, strategyId, scene, continueOnMiss);
    }

    default AdLoader buildLoaderForPosition(String positionId, @Nullable String strategyId, @Nullable String scene, boolean continueOnMiss) {
        return buildLoaderFlag(positionId, strategyId, scene, continueOnMiss);
    }

    /** 看看有没有合适的缓存广告（不取走） */
    default AdLoader find(String positionId, @Nullable String strategyId, @Nullable String scene, boolean filter) {
        // When hasLoader says no for this position, strategy and scene, the set is never read.
        if (!hasLoader(positionId, strategyId, scene)) {
            return null;
        }
        Set<CachedAd> set = getLoaderSet(positionId, filter);
        // A null or empty set gives null; otherwise this returns the first element's loader
        // without removing it.
        return set == null || set.isEmpty() ? null : set.iterator().next().loader;
    }

    default Collection<? extends SortedSet<CachedAd>> getAdSets() {
        return getAllSets();
    }

    default Set<CachedAd> getCachedAds(String positionId, boolean filter) {
        return getLoaderSet(positionId, filter);
    }
}
