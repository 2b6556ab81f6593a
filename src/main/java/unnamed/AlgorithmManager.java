/*
 * Keeps a process-wide operation counter and a sync flag, both restored from the MMKV store named
 * "algorithm" when the single instance is built and written back on change. increment() bumps the
 * counter and persists it. sync() sends one {"sync": true} report through StatsReporter when no
 * sync is marked: it marks the flag in memory first, persists true on success through setSyncing,
 * and clears only the in-memory flag on error. Every method times its own body and prints the
 * elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理计数器和同步状态的单例类，状态保存在 MMKV 中。
 */
public final class AlgorithmManager {
    // 常量
    private static final String counterKey = "op_count";
    /**
     * The constructor reads these same keys through literals, so renaming one here also means
     * changing that literal.
     */
    private static final String flagKey = "op_synced";

    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean syncing = new AtomicBoolean(false);

    private AlgorithmManager() {
        MMKV mmkv = MmkvFactory.openMmkv("algorithm");
        // Missing keys fall back to a count of 0 and a flag of false, as when nothing has been
        // stored yet.
        counter.set(mmkv.decodeLong("op_count", 0));
        syncing.set(mmkv.decodeBool("op_synced", false));
    }

    public static AlgorithmManager getInstance() {
        long start = System.currentTimeMillis();
        AlgorithmManager result = SingletonHolder.getInstance();
        // 耗时统计，超过阈值时输出
        long elapsed = System.currentTimeMillis() - start;
        // This is the timing pattern every method repeats: elapsed milliseconds are printed only
        // above this fixed threshold, and the result is returned either way.
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCount() {
        long start = System.currentTimeMillis();
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long count = counter.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void increment() {
        long start = System.currentTimeMillis();
        // incrementAndGet makes the in-memory step atomic, and the new value is written to the
        // store so a later constructor restores it.
        long newCount = counter.incrementAndGet();
        MMKV mmkv = MmkvFactory.openMmkv("algorithm");
        mmkv.encode(counterKey, newCount);
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sync() {
        long start = System.currentTimeMillis();
        AlgorithmManager manager = getInstance();
        // A report starts only while no sync is marked; once a success has persisted true, later
        // calls do nothing until setSyncing(false) is called.
        if (!manager.isSyncing()) {
            // The flag is set before the request so calls made while the report is pending skip
            // it; this write is not persisted.
            syncing.set(true);
            JSONObject payload = new JSONObject();
            try {
                payload.put("sync", true);
                StatsReporter.getInstance().reportWithCallback(payload,
                        response -> {
                            long callbackStart = System.currentTimeMillis();
                            // On success the flag goes through setSyncing, so it is stored and
                            // survives into the next instance built from the store.
                            getInstance().setSyncing(true);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1706252762569L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        AlgorithmManager.this::onSyncError);
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked after the timing print; the
                // in-memory flag set above stays true on this path.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762569L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onSyncError(VolleyError error) {
        long start = System.currentTimeMillis();
        // Only the in-memory flag is cleared, so another sync() in this process may retry while
        // the stored value stays as it was.
        syncing.set(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSyncing(boolean value) {
        long start = System.currentTimeMillis();
        syncing.set(value);
        MMKV mmkv = MmkvFactory.openMmkv("algorithm");
        // Storing the flag lets the constructor restore it the next time the instance is built.
        mmkv.encode(flagKey, value);
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSyncing() {
        long start = System.currentTimeMillis();
        boolean result = syncing.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static class SingletonHolder {

        /**
         * The instance is built when SingletonHolder is first initialized, and JVM class
         * initialization makes that construction happen once even with concurrent callers.
         */
        private static final AlgorithmManager instance = new AlgorithmManager();

        private SingletonHolder() {
        }

        public static AlgorithmManager getInstance() {
            long start = System.currentTimeMillis();
            AlgorithmManager result = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762569L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
