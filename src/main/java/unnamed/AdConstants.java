/*
 * Holds shared static values: integer error codes, a version code, strings built by
 * StringDecoder.decode and a debug switch. The int and boolean fields are compile-time constants,
 * so javac copies their values into each class that reads them. The string fields are not
 * constants, so they are evaluated once, in declaration order, when the class is first
 * initialized.
 */
package unnamed;

public class AdConstants {

    public static final int ERROR_CODE_503 = 503;
    public static final int ERROR_CODE_507 = 507;
    public static final int ERROR_CODE_506 = 506;
    public static final int ERROR_CODE_NEG_500 = -500;
    public static final int ERROR_CODE_515 = 515;
    public static final int ERROR_CODE_701 = 701;


    /**
     * Each of these calls runs during class initialization. If StringDecoder.decode throws,
     * AdConstants fails to initialize and every later access to it fails as well.
     */
    public static final String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is a constant expression, so a changed value only reaches other classes after they are
     * recompiled.
     */
    public static final int SDK_VERSION_CODE = 30001;
    public static final String PARAM_KEY_ONE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String PARAM_KEY_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String PARAM_KEY_THREE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Because this is a constant false, the compiler can drop any if (DEBUG_MODE) block in other
     * classes, so switching it on needs a full rebuild of those callers.
     */
    public static final boolean DEBUG_MODE = false;
}
