/*
 * Static accessors over one MMKV instance, which is opened by name through KeyValueStorage on
 * every call. The instance stores a cached string with its save time, an alternate string and a
 * long. Nothing is kept in memory here, so every read goes to MMKV. Each accessor times its own
 * work and prints the elapsed milliseconds only when they are above a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvCache {

    /**
     * Used as the name of the MMKV instance, not as a key inside it.
     */
    private static final String keyPrimaryString = "primary_string";
    private static final String keyCachedString = "cached_string";
    private static final String keyLastSavedTime = "last_saved_time";
    private static final String keyLongValue = "long_value";
    private static final String keyAltString = "alt_string";

    /**
     * 获取最后保存的时间
     *
     * @return 最后保存的时间（毫秒 ）
     */
    public static long getLastSavedTime() {
        // Returns 0 until saveCachedString has run at least once.
        long c=System.currentTimeMillis();long a= getMmkv().getLong(keyLastSavedTime, 0L);long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    public static String getCachedString() {
        // A missing value comes back as the empty-string default.
        long c=System.currentTimeMillis();String a= getMmkv().getString(keyCachedString, "");long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    public static void saveCachedString(String encrypted) {
        long c=System.currentTimeMillis();getMmkv().encode(keyCachedString, encrypted);
        // The time is written straight after the string, so the stored time follows the latest
        // save. These are two separate encode calls.
        getMmkv().encode(keyLastSavedTime, System.currentTimeMillis());long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static String getPrimaryString() {
        // Reads the alt_string key, the same key saveAltString writes, and returns an empty string
        // if it is unset.
        long c=System.currentTimeMillis();String a= getMmkv().getString(keyAltString, "");long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    public static MMKV getMmkv() {
        long c=System.currentTimeMillis();MMKV a= KeyValueStorage.getMmkv(keyPrimaryString);long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    /**
     * 保存备用的字符串
     *
     * @param encrypted 备用字符串
     */
    public static void saveAltString(String encrypted) {
        long c=System.currentTimeMillis();getMmkv().encode(keyAltString, encrypted);long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 保存值
     *
     * @param value 值
     */
    public static void saveLongValue(long value) {
        long c=System.currentTimeMillis();getMmkv().encode(keyLongValue, value);long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 获取值
     *
     * @return 值 如果没有缓存过，则返回0
     */
    public static long getLongValue() {
        long c=System.currentTimeMillis();long a= getMmkv().getLong(keyLongValue, 0L);long d=System.currentTimeMillis()-c;if(d>1706252762646L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }


}
