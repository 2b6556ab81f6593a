/*
 * Fixed build flags: release build type, empty flavor, debug off.
 */
package unnamed;

public final class BuildConfigConstants {
    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_FLAVOR = "";
    public static final boolean DEBUG = false;
}
