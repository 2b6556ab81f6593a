/*
 * Holds 28 string constants, each produced by StringDecoder.decode from a pair of byte arrays.
 * Their values come from method calls rather than constant expressions, so they are not inlined
 * into other classes. The first access to any of them initializes this class and runs every decode
 * call once, in declaration order. An exception thrown by decode during that step would surface as
 * an ExceptionInInitializerError and leave the class unusable.
 */
package unnamed;

public class AppConstants2 {

    /**
     * Each value is computed once at class initialization and then shared. Its text depends only
     * on the two arrays passed in.
     */
    public static final String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A constant added below this one is decoded after all existing ones, during the same
     * initialization.
     */
    public static final String TEXT_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
