/*
 * Caches loaded ad loaders by slot id and stamps each with its load time, so an entry older than
 * the timeout (45 minutes by default) counts as missing. startLoad is the entry point. It skips a
 * slot that is cached and fresh or already in flight, queues the request once five loads are
 * running, and otherwise starts an AdPositionLoader and records the slot in activeSlots. Each load
 * callback stores any result, frees the in-flight slot, starts one queued request and calls
 * preloadAll. preloadAll refreshes stale entries only when nothing is in flight or queued.
 * takeLoader hands out a fresh loader and removes it, while getLoader only looks.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager2 {

   private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static AdCacheManager2 instance;
    private static final int MAX_ACTIVE_ADS = 5;
    /**
     * Static, so setCacheTimeoutMinutes changes expiry for every caller; the default is 45 ×
     * 60,000 = 2,700,000 ms.
     */
    private static long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Slot id to cached loader; an entry is only usable while isExpired is false for that id.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Slot id to the System.currentTimeMillis value of the last successful load; a later success
     * overwrites it.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Slots whose load is in flight; containsSlot, addSlot and removeSlotsWithId touch it only
     * under lock.
     */
    private volatile Set<TokenHolder> activeSlots = new HashSet<>();
    /**
     * Starts at 0, so the first preloadAll always passes its time check.
     */
    private volatile long lastCheckTime;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests held back while five loads run; each finished load takes at most one of them.
     */
    private Queue<TokenHolder> pendingQueue = new LinkedBlockingQueue<>();

    private AdCacheManager2() {
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids locking once the instance
     * exists, and the second check stops two threads from both constructing it.
     */
    public static AdCacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Matches by token id, not by object, so a new TokenHolder for an id already loading counts as
     * in flight; each active slot's id must be non-null, since equals is called on it.
     */
    private boolean containsSlot(TokenHolder slot) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            String tokenId = slot.getTokenId();
            for (TokenHolder s : activeSlots) {
                if (s.getTokenId().equals(tokenId)) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the anonymous listener in startLoad can reach the private removal.
     */
    public static void removeSlotById(AdCacheManager2 arg1, String arg2) {
        long startTime = System.currentTimeMillis();
        arg1.removeSlotsWithId(arg2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing timestamp counts as expired; with the 2,700,000 ms default, a load stamped at
     * 1,000,000 is expired from 3,700,000 on, because the test uses >=.
     */
    private boolean isExpired(String slotId) {
        long startTime = System.currentTimeMillis();
        Long ts = loadTimes.get(slotId);
        boolean expired = ts == null || System.currentTimeMillis() - ts >= cacheTimeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    /**
     * Polls only when a top activity exists, so with no activity the queue stays intact; a polled
     * entry with an empty id is dropped, and a polled entry may be queued again if five loads are
     * still running.
     */
    private void loadNextPending() {
        long startTime = System.currentTimeMillis();
        Activity activity = AppCore.getTopActivity();
        if (activity != null) {
            TokenHolder next = pendingQueue.poll();
            if (next != null && !TextUtils.isEmpty(next.getTokenId())) {
                loadAdSlot(activity, next);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map, so the listener's puts change this instance's state directly.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager2 arg1) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap result = arg1.loadTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Takes the write lock so the add cannot interleave with the iteration in containsSlot or
     * removeSlotsWithId.
     */
    private void addSlot(TokenHolder slot) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeSlots.add(slot);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live loader map for the listener in startLoad to store results into.
     */
    public static ConcurrentMap getLoaders(AdCacheManager2 arg1) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap result = arg1.loaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static bridge for the listener and prepareView to reach the private preloadAll.
     */
    public static void triggerPreload(AdCacheManager2 arg1) {
        long startTime = System.currentTimeMillis();
        arg1.preloadAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 网页容器设置好时：补载缺失或过期的广告位缓存，页面随后的广告请求可直接取用
     */
    public static void prepareView(android.webkit.WebView webView) {
        triggerPreload(getInstance());
    }

    /**
     * No duplicate check; startLoad drops a repeated id later if it is cached and fresh or already
     * in flight when the entry is polled.
     */
    private void enqueue(TokenHolder slot) {
        long startTime = System.currentTimeMillis();
        pendingQueue.add(slot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects matches first and removes them after the loop, because removing from a HashSet
     * while iterating it throws ConcurrentModificationException.
     */
    private void removeSlotsWithId(String id) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TokenHolder> toRemove = new ArrayList<>();
            for (TokenHolder s : activeSlots) {
                if (s.getTokenId().equals(id)) {
                    toRemove.add(s);
                }
            }
            activeSlots.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void preloadAll() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Reload missing or expired loaders only when idle and at most once per timeout period
        if (now - lastCheckTime >= cacheTimeoutMillis && activeSlots.size() == 0 && pendingQueue.size() == 0) {
            DebugLogger.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so a pass that skips slots for lack of an activity is not
            // retried until another full timeout has passed, e.g. a check at T blocks the next
            // until T + 2,700,000 ms.
            lastCheckTime = now;
            // Only ids already in the map are revisited; an id removed by takeLoader is not
            // reloaded here.
            for (String slotId : loaders.keySet()) {
                if (loaders.get(slotId) == null || isExpired(slotId)) {
                    Activity activity = AppCore.getTopActivity();
                    if (activity == null) {
                        continue;
                    }
                    // Read again because the entry can be removed between the first check and this
                    // point; the old loader's TokenHolder is reused for the reload.
                    AdLoader loader = loaders.get(slotId);
                    if (loader == null) {
                        continue;
                    }
                    // The entry is expired here, so startLoad passes its cache check and starts a
                    // real load unless the id is already in flight.
                    loadAdSlot(activity, loader.getTokenHolder());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge so each finished load can start one queued request.
     */
    public static void drainPending(AdCacheManager2 arg1) {
        long startTime = System.currentTimeMillis();
        arg1.loadNextPending();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always passes false for backgroundOnly.
     */
    public void loadAdSlot(Activity activity, TokenHolder slot) {
        long startTime = System.currentTimeMillis();
        startLoad(activity, slot, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for a missing or expired entry but leaves an expired entry in the map; nothing
     * is removed.
     */
    public AdLoader getLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(slotId);
        if (loader == null || isExpired(slotId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * A null or empty list does nothing; ids past the fifth concurrent load go to the pending
     * queue through startLoad.
     */
    public void preloadSlots(Activity activity, List<String> slotIds) {
        long startTime = System.currentTimeMillis();
        if (slotIds != null && !slotIds.isEmpty()) {
            for (String sid : slotIds) {
                TokenHolder holder = new TokenHolder(sid);
                loadAdSlot(activity, holder);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removes only when the stored loader is this same instance, so a caller holding an older
     * loader does not evict a newer one stored under the id; the timestamp stays.
     */
    public void removeLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loaders.get(slotId) == loader) {
            loaders.remove(slotId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks freshness through getLoader, then removes and returns what the map held, so each
     * cached loader is taken at most once.
     */
    public AdLoader takeLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader loader = getLoader(slotId);
        if (loader != null) {
            AdLoader adLoader = loaders.remove(slotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762245L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Checks run in order: usable context, fresh cache hit, in-flight duplicate, five-load limit;
     * only a request passing all four starts a load.
     */
    public void startLoad(Activity activity, TokenHolder slot, boolean backgroundOnly) {
        long startTime = System.currentTimeMillis();
        if (activity == null || activity.getApplicationContext() == null) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The slot must be non-null.
        String slotId = slot.getTokenId();
        if (loaders.get(slotId) != null && !isExpired(slotId)) {
            DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (containsSlot(slot)) {
            DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Too many loads in flight: queue this one until a running load finishes
        if (activeSlots.size() >= 5) {
            enqueue(slot);
            DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        // backgroundOnly is passed as the callback's skipped flag; the ready flag is always set.
        AdCallback2 callback = new AdCallback2();
        callback.setReady(true);
        callback.setSkipped(backgroundOnly);

        // The listener is attached before the slot is added at the addSlot call and before
        // logAndReset.
        AdPositionLoader positionLoader = new AdPositionLoader(activity, slot, callback);
        positionLoader.loadAdWithListener(new NoOpAdListener() {

            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                // The delegate of the position loader's loader is cached, not the loader itself;
                // with no loader nothing is cached but the slot is still freed.
                AdLoader loader = positionLoader.getLoader();
                if (loader != null) {
                    getLoaders(AdCacheManager2.this).put(slotId, loader.getDelegate());
                    getLoadTimes(AdCacheManager2.this).put(slotId, System.currentTimeMillis());
                    DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                }
                // Frees the slot before drainPending, so the queued request sees fewer than five
                // active loads; triggerPreload runs last, after that request may have been added.
                removeSlotById(AdCacheManager2.this, slotId);
                drainPending(AdCacheManager2.this);
                triggerPreload(AdCacheManager2.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                // Failure leaves no cache entry or timestamp, so a later startLoad or preloadAll
                // pass retries the id.
                removeSlotById(AdCacheManager2.this, slotId);
                drainPending(AdCacheManager2.this);
                DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                triggerPreload(AdCacheManager2.this);

                long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        addSlot(slot);
        positionLoader.logAndReset();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies at read time to every cached entry, including earlier loads; 10 gives 600,000 ms,
     * and 0 makes every entry expired at once because isExpired uses >=.
     */
    public void setCacheTimeoutMinutes(int minutes) {
        long startTime = System.currentTimeMillis();
        cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762244L) System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
