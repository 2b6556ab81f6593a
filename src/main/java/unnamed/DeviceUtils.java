/*
 * Reads hardware identifiers from android.os.Build. The context arguments are never used.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 设备硬件信息。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getHardwareInfo(Context context) {
        return Build.HARDWARE;
    }

    public static String getDeviceSoc(Context context) {
        // SOC_MODEL exists only from API 31, so older devices fall back to the hardware name.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.SOC_MODEL : Build.HARDWARE;
    }

    public static String getDeviceBoard(Context context) {
        return Build.BOARD;
    }
}
