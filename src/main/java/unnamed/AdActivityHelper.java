/*
 * Keeps a volatile loading-state value that callers set, and offers a showIfNeeded entry point
 * that takes an Activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 页面回到前台时要在其上显示的内容（由隐私协议、广告流程安排）；没有安排时不显示。
 */
public final class AdActivityHelper {

    private AdActivityHelper() {
    }

    private static volatile int loadingState;

    /** 记下隐私协议等流程的加载状态（1 为正在请求）。 */
    public static void setLoadingState(int state) {
        loadingState = state;
    }

    public static void showIfNeeded(Activity activity) {
    }
}
