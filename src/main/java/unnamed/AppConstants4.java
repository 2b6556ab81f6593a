/*
 * Holds shared constants: three decoded strings, a debug switch fixed to false and a numeric
 * version code.
 */
package unnamed;

public final class AppConstants4 {
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_MODE = false;
    
    public static final int VERSION_CODE = 3010103;
}
