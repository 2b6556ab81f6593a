/*
 * Static helpers that prepare an Activity's window and report status-bar information. setupWindow
 * first sets the short-edges display-cutout mode (API 28 and up), then runs applyBrandWindowFlags.
 * That method calls a window method by reflection, and only on API 26/27 for one device brand. The
 * status-bar height is computed once through SettingsUtils and kept in a static cache that every
 * activity shares.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ActivityWindowHelper {
    /**
     * -1 means the height has not been computed yet. Once set, the value is reused for every
     * activity for as long as the process lives.
     */
    private static int cachedStatusBarHeight = -1;

    public static void setCutoutModeShortEdges(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes object is changed and then passed back through setAttributes, because
            // changing the field alone does not tell the window about the change.
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    public static void applyCutoutMode(Activity activity) {
        setCutoutModeShortEdges(activity.getWindow());
    }

    // Invokes a static (String, String) method found by reflection; falls back to defaultValue on failure
    private static String lookupReflectively(String key, String defaultValue) {
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Passing clazz as the receiver works because the invoked method is static, so the
            // receiver argument is ignored.
            return (String) method.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void setupWindow(Activity activity) {
        applyCutoutMode(activity);
        applyActivityWindowFlags(activity);
    }

    /**
     * applyWindowFlags and applyActivityWindowFlags both end in applyBrandWindowFlags. They differ
     * only in whether they take a Window or an Activity.
     */
    public static void applyWindowFlags(final Window window) {
        applyBrandWindowFlags(window);
    }

    // Only on API 26/27, for one brand, and when the reflected lookup returns the expected value
    public static void applyBrandWindowFlags(Window window) {
        int apiLevel = Build.VERSION.SDK_INT;
        if ((apiLevel == Build.VERSION_CODES.O || apiLevel == Build.VERSION_CODES.O_MR1)
                && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && lookupReflectively(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                // 0x300 is 768, the sum of LAYOUT_NO_LIMITS_FLAG (512) and LAYOUT_IN_SCREEN_FLAG
                // (256) declared below. If reflection fails, the error is printed and the window
                // is left unchanged.
                method.invoke(window, 0x300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // A null activity yields 0 and leaves the cache untouched.
        if (activity == null) {
            return 0;
        }

        // If SettingsUtils itself returns -1, the cache stays unset and the lookup runs again on
        // the next call.
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = SettingsUtils.getStatusBarHeight(activity);
        }

        return cachedStatusBarHeight;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        return SettingsUtils.hasDisplayCutout(activity);
    }

    public static void applyActivityWindowFlags(Activity activity) {
        applyBrandWindowFlags(activity.getWindow());
    }

    /** 页面窗口的属性（亮度等） */
    public static android.view.WindowManager.LayoutParams getWindowParams(Activity activity) {
        // Returns the window's own attributes object, so edits to it need setAttributes to take
        // effect, as in setCutoutModeShortEdges.
        return activity.getWindow().getAttributes();
    }

    /**
     * These values match the Android WindowManager.LayoutParams flags FLAG_FULLSCREEN,
     * FLAG_LAYOUT_NO_LIMITS and FLAG_LAYOUT_IN_SCREEN.
     */
    public static final int FULLSCREEN_FLAG = 1024;
    public static final int LAYOUT_NO_LIMITS_FLAG = 512;
    public static final int LAYOUT_IN_SCREEN_FLAG = 256;
}
