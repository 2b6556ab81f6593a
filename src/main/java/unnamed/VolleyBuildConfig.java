package unnamed;

/**
 * The build config info for the Android support Volley library.
 */
public final class VolleyBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.android.volley";
    public static final String BUILD_TYPE = "release";
}
