/*
 * Declares a per-position read and an all-positions read that every cache pool shares. The two
 * defaults pass straight to getLoaderSetFor and do no copying of their own, so callers get exactly
 * the object, or null, that it returns.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 缓存广告池的共同部分：按广告位取出缓存着的广告（不取走），列出所有队列。
 * <p>
 * 四个池（{@link AdCache3}、{@link AdCacheApi}、{@link LogSink}、{@link AdLoaderCache2}）都继承
 * {@link AdLoaderPool2}，在这里只多出按广告位读队列的方法；别的名字是调用方用的同一个读操作。
 */
public interface AdCacheBase {

    /** 这个广告位缓存着的广告 */
    Set<CachedAd> getLoaderSetFor(String positionId);

    /** 所有广告位的队列 */
    Collection<? extends SortedSet<CachedAd>> getAllQueues();

    default Set<CachedAd> getLoaders(String positionId) {
        return getLoaderSetFor(positionId);
    }

    default Set<CachedAd> snapshotQueue(String positionId) {
        return getLoaderSetFor(positionId);
    }
}
