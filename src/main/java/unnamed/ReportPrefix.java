/*
 * Returns the platform tag used as the prefix for the device-info string.
 */
package unnamed;

/**
 * 设备信息串的前缀：平台标识（ConfigKeys.PLATFORM_TAG）。
 */
public final class ReportPrefix {

    private ReportPrefix() {
    }

    public static String get() {
        return ConfigKeys.PLATFORM_TAG;
    }
}
