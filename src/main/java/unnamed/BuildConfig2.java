/*
 * Holds fixed build constants: a debug flag, the application id, the build type, and a numeric and
 * text version.
 */
package unnamed;

/**
 * BuildConfig类，包含构建信息
 */
public final class BuildConfig2 {
    public static final boolean debug = false;
    public static final String applicationId = "com.android.encode";
    public static final String buildType = "release";
    public static final int versionCode = 103;
    public static final String versionName = "1.0.3";
}
