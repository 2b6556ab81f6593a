/*
 * Compile-time constants for the host build: channel, route prefix, directory and log folder
 * names, platform tag, ROM and channel defaults, a foreground interval, and ad-platform ids and
 * keys.
 */
package unnamed;

/**
 * 宿主应用的构建配置（渠道、目录名、各广告平台的应用 id/key 等）。
 * 广告平台的 id/key 由宿主的构建填写，这里为空表示未配置。
 */
public final class ConfigKeys {

    /**
     * As static final constants these are inlined into calling classes, so a changed value only
     * takes effect once those callers are recompiled. ChannelProvider.readChannel returns this
     * value, which matches DEFAULT_CHANNEL here.
     */
    public static final String channel = "official";
    public static final String routePrefix = "/answer";
    public static final String appDirName = "answer";
    public static final String LOG_FOLDER = "answer_log";
    public static final String PLATFORM_TAG = "android";
    public static final String DEFAULT_ROM = "unknown";
    public static final String DEFAULT_CHANNEL = "official";
    public static final int SDK_STATUS_DEFAULT = 0;
    public static final int DEFAULT_VALUE = 1;
    /**
     * Thirty seconds in milliseconds: 30 × 1000 = 30000.
     */
    public static final long DEFAULT_FOREGROUND_INTERVAL_MS = 30 * 1000L;
    public static final String SKIP_CHECK_CLASS_KEYWORD = "Redeem";
    public static final String SKIP_CHECK_CLASS_NAME = "com.syvetor.main.RedeemChecker";

    public static final String category = "";
    /**
     * 服务端地址（以 / 结尾）：应用的后端所在的主机，这里指向本机。
     */
    public static final String linkUrl = "http://127.0.0.1:8080/";
    public static final String placementId = "";
    public static final String deprecatedFlag = "";
    public static final String appKey = "app_key";
    public static final String width = "";
    public static final String minWidth = "";
    public static final String title = "";
    public static final String privacyUrl = "";
    public static final String trackUrl = "";
    public static final String packageName = "";
    public static final String policy = "";
    public static final String action = "";
    public static final String adName = "";
    public static final String appSecret = "";
    public static final String slotName = "";

    /**
     * The private constructor keeps the class as a holder of constants only.
     */
    private ConfigKeys() {
    }
}
