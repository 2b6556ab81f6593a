/*
 * Holds build flags and three configuration strings. DEBUG and VERSION_CODE are compile-time
 * constants that are inlined into callers, while each CONFIG value is decoded once when the class
 * is initialized.
 */
package unnamed;

public final class Constants8 {
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 30002;

    public static final String CONFIG_ONE =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
