/*
 * Holds compile-time build settings: a release build type with debugging off, version code 1 named
 * "1.0", and a library package name.
 */
package unnamed;

public final class AppConstants3 {
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG_ENABLED = false;
	public static final String EMPTY_SUFFIX = "";

	public static final String LIBRARY_PACKAGE = "com.chad.library";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
