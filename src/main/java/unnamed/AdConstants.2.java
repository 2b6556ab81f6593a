package unnamed;

public final class AdConstants {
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

    public static final boolean DEBUG_MODE = false;
}
