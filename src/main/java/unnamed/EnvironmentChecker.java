/*
 * Reads the app's display label from the package manager, reports rooted or emulator environments
 * via the utilcode DeviceUtils, and returns the build type constant.
 */
package unnamed;

import android.content.Context;

/**
 * 运行环境：应用名与构建类型。
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static String resolveLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 运行环境是否不可信：设备已 root 或是模拟器。
     */
    public static boolean isCompromised(Context context) {
        // The fully qualified names avoid a clash with this package's DeviceUtils. Because of
        // short-circuit evaluation, the emulator check runs only when the device is not rooted.
        return com.blankj.utilcode.util.DeviceUtils.isDeviceRooted() || com.blankj.utilcode.util.DeviceUtils.isEmulator();
    }

    public static String resolveVariant() {
        return BuildConfigConstants.BUILD_TYPE;
    }
}
