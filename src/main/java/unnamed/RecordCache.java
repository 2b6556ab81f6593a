/*
 * Process-wide cache of RecordData keyed by string, reached through a lazily created singleton.
 * put stores an entry or replaces an existing one under the same key. get returns null for an
 * empty key or a missing entry. Only instance creation is guarded against concurrent callers; the
 * map itself is not synchronised.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class RecordCache {
    /**
     * Declared volatile so that the double-checked lock publishes a fully constructed instance to
     * other threads.
     */
    private static volatile RecordCache instance;
    /**
     * Gson's LinkedTreeMap keeps entries in insertion order.
     */
    private LinkedTreeMap<String, RecordData> cache = new LinkedTreeMap<>();

    public static RecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check avoids locking on every call. The second check, inside the lock, stops
        // two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (RecordCache.class) {
                if (instance == null) {
                    instance = new RecordCache();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762548L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 添加到缓存
     */
    public void put(String key, RecordData data) {
        long startTime = System.currentTimeMillis();
        cache.put(key, data);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762548L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存获取data
     */
    public RecordData get(String key) {
        long startTime = System.currentTimeMillis();
        // An empty or null key returns null before the map is touched.
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if(timeDiff > 1706252762548L){
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        RecordData result  = cache.get(key);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762548L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
