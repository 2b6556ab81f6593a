/*
 * Forwards messages to Android's Log at info, error, debug or warn level, but only while a static
 * switch is on; the switch starts from the video player's global log setting, and setDebug
 * overrides it.
 */
package unnamed;

import android.util.Log;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 日志工具。
 */
public final class DebugLog2 {
    private static final String TAG = "";
    /**
     * The value is read once, when this class is initialized, so later changes to the player
     * config are not picked up; only setDebug changes it afterwards.
     */
    private static boolean enabled = VideoViewManager.getConfig().mIsEnableLog;

    private DebugLog2() {
    }

    public static void setDebug(boolean isDebug) {
        enabled = isDebug;
    }

    public static void info(final String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void error(final String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void debug(final String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void warn(final String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }
}
