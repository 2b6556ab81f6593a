/*
 * Picks one cached ad per ad position id from two pools of sorted ad sets, after each candidate
 * passes a chain of filters on age, price floor and loader validity. The constructor wires the
 * filter chain and a composite source. fetchAd and refreshCache both go through that composite,
 * which asks the backup pool and then the primary pool for candidates and merges them per position
 * by ecpm. fetchAd reports one position's ad id, ecpm and remaining time to a callback.
 * refreshCache drops entries marked consumed and hands the whole map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Holds no cache state of its own: each call rebuilds the per-position map from the pools, so
 * results follow whatever the pools and the frequency config hold at that moment.
 */
public class AdCache2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 默认标准
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Converts the minute-based expiry limit into milliseconds for comparison with elapsed real
     * time.
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int DEFAULT_CAPACITY = 1000;

    /**
     * May be null, in which case refreshCache still runs the load and its logging but reports
     * nothing.
     */
    private final CacheListener listener;

    /**
     * Outermost link of the filter chain; calling accept on it runs every filter.
     */
    private final AdFilter filter;
    /**
     * Always the CompositeSource built in the constructor, which never returns null from load.
     */
    private final AdSource source;

    public AdCache2(CacheListener cacheListener) {
        listener = cacheListener;
        // Each filter calls the filter it wraps before its own test, so checks run innermost
        // first: expiry, then floor price, then validity. A rejection further in skips the outer
        // tests and their logs.
        ExpiryFilter expirationFilter = new ExpiryFilter(null);
        FloorPriceFilter floorPriceFilter = new FloorPriceFilter(expirationFilter);
        filter = new ValidityFilter(floorPriceFilter);

        // The backup source is listed first, so its entries seed the merged map. A primary entry
        // replaces one only under mergeEntry's rules: higher ecpm, or on a tie the newer load when
        // consumption is not being checked.
        BackupSource backupSource = new BackupSource();
        PrimarySource primarySource = new PrimarySource();
        source = new CompositeSource(backupSource, primarySource);
    }

    /**
     * Timed wrapper around logEntries, called on every merged map the composite source returns.
     */
    public static void logCacheState(HashMap<Integer, CachedAd> map) {
        long startTime = System.currentTimeMillis();

        logEntries(map);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one line per position. Keys whose value or loader is null are skipped silently, and an
     * empty map gets a single line instead.
     */
    private static void logEntries(HashMap<Integer, CachedAd> map) {
        long startTime = System.currentTimeMillis();

        if (map.size() > 0) {
            Set<Integer> keys = map.keySet();
            for (Integer key : keys) {
                CachedAd cachedAd = map.get(key);
                AdLoader adLoader = cachedAd != null ? cachedAd.loader : null;
                if (adLoader != null) {
                    // The label has three cases: bidding loaders are checked first, then fallback
                    // loaders, and everything else gets the third label.
                    String label = "";
                    if (adLoader.isBiddingType()) {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (adLoader.isFallbackType()) {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                }
            }
        } else {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only reads the pools; nothing is removed or marked, so the same ad can be reported again on
     * the next call.
     */
    @WorkerThread
    public void fetchAd(final int adPositionId, final ResultCallback4 callback) {
        long startTime = System.currentTimeMillis();

        // needAd is false, so consumed entries stay in the result and ecpm ties go to the more
        // recently loaded entry.
        HashMap<Integer, CachedAd> entries = source.load(filter, false);
        CachedAd entry = entries.get(adPositionId);

        // Positions with no entry that passed the filters, from either pool, end up here and the
        // callback receives null.
        if (entry == null) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback is handed to TaskExecutor.post rather than called directly, so it runs
            // after fetchAd has returned to the caller.
            TaskExecutor.post(() -> {
                final long callbackStart = System.currentTimeMillis();

                callback.onResult(null);

                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706252762258L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            TaskExecutor.post(() -> {
                final long callbackStart = System.currentTimeMillis();

                // The values are read inside the posted task, so they reflect the entry's loader
                // and remaining time when the task runs, not when fetchAd looked the entry up.
                callback.onResult(new RetryPolicy(
                        entry.loader.getAdPositionId(),
                        entry.loader.getEcpm(),
                        entry.getRemainingTime()
                ));

                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1706252762258L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike fetchAd, this passes needAd true, so consumed entries are removed from the map before
     * the listener sees it.
     */
    @WorkerThread
    public void refreshCache() {
        long startTime = System.currentTimeMillis();

        HashMap<Integer, CachedAd> entries = source.load(filter,true);
        if (listener != null) {
            // Ensures the listener never receives null even if the source returned none.
            if (entries == null) {entries = new HashMap<>();}
            listener.onCacheRefreshed(entries);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implementations decide whether a cached ad may be handed out; true means it passes.
     */
    public interface AdFilter {
        // 是否可以通过

        boolean accept(CachedAd cachedAd);
    }

    /**
     * Chain-of-responsibility base: subclasses consult next first and apply their own check only
     * when next is null or accepted the entry.
     */
    public static abstract class BaseFilter implements AdFilter {
        /**
         * Null marks the end of the chain, and the innermost filter then treats the entry as
         * already accepted.
         */
        public AdFilter next;

        public BaseFilter(AdFilter next) {this.next = next;}

        /**
         * Reads the frequency config from AdCacheStore on every call and returns null when no
         * position list is stored. Filters call it several times per entry.
         */
        public AdCacheSource.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();

            AdCacheSource.AdReqFreqConfig fields = AdCacheStore.getPositionList() != null ? AdCacheStore.getPositionList().freqConfig : null;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fields;
        }
    }

    /**
     * Accepts entries that are not yet expired but have been cached for at least the configured
     * number of minutes.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(AdFilter next) {super(next);}

        @Override
        public boolean accept(CachedAd entry) {
            long startTime = System.currentTimeMillis();

            boolean test = next == null || next.accept(entry);
            if (test) {
                // Falls back to DEFAULT_LIMIT minutes when no config is stored. A configured
                // highPriceCacheTime is cast to int, dropping any fraction.
                int expireLimit = DEFAULT_LIMIT;
                if (getConfig() != null) {
                    expireLimit = (int) getConfig().highPriceCacheTime;
                }
                long cachedTime = entry.getLoadedAt();
                // This subtraction is a true age only if getLoadedAt is taken from the same
                // elapsedRealtime clock.
                long duration = SystemClock.elapsedRealtime() - cachedTime;
                int positionId = entry.loader.getAdPositionId();
                String type = String.valueOf(entry.loader.getAdType());
                // An entry that reports itself expired is rejected regardless of age.
                if (entry.isExpired()) {
                    test = false;
                    DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Example: with a limit of 10 minutes the threshold is 600000 ms, so an entry
                    // loaded 12 minutes ago (720000 ms) passes and one loaded 5 minutes ago
                    // (300000 ms) is rejected. The long cast keeps the multiplication from
                    // overflowing int for large limits.
                    test = (duration) >= expireLimit * (long) MILLIS_PER_MINUTE;
                    DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireLimit + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (test ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762256L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;
        }
    }

    /**
     * Rejects entries whose loader reports itself invalid. As the outermost filter, it only sees
     * entries that passed expiry and floor price.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd cachedAd) {
            long startTime = System.currentTimeMillis();

            // Reached only after the floor-price and expiry filters, because next is the
            // floor-price filter built in the constructor.
            boolean test = next == null || next.accept(cachedAd);
            if (test) {
                test = !cachedAd.loader.isInvalid();
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cachedAd.loader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (test ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;
        }
    }

    /**
     * Requires a price rule for the entry's position and an ecpm at or above that rule's floor.
     */
    public static final class FloorPriceFilter extends BaseFilter {
        public FloorPriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd cachedAd) {
            long startTime = System.currentTimeMillis();

            // Runs the expiry filter first; entries it rejects skip the rule lookup.
            boolean test = next == null || next.accept(cachedAd);
            if (test) {
                AdLoader adLoader = cachedAd.loader;
                int adId = adLoader.getAdPositionId();
                double cpm = adLoader.getEcpm();

                boolean hasFloorRule = false;
                List<AdCacheSource.HighPriceRecycleField> rules = null;
                if (getConfig() != null) {
                    rules = getConfig().highPriceRecycleFields;
                }

                if (rules != null) {
                    for (AdCacheSource.HighPriceRecycleField field : rules) {
                        // A rule matches when its positionType equals the loader's ad position id.
                        if (adId == field.positionType) {
                            hasFloorRule = true;
                            // Example: an ecpm of 15.0 against a rule floor of 12.0 passes; 11.5
                            // fails. Equal values pass.
                            test = cpm >= field.ecpm;
                            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + cpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + field.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (test ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // Only the first matching rule counts; later rules for the same
                            // position are ignored.
                            break;
                        }
                    }
                }

                // Ads without a matching price rule are rejected
                if (!hasFloorRule) {
                    test = false;
                    DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return test;
        }
    }

    /**
     * Merges the per-position results of its sources into one map, in the order the sources were
     * given.
     */
    public static final class CompositeSource implements AdSource {
        private final List<AdSource> sources;

        /**
         * The varargs array becomes a fixed-size list backed by it, so the set of sources cannot
         * change after construction.
         */
        private CompositeSource(AdSource... sources) {this.sources = Arrays.asList(sources);}

        /**
         * Always returns a new map, empty when no source yields anything, so callers never get
         * null. The same filter and flag are passed to every source.
         */
        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean needAd) {
            long startTime = System.currentTimeMillis();

            HashMap<Integer, CachedAd> map = new HashMap<>();
            // Sources are visited in order, so for equal ecpm with needAd false the later source
            // wins only if its entry was loaded more recently.
            for (AdSource source : sources) {
                final HashMap<Integer, CachedAd> result = source.load(filter, needAd);
                if (result != null) {
                    Set<Integer> entries = result.keySet();
                    for (Integer key : entries) {
                        CachedAd value = result.get(key);
                        mergeEntry(map, key, value, needAd);
                    }
                }
            }

            // Consumption is settled only after all sources are merged, so a consumed entry from
            // any source can remove its position's key.
            if (needAd) {
                removeMarked(map);
            }

            // Logs the final map, after consumed entries are gone when needAd is true.
            logCacheState(map);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        // Keeps the higher-ecpm entry per key; on a tie, either marks consumption or keeps the newer entry
        private void mergeEntry(HashMap<Integer, CachedAd> map, Integer key, CachedAd value, boolean needAd) {
            long startTime = System.currentTimeMillis();

            // The first entry seen for a key is stored as is, even if it is null.
            if (!map.containsKey(key)) {
                map.put(key, value);
            } else {
                CachedAd existingEntry = map.get(key);
                // A null existing entry or loader counts as ecpm 0.0, so any positive ecpm
                // replaces it. The incoming value's loader must be non-null.
                double existingCpm = existingEntry != null && existingEntry.loader != null ? existingEntry.loader.getEcpm() : 0.0;
                // Double.compare orders NaN above every other value, so an incoming NaN ecpm
                // replaces the existing entry.
                int comparison = Double.compare(value.loader.getEcpm(), existingCpm);
                if (comparison > 0) {
                    map.put(key, value);
                } else if (comparison == 0) {
                    // On a tie with needAd set, the existing entry is kept but marked consumed if
                    // either side is. Example: backup 5.0 unconsumed and primary 5.0 consumed
                    // leave the backup entry marked, and removeMarked then drops that position.
                    if (needAd) {
                        if (existingEntry.isConsumed() || value.isConsumed()) {
                            existingEntry.setConsumed(true);
                        }
                    } else {
                        // Without needAd, ties keep whichever entry has the later load time; equal
                        // times keep the existing one.
                        if (existingEntry.getLoadedAt() < value.getLoadedAt()) {
                            map.put(key, value);
                        }
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry flagged as consumed and logs each one removed.
         */
        private void removeMarked(HashMap<Integer, CachedAd> map) {
            long startTime = System.currentTimeMillis();

            if (map != null && map.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet would throw ConcurrentModificationException.
                List<Integer> keys = new ArrayList<>();
                for (Map.Entry<Integer, CachedAd> entry : map.entrySet()) {
                    // Values are assumed non-null here; keys are collected only when their value
                    // is flagged consumed.
                    if (entry.getValue().isConsumed()) {
                        keys.add(entry.getKey());
                    }
                }

                if (keys.size() > 0) {
                    for (Integer key : keys) {
                        CachedAd cachedAd = map.remove(key);
                        if (cachedAd != null) {
                            AdLoader adLoader = cachedAd.loader;

                            String label = "";
                            if (adLoader.isBiddingType()) {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (adLoader.isFallbackType()) {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Implementations return a map from ad position id to one cached ad chosen with the given
     * filter; the flag asks that consumed entries be surfaced.
     */
    public interface AdSource {
        HashMap<Integer, CachedAd> load(AdFilter filter, boolean needRefresh);
    }

    /**
     * Draws candidates from the ad sets returned by AdLoaderPool2.getConfig().
     */
    public static final class PrimarySource implements AdSource {
        private PrimarySource() {}

        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean needAd) {
            long startTime = System.currentTimeMillis();

            // The collection is read once per load; each inner set is iterated in its own sorted
            // order.
            Collection<? extends SortedSet<CachedAd>> primaryAds = AdLoaderPool2.getConfig().getAdSets();

            // An empty pool is only logged; the loop below then yields an empty map.
            if (primaryAds.size() == 0) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAd> selectedAds = new HashMap<>();
            // Each set contributes at most one candidate: the first entry in its order that the
            // filter accepts.
            for (SortedSet<CachedAd> entries : primaryAds) {
                for (CachedAd entry : entries) {
                    // The filter runs, with its logging, on each entry until one passes, so
                    // rejected entries before it are also evaluated.
                    if (filter.accept(entry)) {
                        AdLoader adLoader = entry.loader;
                        int entryId = adLoader.getAdPositionId();
                        // With needAd set, a consumed candidate overwrites any earlier choice for
                        // its position, so the later merge can see the flag and remove the key.
                        if (needAd && entry.isConsumed()) {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            selectedAds.put(entryId, entry);
                            break;
                        }

                        // Otherwise the first set that yields a candidate for a position wins, and
                        // later sets for that position are ignored.
                        final CachedAd selected = selectedAds.get(entryId);
                        if (selected == null) {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            selectedAds.put(entryId, entry);
                        }
                        // Stops scanning this set after its first accepted entry, whether or not
                        // it was stored.
                        break;
                    }
                }
            }

            // Logs the chosen entry per position, or a single line when nothing was chosen.
            if (selectedAds.size() > 0) {
                Set<Integer> selectedIds = selectedAds.keySet();
                for (Integer adId : selectedIds) {
                    CachedAd selected = selectedAds.get(adId);
                    AdLoader adLoader = selected != null ? selected.loader : null;
                    if (adLoader != null) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                    }
                }
            } else {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762257L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedAds;
        }
    }

    /**
     * Same selection rules as PrimarySource, applied to the sets from AdLoaderPool2.getLogger().
     */
    public static final class BackupSource implements AdSource {
        private BackupSource() {}

        @Override
        public HashMap<Integer, CachedAd> load(AdFilter filter, boolean needAd) {
            long startTime = System.currentTimeMillis();

            // Read once per load; the composite calls this source first, so its picks seed the
            // merged map.
            Collection<? extends SortedSet<CachedAd>> backupAds = AdLoaderPool2.getLogger().getAdSets();

            if (backupAds.size() == 0) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, CachedAd> bestAds = new HashMap<>();
            // Each inner set yields at most its first filter-accepted entry, in the set's
            // iteration order.
            for (SortedSet<CachedAd> entries : backupAds) {
                for (CachedAd ad : entries) {
                    if (filter.accept(ad)) {
                        AdLoader adLoader = ad.loader;
                        int adId = adLoader.getAdPositionId();
                        // A consumed candidate replaces any earlier pick for the same position
                        // when needAd is set, carrying the consumed flag into the merge.
                        if (needAd && ad.isConsumed()) {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestAds.put(adId, ad);
                            break;
                        }

                        // Non-consumed candidates are stored only if no earlier set already
                        // supplied one for the position.
                        final CachedAd entry = bestAds.get(adId);
                        if (entry == null) {
                            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            bestAds.put(adId, ad);
                        }
                        // Leaves the set after the first accepted entry; later entries in it are
                        // never filtered.
                        break;
                    }
                }
            }

            // Logs each pick, or a single line when the backup pool produced nothing.
            if (bestAds.size() > 0) {
                Set<Integer> ids = bestAds.keySet();
                for (Integer id : ids) {
                    CachedAd entry = bestAds.get(id);
                    AdLoader adLoader = entry != null ? entry.loader : null;
                    if (adLoader != null) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                    }
                }
            } else {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762255L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestAds;
        }
    }
}
