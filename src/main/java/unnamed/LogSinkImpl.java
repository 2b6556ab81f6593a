/*
 * Fallback ad cache built on AdLoaderPool2's per-position queues. Each taking call wraps the
 * position id in an AdRequest with logging on, an optional reference loader and a callback flag,
 * then hands it to takeLoader or takeLoaders. Peeking, listing and counting read the queues
 * through peekQueue, getQueue and countLoaders. getLoaderSetFor and putCache pair up so that one
 * pool can pour another pool's entries in.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 打底缓存池：在 {@link AdLoaderPool2} 的队列上实现 {@link LogSink}，做法同 {@link AdLoaderCache}。
 */
public final class LogSinkImpl extends AdLoaderPool2 implements LogSink {

    public LogSinkImpl() {
    }

    public LogSinkImpl(String tagSuffix) {
        super(tagSuffix);
    }

    @Override
    public AdLoader buildFallbackLoader(String positionId) {
        // Builds the same request as findLoader, but with a null reference loader and callbacks
        // disabled.
        return takeLoader(AdRequest.Builder.of(positionId).setEnableLog(true).setLoader(null).setEnableCallback(false).build());
    }

    @Override
    public AdLoader find(String positionId) {
        Set<CachedAd> set = peekQueue(positionId);
        // Peeks without removing anything. It returns the loader of the first element the set's
        // iterator yields, or null when the position has no set or the set is empty.
        return set == null || set.isEmpty() ? null : set.iterator().next().loader;
    }

    @Override
    public AdLoader findLoader(String positionId, @Nullable AdLoader current, boolean enableCallback) {
        return takeLoader(AdRequest.Builder.of(positionId).setEnableLog(true).setLoader(current).setEnableCallback(enableCallback).build());
    }

    @Override
    public AdLoader[] findLoaders(String positionId, @Nullable AdLoader current, boolean enableCallback) {
        return takeLoaders(AdRequest.Builder.of(positionId).setEnableLog(true).setLoader(current).setEnableCallback(enableCallback).build());
    }

    @Override
    public Set<CachedAd> getCachedAds(String positionId, boolean filter) {
        return getQueue(positionId, filter);
    }

    @Override
    public int getCount(String positionId, boolean includeIdle) {
        return countLoaders(positionId, includeIdle);
    }

    @Override
    public void putCache(String positionId, AdCacheBase source) {
        // Reads the source's set for this position through getLoaderSetFor and adds it to this
        // pool's queue via putLoaders.
        putLoaders(positionId, source.getLoaderSetFor(positionId));
    }

    @Override
    public Set<CachedAd> getLoaderSetFor(String positionId) {
        // Exposes the queue without taking from it, so another pool's putCache can read it.
        return peekQueue(positionId);
    }
}
