/*
 * Static helpers that make the status bar transparent or coloured, switch its light-icon mode, and
 * size, pad or offset views by its height. The height is cached in the static statusBarHeight
 * field. getStatusBarHeight fills it lazily through initStatusBarHeight, first from the window's
 * visible frame and then from a dimension resource. The colour methods branch on API level: 21 and
 * up use the Window status bar colour, 19–20 use StatusBarTintHelper, and lower levels change
 * nothing. Light mode only applies from API 23.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /***保存状态栏高度*/
    private static int statusBarHeight = 0;

    /***
     * 将窗口的状态栏的背景色设置成透明
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }

        // Below API 19 neither the translucent flag nor the tint helper is used, so nothing
        // changes.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the bar, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS must be on, with the translucent flag cleared, for
            // setStatusBarColor to take effect.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                StatusBarTintHelper helper = new StatusBarTintHelper(activity);
                // On API 19–20 the tint overlay is disabled so the translucent bar stays
                // uncoloured; helper failures are only printed.
                helper.setTintEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 为指定视图设置等于状态栏高度的上内边距
     *
     * @param activity Activity 实例，用于获取状态栏高度
     * @param view     需要设置内边距的视图
     */
    public static void setPaddingForStatusBar(Activity activity, final View view) {
        if (activity == null) {
            return;
        }

        // Replaces the top padding rather than adding to it, so repeated calls leave it at one
        // status bar height; a null view throws inside the try and is only printed.
        try {
            // 获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);

            // 为视图添加状态栏高度的内边距
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());

            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将控件高度设置为状态栏高度加上指定增量
     *
     * @param activity Activity 实例，用于获取状态栏高度
     * @param view     需要设置高度的视图（View）
     * @param addH     要增加的高度值，单位为像素（px）
     */
    public static void setHeightWithStatusBar(Activity activity, final View view, final int addH) {
        if (activity == null) {
            return;
        }

        try {
            int height = getStatusBarHeight(activity);

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Height becomes status bar height plus addH; e.g. a 75 px bar with addH 48 gives 123
            // px. Null layout params throw and are caught below.
            lp.height = addH + height;
            view.setLayoutParams(lp);

            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将控件的marginTop设置为状态栏高度
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopForStatusBar(Activity activity, final View view) {
        if (activity == null) {
            return;
        }

        // The generic cast erases to MarginLayoutParams, so params of another type throw
        // ClassCastException here and are caught.
        try {
            // 获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);

            // 获取视图的当前布局参数
            T currentLayoutParams = (T) view.getLayoutParams();

            // 设置或更新marginTop
            currentLayoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将指定控件的高度设置为状态栏的高度
     *
     * @param activity 当前对象 {@link Activity}
     * @param view     {@link View}
     */
    public static void setHeightForStatusBar(Activity activity, View view) {
        // Zero increment, so the view becomes exactly the status bar height.
        setHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 返回状态栏高度
     *
     * @param activity 当前对象 {@link Activity}
     * @return {@link Integer}
     */
    public static int getStatusBarHeight(Activity activity) {
        // A value of 0 or less means not yet known, so each call retries until a positive height
        // is cached; with a null activity the init returns early and this returns 0.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }

        return statusBarHeight;
    }

    /**
     * 设置statusBar颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        // Only sets the colour; unlike setStatusBar it leaves the window and system UI flags as
        // they are.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);

        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                StatusBarTintHelper helper = new StatusBarTintHelper(activity);
                helper.setTintEnabled(true);
                helper.setTintColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将指定Activity内容根视图的上边距设置为状态栏高度
     */
    public static void addStatusBarMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        // Sets, not adds, the top margin of the content view's first child. The cast assumes
        // FrameLayout params, and failures here are not caught.
        int statusBarHeight = getStatusBarHeight(activity);
        // Activity 或 Fragment 的 根视图view（android.R.id.content）
        View appParentView = activity.findViewById(android.R.id.content);
        if (appParentView instanceof ViewGroup) {
            ViewGroup appParentViewGroup = (ViewGroup) appParentView;
            View rootChildView = appParentViewGroup.getChildAt(0);
            if (rootChildView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootChildView.getLayoutParams();
                params.topMargin = statusBarHeight;
                rootChildView.setLayoutParams(params);
            }
        }
    }

    /**
     * 移除指定 Activity 中某个根组件的上边距，用于去掉之前添加的状态栏高度等上边距。
     * 此方法会检查当前设置的上边距是否大于等于状态栏高度，如果是，则减去状态栏高度，否则不做修改。
     *
     * @param activity 指定的 Activity 对象，用于获取状态栏高度和视图层级。
     */
    public static void removeStatusBarMargin(Activity activity) {
        if (activity == null) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(activity);
        // Activity 或 Fragment 的 根视图 View (android.R.id.content)
        View appParentView = activity.findViewById(android.R.id.content);
        if (appParentView instanceof ViewGroup) {
            ViewGroup appParentViewGroup = (ViewGroup) appParentView;
            View rootChildView = appParentViewGroup.getChildAt(0);
            if (rootChildView != null) {
                FrameLayout.LayoutParams paramsFromRootChildView = (FrameLayout.LayoutParams) rootChildView.getLayoutParams();
                // E.g. with a 75 px bar, a margin of 75 becomes 0 and a margin of 100 becomes 25,
                // while a margin of 40 is left unchanged so it never goes negative.
                if (paramsFromRootChildView != null && paramsFromRootChildView.topMargin >= statusBarHeight) {
                    // 只有当当前上边距大于等于状态栏高度时，才减去状态栏高度
                    paramsFromRootChildView.topMargin -= statusBarHeight;
                    rootChildView.setLayoutParams(paramsFromRootChildView);
                }
            }
        }
    }

    /**
     * 设置状态栏的色值
     *
     * @param activity       当前对象 {@link Activity}
     * @param lightStatusBar 从 M {@link android.os.Build.VERSION_CODES#M } 开始，是否设置为浅色状态栏
     *                       {@link #setLightStatusBar(Activity)}
     * @param statusBarColor 从 M {@link android.os.Build.VERSION_CODES#M } 开始使用的色值
     * @param fallbackColor  KITKAT 至 M 之前的版本使用的色值
     */
    public static void setStatusBar(Activity activity, boolean lightStatusBar,
            int statusBarColor, int fallbackColor) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // Same flag setup as makeStatusBarTransparent, then picks statusBarColor on API 23+ and
        // fallbackColor on 21–22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // android 6.0以上：可以设置状态栏前景字体颜色，也就是图标
                window.setStatusBarColor(statusBarColor);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                // android 5.0~6.0（不包括6.0）
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // android 4.4：将状态栏设置成半透明，并通过着色设置背景色
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarTintHelper helper = new StatusBarTintHelper(activity);
                helper.setTintEnabled(true);
                helper.setTintColor(fallbackColor);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 设置沉浸式状态栏模式：亮色模式（Light Status Bar）。
     * 这个方法通过修改 Window DecorView 的系统 UI 可见性来实现状态栏的亮色显示。
     * 注意：此方法仅在 Android 版本为 M（Android 6.0）及以上版本时有效。
     *
     * @param activity 指定的 Activity 对象，用于获取 DecorView 并设置系统 UI 可见性。
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR keeps every other system UI flag already set on the decor view.
            int newOptions = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(newOptions);
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }

        // Skips work once a positive height is cached, so the lookup runs at most until it first
        // succeeds.
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            View decorView = activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rectangle);
            // The visible frame's top can be 0, for example before the decor view is laid out,
            // which is why a resource lookup follows.
            statusBarHeight = rectangle.top;
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // If the identifier lookup finds nothing, getDimensionPixelSize throws; callers
                // inside try blocks only print it.
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 检查指定 Activity 的状态栏是否设置为浅色模式（即 LIGHT_STATUS_BAR）
     *
     * @param activity 需要判断状态栏模式的 Activity
     * @return 如果状态栏设置为浅色模式则返回 true，否则返回 false
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Masks out the one bit so other system UI flags don't affect the comparison.
            final int mode = activity.getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            return mode == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }


    /**
     * 清除浅色状态栏模式（Light Status Bar）。
     * 这个方法通过修改 Window DecorView 的系统 UI 可见性来取消浅色模式的设置。
     * 注意：此方法仅在 Android 版本为 M（Android 6.0）及以上版本时有效。
     *
     * @param activity 指定的 Activity 对象，用于获取 DecorView 并设置系统 UI 可见性。
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int newOptions =
                    decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(newOptions);
        }
    }
}
