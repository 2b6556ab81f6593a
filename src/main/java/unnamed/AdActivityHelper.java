package unnamed;

import android.app.Activity;

/**
 * 页面回到前台时要在其上显示的内容（由隐私协议、广告流程安排）；没有安排时不显示。
 */
public final class AdActivityHelper {

    private AdActivityHelper() {
    }

    public static void showIfNeeded(Activity activity) {
    }
}
