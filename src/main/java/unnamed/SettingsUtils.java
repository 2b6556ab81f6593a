/*
 * Static helpers that measure the status bar and detect display cutouts, each returning 0, false
 * or {0, 0} when the API level or the window state gives no answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 状态栏与刘海屏（显示切口）信息。
 */
public final class SettingsUtils {

    private SettingsUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, so the height falls back
        // to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Root insets are null until the decor view is attached, so a call made too early reports
        // no cutout.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 页面是否把内容画进切口区域。
     */
    public static boolean isActivityInsetMode(Activity activity) {
        // Only SHORT_EDGES counts; any other cutout mode, or an API level below P, gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && activity.getWindow().getAttributes().layoutInDisplayCutoutMode
                == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static boolean isViewInsetMode(View view) {
        // A view whose context wraps an activity, instead of being the activity itself, gives
        // false.
        return view.getContext() instanceof Activity && isActivityInsetMode((Activity) view.getContext());
    }

    /**
     * 切口的宽和高（像素）；没有切口时为 {0, 0}。
     */
    public static int[] getInsetSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayCutout cutout = display.getCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                // Only the first bounding rectangle is measured, so a 200 x 80 notch gives {200,
                // 80}; below Q the display is not queried.
                Rect rect = cutout.getBoundingRects().get(0);
                return new int[]{rect.width(), rect.height()};
            }
        }
        return new int[]{0, 0};
    }
}
