/*
 * Holds three label constants built by StringDecoder at class load, a version code of 3020000 and
 * a debug flag that is false.
 */
package unnamed;

public final class AppConfig2 {
    public static final String FIRST_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECOND_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String THIRD_LABEL =
		StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 3_02_00_00;

    public static final boolean DEBUG = false;
}
