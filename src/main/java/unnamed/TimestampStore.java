/*
 * Stores, per string key, the wall-clock millisecond time at which the key was last recorded. A
 * ConcurrentHashMap lets keys be written and read from several threads. getInstance creates a
 * shared instance lazily with double-checked locking, although the public constructor also allows
 * separate stores. Each method times itself and prints the elapsed time only when it exceeds a
 * fixed constant.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built store.
     */
    private static volatile TimestampStore instance;
    private Map<String, Long> timestamps;

    public TimestampStore() {
        timestamps = new ConcurrentHashMap<>();
    }

    public static TimestampStore getInstance() {
        long startTime = System.currentTimeMillis();
init:
        {
            // The outer check skips locking once the instance exists. The inner check, under the
            // lock, stops two threads that both saw null from each creating a store.
            if (instance == null) {
                synchronized (TimestampStore.class) {
                    try {
                        if (instance == null) {
                            instance = new TimestampStore();
                        }
                        // Leaves the labelled block, skipping the unlocked return path, and
                        // continues to the timing check and return after it.
                        break init;
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // A construction failure is rethrown and leaves instance null, so a later
                        // call tries again.
                        throw e;
                    }
                }
            }
            TimestampStore ts = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762265L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ts;
        }
        long elapsedAfterInit = System.currentTimeMillis() - startTime;
        if (elapsedAfterInit > 1706252762265L) {
            System.out.println(elapsedAfterInit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void recordTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        // Null keys are skipped because ConcurrentHashMap rejects them; an existing key is
        // overwritten with the newer time.
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long stored = timestamps.get(key);
        // An absent key yields 0, the same as a null key, so 0 cannot tell a key that was never
        // recorded from a stored 0.
        long result = stored != null ? stored : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
