/*
 * Caches ad loaders per ad unit id, each wrapped in a CachedAd inside a concurrent sorted set held
 * in the queues map. Loaders enter through addLoader or, in bulk, through putLoaders and
 * transferLoaders, which may trim the set with pruneQueue. Readers such as hasMatchingLoader,
 * countLoaders, takeLoader and takeLoaders first purge expired and closed entries with
 * removeExpired, which reports each one through reportLoaderExit, and then scan the set in its
 * sort order. The take methods hand loaders out without removing them, and removeLoader drops a
 * loader's entry, rebuilding the set when a plain remove misses. Instances holds four shared
 * collaborator singletons.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base class. onQueueEmpty is a public hook that does nothing here, so subclasses can
 * override it to react when purging leaves a queue empty.
 */
public abstract class AdLoaderPool2 {

    /**
     * Holds one eagerly created instance of each collaborator. The static fields are initialized
     * when this nested class is first used, so its getters and the outer static getters return the
     * same four objects. The create methods on the outer class build separate, tagged instances
     * instead.
     */
    public static class Instances {
        /**
         * Backed by AdLoaderCache but declared as AdCache3; getLogger returns this same object.
         */
        private static final AdCache3 logger = new AdLoaderCache();
        /**
         * A StatsTracker exposed as AdLoaderCache2 through getTracker; createTracker builds new
         * ones instead.
         */
        private static final AdLoaderCache2 tracker = new StatsTracker();
        /**
         * An AdLoaderCache3 exposed as AdCacheApi through getConfig.
         */
        private static final AdCacheApi settings = new AdLoaderCache3();
        /**
         * The default LogSinkImpl, built without a tag, unlike the sinks from createLogSink.
         */
        private static final LogSink logSink = new LogSinkImpl();

        /**
         * The private constructor means the holder is used only through its static getters.
         */
        private Instances() {
        }

        public static AdLoaderCache2 getTracker2() {
            long tt = System.currentTimeMillis();
            AdLoaderCache2 adLoaderCache2 = tracker;
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762538L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache2;
        }

        public static LogSink getLogSink2() {
            long tt = System.currentTimeMillis();
            LogSink logSink2 = logSink;
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762538L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logSink2;
        }

        public static AdCache3 getLogger2() {
            long tt = System.currentTimeMillis();
            AdCache3 adCache3 = logger;
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762538L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCache3;
        }

        public static AdCacheApi getSettings() {
            long tt = System.currentTimeMillis();
            AdCacheApi adCacheApi = settings;
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762538L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCacheApi;
        }
    }

    /**
     * The tag passed to DebugLogger by the instance methods. The suffix constructor extends it, so
     * pools built with different suffixes log under different tags.
     */
    public String logTag = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, pruneQueue returns at once, so entries added through addLoader and
     * transferLoaders are not trimmed. No other method in this class reads this flag.
     */
    public boolean paused = false;
    /**
     * Maps each ad unit id to its cached entries. ConcurrentHashMap rejects null keys, so methods
     * without their own null check throw NullPointerException for a null id. Because the map holds
     * no null values, a null from get after containsKey means the key was removed in between. The
     * sets are ConcurrentSkipListSets in CachedAd's natural ordering, and "first" means the head
     * of that order. Their iterators are weakly consistent, so entries can be removed while
     * looping.
     */
    public final Map<String, ConcurrentSkipListSet<CachedAd>> queues = new ConcurrentHashMap<>();

    public AdLoaderPool2() {
    }

    /**
     * Appends a fixed string and the suffix to the default tag; the no-argument constructor keeps
     * the default tag.
     */
    public AdLoaderPool2(String tagSuffix) {
        logTag = logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }

    /**
     * Returns the first usable loader, in queue order, whose placement key equals positionTag and
     * whose pending or loading state fits loadState as judged by matchesStatus. The entry stays in
     * the queue. Unlike the take methods, this purges nothing and applies no source, scene or
     * block checks. Returns null for a null tag, an unknown ad unit or no match.
     */
    public AdLoader pollLoader(String adUnitId, String positionTag, int loadState) {
        long tt = System.currentTimeMillis();

        if (positionTag == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // An unknown ad unit gives null without creating a queue. adUnitId itself must not be
        // null, because the map lookup would throw.
        if (!queues.containsKey(adUnitId)) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A null here means the key disappeared after the containsKey check.
        ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
        if (queue == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Expired entries, null loaders and closed loaders are stepped over but left in place;
        // removeExpired or the take methods delete them later.
        for (CachedAd cachedAd : queue) {
            if (cachedAd.isExpired()) {
                continue;
            }
            AdLoader loader = cachedAd.loader;
            if (loader == null || loader.isClosed()) {
                continue;
            }
            String loaderKey = loader.getPlacementKey();
            // positionTag is known to be non-null here, so equals also handles a loader whose
            // placement key is null, which simply does not match.
            if (positionTag.equals(loaderKey) && matchesStatus(loader, loadState)) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1706252762539L) {
                    System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the map's live values view, not a copy. Queues added, replaced or cleared later show
     * through it, and iterating it is weakly consistent rather than a snapshot.
     */
    public Collection<? extends SortedSet<CachedAd>> getAllQueues() {
        long tt = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAd>> collection = queues.values();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Delegates with null source and scene names. If the source filter is active for this id, no
     * entry can match a null name and the answer is false. Otherwise strictCheck true accepts any
     * non-empty queue after purging, and false needs a loader with a load state above zero.
     */
    public boolean hasLoaderFor(String adUnitId, boolean strictCheck) {
        long tt = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(adUnitId, null, null, strictCheck);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoader;
    }

    // Trims the queue to the configured size, dropping the cheapest idle entries first
    private void pruneQueue(ConcurrentSkipListSet<CachedAd> queue, AdLoader referenceLoader) {
        long tt = System.currentTimeMillis();
        // A paused pool does no trimming at all, not even removal of stale expired entries.
        if (paused) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty queue has nothing to trim, and first() on an empty skip-list set would
        // throw NoSuchElementException.
        if (queue != null && queue.size() >= 1) {
            AdLoader referenceAdLoader = referenceLoader;
            // Without an explicit reference, the head entry's loader is used; its position loader
            // later decides whether an over-limit entry may stay.
            if (referenceLoader == null) {
                CachedAd first = queue.first();
                referenceAdLoader = first.loader;
            }

            // The limit comes from the config's getRetryCount and is compared twice. First it is
            // checked against the whole queue to decide whether to trim at all, then against the
            // list of stale idle entries to pick which ones to drop, so fresh or busy entries are
            // not counted toward the cut. Example: with a limit of 2, a queue of 5 entries holds 2
            // non-stale and 3 stale idle ones; the list holds 3, so only the lowest-ranked of
            // those 3 is considered for removal.
            int maxCacheSize = AdConfigManager2.getInstance().getRetryCount();
            if (queue.size() > maxCacheSize) {
                // Collects every surviving entry, in the set's own order, to rebuild the live
                // queue at the end if needed.
                ConcurrentSkipListSet<CachedAd> newQueue = new ConcurrentSkipListSet<>();
                DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheSize
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.size());

                // The head is taken before any removal, so logLoaderChange gets the same second
                // loader for every dropped entry, even if the head itself is dropped.
                CachedAd first = queue.first();
                List<CachedAd> list = new ArrayList<>();
                // Each entry gets one of four outcomes. Fresh loaders are kept, stale expired ones
                // leave the live queue at once, stale idle open ones become removal candidates,
                // and any other stale ones are kept.
                for (CachedAd cachedAd : queue) {
                    AdLoader loader = cachedAd.loader;
                    if (!loader.isStale()) {
                        newQueue.add(cachedAd);
                        continue;
                    }
                    // Removal goes straight to the live set; removing from a ConcurrentSkipListSet
                    // while iterating it does not throw.
                    if (cachedAd.isExpired()) {
                        boolean removed = queue.remove(cachedAd);
                        DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(cachedAd.hashCode()));
                        // Hands the dropped loader and the head's loader to logLoaderChange, which
                        // may merge their groups under the conditions in that method.
                        logLoaderChange(loader, first.loader);
                    } else if (loader.getLoadState() == 0 && !loader.isClosed()) {
                        // Only open loaders with load state 0 are candidates, and the sort and cap
                        // below apply to these alone.
                        list.add(cachedAd);
                    } else {
                        newQueue.add(cachedAd);
                    }
                }
                // Orders candidates by price, highest first; at equal price the entry with the
                // later load time comes first. Example: prices 5, 3 loaded at 10, 3 loaded at 20
                // and 1 sort as 5, 3 at 20, 3 at 10, 1. With a limit of 2, the entries priced 3 at
                // 10 and 1 are the ones at risk.
                Collections.sort(list, (o1, o2) -> {
                    long tts = System.currentTimeMillis();

                    double price1 = o1.loader.getPrice();
                    double price2 = o2.loader.getPrice();
                    int compareResult;
                    if (price1 > price2) {
                        compareResult = -1;
                    } else if (o1.loader.getPrice() < o2.loader.getPrice()) {
                        compareResult = 1;
                    } else if (o1.getLoadedAt() <= o2.getLoadedAt()) {
                        compareResult = 1;
                    } else {
                        compareResult = -1;
                    }

                    long lambdaElapsed = System.currentTimeMillis() - tts;
                    if (lambdaElapsed > 1706252762541L) {
                        System.out.println(lambdaElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return compareResult;
                });

                DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());

                // Entries beyond the first limit are examined only when there are more stale idle
                // candidates than the limit; otherwise all candidates are kept.
                if (list.size() > maxCacheSize) {
                    int count = 0;
                    for (CachedAd cachedAd : list) {
                        // The pre-increment makes count 1 for the first element, so the first
                        // maxCacheSize candidates take the else branch and stay.
                        if (++count > maxCacheSize) {
                            AdLoader loader = cachedAd.loader;
                            // An over-limit loader is spared if the reference loader's position
                            // loader or the loader's own fallback position accepts it, or if its
                            // retry count is above zero.
                            boolean check1 = referenceAdLoader.getPositionLoaderOrNull() != null
                                    && referenceAdLoader.getPositionLoaderOrNull().canAcceptLoader(loader);
                            boolean check2 = loader.getFallbackPosition() != null
                                    && loader.getFallbackPosition().canAcceptLoader(loader);
                            if (check1 || check2 || loader.getRetryCount() > 0) {
                                newQueue.add(cachedAd);
                                DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupId()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(cachedAd.hashCode()));
                            } else {
                                // Dropped from the live queue directly. newQueue never received
                                // it, so the rebuild below cannot bring it back.
                                boolean removed = queue.remove(cachedAd);
                                DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupId()
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(cachedAd.hashCode()));
                                logLoaderChange(loader, first.loader);
                            }
                        } else {
                            newQueue.add(cachedAd);
                        }
                    }
                } else {
                    newQueue.addAll(list);
                }

                // Rebuilds only when something survived and the number of survivors differs from
                // the live queue's size. Drops were applied to the live queue directly, so when
                // nothing else touches the queue meanwhile it already holds exactly the survivors,
                // the sizes match, and it is left as it is.
                if (newQueue.size() > 0 && newQueue.size() != queue.size()) {
                    queue.clear();
                    queue.addAll(newQueue);
                }

                // Debug dump of the result. The age is elapsedRealtime minus getLoadedAt, divided
                // by 1000, so getLoadedAt is read as an elapsedRealtime value in milliseconds;
                // e.g. loaded at 120000 with a clock reading of 185000 gives 65 seconds.
                if (AppCore.isDebugMode()) {
                    for (CachedAd cachedAd : queue) {
                        AdLoader loader = cachedAd.loader;
                        DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cachedAd.hashCode())
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadState() == 0)
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ((SystemClock.elapsedRealtime() - cachedAd.getLoadedAt()) / 1000L)
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            }
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook run by removeExpired and takeLoader when a pass that removed entries leaves the queue
     * empty. It receives the load status of the last entry looked at in that pass and does nothing
     * here.
     */
    public void onQueueEmpty(int i) {
        long tt = System.currentTimeMillis();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Purges one queue. Expired entries are reported with code 1 and passed to logLoaderChange
     * together with the best alternative found in related queues; closed loaders are reported with
     * code 2. Both kinds are removed. The emptiness hook fires only if this pass removed something
     * and left the queue empty. Most read methods call this first, so their counts and checks skip
     * entries that were expired or closed at that moment.
     */
    public void removeExpired(ConcurrentSkipListSet<CachedAd> queue) {
        long tt = System.currentTimeMillis();
        if (queue == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean needsRecalculation = false;
        // Stays -1 when the queue is empty; otherwise it holds the status of the last entry
        // iterated, which is what onQueueEmpty receives.
        int loadStatus = -1;
        // Removing inside this for-each works because the skip-list set's iterator is weakly
        // consistent; entries added concurrently may or may not be visited.
        for (CachedAd cachedAd : queue) {
            AdLoader loader = cachedAd.loader;
            loadStatus = loader.getLoadStatus();
            // Expiry is checked first, so an entry that is both expired and closed is reported
            // with code 1 only.
            if (cachedAd.isExpired()) {
                reportLoaderExit(loader, 1);
                // Looked up before the removal, so the expiring entry can itself be returned if it
                // heads one of the queues findAlternativeEntry matches.
                CachedAd newCachedAd = findAlternativeEntry(cachedAd);
                boolean removed = queue.remove(cachedAd);
                DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupId()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                // Passes the alternative's loader, or null when none of the related queues has an
                // entry.
                logLoaderChange(cachedAd.loader, newCachedAd != null ? newCachedAd.loader : null);
                needsRecalculation = true;
            } else if (loader.isClosed()) {
                // Closed but unexpired loaders skip logLoaderChange; they are only reported and
                // removed.
                reportLoaderExit(loader, 2);
                queue.remove(cachedAd);
                needsRecalculation = true;
            }
        }

        // A queue that was already empty on entry does not trigger the hook, because nothing was
        // removed.
        if (needsRecalculation && queue.size() == 0) {
            onQueueEmpty(loadStatus);
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the highest-priced head among the queues related to an entry's position loader: those
     * keyed by a prefixed position code, a prefixed ad unit id or the plain position tag. Returns
     * null when no related queue has entries.
     */
    private CachedAd findAlternativeEntry(CachedAd excludeCachedAd) {
        long tt = System.currentTimeMillis();
        // getPositionLoaderOrNull is called again for each key below; each key is built only when
        // it returns non-null and is otherwise left as an empty string.
        AdPositionLoader position = excludeCachedAd.loader.getPositionLoaderOrNull();
        String placementKey = "";
        String compositeId = position != null
                ? unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                + excludeCachedAd.loader.getPositionLoaderOrNull().getPositionCode() : "";
        String adUnitId = excludeCachedAd.loader.getPositionLoaderOrNull() != null
                ? unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                + excludeCachedAd.loader.getPositionLoaderOrNull().getAdUnitId() : "";
        if (excludeCachedAd.loader.getPositionLoaderOrNull() != null) {
            placementKey = excludeCachedAd.loader.getPositionLoaderOrNull().getPositionTag();
        }
        CachedAd maxPriceCachedAd = null;

        try {
            // Iterates the live key set; ConcurrentHashMap key iteration is weakly consistent, so
            // queues added or removed meanwhile may or may not be seen.
            for (String queueKey : queues.keySet()) {
                // A key is examined when it equals any one of the three derived keys.
                if (!queueKey.equals(compositeId) && !queueKey.equals(adUnitId) && !queueKey.equals(placementKey)) {
                    continue;
                }

                // Re-read per key, so a queue replaced by removeEntryFromQueue is seen in its
                // current form.
                ConcurrentSkipListSet<CachedAd> queue = queues.get(queueKey);
                // Empty queues are skipped.
                if (queue == null || queue.size() == 0) {
                    continue;
                }

                // Only queue heads are compared. Because the test is a strict less-than, at equal
                // prices the head found first in key order is kept.
                if (maxPriceCachedAd == null) {
                    maxPriceCachedAd = queue.first();
                } else if (maxPriceCachedAd.loader.getPrice() < queue.first().loader.getPrice()) {
                    maxPriceCachedAd = queue.first();
                }
            }
        } catch (NoSuchElementException exception) {
            // a queue may be emptied by another thread between the size check and first()
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxPriceCachedAd;
    }

    /**
     * loadStatus 1 asks for loaders that are still pending or loading; any other value asks for
     * loaders that are neither. Example: pollLoader with loadState 0 accepts only loaders for
     * which both checks are false.
     */
    private boolean matchesStatus(AdLoader loader, int loadStatus) {
        long tt = System.currentTimeMillis();
        if (loadStatus == 1) {
            boolean result = loader.isPending() || loader.isLoading();
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = !loader.isPending() && !loader.isLoading();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tells whether the ad unit has a usable cached loader after purging. When the id starts with
     * the filter prefix and the config lists the source, an entry counts only if its source or
     * scene name equals the request's, and idle loaders are excluded unless strictCheck is true.
     * Without that filter, strictCheck true accepts any non-empty queue and false needs a loader
     * with a load state above zero. Example: a queue holding one idle loader gives true with
     * strictCheck and false without.
     */
    public boolean hasMatchingLoader(String adUnitId, String sourceName, String sceneName, boolean strictCheck) {
        long tt = System.currentTimeMillis();
        // A null id returns false before any map access, which would otherwise throw.
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (queues.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
            // Purges first, so expired or closed entries cannot make the answer true.
            if (queue != null && !queue.isEmpty()) {
                removeExpired(queue);
            }

            // Checks emptiness again, since the purge may have removed every entry.
            if (queue != null && !queue.isEmpty()) {
                // Both the prefix test on the id and the config's filter list must pass; a source
                // outside the list turns the filter off even for prefixed ids.
                boolean useSourceFilter = adUnitId.startsWith(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager2.getInstance().isInFilterList(sourceName);
                if (useSourceFilter) {
                    for (CachedAd cachedAd : queue) {
                        AdLoader loader = cachedAd.loader;
                        // Idle means load state 0 and not locked; idle loaders are skipped only on
                        // the non-strict path.
                        boolean checkCacheFlag = !strictCheck && isIdleLoader(loader);
                        boolean matchSourceOrScene = false;
                        // Null or empty names on the loader do not match, and a source match or a
                        // scene match alone is enough.
                        if (!TextUtils.isEmpty(loader.getSourceName())) {
                            matchSourceOrScene = loader.getSourceName().equals(sourceName);
                        }
                        if (!TextUtils.isEmpty(loader.getSceneName())) {
                            matchSourceOrScene = matchSourceOrScene || loader.getSceneName().equals(sceneName);
                        }
                        // Entries that do not match, and idle ones on the non-strict path, are
                        // passed over. The first remaining entry answers true; if none remains,
                        // the method falls through to false.
                        if (checkCacheFlag || !matchSourceOrScene) {
                            continue;
                        }
                        long tt2 = System.currentTimeMillis() - tt;
                        if (tt2 > 1706252762540L) {
                            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Strict mode without the filter needs no scan, because the queue is known to
                    // be non-empty after purging.
                    if (strictCheck) {
                        long tt2 = System.currentTimeMillis() - tt;
                        if (tt2 > 1706252762540L) {
                            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    // Non-strict mode needs a loader whose load state is above zero.
                    for (CachedAd cachedAd : queue) {
                        // This test ignores the lock flag, so a locked loader with state 0 does
                        // not count here either.
                        if (cachedAd.loader.getLoadState() > 0) {
                            long tt2 = System.currentTimeMillis() - tt;
                            if (tt2 > 1706252762540L) {
                                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Purges the queue, then reports whether any non-null loader in it has a load state above
     * zero; an unknown or null id gives false.
     */
    private boolean hasReadyLoader(String adUnitId) {
        long tt = System.currentTimeMillis();
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (queues.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
            if (queue != null && !queue.isEmpty()) {
                removeExpired(queue);
            }
            // The list only records matches; whether it is empty is the answer.
            List<CachedAd> readyList = new ArrayList<>();
            if (queue != null) {
                for (CachedAd cachedAd : queue) {
                    AdLoader loader = cachedAd.loader;
                    // Null loaders are left out of the result.
                    if (loader != null && loader.getLoadState() > 0) {
                        readyList.add(cachedAd);
                    }
                }
            }
            boolean result = !readyList.isEmpty();
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Counts the non-null loaders in the purged queue, leaving out idle ones unless includeIdle is
     * true. Example: two loaded loaders and one idle loader count 3 with includeIdle and 2
     * without. Null or unknown ids count 0.
     */
    public int countLoaders(String adUnitId, boolean includeIdle) {
        long tt = System.currentTimeMillis();
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Counting purges the queue first, so it also removes and reports expired and closed
        // entries.
        if (queues.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
            if (queue != null && !queue.isEmpty()) {
                removeExpired(queue);
            }
            List<CachedAd> list = new ArrayList<>();
            if (queue != null) {
                for (CachedAd cachedAd : queue) {
                    AdLoader loader = cachedAd.loader;
                    if (loader != null) {
                        // includeIdle counts every non-null loader. Otherwise isIdleLoader
                        // decides, so locked loaders with state 0 still count.
                        if (includeIdle) {
                            list.add(cachedAd);
                            continue;
                        }
                        if (isIdleLoader(loader)) {
                            continue;
                        }
                        list.add(cachedAd);
                    }
                }
            }
            int size = list.size();
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Empties the queue in place and keeps its map key, so containsKey stays true and later
     * additions reuse the same set object, which holders of references from getQueue keep seeing.
     * Null ids are ignored. Removed entries are neither reported nor passed to logLoaderChange.
     */
    public void clearQueue(String adUnitId) {
        long tt = System.currentTimeMillis();
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unknown ids are logged but left absent; no queue is created for them.
        if (queues.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
            if (queue != null) {
                queue.clear();
                if (AppCore.isDebugMode()) {
                    DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                }
            }
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the config flag on, strictCheck becomes false and idle loaders stop counting. With it
     * off, any non-empty purged queue counts unless the source filter applies.
     */
    public boolean hasAvailableLoader(String adUnitId) {
        long tt = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adUnitId, null, null, !isFlagEnabled());
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same flag-driven strictness as hasAvailableLoader, but passes the request's source
     * and scene names for the filtered path.
     */
    public boolean hasSpecificLoader(String adUnitId, String sourceName, String sceneName) {
        long tt = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adUnitId, sourceName, sceneName, !isFlagEnabled());
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Admits one loader. Null, unloadable and closed loaders are ignored. The position loader's
     * state decides which call is made on the loader and whether to prune. An entry wrapping the
     * loader's delegate is then added, the queue is optionally trimmed, and consecutive values are
     * assigned through assignPositions.
     */
    public void addLoader(String adUnitId, AdLoader adLoader) {
        long tt = System.currentTimeMillis();
        // Null loaders return before any logging or map access.
        if (adLoader == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String empty = "";
        // Rejections are logged only in debug mode and leave the map untouched, so no empty queue
        // is created for the id.
        if (!adLoader.isLoadable()) {
            if (AppCore.isDebugMode()) {
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPosId()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getPositionLoaderOrNull() != null ? adLoader.getPositionLoaderOrNull().getPositionTag() : empty)
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Closed loaders are refused even after passing the loadability check.
        if (adLoader.isClosed()) {
            if (AppCore.isDebugMode()) {
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPosId()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getPositionLoaderOrNull() != null ? adLoader.getPositionLoaderOrNull().getPositionTag() : empty)
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Branch order matters: pending or active wins over an error state, which wins over the
        // 1024 check. Pending or active marks the loader loaded and prunes; an error state calls
        // retryLoad without pruning; a position loader not in state 1024 just prunes; otherwise
        // skipLoad runs and there is no prune.
        AdPositionLoader positionLoader = adLoader.getPositionLoaderOrNull();
        boolean shouldPrune;
        if (positionLoader != null) {
            if (positionLoader.isLoadPending() || positionLoader.isActive()) {
                adLoader.markLoaded();
                shouldPrune = true;
            } else if (positionLoader.isErrorState()) {
                adLoader.retryLoad();
                shouldPrune = false;
            } else if (!positionLoader.hasState1024()) {
                shouldPrune = true;
            } else {
                adLoader.skipLoad();
                shouldPrune = false;
            }
        } else {
            // A loader without a position loader is pruned after insertion.
            shouldPrune = true;
        }
        // The cached entry wraps the delegate, not adLoader itself, while pruning below uses
        // adLoader as its reference.
        AdLoader delegate = adLoader.getDelegate();

        ConcurrentSkipListSet<CachedAd> loaderSet;
        // A null value for a present key can only come from a concurrent removal; a fresh set is
        // then made and stored by the put further down.
        if (queues.containsKey(adUnitId)) {
            loaderSet = queues.get(adUnitId);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet<>();
            }
        } else {
            // Registered before the entry is added, so the queue exists in the map while it is
            // still empty.
            loaderSet = new ConcurrentSkipListSet<>();
            queues.put(adUnitId, loaderSet);
        }

        // Adding uses CachedAd's ordering, so an entry that compares equal to one already present
        // is not added a second time.
        loaderSet.add(CachedAd.createNow(delegate));
        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + delegate.getPosId()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + delegate.getGroupId()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (delegate.getPositionLoaderOrNull() != null ? delegate.getPositionLoaderOrNull().getPositionTag() : empty)
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Pruning runs after the new entry is in the set, so the newcomer itself can be dropped if
        // it is stale, idle and ranks past the limit.
        if (shouldPrune) {
            pruneQueue(loaderSet, adLoader);
        }

        // Numbering starts at 1 when the position loader is preloaded and the loader carries extra
        // data, and at 0 otherwise. Example: three entries get 1, 2, 3 or 0, 1, 2 in queue order.
        assignPositions(loaderSet, positionLoader != null && positionLoader.isPreloaded() && adLoader.getExtra() != null ? 1 : 0);
        // Stores the set again. For an existing key this rewrites the same object, and it also
        // registers the set created after a null lookup above.
        queues.put(adUnitId, loaderSet);
        if (AppCore.isDebugMode()) {
            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bulk add with no exclusion set: every entry of cachedAdSet is added, closed ones included,
     * then the queue is pruned and the caller's set is cleared.
     */
    public void putLoaders(String adUnitId, Set<CachedAd> cachedAdSet) {
        long tt = System.currentTimeMillis();
        transferLoaders(adUnitId, cachedAdSet, null);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves entries from cachedAdSet into the ad unit's queue, skipping those already in
     * prevCachedAdSet, then prunes with the first source entry's loader as reference. cachedAdSet
     * is cleared, so the caller's set is emptied as a side effect. prevCachedAdSet is also written
     * to: closed entries are added to it first, which makes them skipped in the same call. A null
     * or empty source set only logs.
     */
    public void transferLoaders(String adUnitId, Set<CachedAd> cachedAdSet, Set<CachedAd> prevCachedAdSet) {
        long tt = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (cachedAdSet != null && !cachedAdSet.isEmpty()) {
            for (CachedAd cachedAd : cachedAdSet) {
                // Runs before the skip test below, so closed entries join the exclusion set and
                // are filtered out. Example: a source of A (closed) and B (open) with an empty,
                // non-null exclusion set puts A into it, then adds only B and logs a warning for
                // A.
                if (cachedAd != null && cachedAd.loader.isClosed() && prevCachedAdSet != null) {
                    prevCachedAdSet.add(cachedAd);
                }
            }

            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdSet.toString());

            // Creates and registers the queue when the id has none yet; adUnitId must be non-null
            // for these map calls.
            ConcurrentSkipListSet<CachedAd> loaderSet = queues.get(adUnitId);
            if (loaderSet == null) {
                loaderSet = new ConcurrentSkipListSet<>();
                queues.put(adUnitId, loaderSet);
            }

            // With a null or still-empty exclusion set nothing is skipped, closed entries
            // included.
            if (prevCachedAdSet != null && prevCachedAdSet.size() != 0) {
                for (CachedAd cachedAd : cachedAdSet) {
                    if (!prevCachedAdSet.contains(cachedAd)) {
                        loaderSet.add(cachedAd);
                    } else {
                        DebugLogger.logWarning(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                // Without exclusions the whole source set is added in one addAll.
                loaderSet.addAll(cachedAdSet);
            }

            // The source set is known to be non-empty here, so next() returns an element; its
            // loader supplies the position loader that pruneQueue consults.
            CachedAd cachedAd = cachedAdSet.iterator().next();
            pruneQueue(loaderSet, cachedAd.loader);

            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());

            // Cleared only after copying and pruning. addAll stores the entry references
            // themselves, so clearing the source does not affect the queue.
            cachedAdSet.clear();
            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdSet.toString());
        } else {
            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live queue for the id, not a copy, so changes made through it affect the pool;
     * with trimQueue true it is purged first. Null or unknown ids give null. After
     * removeEntryFromQueue replaces a queue, a set returned earlier no longer belongs to the map.
     */
    public Set<CachedAd> getQueue(String adUnitId, boolean trimQueue) {
        long tt = System.currentTimeMillis();
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!queues.containsKey(adUnitId)) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // This is the set stored in the map at this moment; it can be null if the key was removed
        // after containsKey.
        ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
        // Purging only on request lets callers inspect expired and closed entries without
        // reporting or removing them.
        if (trimQueue && queue != null && queue.size() > 0) {
            removeExpired(queue);
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Reads without purging, so expired or closed entries stay visible and nothing is reported.
     */
    public Set<CachedAd> peekQueue(String adUnitId) {
        long tt = System.currentTimeMillis();
        Set<CachedAd> queue = getQueue(adUnitId, false);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    // Among the entries that follow the current one with the same group id, prefers a matching source, then a matching scene
    private CachedAd selectBestLoader(AdRequest adRequest, CachedAd currentBest, ConcurrentSkipListSet<CachedAd> queue) {
        // Keeps the caller's entry unless the request names a source or scene and at least one
        // other usable entry shares its group id.
        CachedAd best = currentBest;
        long tt = System.currentTimeMillis();
        String adUnitId = adRequest.getAdUnitId();
        String sourceName = adRequest.getSource();
        String sceneName = adRequest.getScene();
        boolean useCache = adRequest.isEnableCache();
        boolean checkBlocked = adRequest.isEnableCallback();
        // With neither a source nor a scene on the request there is nothing to prefer, and the
        // current entry is returned as it is.
        if (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(sceneName)) {
            List<CachedAd> candidates = new ArrayList<>();
            // Group ids are compared as doubles with != below, so only exactly equal values count
            // as the same group.
            double groupId = currentBest.loader.getGroupId();
            // Scans the whole queue from its head, not from the current entry's position; only the
            // current entry itself is skipped, by identity.
            Iterator<CachedAd> iterator = queue.iterator();
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                AdLoader loader = cachedAd.loader;
                // Skips entries that could not be handed out: a missing loader, an expired entry,
                // a closed loader, or the current entry.
                if (loader == null || cachedAd.isExpired() || loader.isClosed() || cachedAd == currentBest) {
                    continue;
                }
                // Follows takeLoader's idle rule: with caching off and the config flag on, idle
                // loaders are not candidates.
                if (!useCache && isFlagEnabled() && isIdleLoader(loader)) {
                    DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // Blocked loaders are dropped only when the request enables the callback check.
                if (checkBlocked && LoaderBlockChecker.isBlocked(loader)) {
                    continue;
                }
                // stops at the first entry of another group
                if (groupId != loader.getGroupId()) {
                    // Entries skipped by the tests above do not end the scan, so a skipped entry
                    // from another group is passed over instead of stopping it.
                    break;
                }
                // The current entry joins the list only once a same-group sibling is found, so a
                // non-empty list has at least two entries with the current one first.
                if (candidates.size() == 0) {
                    candidates.add(currentBest);
                }
                candidates.add(cachedAd);
            }
            if (candidates.size() > 0) {
                // Ranks a matching source first, then a matching scene, then the earlier load
                // time; between two source matches or two scene matches the earlier load time
                // wins. Example: the request names source S, the current entry comes from source T
                // loaded at 50 and a sibling from S was loaded at 80; the sibling sorts first and
                // is returned.
                Collections.sort(candidates, (o1, o2) -> {
                    long tts = System.currentTimeMillis();
                    boolean sourceMatch1 = o1.loader.getSourceName().equals(sourceName);
                    boolean sourceMatch2 = o2.loader.getSourceName().equals(sourceName);
                    boolean sceneMatch1 = o1.loader.getSceneName() != null && o1.loader.getSceneName().equals(sceneName);
                    boolean sceneMatch2 = o2.loader.getSceneName() != null && o2.loader.getSceneName().equals(sceneName);
                    int compareResult;
                    if (sourceMatch1 && sourceMatch2) {
                        compareResult = o1.getLoadedAt() < o2.getLoadedAt() ? -1 : 1;
                    } else if (sourceMatch1) {
                        compareResult = -1;
                    } else if (sourceMatch2) {
                        compareResult = 1;
                    } else if (sceneMatch1 && sceneMatch2) {
                        compareResult = o1.getLoadedAt() < o2.getLoadedAt() ? -1 : 1;
                    } else if (sceneMatch1) {
                        compareResult = -1;
                    } else if (sceneMatch2) {
                        compareResult = 1;
                    } else {
                        compareResult = o1.getLoadedAt() < o2.getLoadedAt() ? -1 : 1;
                    }
                    long lambdaElapsed = System.currentTimeMillis() - tts;
                    if (lambdaElapsed > 1706252762541L) {
                        System.out.println(lambdaElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return compareResult;
                });
                // The list is logged after sorting, so the logged order is the ranking used.
                logCandidates(candidates, adUnitId, sourceName, sceneName);
                // Index 0 is the winner; the current entry wins if no sibling ranks above it.
                best = candidates.get(0);
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getSourceName()
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getPosId());
            } else {
                // No usable same-group sibling was found, so the current entry is kept.
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBest.loader.getPosId());
            }
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Builds one log line naming the ad unit and the requested source and scene, then each
     * candidate's source, scene, position id, source type, price and load time.
     */
    private void logCandidates(List<CachedAd> candidates, String adUnitId, String sourceName, String sceneName) {
        long tt = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adUnitId);
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(sourceName);
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(sceneName);
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        // Candidates are appended in the order given, which in selectBestLoader is the sorted
        // ranking.
        for (CachedAd cachedAd : candidates) {
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getSourceName());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getSceneName());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getPosId());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getAdSource().getSourceType());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getPrice());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.getLoadedAt());
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logInfo(logTag, builder.toString());
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one loader for the request without removing it from the queue. After purging, it
     * walks the queue in order, applies the source filter when active, removes entries that
     * expired or closed since the purge, and skips idle loaders when caching is off and the flag
     * is on. selectBestLoader may then swap in a preferred sibling from the same group. A blocked
     * pick is skipped and reported, except the request's own target loader, whose report is
     * deferred. Returns null when nothing qualifies.
     */
    public AdLoader takeLoader(AdRequest adRequest) {
        long tt = System.currentTimeMillis();
        String adUnitId = adRequest.getAdUnitId();
        boolean isLogMode = adRequest.isEnableLog();
        String sourceName = adRequest.getSource();
        String sceneName = adRequest.getScene();
        // The request's target loader. If it is blocked, its block report is deferred and sent
        // only if a different loader is handed out.
        AdLoader targetAdLoader = adRequest.getLoader();
        // Holds the request's isEnableCallback value; when true, blocked loaders are skipped.
        boolean isLogMode2 = adRequest.isEnableCallback();
        boolean useCache = adRequest.isEnableCache();

        // Unknown ids return null. The request's ad unit id is not null-checked, so a null id
        // makes containsKey throw.
        if (!queues.containsKey(adUnitId)) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The queue can be null only if the key vanished after containsKey; the method then goes
        // straight to returning null.
        ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
        if (queue != null && !queue.isEmpty()) {
            // Purges first. If that empties the queue, null is returned right away, and
            // removeExpired has already fired onQueueEmpty.
            removeExpired(queue);
            if (queue.isEmpty()) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1706252762540L) {
                    System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // The source filter is on only for ids starting with the prefix string whose request
            // source is in the config's filter list; otherwise every entry is considered.
            boolean useSourceFilter = adUnitId.startsWith(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isInFilterList(sourceName);
            Iterator<CachedAd> iterator = queue.iterator();
            // These track the last entry's status, whether anything was removed, and whether the
            // target was blocked. loadStatus and isRemove feed onQueueEmpty if the loop ends
            // without a result.
            int loadStatus = -1;
            boolean isRemove = false;
            boolean targetBlocked = false;
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                AdLoader loader = cachedAd.loader;
                // Updated before any filtering, so skipped entries still set the status that
                // onQueueEmpty may receive.
                loadStatus = loader.getLoadStatus();
                boolean needSelect = false;
                // With the filter on, an entry passes if its non-empty source name or scene name
                // equals the request's.
                if (useSourceFilter) {
                    if (!TextUtils.isEmpty(loader.getSourceName())) {
                        needSelect = loader.getSourceName().equals(sourceName);
                    }

                    if (!TextUtils.isEmpty(loader.getSceneName())) {
                        needSelect |= loader.getSceneName().equals(sceneName);
                    }
                } else {
                    needSelect = true;
                }

                if (!needSelect) {
                    continue;
                }
                // Entries can expire or close between the purge and this scan, so the checks are
                // repeated here and removal goes through the iterator.
                if (cachedAd.isExpired()) {
                    if (AppCore.isDebugMode()) {
                        if (isLogMode) {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reports as removeExpired does, but logLoaderChange gets no replacement
                    // loader here.
                    reportLoaderExit(loader, 1);
                    iterator.remove();
                    logLoaderChange(loader, null);
                    isRemove = true;
                    continue;
                }

                // Closed loaders are reported with code 2 and removed, with no logLoaderChange
                // call.
                if (loader.isClosed()) {
                    if (AppCore.isDebugMode()) {
                        if (isLogMode) {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    reportLoaderExit(loader, 2);
                    iterator.remove();
                    isRemove = true;
                    continue;
                }

                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneName);
                // Idle loaders are left in place for later use; they are neither removed nor
                // reported.
                if (!useCache && isFlagEnabled() && isIdleLoader(loader)) {
                    DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getGroupId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The chosen loader can belong to another entry of the same group, so the entry
                // being scanned is not necessarily the one handed out.
                AdLoader newAdLoader = selectBestLoader(adRequest, cachedAd, queue).loader;
                // isBlocked is checked on the chosen loader, after the swap, not on the scanned
                // entry.
                if (isLogMode2 && LoaderBlockChecker.isBlocked(newAdLoader)) {
                    DebugLogger.logDebugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPosId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getLoadStatus()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPlacementKey()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A blocked target is not reported yet. The scan continues, and the check
                    // below reports it only if a different loader is finally returned.
                    if (targetAdLoader != null && newAdLoader == targetAdLoader) {
                        targetBlocked = true;
                        continue;
                    }
                    // Other blocked loaders are reported with code 1 immediately and stay in the
                    // queue.
                    EventReporter2.reportWithCode(newAdLoader.getRecord(), 1);
                    continue;
                }

                // Example: target T is blocked on the first pass, and a later entry yields loader
                // U. Since U differs from T, T's record is reported now with code 1 before U is
                // returned.
                if (targetBlocked && newAdLoader != targetAdLoader) {
                    EventReporter2.reportWithCode(targetAdLoader.getRecord(), 1);
                }

                if (AppCore.isDebugMode()) {
                    if (isLogMode) {
                        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (newAdLoader.getPositionLoaderOrNull() != null ? newAdLoader.getPositionLoaderOrNull().getPositionTag() : "")
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + newAdLoader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (newAdLoader.getPositionLoaderOrNull() != null ? newAdLoader.getPositionLoaderOrNull().getPositionTag() : "")
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (AppCore.isDebugMode()) {
                    DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                }
                // With isEnableLog false, cancel is called on the chosen loader before it is
                // returned; with it true, the loader is returned as it is.
                if (!isLogMode) {
                    newAdLoader.cancel();
                }
                // The record's minimum price is set to -1.0 on the returned loader, as takeLoaders
                // does for the entries its loop picks.
                newAdLoader.getRecord().setMinPrice(-1.0);
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1706252762540L) {
                    System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The chosen entry stays in the queue; removeLoader is the method that drops it.
                return newAdLoader;
            }

            // Reached only when no loader qualified. The hook fires if this scan removed entries
            // and left the queue empty.
            if (isRemove && queue.size() == 0) {
                onQueueEmpty(loadStatus);
            }
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands out up to two loaders in a fixed two-slot array; unused slots stay null, and picked
     * entries are not removed from the queue. The scan takes the first two entries that pass the
     * source filter and are not expired, closed or blocked, removing expired and closed ones on
     * the way. When the request names a source or scene, selectBestLoader may then reorder the
     * picks or replace one. Unlike takeLoader, idle loaders are not skipped and removals are not
     * reported through reportLoaderExit.
     */
    public AdLoader[] takeLoaders(AdRequest adRequest) {
        long tt = System.currentTimeMillis();
        String adUnitId = adRequest.getAdUnitId();
        boolean isLogMode = adRequest.isEnableLog();
        String sourceName = adRequest.getSource();
        String sceneName = adRequest.getScene();
        AdLoader targetAdLoader = adRequest.getLoader();
        boolean isLogMode2 = adRequest.isEnableCallback();
        // Returned even on early exits, so callers always get an array of length 2 whose slots may
        // be null.
        AdLoader[] adLoaders = new AdLoader[2];

        if (!queues.containsKey(adUnitId)) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }

        ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
        int count;
        CachedAd newCache;
        if (queue != null && !queue.isEmpty()) {
            // Purges first; a queue emptied by the purge returns the all-null array.
            removeExpired(queue);
            if (queue.isEmpty()) {
                long tt2 = System.currentTimeMillis() - tt;
                if (tt2 > 1706252762540L) {
                    System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaders;
            }

            Iterator<CachedAd> iterator = queue.iterator();
            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Uses the same prefix and filter-list rule as takeLoader.
            boolean useSourceFilter = adUnitId.startsWith(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isInFilterList(sourceName);
            count = 0;
            newCache = null;
            // Stops as soon as two loaders are picked; later entries are neither checked nor
            // removed.
            while (iterator.hasNext() && count < 2) {
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                CachedAd cachedAd = iterator.next();
                AdLoader loader = cachedAd.loader;
                boolean needSelect = false;
                if (useSourceFilter) {
                    if (!TextUtils.isEmpty(loader.getSourceName())) {
                        needSelect = loader.getSourceName().equals(sourceName);
                    }

                    if (!TextUtils.isEmpty(loader.getSceneName())) {
                        needSelect |= loader.getSceneName().equals(sceneName);
                    }
                } else {
                    needSelect = true;
                }

                if (!needSelect) {
                    continue;
                }
                // As in takeLoader, expiry is checked again because entries may age between the
                // purge and this scan.
                if (cachedAd.isExpired()) {
                    if (AppCore.isDebugMode()) {
                        if (isLogMode) {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Removed through the iterator; logLoaderChange gets no replacement, as in
                    // takeLoader.
                    iterator.remove();
                    logLoaderChange(loader, null);
                } else if (loader.isClosed()) {
                    if (AppCore.isDebugMode()) {
                        if (isLogMode) {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Closed loaders are removed with only the debug logs.
                    iterator.remove();
                } else if (isLogMode2 && LoaderBlockChecker.isBlocked(loader)) {
                    DebugLogger.logDebugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementKey()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A blocked target loader is only logged, not reported; other blocked loaders
                    // are reported with code 1. Either way the entry is skipped and stays queued.
                    if (targetAdLoader != null && loader == targetAdLoader) {
                        DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter2.reportWithCode(loader.getRecord(), 1);
                    }
                } else {
                    if (AppCore.isDebugMode()) {
                        if (isLogMode) {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPosId()
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getPositionLoaderOrNull() == null ? "" : loader.getPositionLoaderOrNull().getPositionTag())
                                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (AppCore.isDebugMode()) {
                        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                    }

                    // Only loaders picked in this loop get the -1.0 minimum price; a loader put in
                    // by selectBestLoader below does not.
                    loader.getRecord().setMinPrice(-1.0);

                    // Slots fill in queue order. newCache ends as the last entry picked and
                    // anchors the group search below.
                    adLoaders[count] = loader;
                    count = count + 1;
                    newCache = cachedAd;
                }
            }
        } else {
            count = 0;
            newCache = null;
        }

        // count is 0 on the empty-queue path, so queue can be null there without selectBestLoader
        // being called.
        if (count > 0 && (!TextUtils.isEmpty(sourceName) || !TextUtils.isEmpty(sceneName))) {
            // Searches the group of the last pick, so with two picks from different groups only
            // the second pick's group is considered.
            AdLoader adLoader = selectBestLoader(adRequest, newCache, queue).loader;
            if (count == 2) {
                AdLoader preAdLoader0 = adLoaders[0];
                AdLoader preAdLoader1 = adLoaders[1];
                // Case one: the preferred loader is already picked. If both picks share a group
                // and it is the second pick, the slots swap so it comes first; picks from
                // different groups keep their scan order.
                if (adLoader == preAdLoader0 || adLoader == preAdLoader1) {
                    if (preAdLoader0.getGroupId() == preAdLoader1.getGroupId()) {
                        if (adLoader == preAdLoader1) {
                            AdLoader swap = adLoaders[0];
                            adLoaders[0] = adLoaders[1];
                            adLoaders[1] = swap;
                        }
                    }
                } else {
                    // Case two: the preferred loader is neither pick. Example: picks A and B of
                    // group g1 with preferred loader C give C, A, and B is dropped; picks A of g1
                    // and B of g2 give A, C, with B replaced.
                    if (preAdLoader0.getGroupId() == preAdLoader1.getGroupId()) {
                        adLoaders[0] = adLoader;
                        adLoaders[1] = preAdLoader0;
                    } else {
                        adLoaders[1] = adLoader;
                    }
                }
            } else {
                // With one pick, the preferred loader takes its slot; it may be the same loader.
                adLoaders[0] = adLoader;
            }
        }

        // As in takeLoader, cancel is called on each handed-out loader when isEnableLog is false.
        if (!isLogMode) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader = adLoaders[i];
                if (adLoader != null) {
                    adLoader.cancel();
                }
            }
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    /**
     * Removes a loader's entry from an ad unit's queue. A probe entry is built for the loader and
     * removed through the set's ordering. If that misses, removeEntryFromQueue retries by loader
     * identity and replaces the set in the map. Null ids, unknown ids and empty queues cause no
     * change.
     */
    public void removeLoader(String adUnitId, AdLoader adLoader) {
        long tt = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
        if (adUnitId == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (queues.containsKey(adUnitId)) {
            ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
            if (AppCore.isDebugMode()) {
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
            }

            if (!queue.isEmpty()) {
                // The probe is a fresh entry. ConcurrentSkipListSet finds members by comparison,
                // so the remove succeeds only if CachedAd's ordering treats the probe as equal to
                // the stored entry.
                CachedAd cachedAd = CachedAd.createNow(adLoader);
                // The remove result decides whether the identity-based fallback is needed.
                boolean itemRes = queue.remove(cachedAd);
                DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + itemRes);
                if (itemRes) {
                    DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPosId()
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (adLoader.getPositionLoaderOrNull() == null ? "" : adLoader.getPositionLoaderOrNull().getPositionTag())
                            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppCore.isDebugMode()) {
                        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queue.toString());
                    }
                } else {
                    // The fallback also runs when the loader is not queued at all; the set is then
                    // rebuilt with the same entries.
                    removeEntryFromQueue(adUnitId, queue, cachedAd);
                    if (AppCore.isDebugMode()) {
                        DebugLogger.logInfo(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + queues.get(adUnitId).toString());
                    }
                }
            }
        }

        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rebuilds the queue without the entry that wraps the same loader instance
    private void removeEntryFromQueue(String adUnitId, ConcurrentSkipListSet<CachedAd> queue, CachedAd target) {
        long tt = System.currentTimeMillis();
        // A null target leaves the queue and the map unchanged.
        if (target == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762540L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logWarning(logTag, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + target.loader.getPosId());
        // Works on a copy, so the original set is left unchanged and simply stops being the map's
        // value.
        List<CachedAd> list = new ArrayList<>(queue);
        CachedAd match = null;
        // Matches by loader identity, not by CachedAd ordering, and stops at the first match.
        for (CachedAd cachedAd : list) {
            if (cachedAd.loader == target.loader) {
                match = cachedAd;
                break;
            }
        }
        // Without a match, the copied list keeps every entry.
        if (match != null) {
            list.remove(match);
        }
        // The map gets a new set object even when no match was found. References to the old set,
        // for example from getQueue, no longer affect or reflect the pool.
        queues.put(adUnitId, new ConcurrentSkipListSet<>(list));
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Idle means a non-null, unlocked loader with load state 0; a null loader is not idle. Used to
     * keep unused loaders out of counts and hand-outs.
     */
    public boolean isIdleLoader(AdLoader adLoader) {
        long tt = System.currentTimeMillis();
        boolean isIdle = adLoader != null && adLoader.getLoadState() == 0 && !adLoader.isLocked();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762540L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isIdle;
    }

    /**
     * Reads AdConfigManager2's isEnabled on each call, so a config change takes effect on the next
     * check. When it is on, non-cache requests skip idle loaders and the availability checks drop
     * strict mode.
     */
    public boolean isFlagEnabled() {
        long tt = System.currentTimeMillis();
        boolean flag = AdConfigManager2.getInstance().isEnabled();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Reports a loader leaving the cache with the given code: 1 for expiry and 2 for closure in
     * this class. When the loader's position loader has a non-empty cache key, a description of
     * the queue stored under that key is first set on the record as its scene key.
     */
    private void reportLoaderExit(AdLoader adLoader, int errorCode) {
        long tt = System.currentTimeMillis();
        if (adLoader == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762539L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        RecordData adRecord = adLoader.getRecord();
        String placementKey;
        // The position loader's cache key, not the ad unit id, selects which queue description is
        // attached.
        if (adLoader.getPositionLoaderOrNull() != null) {
            placementKey = adLoader.getPositionLoaderOrNull().getCacheKey();
        } else {
            placementKey = null;
        }
        if (!TextUtils.isEmpty(placementKey)) {
            adRecord.setSceneKey(describeQueue(placementKey));
        }
        // Sent whether or not a key was found; with no position loader the key passed is null.
        EventReporter2.logEvent(adRecord, errorCode, placementKey);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever loader has the higher price, the non-null one when either is null, and the
     * first on equal prices. Example: prices 2.0 and 3.5 return the second; 3.5 and 3.5 return the
     * first.
     */
    private AdLoader pickHigherPrice(AdLoader adLoader, AdLoader otherLoader) {
        long tt = System.currentTimeMillis();
        if (adLoader == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return otherLoader;
        }
        if (otherLoader == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Written as a negated >=, so only a strictly higher second price causes the switch.
        if (!(adLoader.getPrice() >= otherLoader.getPrice())) {
            adLoader = otherLoader;
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Logs a loader leaving the cache. When the config flag is on and the loader has load state 0
     * and a position loader, it also merges the loader's group with the second loader through
     * GroupHelper.mergeGroup. The second loader may be null, as takeLoader and takeLoaders pass
     * it.
     */
    private void logLoaderChange(AdLoader adLoader, AdLoader gAdLoader) {
        long tt = System.currentTimeMillis();
        // With the flag off, the method only writes two debug lines and returns.
        if (!AdConfigManager2.getInstance().isEnabled()) {
            DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceName() + " " + adLoader.getPosId() + " " + adLoader.getGroupId()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + " "
                    + adLoader.getPosId() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only loaders with load state 0 are merged; others get a single log line below.
        if (adLoader != null && adLoader.getLoadState() == 0) {
            DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + " "
                    + adLoader.getPosId() + " " + adLoader.getGroupId()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader without a position loader is logged with a warning and not merged.
            if (adLoader.getPositionLoaderOrNull() != null) {
                GroupHelper.mergeGroup(adLoader, gAdLoader);
            } else {
                DebugLogger.logWarning(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + " "
                    + adLoader.getPosId() + " " + adLoader.getGroupId()
                    + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logDebugChunked(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType()
                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + " "
                + adLoader.getPosId() + " " + adLoader.getGroupId()
                + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the queue in its order and calls setMinPrice2 on each loader with consecutive integers
     * from the start value; a null queue is ignored. Example: a start of 1 over three entries sets
     * 1, 2, 3.
     */
    private void assignPositions(ConcurrentSkipListSet<CachedAd> queue, int minPrice) {
        long tt = System.currentTimeMillis();
        if (queue == null) {
            long tt2 = System.currentTimeMillis() - tt;
            if (tt2 > 1706252762541L) {
                System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Iteration follows the set's sort order, so the numbering changes whenever that order
        // does.
        for (CachedAd cachedAd : queue) {
            AdLoader loader = cachedAd.loader;
            // Post-increment sets the current value, then advances the counter for the next entry.
            loader.setMinPrice2(minPrice++);
        }
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text description: a fixed leading string, then, for an existing queue, fixed
     * strings around the key followed by each entry's position id in queue order, each followed by
     * a fixed string. An unknown key yields only the leading string. reportLoaderExit stores the
     * result on the event record.
     */
    public String describeQueue(String adUnitId) {
        long tt = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAd> queue = queues.get(adUnitId);
        if (queue != null) {
            sb.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adUnitId);
            sb.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd cachedAd : queue) {
                sb.append(cachedAd.loader.getPosId());
                sb.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dumps every queue whose key starts with the prefix tested here, writing the key, a fixed
     * string, the set's toString and two newlines per queue. dumpQueues applies the opposite test.
     */
    public String dumpPrefixedQueues() {
        long tt = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : queues.keySet()) {
            if (key.startsWith(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAd> queue = queues.get(key);
                if (queue != null) {
                    sb.append(key);
                    sb.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(queue.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String result = sb.toString();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dumps every queue whose key does not start with the prefix tested here, in the same layout
     * as dumpPrefixedQueues.
     */
    public String dumpQueues() {
        long tt = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : queues.keySet()) {
            if (key.startsWith(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            ConcurrentSkipListSet<CachedAd> queue = queues.get(key);
            if (queue != null) {
                sb.append(key);
                sb.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(queue.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762541L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared StatsTracker from Instances; every call returns the same object.
     */
    public static AdLoaderCache2 getTracker() {
        long tt = System.currentTimeMillis();
        AdLoaderCache2 tracker2 = Instances.getTracker2();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker2;
    }

    /**
     * Returns the shared AdLoaderCache from Instances, typed as AdCache3.
     */
    public static AdCache3 getLogger() {
        long tt = System.currentTimeMillis();
        AdCache3 logger2 = Instances.getLogger2();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger2;
    }

    /**
     * Returns the shared AdLoaderCache3 from Instances, typed as AdCacheApi.
     */
    public static AdCacheApi getConfig() {
        long tt = System.currentTimeMillis();
        AdCacheApi settings = Instances.getSettings();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * Returns the shared, untagged LogSinkImpl from Instances.
     */
    public static LogSink getLogSink() {
        long tt = System.currentTimeMillis();
        LogSink logSink2 = Instances.getLogSink2();
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logSink2;
    }

    /**
     * Builds a new LogSinkImpl on every call, tagged with a fixed prefix plus the given tag; it is
     * neither cached nor shared.
     */
    public static LogSink createLogSink(String tag) {
        long tt = System.currentTimeMillis();
        LogSinkImpl logSinkImpl = new LogSinkImpl(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logSinkImpl;
    }

    /**
     * Builds a new StatsTracker with the tag and a true flag on every call, separate from the
     * shared tracker.
     */
    public static AdLoaderCache2 createTracker(String tag) {
        long tt = System.currentTimeMillis();
        StatsTracker tracker = new StatsTracker(tag, true);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Builds a new AdLoaderCache on every call from a fixed prefix plus the given string, separate
     * from the shared instance.
     */
    public static AdCache3 createLogger(String s) {
        long tt = System.currentTimeMillis();
        AdLoaderCache logger = new AdLoaderCache(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long tt2 = System.currentTimeMillis() - tt;
        if (tt2 > 1706252762539L) {
            System.out.println(tt2 + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logger;
    }
}
