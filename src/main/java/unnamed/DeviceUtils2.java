package unnamed;

import android.content.Context;

import java.util.TimeZone;

/**
 * 设备标识、时区与系统栏高度。
 */
public final class DeviceUtils2 {

    private DeviceUtils2() {
    }

    /**
     * 设备标识（系统的 Android id）。
     */
    public static String getChannelId(Context context) {
        return AppUtils3.getDeviceIds(context)[0];
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static int getSystemBarHeight(Context context) {
        return SettingsUtils.getStatusBarHeight(context);
    }
}
