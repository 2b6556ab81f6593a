/*
 * Adds a full-width view, as tall as the status bar, to the activity's decor view; setTintEnabled
 * shows or hides it and setTintColor paints its background.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下的着色层：在窗口顶部放一块状态栏高度的视图。
 */
public class StatusBarTintHelper {

    private final View tintView;

    public StatusBarTintHelper(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        // The height is read once here, so later changes to the status bar size are not followed;
        // the view starts hidden, so nothing shows until tinting is enabled.
        decor.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SettingsUtils.getStatusBarHeight(activity)));
        tintView.setVisibility(View.GONE);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
