/*
 * Holds two string constants built by StringDecoder.decode at class load, plus a DEBUG flag set to
 * false.
 */
package unnamed;

public final class LookupKeys {
    public static final String LOOKUP_KEY_A  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOOKUP_KEY_B  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
}
