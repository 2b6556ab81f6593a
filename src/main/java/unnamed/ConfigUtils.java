/*
 * Decrypts a JSON config whose values are each ciphertext, using ConvertR with the embedded
 * private key. parseNestedLists turns each decrypted value into a list of four string fields keyed
 * by the outer key. handleConfigJson instead replaces each value with its decrypted JSON object
 * and writes the whole result to the debug log, but only when AppCore reports debug mode. Both go
 * through decryptByPrivateKey, and every method times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
    // Private key handed to ConvertR.decryptByPrivate for every config value
    private static final String privateKey = "MIICfYJTLNJHBtcvlizX1t4OLCOUEIUWFuIbldOqRcKITxEYAGDehtKIv7zMfx603H6gL6FUnk1bb2Sgdq679Jc0U5Ewq1zs"
            + "z3NfcrefN5UW/wMnOPmD2haEPpNXVQr5UTOX7Q4GErs/pT0F0v7F4Ez5Utnc8M5VKA5UWDCYK4ua3QV1c8tK1QakKPZX5xUj"
            + "h/DKXSjmceVqo94K0Akg3+UtmiSDFfTSJJIBvQRJm/iFJg07EaNB39FHPWch0fBe0Ud3GYErqjjk1Dj5vMWDOrokuVR1q/09"
            + "BQ2FBAOZlW57m3aJeZIBovJTCmF+ZOLHnuoeSyYWf4uQjE/OSD+j493TcPSuQupjxTBmpYf3214qTRuHKeFQl9wtNiMdi4zf"
            + "4FvpZPbTbI9y+zUtXQIKTNZuDmLyGrR31KLr4MZJEwl3yxUVsJAqwAxLu26aTAYTn5lCGGs7FKik4CF5sWacrtqOlw7ENWBc"
            + "PH067aM6xJTjVhIJ2vFdNoQXEFjgsQnFmdxaPMIdfdRKQzKkdrXQopXgeqTQyoqc2zdxNN9aiO90hGAsyr4op735P3vNaP5n"
            + "kwPTFrWRZGYq7BmFOHK77xtugVYsQqsAP9zzwzGlWCMjCvtFR2NljwSnFK+C9cCgGZAs1zes+DJ3XfJ2jyvC9ttsG+GdpQ5K"
            + "QQCyrFkebS0G4ScI3KoCS+edohjdVs1n3Z1uJK7aIznnA4fsNH7iuEdZtggdKIzOeg+CIJRSfbseSZKvfLtvvTHdNvAXJFAv"
            + "DHjXT0Q4X5TKnjCFBD9PtmqBALkIXMjDzKIChm7pp1kb6edwJUE3oWaAs15s7u9UCOM9oXYPQWCU02q+";

    /**
     * Reads four fields, whose names come from StringDecoder, from one decrypted JSON object in a
     * fixed order. A missing field becomes an empty string, so valid JSON always yields exactly
     * four entries. JSON that fails to parse yields an empty list, because the adds come after all
     * the reads.
     */
    private static List<String> parseFieldList(String json) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            String first = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String second = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String third = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourth = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(first);
            list.add(second);
            list.add(third);
            list.add(fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time is printed only when it exceeds this fixed millisecond threshold; the same
        // check closes every method here.
        if (elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns a new map from each top-level key to the fields of its decrypted value; null or
     * empty input returns an empty map at once.
     */
    public static Map<String, List<String>> parseNestedLists(String jsonString) {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(jsonString)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        try {
            JSONObject object = new JSONObject(jsonString);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives an empty string for a missing or null value, which leaves this
                // key with an empty list rather than skipping it.
                String encrypted = object.optString(key);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decryptByPrivateKey(encrypted);
                    // An empty decryption result also maps the key to an empty list, so every
                    // input key appears in the map.
                    if (!TextUtils.isEmpty(decrypted)) {
                        list.addAll(parseFieldList(decrypted));
                    }
                }
                map.put(key, list);
            }
        } catch (JSONException e) {
            // Only the outer parse can throw here, so invalid JSON returns the map still empty.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Timed wrapper that passes the ciphertext and the embedded key to ConvertR.decryptByPrivate
     * and returns its result unchanged.
     */
    public static String decryptByPrivateKey(String str) {
        long start = System.currentTimeMillis();
        String decrypted = ConvertR.decryptByPrivate(str, privateKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }

    /**
     * Rebuilds the config with decrypted values only to log it; nothing is returned or stored.
     */
    public static void handleConfigJson(String jsonString) {
        long start = System.currentTimeMillis();
        // Only decrypts and logs the config in debug mode
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(jsonString)) {
            // Null or empty input logs a warning and returns without decrypting.
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762448L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        JSONObject result = null;
        try {
            JSONObject parsed = new JSONObject(jsonString);
            Iterator<String> keys = parsed.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encrypted = parsed.optString(key);
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decryptByPrivateKey(encrypted);
                    // A decrypted value that is not valid JSON throws here and discards the whole
                    // result, not just this key.
                    JSONObject decryptedObject = new JSONObject(decrypted);
                    // Overwrites the value under the existing key, so keys with empty values keep
                    // their original strings in the logged output.
                    parsed.put(key, decryptedObject);
                }
            }
            result = parsed;
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure the logged result is an empty object, which prints as {}.
            result = new JSONObject();
        }
        String resultString = result.toString();
        // Logs a decoded prefix followed by the full decrypted config as one string.
        DebugLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultString);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
