/*
 * Writes debug messages to Android's log under the CacheWebView tag, optionally gated by a flag
 * from the caller.
 */
package unnamed;

import android.util.Log;

/**
 * Utility methods related to logging.
 */
public class WebViewLog {
  private static final String TAG = "CacheWebView";

  public static void logIfEnabled(String message, boolean debug) {
    // Nothing is logged when debug is false.
    if (debug) {
      log(message);
    }
  }

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
