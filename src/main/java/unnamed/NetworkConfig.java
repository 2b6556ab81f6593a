/*
 * Holds three labels built by StringDecoder at class load, a debug flag that is false and
 * TIMEOUT_MS of 30014.
 */
package unnamed;

public final class NetworkConfig {

    public static final String FIRST_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
    public static final int TIMEOUT_MS = 30014;
}
