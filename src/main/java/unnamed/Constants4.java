/*
 * Holds a compile-time debug flag, three string keys decoded once when the class loads, and a
 * fixed error code.
 */
package unnamed;

public final class Constants4 {
    public static final boolean DEBUG_MODE = false;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 30002;
}
