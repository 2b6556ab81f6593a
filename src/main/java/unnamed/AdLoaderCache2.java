package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderCache2 extends AdCacheBase {
    AdLoader getLoader(String adId);
    boolean contains(String adId);
    void remove(String adId);
    void put(String adId, AdLoader adLoader);

    void putIfAbsent(String adId, AdLoader adLoader);

    /** 没有时才放入（同 putIfAbsent） */
    default void addIfAbsent(String adId, AdLoader adLoader) {
        putIfAbsent(adId, adLoader);
    }

    /** 所有队列 */
    Collection<? extends SortedSet<CachedAd>> allQueues();


    AdLoader obtainLoader(String adId, @Nullable AdLoader defaultLoader, boolean isPool, boolean isPreload);

    AdLoader fetchLoader(String adId, boolean isPreload);

    AdLoader[] fetchLoaders(String place, @Nullable AdLoader current, boolean isClear);

    Set<CachedAd> queueOf(String adKey, boolean isBackup);

    void refreshQueue(String adKey, AdCacheBase source);

    // 调用方用的名字，转到上面的同一个操作

    @Override
    default Set<CachedAd> getLoaderSetFor(String adKey) {
        return snapshotQueue(adKey);
    }

    default Set<CachedAd> getCachedAds(String adKey, boolean isBackup) {
        return queueOf(adKey, isBackup);
    }

    default void putCache(String adKey, AdCacheBase source) {
        refreshQueue(adKey, source);
    }

    default void putLoader(String adKey, AdLoader adLoader) {
        put(adKey, adLoader);
    }

    default AdLoader findLoader(String adKey, @Nullable AdLoader current, boolean isPool, boolean isPreload) {
        return obtainLoader(adKey, current, isPool, isPreload);
    }

    default AdLoader[] findLoaders(String adKey, @Nullable AdLoader current, boolean isClear) {
        return fetchLoaders(adKey, current, isClear);
    }

    default AdLoader buildLoaderForKey(String adKey, boolean isPreload) {
        return fetchLoader(adKey, isPreload);
    }

    default AdLoader getLoaderByKey(String adKey) {
        return getLoader(adKey);
    }

    default AdLoader findCached(String adKey) {
        return getLoader(adKey);
    }

    /** 看看有没有缓存的广告（不取走） */
    default AdLoader find(String adKey) {
        Set<CachedAd> set = snapshotQueue(adKey);
        return set == null || set.isEmpty() ? null : set.iterator().next().loader;
    }

    /** 这个广告位是否已有缓存的广告（预加载不用再发） */
    default boolean isInProgress(String adKey) {
        return contains(adKey);
    }
}
