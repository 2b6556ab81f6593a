/*
 * Resizes the activity's first content child to the visible window height while the soft keyboard
 * covers part of the screen, and restores the full height otherwise. attach registers a
 * global-layout listener on that child; each layout pass calls adjustContentHeight, which acts
 * only when the visible height has changed. detach removes the listener. attach must come after
 * setContentView, because the constructor reads child 0 of the content frame.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
    private final FrameLayout contentLayout;    // setContentView 内容视图的父布局
    private FrameLayout.LayoutParams contentLayoutParams;
    private View contentView;     // 用户设置的布局
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private int lastVisibleHeight;

    private WindowResizeHelper(final Activity activity) {
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentLayout.getChildAt(0);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged(WindowResizeHelper.this);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // This params object is changed in place by adjustContentHeight; the cast relies on the
        // child sitting in a FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static WindowResizeHelper attach(Activity activity) {
        return new WindowResizeHelper(activity);
    }

    public static void onLayoutChanged(WindowResizeHelper helper) {
        helper.adjustContentHeight();
    }

    /**
     * The keyboard counts as shown when the hidden part exceeds a quarter of the content frame's
     * height. For a 2000 px frame with 1200 px visible, diff is 800, which is more than 500, so
     * the height becomes 1200, plus the system bar height on KitKat and later. With 1900 px
     * visible, diff is 100, so the height resets to 2000.
     */
    private void adjustContentHeight() {
        int newVisibleHeight = getVisibleHeight();
        if (newVisibleHeight != lastVisibleHeight) {
            int contentLayoutHeight = contentLayout.getMeasuredHeight();
            int diff = contentLayoutHeight - newVisibleHeight;
            if (diff > contentLayoutHeight / 4) {   // 说明键盘是弹出状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  // >= android 4.4 时额外加上系统栏高度
                    contentLayoutParams.height = contentLayoutHeight - diff + DeviceUtils2.getSystemBarHeight(contentLayout.getContext());
                } else {
                    contentLayoutParams.height = contentLayoutHeight - diff;
                }
            } else {
                contentLayoutParams.height = contentLayoutHeight;
            }

            // requestLayout triggers another layout pass. Because lastVisibleHeight is updated
            // just after, the next callback sees no change and does not resize again.
            contentView.requestLayout();
            lastVisibleHeight = newVisibleHeight;
        }
    }

    /**
     * Visible height is the window's visible display frame height, which shrinks when the keyboard
     * covers the bottom.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Nulling the listener makes a second call do nothing.
     */
    public void detach() {//断开
        if (globalLayoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }
}
