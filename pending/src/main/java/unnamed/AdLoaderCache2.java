package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends AdCacheBase {
    AdLoader getLoader(String adId);
    boolean contains(String adId);
    void remove(String adId);
    void put(String adId, AdLoader adLoader);

    void putIfAbsent(String adId, AdLoader adLoader);


    AdLoader obtainLoader(String adId, @Nullable AdLoader defaultLoader, boolean isPool, boolean isPreload);

    AdLoader fetchLoader(String adId, boolean isPreload);

    AdLoader[] fetchLoaders(String place, @Nullable AdLoader current, boolean isClear);
}
