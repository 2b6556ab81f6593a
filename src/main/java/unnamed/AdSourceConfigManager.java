/*
 * Holds ad source id configurations, keyed by string, in a singleton created on first load. init,
 * also reached through reset and clearConfigs, creates the instance if needed, replaces its map
 * with what AdCacheStore.getAdSourceIdConfigs returns, then logs the map. getInstance throws
 * IllegalStateException until init has run once, so loading must come before any lookup.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责管理 adSourceIDConfig 广告源配置
 * 对外提供 广告源配置
 */
public class AdSourceConfigManager {
    /**
     * Log tag used when init dumps the loaded map.
     */
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Null until the first init and never set back to null, so after one load getInstance always
     * returns it.
     */
    private static AdSourceConfigManager instance;

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        long start = System.currentTimeMillis();
        // Fails instead of creating the instance, since only init fills the map.
        if(instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    // 加载所有广告源配置
    @Deprecated
    public static void init(Context context) {
        long start = System.currentTimeMillis();
        // Reuses an existing instance, so references callers already hold see the reloaded map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Replaces the previous map rather than merging, so entries absent from the store are
        // dropped; the context argument is not used.
        instance.configs = AdCacheStore.getAdSourceIdConfigs();
        DebugLogger.logDebugChunked(TAG,  StringDecoder.decode(new byte[] {}, new byte[] {}) + instance.configs.toString());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void clearConfigs() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            // Empties the current map in place before reloading, so anyone still holding that map
            // object sees it empty.
            instance.configs.clear();
        }
        // Reloads at once, so after clearConfigs the manager holds the store's configs again
        // rather than staying empty.
        reset();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void reset() {
        long start = System.currentTimeMillis();
        // Passes null as the context, which init ignores.
        init(null);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts as an empty HashMap; init overwrites it with the store's map.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    public Map<String, AdSourceIDConfig> getConfigs() {
        long start = System.currentTimeMillis();
        // On null, a fresh empty map is returned, so changes a caller makes to it are not kept.
        if (configs == null) {
            HashMap<String, AdSourceIDConfig> adSourceIDConfigHashMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return adSourceIDConfigHashMap;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configs;
    }

    public AdSourceIDConfig getConfig(String appID) {
        long start = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // A missing key and a key mapped to null both give null; for example getConfig("x") on an
        // empty map returns null.
        if(!configs.containsKey(appID)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configs.get(appID);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSourceIDConfig;
    }
}
