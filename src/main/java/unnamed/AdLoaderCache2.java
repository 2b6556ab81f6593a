/*
 * Declares a store of AdLoader objects keyed by ad id, with lookup, removal and insert-or-keep
 * operations. It also gives access to sorted queues of CachedAd per ad key, and routes the
 * AdCacheBase per-key read to snapshotQueue, which comes from the supertype.
 */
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
        // Only forwards, so any implementation of putIfAbsent decides both methods' behaviour.
        putIfAbsent(adId, adLoader);
    }

    /** 所有队列 */
    Collection<? extends SortedSet<CachedAd>> allQueues();


    AdLoader obtainLoader(String adId, @Nullable AdLoader defaultLoader, boolean isPool, boolean isPreload);

    AdLoader fetchLoader(String adId, boolean isPreload);

    AdLoader[] fetchLoaders(String place, @Nullable AdLoader current, boolean isClear);

    Set<CachedAd> queueOf(String adKey, boolean isBackup);

    void refreshQueue(String adKey, AdCacheBase source);

    /** AdCacheBase 按广告位读队列：即 snapshotQueue（StatsTracker 给出） */
    @Override
    default Set<CachedAd> getLoaderSetFor(String adKey) {
        // Gives a snapshot rather than a live queue to AdCacheBase callers.
        return snapshotQueue(adKey);
    }
}
