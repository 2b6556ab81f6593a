/*
 * Wraps one SharedPreferences file opened in private mode. Every put method opens an editor and
 * calls commit(), so the value is written before the method returns. That is why the class's own
 * commit() and apply() have no work left to do. Reads come in two forms: typed getters with fixed
 * defaults that call the SharedPreferences getters directly, and overloads with a caller default
 * that look the key up in getAll() and check its type, falling back to the default on a mismatch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 简单封装SharedPreferences操作类
 */
public class SharedPrefsStore {

    /**
     * Set once in the constructor; every read and write goes through it.
     */
    private SharedPreferences preferences;

    /**
     * 应用默认的存储文件。带默认值的读取遇到其他类型的值时给默认值。
     */
    public static SharedPrefsStore getInstance(Context context) {
        // Each call builds a new wrapper. Android keeps one SharedPreferences object per file
        // name, so all these wrappers share the same data. The application context is used so that
        // no shorter-lived context is retained.
        return new SharedPrefsStore(context.getApplicationContext(), context.getPackageName() + "_preferences");
    }

    public SharedPrefsStore(Context context, String fileName) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(fileName, 0);
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously, but its success flag is dropped here, unlike in remove.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        long startTime = System.currentTimeMillis();
        // Uses the typed getter, so a non-boolean value stored under key throws ClassCastException
        // instead of returning defValue.
        boolean value = preferences.getBoolean(key, defValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Returns commit()'s result, which is false when storage could not be written. Removing a
        // key that is not there still commits.
        result = editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBooleanOrFalse(String key) {
        long startTime = System.currentTimeMillis();
        boolean value = preferences.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key yields an empty string, never null.
        String value = preferences.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        boolean value = preferences.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // The default is 0, so a stored 0 and a missing key look the same; call contains to tell
        // them apart.
        int value = preferences.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // Same ambiguity as getInt: a missing key and a stored 0 both return 0.
        long value = preferences.getLong(key, 0l);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key returns 0F, and a value of another type throws, because the typed getter
        // is used.
        float v = preferences.getFloat(key, 0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public String getString(String key, String defValue) {
        // Looks the key up in the whole getAll() map and checks its type, so a mismatch returns
        // defValue instead of throwing. For example, an Integer 5 stored under key returns
        // defValue.
        Object value = preferences.getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public int getInt(String key, int defValue) {
        Object value = preferences.getAll().get(key);
        // Accepts only Integer, so a Long stored under key returns defValue. getLong below accepts
        // any Number instead.
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public long getLong(String key, long defValue) {
        Object value = preferences.getAll().get(key);
        // Any stored Number is converted with longValue(). For example, Integer 7 gives 7 and
        // Float 2.7f gives 2, since the fraction is cut off.
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public void putStringSet(String key, Set<String> values) {
        // Commits synchronously like the other put methods, and ignores the result.
        preferences.edit().putStringSet(key, values).commit();
    }

    /**
     * 每次写入都已提交，这里只返回结果，供成批写入的调用方收尾。
     */
    public boolean commit() {
        return true;
    }

    /**
     * Does nothing, because each put method has already committed its change.
     */
    public void apply() {
    }
}
