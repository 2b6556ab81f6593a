/*
 * Wraps the ad-loader queues inherited from AdLoaderPool2 behind the AdCache3 interface. Every
 * position-based queue is keyed by a decoded prefix joined to the position id. Most methods
 * forward to one pool helper, building an AdRequest first where the pool needs one. describeQueue
 * reads the inherited queues map directly, and onQueueEmpty hands off to PositionAdManager
 * instead. The class declares no state of its own beyond the inherited queues and logTag. Every
 * overridden method times itself and prints the elapsed milliseconds to standard output only past
 * a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告数据缓存池，负责管理各广告位缓存
 */
public final class AdLoaderCache extends AdLoaderPool2 implements AdCache3 {

    /**
     * Extends the inherited logTag with a decoded suffix. The String constructor at the end of the
     * class skips this step and only passes its argument to the base class.
     */
    public AdLoaderCache() {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Polls from the queue under the prefixed key and hands extra and str through unchanged, so
     * their meaning is decided by pollLoader.
     */
    @Override
    public AdLoader createLoader(String positionId, String extra, int str) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, extra, str);
        long duration = System.currentTimeMillis() - start;
        // This timing check is repeated in every method: the elapsed milliseconds are printed with
        // a decoded label only above this fixed threshold, and calls at or below it print nothing.
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Reads the queues map directly rather than through a pool helper. With no queue for the key,
     * the result is just the builder's initial text. Otherwise it adds the key, then each entry's
     * loader description followed by a separator. ConcurrentSkipListSet iteration follows the
     * set's sort order and does not fail on concurrent changes, so entries added or removed during
     * the loop may or may not appear.
     */
    @Override
    public String describeQueue(String str) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAd> queue = queues.get(key);
        if (queue != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd item : queue) {
                sb.append(item.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Drops every entry for the prefixed position at once, whereas addLoader2 removes one given
     * loader.
     */
    @Override
    public void removeLoaders(String positionId) {
        long start = System.currentTimeMillis();
        clearQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the bare positionId because storeLoader adds the prefix itself and marks the loader
     * cached. Prefixing here as well would file the loader under a doubled key that none of the
     * lookups here use.
     */
    @Override
    public void cacheLoader(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        storeLoader(positionId, adLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a set from another cache: the source is asked with the bare positionId, and the set
     * it returns is stored here under the prefixed key.
     */
    @Override
    public void registerLoaders(String positionId, AdCacheBase adLoadCallback) {
        long start = System.currentTimeMillis();
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, adLoadCallback.getLoaderSetFor(positionId));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests several loaders at once with logging and caching on, source and scene explicitly
     * null, the optional adLoader attached and callbacks as the caller chooses.
     */
    @Override
    public AdLoader[] buildLoaders(String positionId, @Nullable AdLoader adLoader, boolean enableCallback) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = takeLoaders(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setSource(null).setScene(null).setLoader(adLoader).setEnableCallback(enableCallback).setEnableCache(true).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Counts entries for the prefixed key; flag is forwarded unchanged to countLoaders.
     */
    @Override
    public int countLoaders2(String positionId, boolean flag) {
        long start = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, flag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Removes the given adLoader from the queue under the prefixed key; inserting goes through
     * storeLoader or cacheLoader instead.
     */
    @Override
    public void addLoader2(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, adLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * markCached runs before addLoader, so the loader is already flagged by the time it sits in
     * the shared queue. The prefix is added here, which is why cacheLoader passes the bare id.
     */
    @Override
    public void storeLoader(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, adLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes one loader with logging on, no preferred loader and callbacks off; only caching is
     * left to the caller.
     */
    @Override
    public AdLoader obtainLoader(String positionId, boolean enableCache) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setLoader(null).setEnableCallback(false).setEnableCache(enableCache).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Returns the pool's set for the prefixed key, with flag passed straight to getQueue.
     */
    @Override
    public Set<CachedAd> getLoaderSet(String positionId, boolean flag) {
        long start = System.currentTimeMillis();
        Set<CachedAd> queue = getQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, flag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Quiet form of obtainLoader: logging and callbacks are off, and setEnableCache is never
     * called, so the builder's own default applies.
     */
    @Override
    public AdLoader getLoader(String positionId) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(false).setLoader(null).setEnableCallback(false).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Only a positive position triggers a refill. It logs the position through logDebugChunked,
     * then asks PositionAdManager for an ad using the decimal string and an empty second argument;
     * for example, 1024 becomes requestAd("1024", ""). Zero and negative values only run the
     * timing check.
     */
    @Override
    public void onQueueEmpty(int position) {
        long start = System.currentTimeMillis();
        if (position > 0) {
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionAdManager.getInstance().requestAd(String.valueOf(position), "");
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAllQueues is returned as a raw Collection, so the element type is not checked here
     * against the bounded wildcard return type.
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        Collection allQueues = getAllQueues();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allQueues;
    }

    /**
     * Looks at the set for the prefixed key through peekQueue, which takes no flag, unlike
     * getLoaderSet's getQueue.
     */
    @Override
    public Set<CachedAd> getLoaderSetFor(String positionId) {
        long start = System.currentTimeMillis();
        Set<CachedAd> peekQueue = peekQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return peekQueue;
    }

    /**
     * Most general single-loader path: the caller sets the preferred loader, callbacks and
     * caching, and logging is always on. obtainLoader and getLoader are fixed-argument forms of
     * this same takeLoader call.
     */
    @Override
    public AdLoader createCachedLoader(String positionId, @Nullable AdLoader adLoader, boolean enableCallback, boolean enableCache) {
        long start = System.currentTimeMillis();
        AdLoader adLoader2 = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setLoader(adLoader).setEnableCallback(enableCallback).setEnableCache(enableCache).build());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    /**
     * Answers from hasAvailableLoader for the prefixed key; countLoaders2 gives the number instead
     * of a yes or no.
     */
    @Override
    public boolean hasLoaders(String positionId) {
        long start = System.currentTimeMillis();
        boolean hasAvailableLoader = hasAvailableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762544L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailableLoader;
    }

    /**
     * Leaves logTag as the base class sets it from str, without the suffix the no-argument
     * constructor appends.
     */
    public AdLoaderCache(String str) {
        // 调用父类构造函数，传递所需的信息
        super(str);
    }
}
