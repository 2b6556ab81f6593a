package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvAdCache {
    private final static String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean putValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    public static void removeValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static String getValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = "";
        String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = KeyValueStorage.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            result = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        // Fall back to the shared-preferences store when MMKV only yields the default
        if (value.equals(result)) {
            return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return result;
    }
}
