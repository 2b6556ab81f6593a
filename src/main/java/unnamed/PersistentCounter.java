/*
 * Counts failures in an MMKV-backed store so the total survives restarts, acting as an
 * AdCountPolicy with a fixed priority. The count is loaded once in the constructor and then kept
 * in memory. setFailureListener increments it under a write lock, hands the new total to the
 * callback as a string and writes it back to the store. Successful loads are not counted, and
 * counting is skipped while the SyncService reports a sync older than one day.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdCountPolicy {

    private static final String logKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // Internal storage constants
    private static final String timeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock makes the increment, the callback and the store write one step, so concurrent
     * failures cannot lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;

    // In-memory cache
    private int count;

    /**
     * Opens the store named ad_persistent_counter and seeds the in-memory count from it,
     * defaulting to 0 when nothing was saved.
     */
    public PersistentCounter() {
        this.store = KeyValueStorage.getMmkv("ad_persistent_counter");
        this.count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void onLoadSuccess(AdLoader source, AdCountPolicy.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762605L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFailureListener(AdCountPolicy.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // With no SyncService registered, the staleness check is skipped and the failure is always
        // counted.
        SyncService syncService = ComponentRegistry.get(SyncService.class);
        if (syncService != null) {
            long lastSyncTime = syncService.getLastSyncTime();
            // Skip counting when the last sync is more than one day old
            if (System.currentTimeMillis() - lastSyncTime > 86400000L) {
                DebugLogger.logDebugChunked(logKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706252762605L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            count++;
            DebugLogger.logDebugChunked(logKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + count);
            // The callback runs before the value is persisted. If it throws, the finally block
            // still unlocks, but the incremented count stays only in memory.
            callback.onError(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762605L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762605L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }


}
