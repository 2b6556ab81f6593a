/*
 * Device helpers: an id taken from the first element of AppUtils3.getDeviceIds, a system version
 * check, a memory-based level, the default time zone's id and short name, and the status bar
 * height via SettingsUtils.
 */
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

    /** 通知小图标可用彩色图的系统（Android 5.0 之前不限于白色剪影） */
    public static boolean isRestrictedDevice() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** 设备等级：1 起按内存分级（每 1 GB 一级，最多 5 级） */
    public static int getDeviceLevel() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) AppUtils3.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Shifting totalMem right by 30 gives whole GiB rounded down, which is then clamped to
        // 1..5. For example, 3.5 GiB gives 3, under 1 GiB gives 1, and 8 GiB gives 5.
        return (int) Math.max(1, Math.min(5, info.totalMem >> 30));
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getTimeZoneName() {
        // Returns the short standard-time name, ignoring daylight saving, in the default locale.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static int getSystemBarHeight(Context context) {
        return SettingsUtils.getStatusBarHeight(context);
    }
}
