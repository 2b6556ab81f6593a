/*
 * Sends messages to the Android debug log under one fixed tag; log forwards a message only when
 * enabled is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void log(String str, boolean enabled) {
        if (enabled) {
            logDebug(str);
        }
    }

    public static void logDebug(String str) {
        Log.d(TAG, str);
    }
}
