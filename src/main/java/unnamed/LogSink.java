/*
 * Contract for a fallback ad cache keyed by position id and built on AdCacheBase. Its calls take,
 * peek at, list, count and merge cached loaders for one position at a time. Taking calls may be
 * given a reference loader and a callback flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 打底（兜底）缓存池（{@link AdLoaderPool2#getLogSink()}，实现是 {@link LogSinkImpl}）：
 * 广告位没有别的广告可用时，从这里取缓存着的广告。
 */
public interface LogSink extends AdCacheBase {

    /** 取走一个兜底广告 */
    AdLoader buildFallbackLoader(String positionId);

    /** 看看有没有兜底广告（不取走） */
    AdLoader find(String positionId);

    /** 取走一个比 current 好的兜底广告 */
    AdLoader findLoader(String positionId, @Nullable AdLoader current, boolean enableCallback);

    AdLoader[] findLoaders(String positionId, @Nullable AdLoader current, boolean enableCallback);

    Set<CachedAd> getCachedAds(String positionId, boolean filter);

    int getCount(String positionId, boolean includeIdle);

    /** 把另一个池里这个广告位的广告并进来 */
    void putCache(String positionId, AdCacheBase source);
}
