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
     * 设备标识：本应用生成并保存的唯一 id。
     */
    public static String getChannelId(Context context) {
        return AppUtils3.getOrCreateUniqueId();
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
