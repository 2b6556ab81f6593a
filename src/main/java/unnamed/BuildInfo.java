/*
 * Compile-time constants describing a release build with its feature flag disabled.
 */
package unnamed;

public final class BuildInfo {

    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLED = false;
    public static final String DEFAULT_VALUE = "";

}
