/*
 * Declares the operations of one ad-cache pool keyed by position id, on top of AdCacheBase's two
 * readers, which implementations must also supply. find is the only default with logic of its own:
 * it reads the position's set through getLoaderSet and returns the first entry's loader without
 * removing it. That makes the "first" ad whatever the returned set's iterator yields first.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 普通缓存池（{@link AdLoaderPool2#getLogger()}，实现是 {@link AdLoaderCache}）。
 * <p>
 * 抽象方法是实现类的名字；调用方用的名字（buildLoader、findLoader、getCachedAds、putCache…）是默认方法，转到同一个操作。
 */
public interface AdCache3 extends AdCacheBase {

    AdLoader createLoader(String positionId, String extra, int loadState);

    void removeLoaders(String positionId);

    void cacheLoader(String positionId, AdLoader adLoader);

    void registerLoaders(String positionId, AdCacheBase source);

    AdLoader[] buildLoaders(String positionId, @Nullable AdLoader adLoader, boolean enableCallback);

    int countLoaders2(String positionId, boolean flag);

    void addLoader2(String positionId, AdLoader adLoader);

    void storeLoader(String positionId, AdLoader adLoader);

    AdLoader obtainLoader(String positionId, boolean enableCache);

    Set<CachedAd> getLoaderSet(String positionId, boolean flag);

    AdLoader getLoader(String positionId);

    Collection<? extends SortedSet<CachedAd>> getAllLoaderSets();

    AdLoader createCachedLoader(String positionId, @Nullable AdLoader adLoader, boolean enableCallback, boolean enableCache);

    boolean hasLoaders(String positionId);

    /** 取走一个缓存的广告 */
    default AdLoader buildLoader(String positionId, boolean enableCache) {
        // buildLoader and pollLoader both call obtainLoader with the same arguments, so they are
        // the same operation under two names.
        return obtainLoader(positionId, enableCache);
    }

    default AdLoader pollLoader(String positionId, boolean enableCache) {
        return obtainLoader(positionId, enableCache);
    }

    default AdLoader findLoader(String positionId, @Nullable AdLoader adLoader, boolean enableCallback, boolean enableCache) {
        // findLoader and createCachedLoader are the same call; findLoaders below maps to
        // buildLoaders in the same way.
        return createCachedLoader(positionId, adLoader, enableCallback, enableCache);
    }

    default AdLoader[] findLoaders(String positionId, @Nullable AdLoader adLoader, boolean enableCallback) {
        return buildLoaders(positionId, adLoader, enableCallback);
    }

    /** 看看有没有缓存的广告（不取走） */
    default AdLoader find(String positionId, boolean flag) {
        // A null or empty set gives null; otherwise this returns the first element's loader and
        // leaves the set unchanged.
        Set<CachedAd> set = getLoaderSet(positionId, flag);
        return set == null || set.isEmpty() ? null : set.iterator().next().loader;
    }

    default Collection<? extends SortedSet<CachedAd>> getAdSets() {
        // getAdSets, getCachedAds and getCachedCount forward their arguments unchanged to
        // getAllLoaderSets, getLoaderSet and countLoaders2.
        return getAllLoaderSets();
    }

    default Set<CachedAd> getCachedAds(String positionId, boolean flag) {
        return getLoaderSet(positionId, flag);
    }

    default int getCachedCount(String positionId, boolean flag) {
        return countLoaders2(positionId, flag);
    }

    /** 把另一个池里这个广告位的广告并进来 */
    default void putCache(String positionId, AdCacheBase source) {
        // putCache and saveLoader forward unchanged to registerLoaders and cacheLoader.
        registerLoaders(positionId, source);
    }

    default void saveLoader(String positionId, AdLoader adLoader) {
        cacheLoader(positionId, adLoader);
    }
}
