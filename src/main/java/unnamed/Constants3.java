/*
 * Holds two label strings, decoded once at class load, and a debug flag fixed at false.
 */
package unnamed;

public final class Constants3 {
    public static final String LABEL_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String LABEL_SECONDARY = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final boolean DEBUG = false;
}
