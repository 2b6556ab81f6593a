/*
 * Status-bar and window-inset helpers for an Activity: two forward to StatusBarUtils, and one
 * adjusts the content view's first child.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class WindowUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setStatusBarColor2(activity,color);
    }


    public static void setStatusBarTint(Activity activity, boolean tint) {
        if (activity == null) {
            return;
        }
        // tint true passes false with colour 0; tint false passes true with 0x33000000, a black
        // with alpha 0x33.
        StatusBarUtils.setStatusBar(activity, !tint, 0, tint ? 0 : 0x33000000);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // activity must be non-null here. Only the first child of android.R.id.content changes,
        // and nothing happens if that view is not a ViewGroup or has no children.
        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            final View childAt = ((ViewGroup) contentView).getChildAt(0);
            if (childAt != null) {
                childAt.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

}
