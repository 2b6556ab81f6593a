/*
 * Implements the loader-cache contract on top of the AdLoaderPool2 base, with nearly every public
 * method delegating to one inherited helper. Calls are timed with the wall clock, and the elapsed
 * value is printed only when it passes a fixed constant, so normal results are not affected. The
 * request-based lookups (getLoader, pollLoader, obtainLoader, fetchLoader, fetchLoaders) build an
 * AdRequest and hand it to takeLoader or takeLoaders. refreshQueue is the one method with its own
 * logic: it moves high-value shareable loaders out of another cache's queue into the shared config
 * pool, then passes the remaining queue on to transferLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class StatsTracker extends AdLoaderPool2 implements AdLoaderCache2 {
    /**
     * Appends a decoded suffix to the inherited log tag, so output from this pool is labelled
     * apart from other pools.
     */
    public StatsTracker() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public AdLoader getLoader(String adKey) {
        // This start, stop and threshold print pattern repeats in the methods below and wraps only
        // the delegate call.
        final long startTime = System.currentTimeMillis();
        // Asks for a loader with no target, no real-time callback and no cache fallback, so only a
        // directly available loader can be returned.
        final AdLoader result = obtainLoader(adKey, null, false, false);
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public AdLoader pollLoader(String asi, String placementId, int slotScene) {
        long startTime = System.currentTimeMillis();
        // Only asi is used here, so placementId and slotScene have no effect on which loader is
        // returned.
        AdLoader result = fetchLoader(asi, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void addIfAbsent(String asi, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Resolves to this class's putIfAbsent, which in turn calls addLoader.
        putIfAbsent(asi, loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    @Override
    public void refreshQueue(String adKey, AdCacheBase adCache) {
        long startTime = System.currentTimeMillis();
        // Works on the queue that the other cache holds for adKey. Entries removed below come out
        // of that set.
        final Set<CachedAd> adPool = adCache.snapshotQueue(adKey);
        // A null or empty queue is only logged, and transferLoaders is skipped.
        if (adPool == null || adPool.isEmpty()) {
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Collects entries to drop from the queue. These are expired loaders and loaders moved
            // to the config pool. It stays empty when the switch is off or no ratio is set.
            final Set<CachedAd> expiredHolder = new HashSet<>();
            if (AdConfigManager2.isSwitchOn()) {
                // A null ratio means no threshold is configured, so nothing is moved.
                final Double bidRatio = AdConfigManager2.getBidRatio();
                if (bidRatio != null) {
                    final double ratio = bidRatio;
                    DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                    for (CachedAd adHolder : adPool) {
                        final AdLoader adLoader = adHolder.loader;
                        // Expired loaders are dropped from the queue and never moved to the shared
                        // pool.
                        if (adLoader.isExpired()) {
                            //标记删除
                            expiredHolder.add(adHolder);
                            continue;
                        }
                        final String id = adLoader.getSourceId();
                        // Only shareable loaders whose eCPM is at least the ratio are moved. For
                        // example, with a ratio of 10.0, a shareable loader at 12 is moved and
                        // dropped from the queue, a shareable loader at 8 stays without a log, and
                        // a non-shareable one stays and is logged.
                        if (adLoader.isShareable() && adLoader.getEcpm() >= ratio) {
                            DebugLogger.logDebugChunked(logTag, adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio);
                            // The shared pool is keyed by the loader's source id, not by adKey.
                            // Because addIfAbsent is used, a loader already in that pool under the
                            // same key is not replaced.
                            AdLoaderPool2.getConfig().addIfAbsent(String.valueOf(id), adHolder.loader);
                            expiredHolder.add(adHolder);
                        } else if (!adLoader.isShareable()) {
                            // Non-shareable loaders stay in the queue; this only records their
                            // position id and source name.
                            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    //做个移除
                    if (!expiredHolder.isEmpty() && !adPool.removeAll(expiredHolder)) {
                        // Removes the marked entries one by one when the bulk removeAll reports
                        // that the set did not change.
                        for (CachedAd holder : expiredHolder) {
                            adPool.remove(holder);
                        }
                    }
                    // Logs how many entries are left in the queue after the removal.
                    DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Runs for every non-empty queue, whatever branch was taken above, and receives both
            // the remaining queue and the set of removed entries.
            transferLoaders(adKey, adPool, expiredHolder);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean contains(String adKey) {
        long startTime = System.currentTimeMillis();
        // True when the base pool has a usable loader for adKey.
        boolean result = hasAvailableLoader(adKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void removeExpired(ConcurrentSkipListSet<CachedAd> cachedAds) {
        final long startTime = System.currentTimeMillis();
        // The expiry rule itself comes from the base pool; this override adds only the timing.
        super.removeExpired(cachedAds);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void remove(String adKey) {
        final long startTime = System.currentTimeMillis();
        // Clears the whole queue for adKey instead of removing a single loader.
        clearQueue(adKey);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void put(String adKey, AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Adds without a presence check here, so any duplicate handling is left to addLoader.
        addLoader(adKey, loader);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void putIfAbsent(String adKey, AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        // Calls the same addLoader as put, so any check for an existing entry must come from
        // addLoader.
        addLoader(adKey, loader);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public Set<CachedAd> queueOf(String adKey, boolean isBackup) {
        final long startTime = System.currentTimeMillis();
        // isBackup is passed through to choose between the main and backup queue held by the base
        // pool.
        final Set<CachedAd> result = getQueue(adKey, isBackup);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public AdLoader obtainLoader(String adKey, @Nullable AdLoader target, boolean requireRealTime, boolean useFallback) {
        final long startTime = System.currentTimeMillis();
        // Logging is always on. requireRealTime sets the callback flag, useFallback sets the cache
        // flag, and a null target is allowed.
        final AdRequest request = AdRequest.Builder.of(adKey)
                .setEnableLog(true)
                .setLoader(target)
                .setEnableCallback(requireRealTime)
                .setEnableCache(useFallback)
                .build();
        final AdLoader result = takeLoader(request);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public AdLoader fetchLoader(String adKey, boolean useFallback) {
        // 默认唔需要实时
        final long startTime = System.currentTimeMillis();
        // Same request shape as obtainLoader, but never with a target loader or a real-time
        // callback.
        final AdRequest request = AdRequest.Builder.of(adKey)
                .setEnableLog(true)
                .setLoader(null)
                .setEnableCallback(false)
                .setEnableCache(useFallback)
                .build();
        final AdLoader result = takeLoader(request);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public Collection<? extends SortedSet<CachedAd>> allQueues() {
        final long startTime = System.currentTimeMillis();
        // Returns what the base pool gives, with no copy made here.
        final Collection<? extends SortedSet<CachedAd>> result = getAllQueues();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public Set<CachedAd> snapshotQueue(String adKey) {
        final long startTime = System.currentTimeMillis();
        // Reads the queue for adKey through peekQueue; refreshQueue relies on this call to get the
        // set it prunes.
        final Set<CachedAd> result = peekQueue(adKey);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public AdLoader[] fetchLoaders(String adKey, @Nullable AdLoader target, boolean requireRealTime) {
        final long startTime = System.currentTimeMillis();
        // Source and scene are left unset and the cache flag is always true, so the cache is
        // always consulted whatever the caller passes.
        final AdRequest request = AdRequest.Builder.of(adKey)
                .setEnableLog(true)
                .setSource(null)
                .setScene(null)
                .setLoader(target)
                .setEnableCallback(requireRealTime)
                .setEnableCache(true)
                .build();
        final AdLoader[] result = takeLoaders(request);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Passes the pool name to the base pool and leaves the log tag as the base pool sets it.
     */
    public StatsTracker(String poolName) {
        super(poolName);
    }
    
    public StatsTracker(String poolName, boolean enableDebug) {
        super(poolName);
        // Stores enableDebug in the inherited paused flag.
        this.paused = enableDebug;
    }
}
