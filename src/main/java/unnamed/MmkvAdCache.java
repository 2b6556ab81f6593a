/*
 * Stores, removes and reads string values in the MMKV instance named by CACHE_KEY. Each entry is
 * keyed by "ad_cache_" plus the "key" field of the JSON object passed in. Reads fall back to a
 * shared-preferences store under the same key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvAdCache {
    private final static String CACHE_KEY = "ad_cache";

    public static boolean putValue(JSONObject obj) {
        String key = obj.optString("key");
        String value = obj.optString("value");
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            // Returns MMKV's encode result. Returns false when no MMKV instance is available.
            return mmkv.encode("ad_cache_" + key, value);
        }
        return false;
    }

    public static void removeValue(JSONObject obj) {
        String key = obj.optString("key");
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            mmkv.remove("ad_cache_" + key);
        }
    }

    public static String getValue(JSONObject obj) {
        String key = obj.optString("key");
        String result = "";
        // The "value" field is the default returned when nothing is stored.
        String value = obj.optString("value", "");
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            result = mmkv.decodeString("ad_cache_" + key, value);
        }
        // Fall back to the shared-preferences store when MMKV only yields the default
        if (value.equals(result)) {
            // This also runs when a stored value equals the default. If MMKV is unavailable and
            // the default is non-empty, result stays empty and is returned without checking the
            // preferences.
            return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString("ad_cache_" + key, value);
        }
        return result;
    }
}
