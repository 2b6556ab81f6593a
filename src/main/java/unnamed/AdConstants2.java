/*
 * Holds fixed flags, a version code and log strings as constants; the class has no methods.
 */
package unnamed;

public final class AdConstants2 {
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010014;
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

}
