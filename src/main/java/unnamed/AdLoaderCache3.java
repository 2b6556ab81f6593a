/*
 * Most methods turn a position or strategy id into a queue key by prefixing it with one decoded
 * string, then hand that key to an operation inherited from AdLoaderPool2, such as polling,
 * adding, taking, peeking, removing or clearing. The state they share is the inherited queues map,
 * which maps those prefixed keys to ConcurrentSkipListSet<CachedAd> queues. containsLoader is the
 * one method that reads the map itself: it prunes expired entries, may leave out idle loaders, and
 * scans for a matching position. The build methods differ only in which AdRequest flags they set
 * before calling takeLoader or takeLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存管理
 */
public final class AdLoaderCache3 extends AdLoaderPool2 implements AdCacheApi {

    /**
     * Adds a decoded suffix to the inherited logTag; the debug log in containsLoader writes under
     * this combined tag.
     */
    public AdLoaderCache3() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The queue is chosen by the prefixed strategyId, while key is only compared against each
     * loader's config position key. So the same key can match in one strategy's queue and miss in
     * another's. A null strategyId, or no queue for the prefixed key, yields false before any
     * scan.
     */
    @Override
    public boolean containsLoader(String key, String strategyId) {
        long startTime = System.currentTimeMillis();
        if (strategyId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762538L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        };
        String queueKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId;

        if (queues.containsKey(queueKey)) {
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762538L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        };
        ConcurrentSkipListSet<CachedAd> loaders = queues.get(queueKey);

        // cachedAds starts out as the live queue. If the config switch is on it is replaced by a
        // filtered copy, so the final scan reads one or the other.
        AbstractSet<CachedAd> cachedAds = loaders;

        // removeExpired runs only when the queue exists and holds at least one entry.
        if (cachedAds == null || loaders.isEmpty()) {
        } else {
            removeExpired(loaders);
        };
        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
        };
        // When AdConfigManager2 reports enabled, loaders for which isIdleLoader is true are
        // skipped by copying the rest into a new HashSet. For example, a queue of three loaders
        // with one idle leaves two to scan. The live queue itself is not changed by this filter.
        if (AdConfigManager2.getInstance().isEnabled()) {
            HashSet<CachedAd> adSet = new HashSet<>();


            for (CachedAd item : loaders) {

                if (isIdleLoader(item.loader)) {

                } else {

                    adSet.add(item);
                }

            }

            cachedAds = adSet;
        };

        // true as soon as one cached loader serves the requested position
        Iterator<CachedAd> iterator = cachedAds.iterator();
        while (iterator.hasNext()) {
            // A loader whose dispatchConfigResult() is null is passed over instead of being
            // compared, which avoids calling getPositionKey() on null.
            AdPositionLoader adConfig = iterator.next().loader.dispatchConfigResult();
            if (adConfig != null && adConfig.getPositionKey().equals(key)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762538L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * strategyId and rewardType reach pollLoader unchanged; only positionId gets the key prefix.
     * The returned loader, or null, comes straight from pollLoader.
     */
    @Override
    public AdLoader createLoader(String positionId, String strategyId, int rewardType) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, strategyId, rewardType);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * For an unknown position the result is only the decoded header. Otherwise it is followed by
     * the key and by each loader's getDebugInfo() plus a separator, in the queue's sort order.
     */
    @Override
    public String describeQueue(String positionId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;

        SortedSet<CachedAd> queue = queues.get(key);

        if (queue != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            builder.append(key);

            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (CachedAd ad : queue) {
                builder.append(ad.loader.getDebugInfo());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        String result = builder.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * markCached is called before addLoader, so the flag is already set by the time the loader can
     * be reached through the queue.
     */
    @Override
    public void putLoader(String key, AdLoader cachedAd) {
        long startTime = System.currentTimeMillis();
        cachedAd.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cachedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Forwards to putLoader, which adds the prefix itself. A key that already carries the prefix
     * would therefore be prefixed twice.
     */
    @Override
    public void addLoader3(String key, AdLoader cachedAd) {
        long startTime = System.currentTimeMillis();
        putLoader(key, cachedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Moves, in a single putLoaders call, the loaders that the given AdCacheBase returns for
     * positionId into this cache's prefixed queue. This method does not call markCached itself,
     * unlike putLoader.
     */
    @Override
    public void storeFromListener(String positionId, AdCacheBase loader) {

        long startTime = System.currentTimeMillis();
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, loader.getLoaders(positionId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logging is turned off and only source and scene are set; every other request flag keeps its
     * AdRequest.Builder value.
     */
    @Override
    public AdLoader buildLoader(String positionId, @Nullable String strategyId, @Nullable String scene) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(false).setSource(strategyId).setScene(scene).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Note how the parameters map: onlyFromCache goes to setEnableCallback and continueOnMiss goes
     * to setEnableCache. The preloaded loader, which may be null, is attached with setLoader.
     */
    @Override
    public AdLoader buildLoaderWithLoader(String positionId, @Nullable String strategyId, @Nullable String scene, @Nullable AdLoader preloaded, boolean onlyFromCache, boolean continueOnMiss) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setSource(strategyId).setScene(scene).setLoader(preloaded).setEnableCallback(onlyFromCache).setEnableCache(continueOnMiss).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Same request as buildLoaderWithLoader but with no preloaded loader and no callback flag.
     * continueOnMiss is again passed to setEnableCache.
     */
    @Override
    public AdLoader buildLoaderFlag(String positionId, @Nullable String strategyId, @Nullable String scene, boolean continueOnMiss) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setSource(strategyId).setScene(scene).setEnableCache(continueOnMiss).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Builds the same request shape as buildLoaderWithLoader, with caching forced on. It is passed
     * to takeLoaders, which returns an array instead of a single loader.
     */
    @Override
    public AdLoader[] buildLoaders(String positionId, @Nullable String strategyId, @Nullable String scene, @Nullable AdLoader associatedLoader, boolean assignCallback) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = takeLoaders(AdRequest.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId).setEnableLog(true).setSource(strategyId).setScene(scene).setLoader(associatedLoader).setEnableCallback(assignCallback).setEnableCache(true).build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    /**
     * filter is forwarded to getQueue untouched; what it excludes is decided there.
     */
    @Override
    public Set<CachedAd> getLoaderSet(String positionId, boolean filter) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> set = getQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, filter);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Both nullable strategy ids reach hasSpecificLoader in the order they were given.
     */
    @Override
    public boolean hasLoader(String positionId, @Nullable String strategyId, @Nullable String strategyId2) {
        long startTime = System.currentTimeMillis();
        boolean result = hasSpecificLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, strategyId, strategyId2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The only lookup that uses no key prefix: it returns every queue that getAllQueues yields,
     * whatever its key.
     */
    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAd>> collection = getAllQueues();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return collection;
    }

    /**
     * Reads through peekQueue, while getLoaderSet goes through getQueue with a filter flag.
     */
    @Override
    public Set<CachedAd> getSetByKey(String positionId) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> set = peekQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Calls removeLoader for the given loader under the prefixed key; this method adds nothing to
     * the queue.
     */
    @Override
    public void putLoaderDirect(String key, AdLoader cachedAd) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cachedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762537L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Empties the entire queue for the prefixed key through clearQueue, instead of removing single
     * loaders.
     */
    @Override
    public void removeLoaders(String key) {
        long startTime = System.currentTimeMillis();
        clearQueue(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762538L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
