/*
 * Holds the full set of ad-source settings as one object, built through the nested
 * AdSourceConfigBuilder. Callers chain setters on the builder, then getDescription fills each
 * flagged field left unset with the value from the matching getDefault method and passes
 * everything to the long constructor. Plain getters return the stored field as it is. The app id
 * and app key getters instead route the stored value through resolveConfigValue, which prefers a
 * non-empty entry held by AdSourceConfigManager under a source name and falls back to the stored
 * value. toBuilder turns an instance back into a builder, and a few setters and the trailing
 * fields stay mutable after construction.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.yao.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 广告源配置类，用于封装广告加载过程中所需的各项参数。
 * 该类采用 Builder 模式创建实例，并提供了一系列 getter 方法供外部访问配置项。
 */
public class AdSourceConfig {
    /**
     * Equals the value defaultSourceTypeValue returns. A builder that never calls setPriority
     * therefore produces a config whose sourceType is 1.
     */
    public static final int MODE_FIRST = 1;
    /**
     * Zero counterpart of MODE_FIRST. It matches the builder's priority field before setPriority
     * runs, but getDescription replaces an unset priority with the default of 1, so 0 reaches a
     * built config only through an explicit setPriority(0).
     */
    public static final int MODE_ZERO = 0;
    /**
     * Matches case 1 of the switch in resolveConfigValue, which reads appKey from the stored
     * AdSourceIDConfig. The app key getters pass the literal 1, which has the same value.
     */
    public static final int TYPE_APP_KEY = 1;
    /**
     * Matches case 2 of the switch in resolveConfigValue, which reads appSecret from the stored
     * AdSourceIDConfig entry.
     */
    public static final int TYPE_APP_SECRET = 2;
    /**
     * Filled from the builder's priority field, and toBuilder writes it back through setPriority,
     * so the two names carry the same setting. It falls back to 1 when setPriority was never
     * called.
     */
    private int sourceType;
    /**
     * Set only through setEnabled, which has no Set flag and no default method. A builder that
     * never calls it yields false.
     */
    private boolean enabled;
    private String appName;
    /**
     * Fallback app id for one source. getFirstAppId does not return it directly but hands it to
     * resolveConfigValue, so a non-empty appId stored in AdSourceConfigManager under that source's
     * name wins over this value.
     */
    private String firstAppId;
    /**
     * Fallback app id passed to resolveConfigValue by getSecondAppId with type 0. A non-empty
     * appId from the manager's entry takes precedence over it.
     */
    private String secondAppId;
    /**
     * Fallback for getThirdAppId. The source name used for its lookup is produced by StringDecoder
     * rather than written as a literal.
     */
    private String thirdAppId;
    /**
     * Fallback for getFourthAppId, which looks it up under a fixed source name literal with type
     * 0.
     */
    private String fourthAppId;
    private String channel;
    private String subChannel;
    private String productId;
    private String userId;
    private String deviceId;
    private String appVersion;
    private String buildFlavor;
    private String releaseTag;
    /**
     * Plain int with no Set flag, so an unset builder leaves it at 0 in the built config.
     */
    private int versionCode;
    private int appType;
    private String versionName;
    private String buildType;
    /**
     * Held by reference. getCallback and toBuilder hand back this same object and never wrap it.
     */
    private AppCore.Callback2 callback;
    private String fifthAppId;
    /**
     * Fallback app key. getFifthAppKey resolves it with type 1, so it is compared against the
     * appKey of the stored entry rather than its appId.
     */
    private String fifthAppKey;
    private String sixthAppId;
    private String seventhAppId;
    private String seventhAppKey;
    /**
     * Returned as stored by getMediaId. Unlike the neighbouring app ids, it does not go through
     * resolveConfigValue.
     */
    private String mediaId;
    private String eighthAppId;
    private String eighthAppKey;
    private String ninthAppId;
    private String ninthAppKey;
    /**
     * Defaults to true when the builder's setLogEnabled is never called. Apart from autoInit,
     * every other flagged boolean defaults to false.
     */
    private boolean logEnabled;
    /**
     * When setServerHost is not called, it is filled from getDefaultServerHost. An explicit
     * setServerHost(null) still raises the flag, so null is kept rather than replaced by the
     * default.
     */
    private String serverHost;
    /**
     * Follows the same rule as serverHost, using getDefaultBackupHost. It is only replaced when
     * setBackupHost never ran.
     */
    private String backupHost;
    /**
     * Stored as given, with no default. A builder that never calls setKeywords leaves it null.
     */
    private List<String> keywords;
    private boolean testMode;
    private boolean debugMode;
    private String moduleName;
    private String entranceId;
    private String tenthAppId;
    private String eleventhAppId;
    private String merchantId;
    private String twelfthAppId;
    private String thirteenthAppId;
    private boolean requestPermission;
    private boolean useLocalConfig;
    /**
     * Deprecated together with isLegacyMode and the builder's setLegacyMode. It still flows
     * through construction and toBuilder, and defaults to false.
     */
    @Deprecated
    private boolean legacyMode;
    private String displayName;
    private String shareKey;
    private String auditChannel;
    private String fourteenthAppId;
    private String fourteenthAppKey;
    private boolean auditMode;
    private boolean privacyAgreed;
    /**
     * Defaults to -1 rather than 0 when setNetworkMode is never called. An explicit 0 therefore
     * stays distinguishable from the unset case in a built config.
     */
    private int networkMode;
    private boolean silentMode;
    private boolean preloadEnabled;
    private String mainProcessName;
    private boolean multiProcess;
    /**
     * Holds a Class object, not an instance, as do listenerClassType and targetActivity. No code
     * in this class instantiates any of them.
     */
    private Class<? extends PayloadHandler> payloadHandlerClass;
    private Class<? extends AdListenerClassType> listenerClassType;
    private ResultListener resultListener;
    private AdCallback adCallback;
    private Class<? extends Activity> targetActivity;
    private AdLoaderConfig loaderConfig;
    private String marketName;
    private String marketPackage;
    private boolean saveLog;
    /**
     * Defaults to null rather than an empty array. Readers of getLogConfigs must handle null when
     * setLogConfigs was never called.
     */
    private LogConfigE[] logConfigs;
    private boolean useCache;
    /**
     * Defaults to 0 via defaultRetryCountValue. An explicit 0 and the unset case give the same
     * value here.
     */
    private int retryCount;
    private List<String> tagList;
    /**
     * Defaults to 0 via defaultLoadTimeoutValue when setLoadTimeout never ran.
     */
    private int loadTimeout;
    private ResultRequester requester;
    /**
     * Defaults to true when setAutoInit is never called, in line with defaultAutoInitValue.
     */
    private boolean autoInit;
    private boolean hasSplash;
    private boolean hasDefaults;
    /**
     * Defaults to a fresh empty HashMap for each built config. getHeaders(String) dereferences it
     * directly, so an explicit setHeaders(null) makes that lookup throw NullPointerException.
     */
    private Map<String, List<String>> headers;

    /**
     * Assigns each argument to the field of the same name without any checks or copies. The
     * parameter order must match the call in getDescription exactly. Many neighbouring parameters
     * share a type, such as long runs of String or boolean, so a swapped pair still compiles and
     * silently routes a value into the wrong field.
     */
    public AdSourceConfig(int sourceType, boolean enabled, String appName, String firstAppId, String secondAppId,
            String thirdAppId, String fourthAppId, String channel, String subChannel, String productId, String userId,
            String deviceId, String appVersion, String buildFlavor, String releaseTag, int versionCode, int appType,
            String versionName, String buildType, AppCore.Callback2 callback, String fifthAppId, String fifthAppKey,
            String sixthAppId, String seventhAppId, String seventhAppKey, String mediaId, String eighthAppId,
            String eighthAppKey, String ninthAppId, String ninthAppKey, boolean logEnabled, String serverHost,
            String backupHost, List<String> keywords, boolean testMode, boolean debugMode, String moduleName,
            String entranceId, String tenthAppId, String eleventhAppId, String merchantId, String twelfthAppId,
            String thirteenthAppId, boolean requestPermission, boolean useLocalConfig, boolean legacyMode,
            String displayName, String shareKey, String auditChannel, String fourteenthAppId, String fourteenthAppKey,
            boolean auditMode, boolean privacyAgreed, int networkMode, boolean silentMode, boolean preloadEnabled,
            String mainProcessName, boolean multiProcess, Class<? extends PayloadHandler> payloadHandlerClass,
            Class<? extends AdListenerClassType> listenerClassType, ResultListener resultListener,
            AdCallback adCallback, Class<? extends Activity> targetActivity, AdLoaderConfig loaderConfig,
            String marketName, String marketPackage, boolean saveLog, LogConfigE[] logConfigs, boolean useCache,
            int retryCount, List<String> tagList, int loadTimeout, ResultRequester requester, boolean autoInit,
            boolean hasSplash, boolean hasDefaults, Map<String, List<String>> headers) {
        this.sourceType = sourceType;
        this.enabled = enabled;
        this.appName = appName;
        this.firstAppId = firstAppId;
        this.secondAppId = secondAppId;
        this.thirdAppId = thirdAppId;
        this.fourthAppId = fourthAppId;
        this.channel = channel;
        this.subChannel = subChannel;
        this.productId = productId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.buildFlavor = buildFlavor;
        this.releaseTag = releaseTag;
        this.versionCode = versionCode;
        this.appType = appType;
        this.versionName = versionName;
        this.buildType = buildType;
        this.callback = callback;
        this.fifthAppId = fifthAppId;
        this.fifthAppKey = fifthAppKey;
        this.sixthAppId = sixthAppId;
        this.seventhAppId = seventhAppId;
        this.seventhAppKey = seventhAppKey;
        this.mediaId = mediaId;
        this.eighthAppId = eighthAppId;
        this.eighthAppKey = eighthAppKey;
        this.ninthAppId = ninthAppId;
        this.ninthAppKey = ninthAppKey;
        this.logEnabled = logEnabled;
        this.serverHost = serverHost;
        this.backupHost = backupHost;
        this.keywords = keywords;
        this.testMode = testMode;
        this.debugMode = debugMode;
        this.moduleName = moduleName;
        this.entranceId = entranceId;
        this.tenthAppId = tenthAppId;
        this.eleventhAppId = eleventhAppId;
        this.merchantId = merchantId;
        this.twelfthAppId = twelfthAppId;
        this.thirteenthAppId = thirteenthAppId;
        this.requestPermission = requestPermission;
        this.useLocalConfig = useLocalConfig;
        this.legacyMode = legacyMode;
        this.displayName = displayName;
        this.shareKey = shareKey;
        this.auditChannel = auditChannel;
        this.fourteenthAppId = fourteenthAppId;
        this.fourteenthAppKey = fourteenthAppKey;
        this.auditMode = auditMode;
        this.privacyAgreed = privacyAgreed;
        this.networkMode = networkMode;
        this.silentMode = silentMode;
        this.preloadEnabled = preloadEnabled;
        this.mainProcessName = mainProcessName;
        this.multiProcess = multiProcess;
        this.payloadHandlerClass = payloadHandlerClass;
        this.listenerClassType = listenerClassType;
        this.resultListener = resultListener;
        this.adCallback = adCallback;
        this.targetActivity = targetActivity;
        this.loaderConfig = loaderConfig;
        this.marketName = marketName;
        this.marketPackage = marketPackage;
        this.saveLog = saveLog;
        this.logConfigs = logConfigs;
        this.useCache = useCache;
        this.retryCount = retryCount;
        this.tagList = tagList;
        this.loadTimeout = loadTimeout;
        this.requester = requester;
        this.autoInit = autoInit;
        this.hasSplash = hasSplash;
        this.hasDefaults = hasDefaults;
        this.headers = headers;
    }

    /**
     * Public default used by getDescription when setBackupHost was never called. It delegates to
     * defaultBackupHostValue and returns that result unchanged.
     */
    public static String getDefaultBackupHost() {
        // 耗时检查：阈值极大，正常情况下不会输出
        long start = System.currentTimeMillis();
        String value = defaultBackupHostValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0, the load timeout used when setLoadTimeout is not called. The two clock readings
     * only feed the print condition and never change the returned value.
     */
    private static int defaultLoadTimeoutValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false, the hasDefaults value a config gets when setHasDefaults was never called on
     * its builder.
     */
    private static boolean defaultHasDefaultsValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports false via defaultPrivacyAgreedValue. A built config therefore counts as not agreed
     * unless setPrivacyAgreed(true) is called explicitly.
     */
    public static boolean getDefaultPrivacyAgreed() {
        long start = System.currentTimeMillis();
        boolean value = defaultPrivacyAgreedValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, the hasSplash value a config starts with when the builder flag is unset. The
     * outer setHasSplash can still change it later.
     */
    private static boolean defaultHasSplashValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns 0, the retry count applied when setRetryCount never ran.
     */
    private static int defaultRetryCountValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Public wrapper over defaultHasDefaultsValue that getDescription calls when hasDefaultsSet is
     * false. It passes on false unchanged.
     */
    public static boolean getDefaultHasDefaults() {
        long start = System.currentTimeMillis();
        boolean value = defaultHasDefaultsValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Yields 1 from defaultSourceTypeValue, the same number as MODE_FIRST. getDescription uses it
     * as sourceType whenever prioritySet is false.
     */
    public static int getDefaultSourceType() {
        long start = System.currentTimeMillis();
        int value = defaultSourceTypeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes on the null from defaultLogConfigsValue. A config built without setLogConfigs
     * therefore holds a null array, not an empty one.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] value = defaultLogConfigsValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, the multiProcess value used when setMultiProcess is not called.
     */
    private static boolean defaultMultiProcessValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public wrapper over defaultHasSplashValue used by getDescription, returning false for an
     * unset flag.
     */
    public static boolean getDefaultHasSplash() {
        long start = System.currentTimeMillis();
        boolean value = defaultHasSplashValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, so log saving stays off unless the builder calls setSaveLog(true).
     */
    private static boolean defaultSaveLogValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns null rather than an allocated array. Every unset config therefore shares the same
     * null default, and callers must check before iterating.
     */
    private static LogConfigE[] defaultLogConfigsValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Passes on true from defaultLogEnabledValue. An unflagged builder turns logging on, and it
     * takes setLogEnabled(false) to switch it off.
     */
    public static boolean getDefaultLogEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultLogEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 1, the source type for a builder whose setPriority was never called.
     */
    private static int defaultSourceTypeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Delegates to defaultServerHostValue, which calls StringDecoder on each invocation. Each
     * build without setServerHost therefore decodes the host string again instead of reusing a
     * cached one.
     */
    public static String getDefaultServerHost() {
        long start = System.currentTimeMillis();
        String value = defaultServerHostValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public wrapper returning false from defaultUseLocalConfigValue. getDescription uses it when
     * useLocalConfigSet is false.
     */
    public static boolean getDefaultUseLocalConfig() {
        long start = System.currentTimeMillis();
        boolean value = defaultUseLocalConfigValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes on true from defaultAutoInitValue. getDescription uses it when setAutoInit was not
     * called.
     */
    public static boolean getDefaultAutoInit() {
        long start = System.currentTimeMillis();
        boolean value = defaultAutoInitValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, the privacy-agreed state for an unset builder flag.
     */
    private static boolean defaultPrivacyAgreedValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true, one of the two boolean defaults in this class that are true; the other is
     * defaultLogEnabledValue.
     */
    private static boolean defaultAutoInitValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false, the useLocalConfig value for an unset builder flag.
     */
    private static boolean defaultUseLocalConfigValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public wrapper over defaultMultiProcessValue that getDescription calls, returning false.
     */
    public static boolean getDefaultMultiProcess() {
        long start = System.currentTimeMillis();
        boolean value = defaultMultiProcessValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns -1 as the network mode for an unset builder flag. This keeps "not chosen" apart from
     * any explicit 0 or positive mode.
     */
    private static int defaultNetworkModeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Public wrapper over defaultRetryCountValue, returning 0 for a builder that never set a retry
     * count.
     */
    public static int getDefaultRetryCount() {
        long start = System.currentTimeMillis();
        int value = defaultRetryCountValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, the default for the deprecated legacyMode setting.
     */
    private static boolean defaultLegacyModeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Public wrapper over defaultSaveLogValue, returning false when saveLogSet is false.
     */
    public static boolean getDefaultSaveLog() {
        long start = System.currentTimeMillis();
        boolean value = defaultSaveLogValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false, so silent mode is off unless the builder calls setSilentMode(true).
     */
    private static boolean defaultSilentModeValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 按广告源名称从本地配置中查找对应的值，找不到时返回默认值。
     *
     * @param key           默认值，未找到配置时返回
     * @param intervalValue 广告源名称，查找前统一转为大写
     * @param intValue      -1: 不解析，0: appId，1: appKey，2: appSecret
     * @return 对应值字符串
     */
    private String resolveConfigValue(String key, String intervalValue, int intValue) {
        // All three return paths below reuse this one start timestamp, and each repeats the
        // elapsed check before returning.
        long start = System.currentTimeMillis();
        // Type -1 skips the lookup entirely and returns the fallback untouched. It avoids both the
        // AdSourceConfigManager call and the upper-casing of the name. No getter in this class
        // passes -1.
        if (intValue == -1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762599L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key; // 不解析时直接返回入参
        }
        // The whole map is fetched on every call and not cached. A change made in
        // AdSourceConfigManager between two getter calls is therefore seen by the second one.
        Map<String, AdSourceIDConfig> map = AdSourceConfigManager.getInstance().getConfigs();
        // Upper-casing makes source names in any letter case reach the same entry, provided the
        // manager's keys are stored upper-case. A null source name throws NullPointerException
        // here.
        String keyUpper = intervalValue.toUpperCase(); // 统一转为大写
        // containsKey followed by the null check covers both an absent key and a key mapped to
        // null. In either case control falls through to the fallback path below.
        if (map.containsKey(keyUpper)) {
            AdSourceIDConfig config = map.get(keyUpper);
            if (config != null) {
                String value = null;
                // The switch has no default branch. Any type other than 0, 1 or 2 leaves value
                // null and ends at the fallback.
                switch (intValue) {
                    case 1: // 对应 appKey
                        value = config.appKey;
                        break;
                    case 2: // 对应 appSecret
                        value = config.appSecret;
                        break;
                    case 0: // 对应 appId
                        value = config.appId;
                        break;
                }
                // TextUtils.isEmpty treats both null and zero-length text as missing, so a blank
                // field in the stored entry never overrides the caller's value. Example: stored
                // firstAppId "A1" with an entry appId that is blank returns "A1", while an entry
                // appId of "B2" returns "B2".
                if (!TextUtils.isEmpty(value)) {
                    // Before returning the override, it logs the source name and the chosen value
                    // through DebugLogger.logDebugChunked, with labels built by StringDecoder.
                    DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + intervalValue
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + value);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1706252762599L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return value;
                }
            }
        }

        // 未找到配置时返回默认值
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the caller's fallback as it is. This may be null when the builder never set the
        // matching id or key and the manager has no usable entry.
        return key;
    }

    /**
     * Builds a new mutable HashMap on each call, so configs built without setHeaders never share
     * one header map. Entries added to one config's map are not visible in another's.
     */
    private static Map<String, List<String>> defaultHeadersValue() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Public wrapper returning false from defaultLegacyModeValue. getDescription uses it when
     * legacyModeSet is false.
     */
    public static boolean getDefaultLegacyMode() {
        long start = System.currentTimeMillis();
        boolean value = defaultLegacyModeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever StringDecoder produces from its built-in arguments. getDescription only
     * reaches this when setServerHost was not called.
     */
    private static String defaultServerHostValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public wrapper over defaultLoadTimeoutValue, returning 0 for a builder that never set a
     * timeout.
     */
    public static int getDefaultLoadTimeout() {
        long start = System.currentTimeMillis();
        int value = defaultLoadTimeoutValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public wrapper passing on -1 from defaultNetworkModeValue. getDescription uses it when
     * networkModeSet is false.
     */
    public static int getDefaultNetworkMode() {
        long start = System.currentTimeMillis();
        int value = defaultNetworkModeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Starting point for construction. A new builder has every Set flag false, so calling
     * getDescription right away yields a config made only of defaults and Java zero values:
     * sourceType 1, logEnabled and autoInit true, networkMode -1, retryCount and loadTimeout 0, an
     * empty headers map, and null ids.
     */
    public static AdSourceConfigBuilder builder() {
        long start = System.currentTimeMillis();
        AdSourceConfigBuilder builder = new AdSourceConfigBuilder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Declared with a raw Map return type, although it hands back the Map<String, List<String>>
     * from defaultHeadersValue. getDescription stores it in a raw Map variable before passing it
     * to the constructor.
     */
    public static Map getDefaultHeaders() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = defaultHeadersValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Public wrapper returning false from defaultPreloadEnabledValue for an unset preload flag.
     */
    public static boolean getDefaultPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean value = defaultPreloadEnabledValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public wrapper returning false from defaultSilentModeValue, used when silentModeSet is
     * false.
     */
    public static boolean getDefaultSilentMode() {
        long start = System.currentTimeMillis();
        boolean value = defaultSilentModeValue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Like defaultServerHostValue, it produces its string from StringDecoder on each call.
     * getDescription uses it only when setBackupHost was not called.
     */
    private static String defaultBackupHostValue() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true, so logging is on for any builder that never calls setLogEnabled.
     */
    private static boolean defaultLogEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false, so preloading stays off unless setPreloadEnabled(true) is called.
     */
    private static boolean defaultPreloadEnabledValue() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the stored package string as the builder set it, or null when it was never set.
     * There is no default and no lookup.
     */
    public String getMarketPackage() {
        long start = System.currentTimeMillis();
        String marketPackage = this.marketPackage;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return marketPackage;
    }

    /**
     * Returns the stored audit channel as set on the builder, or null if it was never set.
     */
    public String getAuditChannel() {
        long start = System.currentTimeMillis();
        String auditChannel = this.auditChannel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return auditChannel;
    }

    /**
     * Returns the stored entrance id. It is never resolved through AdSourceConfigManager, unlike
     * the numbered app ids.
     */
    public String getEntranceId() {
        long start = System.currentTimeMillis();
        String entranceId = this.entranceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entranceId;
    }

    /**
     * Asks resolveConfigValue for the appId (type 0) under a fixed source name literal. A
     * non-empty appId from AdSourceConfigManager replaces the stored fourthAppId, which stays the
     * fallback.
     */
    public String getFourthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(fourthAppId,
                "Baidu",
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the live map held by this config, not a copy. A caller that modifies it changes what
     * getHeaders(String) later finds, and the change carries over into toBuilder copies.
     */
    public Map<String, List<String>> getHeaders() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> headers = this.headers;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Resolves with type 1, so the appKey of the entry found under a StringDecoder-produced source
     * name overrides the stored fourteenthAppKey when it is non-empty.
     */
    public String getFourteenthAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(fourteenthAppKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 1 lookup for the eighth key. The stored eighthAppKey is returned when the manager has
     * no entry or the entry's appKey is blank.
     */
    public String getEighthAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(eighthAppKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the plain int with no default handling. An unset builder leaves it at 0.
     */
    public int getAppType() {
        long start = System.currentTimeMillis();
        int appType = this.appType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appType;
    }

    /**
     * Type 0 lookup under a fixed source name literal, already in upper case. The manager's
     * non-empty appId beats the stored firstAppId, and the lookup is repeated on every call.
     */
    public String getFirstAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(firstAppId, "CSJ", 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored version code, 0 when setVersionCode was never called.
     */
    public int getVersionCode() {
        long start = System.currentTimeMillis();
        int versionCode = this.versionCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Returns the stored process name, or null if the builder left it unset; no default is
     * supplied.
     */
    public String getMainProcessName() {
        long start = System.currentTimeMillis();
        String mainProcessName = this.mainProcessName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainProcessName;
    }

    /**
     * Resolves eleventhAppId with type 0 under a StringDecoder-produced source name, falling back
     * to the stored value.
     */
    public String getEleventhAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(eleventhAppId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false unless the builder or a toBuilder copy set it, following
     * defaultPreloadEnabledValue.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    /**
     * Returns the stored build type string with no lookup or default.
     */
    public String getBuildType() {
        long start = System.currentTimeMillis();
        String buildType = this.buildType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildType;
    }

    /**
     * Returned raw, unlike the app id getters; merchantId never passes through resolveConfigValue.
     */
    public String getMerchantId() {
        long start = System.currentTimeMillis();
        String merchantId = this.merchantId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return merchantId;
    }

    /**
     * Changes this built config in place. Unlike the builder's setter there is no flag to raise,
     * and a later toBuilder copies the new value into the builder.
     */
    public void setHasSplash(boolean hasSplash) {
        long start = System.currentTimeMillis();
        this.hasSplash = hasSplash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the device id be filled in after construction. getDeviceId and any later toBuilder see
     * the new value.
     */
    public void setDeviceId(String deviceId) {
        long start = System.currentTimeMillis();
        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored sub-channel, or null when never set.
     */
    public String getSubChannel() {
        long start = System.currentTimeMillis();
        String subChannel = this.subChannel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subChannel;
    }

    /**
     * Returns the stored retry count: 0 when the builder left it unset, or whatever setRetryCount
     * supplied.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns true for a config whose builder never called setAutoInit, because of
     * defaultAutoInitValue.
     */
    public boolean isAutoInit() {
        long start = System.currentTimeMillis();
        boolean autoInit = this.autoInit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoInit;
    }

    /**
     * Resolves thirteenthAppId with type 0 under a StringDecoder-produced source name, keeping the
     * stored value as fallback.
     */
    public String getThirteenthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(thirteenthAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false unless setDebugMode(true) was called. debugMode has no Set flag and no default
     * method, so it stays at the Java default.
     */
    public boolean isDebugMode() {
        long start = System.currentTimeMillis();
        boolean debugMode = this.debugMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugMode;
    }

    /**
     * Returns the Class object held for the listener type, or null if never set. This class does
     * not instantiate it.
     */
    public Class<? extends AdListenerClassType> getListenerClassType() {
        long start = System.currentTimeMillis();
        Class<? extends AdListenerClassType> listenerClassType = this.listenerClassType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listenerClassType;
    }

    /**
     * Type 0 lookup for the ninth id. A blank or absent manager entry leaves the stored ninthAppId
     * as the result.
     */
    public String getNinthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(ninthAppId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 根据当前配置创建 Builder。
     *
     * @return AdSourceConfigBuilder — 用于进一步设置新的字段值。
     */
    public AdSourceConfigBuilder toBuilder() {
        // Copies raw fields rather than getter results, so ids that AdSourceConfigManager
        // overrides are not frozen into the copy, and the lookup is redone on the rebuilt config.
        // Every flagged setter is called in this chain, so all Set flags end up true and
        // getDescription keeps the copied values even where they are null or false. autoRefresh,
        // revokeListener and token are outside the chain.
        long start = System.currentTimeMillis();
        AdSourceConfigBuilder adSourceConfigBuilder = new AdSourceConfigBuilder().setPriority(sourceType)
                .setEnabled(enabled).setAppName(appName).setFirstAppId(firstAppId).setSecondAppId(secondAppId)
                .setThirdAppId(thirdAppId).setFourthAppId(fourthAppId).setChannel(channel)
                .setSubChannel(subChannel).setProductId(productId).setUserId(userId).setDeviceId(deviceId)
                .setAppVersion(appVersion).setBuildFlavor(buildFlavor).setReleaseTag(releaseTag)
                .setVersionCode(versionCode).setAppType(appType).setVersionName(versionName)
                .setBuildType(buildType).setCallback(callback).setFifthAppId(fifthAppId)
                .setFifthAppKey(fifthAppKey).setSixthAppId(sixthAppId).setSeventhAppId(seventhAppId)
                .setSeventhAppKey(seventhAppKey).setMediaId(mediaId).setEighthAppId(eighthAppId)
                .setEighthAppKey(eighthAppKey).setNinthAppId(ninthAppId).setNinthAppKey(ninthAppKey)
                .setLogEnabled(logEnabled).setServerHost(serverHost).setBackupHost(backupHost)
                .setKeywords(keywords).setTestMode(testMode).setDebugMode(debugMode).setModuleName(moduleName)
                .setEntranceId(entranceId).setTenthAppId(tenthAppId).setEleventhAppId(eleventhAppId)
                .setMerchantId(merchantId).setTwelfthAppId(twelfthAppId).setThirteenthAppId(thirteenthAppId)
                .setRequestPermission(requestPermission).setUseLocalConfig(useLocalConfig)
                .setLegacyMode(legacyMode).setDisplayName(displayName).setShareKey(shareKey)
                .setAuditChannel(auditChannel).setFourteenthAppId(fourteenthAppId)
                .setFourteenthAppKey(fourteenthAppKey).setAuditMode(auditMode).setPrivacyAgreed(privacyAgreed)
                .setNetworkMode(networkMode).setSilentMode(silentMode).setPreloadEnabled(preloadEnabled)
                .setMainProcessName(mainProcessName).setMultiProcess(multiProcess)
                .setPayloadHandlerClass(payloadHandlerClass).setListenerClassType(listenerClassType)
                .setResultListener(resultListener).setAdCallback(adCallback).setTargetActivity(targetActivity)
                .setLoaderConfig(loaderConfig).setMarketName(marketName).setMarketPackage(marketPackage)
                .setSaveLog(saveLog).setLogConfigs(logConfigs).setUseCache(useCache).setRetryCount(retryCount)
                .setTagList(tagList).setLoadTimeout(loadTimeout).setRequester(requester).setAutoInit(autoInit)
                .setHasSplash(hasSplash).setHasDefaults(hasDefaults)
                .setHeaders(headers);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigBuilder;
    }

    /**
     * Returns the stored flag, which is true when the builder never called setLogEnabled.
     */
    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean logEnabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    /**
     * Replaces the listener after construction, and a later toBuilder passes the new one on.
     */
    public void setResultListener(ResultListener resultListener) {
        long start = System.currentTimeMillis();
        this.resultListener = resultListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves fifthAppId with type 0 under a StringDecoder-produced name, falling back to the
     * stored id.
     */
    public String getFifthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(fifthAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored product id with no lookup.
     */
    public String getProductId() {
        long start = System.currentTimeMillis();
        String productId = this.productId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return productId;
    }

    /**
     * Returns the Activity class held for this config, or null when unset.
     */
    public Class<? extends Activity> getTargetActivity() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> targetActivity = this.targetActivity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetActivity;
    }

    /**
     * Type 1 lookup for the ninth key, so it reads the entry's appKey, not its appId, and falls
     * back to the stored ninthAppKey.
     */
    public String getNinthAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(ninthAppKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored backup host: the decoded default when setBackupHost never ran, or the
     * explicit value, even null, when it did.
     */
    public String getBackupHost() {
        long start = System.currentTimeMillis();
        String backupHost = this.backupHost;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backupHost;
    }

    /**
     * Returns the payload handler Class object, or null when the builder never set one.
     */
    public Class<? extends PayloadHandler> getPayloadHandlerClass() {
        long start = System.currentTimeMillis();
        Class<? extends PayloadHandler> payloadHandlerClass = this.payloadHandlerClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payloadHandlerClass;
    }

    /**
     * Returns the stored timeout, 0 when setLoadTimeout was not called.
     */
    public int getLoadTimeout() {
        long start = System.currentTimeMillis();
        int loadTimeout = this.loadTimeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTimeout;
    }

    /**
     * Type 1 lookup for the fifth key. The stored fifthAppKey is used when no non-empty appKey is
     * registered under that name.
     */
    public String getFifthAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(fifthAppKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored market name, or null when unset.
     */
    public String getMarketName() {
        long start = System.currentTimeMillis();
        String marketName = this.marketName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return marketName;
    }

    /**
     * Returns the same list object passed to setKeywords, without a copy, so changes made through
     * it show up in this config.
     */
    public List<String> getKeywords() {
        long start = System.currentTimeMillis();
        List<String> keywords = this.keywords;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    /**
     * Returns false unless setEnabled(true) was called, because enabled has no Set flag or default
     * method.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the stored audit flag, false when setAuditMode was never called.
     */
    public boolean isAuditMode() {
        long start = System.currentTimeMillis();
        boolean auditMode = this.auditMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return auditMode;
    }

    /**
     * Resolves twelfthAppId with type 0 under a StringDecoder-produced name, with the stored value
     * as fallback.
     */
    public String getTwelfthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(twelfthAppId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored release tag, or null when unset.
     */
    public String getReleaseTag() {
        long start = System.currentTimeMillis();
        String releaseTag = this.releaseTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return releaseTag;
    }

    /**
     * Type 0 counterpart of getFourteenthAppKey. Both use a StringDecoder-produced source name and
     * the same resolveConfigValue rules.
     */
    public String getFourteenthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(fourteenthAppId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns mediaId raw, although it sits among the app ids; no manager lookup happens here.
     */
    public String getMediaId() {
        long start = System.currentTimeMillis();
        String mediaId = this.mediaId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    /**
     * Returns false unless the builder called setHasDefaults(true), following
     * defaultHasDefaultsValue.
     */
    public boolean isHasDefaults() {
        long start = System.currentTimeMillis();
        boolean hasDefaults = this.hasDefaults;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasDefaults;
    }

    /**
     * Returns false unless privacy agreement was set explicitly on the builder.
     */
    public boolean isPrivacyAgreed() {
        long start = System.currentTimeMillis();
        boolean privacyAgreed = this.privacyAgreed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyAgreed;
    }

    /**
     * Overwrites the user id on this built config. getUserId and toBuilder reflect the new value.
     */
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves seventhAppId with type 0 under a StringDecoder-produced source name, falling back
     * to the stored id.
     */
    public String getSeventhAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(seventhAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 平台名下服务端下发的 id（SDK 配置没有给出平台 id 时的候选），没有时为 null。
     */
    public List<String> priority(String platform) {
        // Calls getConfig with the upper-cased platform name instead of scanning the whole map,
        // and never reads this instance's sourceType. A null platform throws NullPointerException.
        // A missing entry or a blank appId gives null. Otherwise it returns an immutable
        // one-element list holding that appId, so callers cannot add further candidates to it.
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(platform.toUpperCase());
        return config == null || TextUtils.isEmpty(config.appId) ? null : Collections.singletonList(config.appId);
    }

    /**
     * Substitutes a StringDecoder-produced default whenever displayName is null or empty.
     * toBuilder still copies the raw field, so the substitution happens only in this getter.
     */
    public String getDisplayName() {
        long start = System.currentTimeMillis();
        String value = TextUtils.isEmpty(displayName)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : displayName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored version name, or null when unset.
     */
    public String getVersionName() {
        long start = System.currentTimeMillis();
        String versionName = this.versionName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Type 0 lookup for the third id. A non-empty appId from the manager replaces the stored
     * thirdAppId.
     */
    public String getThirdAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(thirdAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the requester object held for this config, or null when the builder never set one.
     */
    public ResultRequester getRequester() {
        long start = System.currentTimeMillis();
        ResultRequester requester = this.requester;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * Returns the stored channel with no default.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns the stored application name as given to setAppName.
     */
    public String getAppName() {
        long start = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns false unless setTestMode(true) was called, since testMode has no default method.
     */
    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * Returns the ad callback currently held, which may have been replaced through setAdCallback
     * after construction.
     */
    public AdCallback getAdCallback() {
        long start = System.currentTimeMillis();
        AdCallback adCallback = this.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Reflects both the builder's value and any later call to the outer setHasSplash on this
     * object.
     */
    public boolean isHasSplash() {
        long start = System.currentTimeMillis();
        boolean hasSplash = this.hasSplash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasSplash;
    }

    /**
     * Returns false unless setUseLocalConfig(true) was called on the builder.
     */
    public boolean isUseLocalConfig() {
        long start = System.currentTimeMillis();
        boolean useLocalConfig = this.useLocalConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useLocalConfig;
    }

    /**
     * Returns the stored app version string, or null when unset.
     */
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String appVersion = this.appVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    /**
     * Returns the stored server host: the decoded default when the builder left it unset, or the
     * explicit value otherwise.
     */
    public String getServerHost() {
        long start = System.currentTimeMillis();
        String serverHost = this.serverHost;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverHost;
    }

    /**
     * Looks up one header's values in the stored map and returns null for an unknown key. It
     * throws NullPointerException only when the map itself is null, which happens only after
     * setHeaders(null), because the default is an empty HashMap.
     */
    public List<String> getHeaders(String key) {
        long start = System.currentTimeMillis();
        List<String> list = headers.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the stored source type, 1 for a builder that never called setPriority.
     */
    public int getSourceType() {
        long start = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns the same list object passed to setTagList, or null when unset.
     */
    public List<String> getTagList() {
        long start = System.currentTimeMillis();
        List<String> tagList = this.tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagList;
    }

    /**
     * Returns false unless setRequestPermission(true) was called.
     */
    public boolean isRequestPermission() {
        long start = System.currentTimeMillis();
        boolean requestPermission = this.requestPermission;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestPermission;
    }

    /**
     * Ignores this instance's fields and returns AppCore.getCurrentAdSource(), so any two configs
     * report the same name at the same moment.
     */
    public String getAdSourceName() {
        long start = System.currentTimeMillis();
        String value = AppCore.getCurrentAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the device id, including a value set after construction through setDeviceId.
     */
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Resolves sixthAppId with type 0 under a StringDecoder-produced source name, falling back to
     * the stored id.
     */
    public String getSixthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(sixthAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns false unless the builder called setSilentMode(true).
     */
    public boolean isSilentMode() {
        long start = System.currentTimeMillis();
        boolean silentMode = this.silentMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return silentMode;
    }

    /**
     * Type 1 lookup for the seventh key, reading appKey from the manager's entry with the stored
     * seventhAppKey as fallback.
     */
    public String getSeventhAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(seventhAppKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the loader config object held by reference, or null when unset.
     */
    public AdLoaderConfig getLoaderConfig() {
        long start = System.currentTimeMillis();
        AdLoaderConfig loaderConfig = this.loaderConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderConfig;
    }

    /**
     * Deprecated reader of legacyMode, false unless setLegacyMode(true) was called.
     */
    @Deprecated
    public boolean isLegacyMode() {
        long start = System.currentTimeMillis();
        boolean legacyMode = this.legacyMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyMode;
    }

    /**
     * Returns the array itself, which is null when setLogConfigs was never called. Elements
     * changed through it change what this config holds.
     */
    public LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Returns the same Callback2 object given to setCallback.
     */
    public AppCore.Callback2 getCallback() {
        long start = System.currentTimeMillis();
        AppCore.Callback2 callback = this.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns false unless the builder called setMultiProcess(true).
     */
    public boolean isMultiProcess() {
        long start = System.currentTimeMillis();
        boolean multiProcess = this.multiProcess;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiProcess;
    }

    /**
     * Returns the listener currently held, including one installed later by setResultListener.
     */
    public ResultListener getResultListener() {
        long start = System.currentTimeMillis();
        ResultListener resultListener = this.resultListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultListener;
    }

    /**
     * Returns -1 for a builder that never set a network mode, and the explicit value otherwise.
     */
    public int getNetworkMode() {
        long start = System.currentTimeMillis();
        int networkMode = this.networkMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return networkMode;
    }

    /**
     * Returns the stored share key with no lookup.
     */
    public String getShareKey() {
        long start = System.currentTimeMillis();
        String shareKey = this.shareKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shareKey;
    }

    /**
     * Returns the stored build flavor, or null when unset.
     */
    public String getBuildFlavor() {
        long start = System.currentTimeMillis();
        String buildFlavor = this.buildFlavor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildFlavor;
    }

    /**
     * Resolves eighthAppId with type 0 under a StringDecoder-produced name, using the stored id as
     * fallback.
     */
    public String getEighthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(eighthAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Type 0 lookup under a fixed source name literal. A non-empty appId from
     * AdSourceConfigManager overrides the stored secondAppId.
     */
    public String getSecondAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(secondAppId,
                "GDT", 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the ad callback on this built config, and a later toBuilder carries the new
     * callback.
     */
    public void setAdCallback(AdCallback adCallback) {
        long start = System.currentTimeMillis();
        this.adCallback = adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false unless setUseCache(true) was called, since useCache has no Set flag.
     */
    public boolean isUseCache() {
        long start = System.currentTimeMillis();
        boolean useCache = this.useCache;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useCache;
    }

    /**
     * Returns false unless the builder called setSaveLog(true).
     */
    public boolean isSaveLog() {
        long start = System.currentTimeMillis();
        boolean saveLog = this.saveLog;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return saveLog;
    }

    /**
     * Returns the stored module name, or null when unset.
     */
    public String getModuleName() {
        long start = System.currentTimeMillis();
        String moduleName = this.moduleName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moduleName;
    }

    /**
     * Resolves tenthAppId with type 0 under a StringDecoder-produced name, with the stored value
     * as fallback.
     */
    public String getTenthAppId() {
        long start = System.currentTimeMillis();
        String value = resolveConfigValue(tenthAppId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the user id, including one set after construction through setUserId.
     */
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762599L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Collects settings in mutable fields and returns itself from each setter so calls can chain.
     * A field paired with a boolean ending in Set has that flag raised by its setter, letting
     * getDescription tell an explicit false, 0 or null from an unset value and apply the default
     * only when unset. Fields without a flag keep Java zero values. getDescription does not clear
     * anything, so one builder can produce several configs.
     */
    public static class AdSourceConfigBuilder {
        private boolean saveLog;
        private String fourteenthAppId;
        private AdCallback adCallback;
        /**
         * Raised by setLogEnabled. While it is false, getDescription substitutes true whatever
         * logEnabled holds.
         */
        private boolean logEnabledSet;
        private boolean requestPermission;
        private String userId;
        private String appVersion;
        private boolean preloadEnabled;
        private boolean autoInit;
        private String serverHost;
        private int loadTimeout;
        private String merchantId;
        private boolean privacyAgreed;
        private boolean enabled;
        private String deviceId;
        private String eighthAppKey;
        private String thirteenthAppId;
        private boolean silentMode;
        private String buildType;
        private boolean hasDefaults;
        private Map<String, List<String>> headers;
        private ResultRequester requester;
        private String sixthAppId;
        private String marketName;
        private boolean useCache;
        /**
         * Becomes sourceType in the built config. Its 0 starting value only counts once
         * prioritySet is true.
         */
        private int priority;
        private String eighthAppId;
        /**
         * Raised by setUseLocalConfig. Without it, getDescription uses false from
         * getDefaultUseLocalConfig.
         */
        private boolean useLocalConfigSet;
        private String buildFlavor;
        private boolean hasSplash;
        private String thirdAppId;
        private AppCore.Callback2 callback;
        private boolean multiProcess;
        private String entranceId;
        private String mainProcessName;
        /**
         * Raised by setHasDefaults. It lets an explicit false survive, even though it matches the
         * default.
         */
        private boolean hasDefaultsSet;
        private String productId;
        private String ninthAppKey;
        private boolean logEnabled;
        /**
         * Raised only by the builder's setHasSplash. The outer class's setHasSplash has no such
         * flag.
         */
        private boolean hasSplashSet;
        private LogConfigE[] logConfigs;
        private Class<? extends PayloadHandler> payloadHandlerClass;
        private String displayName;
        /**
         * Raised by setLogConfigs, so even an explicit null array is kept rather than replaced by
         * the null default.
         */
        private boolean logConfigsSet;
        private String mediaId;
        private boolean useLocalConfig;
        /**
         * Raised by setPriority, which toBuilder always calls. A rebuilt config therefore keeps
         * the copied source type.
         */
        private boolean prioritySet;
        private String twelfthAppId;
        /**
         * Raised by setAutoInit. Without it the built config gets true.
         */
        private boolean autoInitSet;
        private String firstAppId;
        private String secondAppId;
        private String fifthAppId;
        private String channel;
        /**
         * Raised by setSilentMode. Without it silentMode becomes false.
         */
        private boolean silentModeSet;
        private int retryCount;
        private String seventhAppId;
        /**
         * Raised by setHeaders. When it is false, each build receives its own new empty HashMap.
         */
        private boolean headersSet;
        private String fourteenthAppKey;
        /**
         * Raised by setPrivacyAgreed. When it is false, the built config reports false.
         */
        private boolean privacyAgreedSet;
        private String marketPackage;
        /**
         * Raised by setRetryCount. Without it the retry count becomes 0.
         */
        private boolean retryCountSet;
        private String tenthAppId;
        private int networkMode;
        private int versionCode;
        private String fifthAppKey;
        private Class<? extends Activity> targetActivity;
        /**
         * Raised by setSaveLog. When unset, log saving is false.
         */
        private boolean saveLogSet;
        private String releaseTag;
        private Class<? extends AdListenerClassType> listenerClassType;
        private String moduleName;
        /**
         * Raised by the deprecated setLegacyMode.
         */
        private boolean legacyModeSet;
        private boolean auditMode;
        private boolean debugMode;
        private String fourthAppId;
        /**
         * Raised by setServerHost, so a null host set on purpose is not replaced by the decoded
         * default.
         */
        private boolean serverHostSet;
        /**
         * Raised by setPreloadEnabled. Without it preloading is off.
         */
        private boolean preloadEnabledSet;
        private String versionName;
        /**
         * Raised by setNetworkMode. Here an explicit 0 differs from the -1 default.
         */
        private boolean networkModeSet;
        private String seventhAppKey;
        /**
         * Raised by setBackupHost, with the same null-keeping effect as serverHostSet.
         */
        private boolean backupHostSet;
        private boolean testMode;
        private List<String> tagList;
        /**
         * Raised by setMultiProcess. Without it the value is false.
         */
        private boolean multiProcessSet;
        private String ninthAppId;
        private List<String> keywords;
        private String auditChannel;
        private String backupHost;
        private String eleventhAppId;
        private int appType;
        /**
         * Raised by setLoadTimeout. Without it the timeout becomes 0.
         */
        private boolean loadTimeoutSet;
        private String subChannel;
        private String appName;
        private String shareKey;
        private ResultListener resultListener;
        private AdLoaderConfig loaderConfig;
        private boolean legacyMode;

        /**
         * Records the count and raises retryCountSet. Even setRetryCount(0) is then taken as
         * explicit, though here it matches the default of 0.
         */
        public AdSourceConfigBuilder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            // The flag, not the value, decides whether getDescription consults
            // getDefaultRetryCount.
            retryCountSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the version name as given. It has no flag, so null means unset in the built
         * config.
         */
        public AdSourceConfigBuilder setVersionName(String versionName) {
            long start = System.currentTimeMillis();
            this.versionName = versionName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference for the config to hold. The outer class never replaces it
         * after construction.
         */
        public AdSourceConfigBuilder setCallback(AppCore.Callback2 callback) {
            long start = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the value that becomes sourceType and raises prioritySet. After setPriority(0),
         * the built config holds 0 instead of the default 1.
         */
        public AdSourceConfigBuilder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            prioritySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getSixthAppId. The manager's appId, when non-empty, still
         * overrides it at read time.
         */
        public AdSourceConfigBuilder setSixthAppId(String sixthAppId) {
            long start = System.currentTimeMillis();
            this.sixthAppId = sixthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises privacyAgreedSet. An explicit false is kept as false, the
         * same as the default.
         */
        public AdSourceConfigBuilder setPrivacyAgreed(boolean privacyAgreed) {
            long start = System.currentTimeMillis();
            this.privacyAgreed = privacyAgreed;
            privacyAgreedSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback key for getFourteenthAppKey. It has no flag, so null stays null.
         */
        public AdSourceConfigBuilder setFourteenthAppKey(String fourteenthAppKey) {
            long start = System.currentTimeMillis();
            this.fourteenthAppKey = fourteenthAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback key for getSeventhAppKey.
         */
        public AdSourceConfigBuilder setSeventhAppKey(String seventhAppKey) {
            long start = System.currentTimeMillis();
            this.seventhAppKey = seventhAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the entrance id, read back unchanged by getEntranceId.
         */
        public AdSourceConfigBuilder setEntranceId(String entranceId) {
            long start = System.currentTimeMillis();
            this.entranceId = entranceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the name as given. A null or empty value is swapped for a decoded default only
         * when getDisplayName is read.
         */
        public AdSourceConfigBuilder setDisplayName(String displayName) {
            long start = System.currentTimeMillis();
            this.displayName = displayName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the product id with no validation.
         */
        public AdSourceConfigBuilder setProductId(String productId) {
            long start = System.currentTimeMillis();
            this.productId = productId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 创建并返回 AdSourceConfig 实例，未显式设置的项使用默认值。
         *
         * @return AdSourceConfig 实例
         */
        public AdSourceConfig getDescription() {
            long start = System.currentTimeMillis();
            int priority = this.priority;
            // Each pair below follows one pattern: read the builder field, then call the public
            // getDefault method instead if its flag is false. Example: without setPriority,
            // priority is 0 and prioritySet is false, so finalPriority becomes
            // getDefaultSourceType(), which is 1; after setPriority(0), finalPriority stays 0.
            int finalPriority = !prioritySet ? AdSourceConfig.getDefaultSourceType() : priority;
            boolean logEnabled = this.logEnabled;
            // Example: no setLogEnabled call gives true, while setLogEnabled(false) gives false,
            // because the flag is set even though the value is false.
            boolean finalLogEnabled = !logEnabledSet ? AdSourceConfig.getDefaultLogEnabled() : logEnabled;
            String serverHost = this.serverHost;
            // An unset host takes the decoded default, while setServerHost(null) keeps null
            // because serverHostSet is true.
            String finalServerHost = !serverHostSet ? AdSourceConfig.getDefaultServerHost() : serverHost;
            String backupHost = this.backupHost;
            String finalBackupHost = !backupHostSet ? AdSourceConfig.getDefaultBackupHost() : backupHost;
            boolean useLocalConfig = this.useLocalConfig;
            boolean finalUseLocalConfig = !useLocalConfigSet ? AdSourceConfig.getDefaultUseLocalConfig() : useLocalConfig;
            boolean legacyMode = this.legacyMode;
            boolean finalLegacyMode = !legacyModeSet ? AdSourceConfig.getDefaultLegacyMode() : legacyMode;
            boolean privacyAgreed = this.privacyAgreed;
            boolean finalPrivacyAgreed = !privacyAgreedSet ? AdSourceConfig.getDefaultPrivacyAgreed() : privacyAgreed;
            int networkMode = this.networkMode;
            // Example: an unset mode becomes -1, and setNetworkMode(0) stays 0.
            int finalNetworkMode = !networkModeSet ? AdSourceConfig.getDefaultNetworkMode() : networkMode;
            boolean silentMode = this.silentMode;
            boolean finalSilentMode = !silentModeSet ? AdSourceConfig.getDefaultSilentMode() : silentMode;
            boolean preloadEnabled = this.preloadEnabled;
            boolean finalPreloadEnabled = !preloadEnabledSet ? AdSourceConfig.getDefaultPreloadEnabled() : preloadEnabled;
            boolean multiProcess = this.multiProcess;
            boolean finalMultiProcess = !multiProcessSet ? AdSourceConfig.getDefaultMultiProcess() : multiProcess;
            boolean saveLog = this.saveLog;
            boolean finalSaveLog = !saveLogSet ? AdSourceConfig.getDefaultSaveLog() : saveLog;
            LogConfigE[] logConfigs = this.logConfigs;
            // An unset array stays null, since the default is null too. The flag only matters for
            // telling the two cases apart.
            LogConfigE[] finalLogConfigs = !logConfigsSet ? AdSourceConfig.getDefaultLogConfigs() : logConfigs;
            int retryCount = this.retryCount;
            int finalRetryCount = !retryCountSet ? AdSourceConfig.getDefaultRetryCount() : retryCount;
            int loadTimeout = this.loadTimeout;
            int finalLoadTimeout = !loadTimeoutSet ? AdSourceConfig.getDefaultLoadTimeout() : loadTimeout;
            boolean autoInit = this.autoInit;
            // An unset autoInit becomes true, and setAutoInit(false) keeps false.
            boolean finalAutoInit = !autoInitSet ? AdSourceConfig.getDefaultAutoInit() : autoInit;
            boolean hasSplash = this.hasSplash;
            boolean finalHasSplash = !hasSplashSet ? AdSourceConfig.getDefaultHasSplash() : hasSplash;
            boolean hasDefaults = this.hasDefaults;
            boolean finalHasDefaults = !hasDefaultsSet ? AdSourceConfig.getDefaultHasDefaults() : hasDefaults;
            Map<String, List<String>> headers = this.headers;
            // Without setHeaders, this calls getDefaultHeaders and gets a new map for this config
            // alone. With it, the exact map passed in is shared.
            Map finalHeaders = !headersSet ? AdSourceConfig.getDefaultHeaders() : headers;
            // Fields without a flag, such as enabled, the app ids, testMode and useCache, go in as
            // stored. Flagged fields must use their final variables here, because passing the raw
            // field would skip the default. Arguments follow the constructor's order one for one.
            AdSourceConfig config = new AdSourceConfig(finalPriority, enabled, appName, firstAppId, secondAppId,
                    thirdAppId, fourthAppId, channel, subChannel, productId, userId, deviceId, appVersion,
                    buildFlavor, releaseTag, versionCode, appType, versionName, buildType, callback, fifthAppId,
                    fifthAppKey, sixthAppId, seventhAppId, seventhAppKey, mediaId, eighthAppId, eighthAppKey,
                    ninthAppId, ninthAppKey, finalLogEnabled, finalServerHost, finalBackupHost, keywords, testMode,
                    debugMode, moduleName, entranceId, tenthAppId, eleventhAppId, merchantId, twelfthAppId,
                    thirteenthAppId, requestPermission, finalUseLocalConfig, finalLegacyMode, displayName, shareKey,
                    auditChannel, fourteenthAppId, fourteenthAppKey, auditMode, finalPrivacyAgreed, finalNetworkMode,
                    finalSilentMode, finalPreloadEnabled, mainProcessName, finalMultiProcess, payloadHandlerClass,
                    listenerClassType, resultListener, adCallback, targetActivity, loaderConfig, marketName,
                    marketPackage, finalSaveLog, finalLogConfigs, useCache, finalRetryCount, tagList,
                    finalLoadTimeout, requester, finalAutoInit, finalHasSplash, finalHasDefaults, finalHeaders);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns a new object on each call, so configs built from the same builder do not
            // share the config itself, only any lists, arrays or maps it references.
            return config;
        }

        /**
         * Stores the requester reference that getRequester later returns.
         */
        public AdSourceConfigBuilder setRequester(ResultRequester requester) {
            long start = System.currentTimeMillis();
            this.requester = requester;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag directly. It has no Set flag, so unset means false.
         */
        public AdSourceConfigBuilder setTestMode(boolean testMode) {
            long start = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises silentModeSet, so an explicit false is kept.
         */
        public AdSourceConfigBuilder setSilentMode(boolean silentMode) {
            long start = System.currentTimeMillis();
            this.silentMode = silentMode;
            silentModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getThirdAppId, whose lookup uses a StringDecoder-produced source
         * name.
         */
        public AdSourceConfigBuilder setThirdAppId(String thirdAppId) {
            long start = System.currentTimeMillis();
            this.thirdAppId = thirdAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag with no Set flag and no default method.
         */
        public AdSourceConfigBuilder setDebugMode(boolean debugMode) {
            long start = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the host and raises backupHostSet, so the decoded default is skipped even for
         * null.
         */
        public AdSourceConfigBuilder setBackupHost(String backupHost) {
            long start = System.currentTimeMillis();
            this.backupHost = backupHost;
            backupHostSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the device id for construction. The built config can still change it with its own
         * setDeviceId.
         */
        public AdSourceConfigBuilder setDeviceId(String deviceId) {
            long start = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises autoInitSet. This is the only way to end up with autoInit
         * false.
         */
        public AdSourceConfigBuilder setAutoInit(boolean autoInit) {
            long start = System.currentTimeMillis();
            this.autoInit = autoInit;
            autoInitSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getTenthAppId.
         */
        public AdSourceConfigBuilder setTenthAppId(String tenthAppId) {
            long start = System.currentTimeMillis();
            this.tenthAppId = tenthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the user id. The built config can still replace it through its own setUserId.
         */
        public AdSourceConfigBuilder setUserId(String userId) {
            long start = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the release tag with no flag.
         */
        public AdSourceConfigBuilder setReleaseTag(String releaseTag) {
            long start = System.currentTimeMillis();
            this.releaseTag = releaseTag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the loader config reference, held by the built config as it is.
         */
        public AdSourceConfigBuilder setLoaderConfig(AdLoaderConfig loaderConfig) {
            long start = System.currentTimeMillis();
            this.loaderConfig = loaderConfig;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback key for getNinthAppKey.
         */
        public AdSourceConfigBuilder setNinthAppKey(String ninthAppKey) {
            long start = System.currentTimeMillis();
            this.ninthAppKey = ninthAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getFifthAppId.
         */
        public AdSourceConfigBuilder setFifthAppId(String fifthAppId) {
            long start = System.currentTimeMillis();
            this.fifthAppId = fifthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the handler Class object. Nothing here checks or instantiates it.
         */
        public AdSourceConfigBuilder setPayloadHandlerClass(Class<? extends PayloadHandler> payloadHandlerClass) {
            long start = System.currentTimeMillis();
            this.payloadHandlerClass = payloadHandlerClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getTwelfthAppId.
         */
        public AdSourceConfigBuilder setTwelfthAppId(String twelfthAppId) {
            long start = System.currentTimeMillis();
            this.twelfthAppId = twelfthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getFirstAppId. A non-empty manager appId under that source's
         * name still overrides it when read.
         */
        public AdSourceConfigBuilder setFirstAppId(String firstAppId) {
            long start = System.currentTimeMillis();
            this.firstAppId = firstAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the enabled flag. Without this call the built config reports false.
         */
        public AdSourceConfigBuilder setEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the audit flag with no default method.
         */
        public AdSourceConfigBuilder setAuditMode(boolean auditMode) {
            long start = System.currentTimeMillis();
            this.auditMode = auditMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the market package string.
         */
        public AdSourceConfigBuilder setMarketPackage(String marketPackage) {
            long start = System.currentTimeMillis();
            this.marketPackage = marketPackage;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises preloadEnabledSet.
         */
        public AdSourceConfigBuilder setPreloadEnabled(boolean preloadEnabled) {
            long start = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            preloadEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the sub-channel string.
         */
        public AdSourceConfigBuilder setSubChannel(String subChannel) {
            long start = System.currentTimeMillis();
            this.subChannel = subChannel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the merchant id, which the built config returns unresolved.
         */
        public AdSourceConfigBuilder setMerchantId(String merchantId) {
            long start = System.currentTimeMillis();
            this.merchantId = merchantId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises logEnabledSet. Calling it with false is the only way to turn
         * logging off.
         */
        public AdSourceConfigBuilder setLogEnabled(boolean logEnabled) {
            long start = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the build flavor string.
         */
        public AdSourceConfigBuilder setBuildFlavor(String buildFlavor) {
            long start = System.currentTimeMillis();
            this.buildFlavor = buildFlavor;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the app type, which has no default beyond 0.
         */
        public AdSourceConfigBuilder setAppType(int appType) {
            long start = System.currentTimeMillis();
            this.appType = appType;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the cache flag, with no Set flag.
         */
        public AdSourceConfigBuilder setUseCache(boolean useCache) {
            long start = System.currentTimeMillis();
            this.useCache = useCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getFourthAppId.
         */
        public AdSourceConfigBuilder setFourthAppId(String fourthAppId) {
            long start = System.currentTimeMillis();
            this.fourthAppId = fourthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback key for getEighthAppKey.
         */
        public AdSourceConfigBuilder setEighthAppKey(String eighthAppKey) {
            long start = System.currentTimeMillis();
            this.eighthAppKey = eighthAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the permission flag. It has no default method, so unset means false.
         */
        public AdSourceConfigBuilder setRequestPermission(boolean requestPermission) {
            long start = System.currentTimeMillis();
            this.requestPermission = requestPermission;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the ad callback. The built config can later replace it through its own
         * setAdCallback.
         */
        public AdSourceConfigBuilder setAdCallback(AdCallback adCallback) {
            long start = System.currentTimeMillis();
            this.adCallback = adCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises saveLogSet.
         */
        public AdSourceConfigBuilder setSaveLog(boolean saveLog) {
            long start = System.currentTimeMillis();
            this.saveLog = saveLog;
            saveLogSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the host and raises serverHostSet, so getDefaultServerHost is not called for this
         * build.
         */
        public AdSourceConfigBuilder setServerHost(String serverHost) {
            long start = System.currentTimeMillis();
            this.serverHost = serverHost;
            serverHostSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback key for getFifthAppKey.
         */
        public AdSourceConfigBuilder setFifthAppKey(String fifthAppKey) {
            long start = System.currentTimeMillis();
            this.fifthAppKey = fifthAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getEighthAppId.
         */
        public AdSourceConfigBuilder setEighthAppId(String eighthAppId) {
            long start = System.currentTimeMillis();
            this.eighthAppId = eighthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getSecondAppId.
         */
        public AdSourceConfigBuilder setSecondAppId(String secondAppId) {
            long start = System.currentTimeMillis();
            this.secondAppId = secondAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises multiProcessSet.
         */
        public AdSourceConfigBuilder setMultiProcess(boolean multiProcess) {
            long start = System.currentTimeMillis();
            this.multiProcess = multiProcess;
            multiProcessSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the build type string.
         */
        public AdSourceConfigBuilder setBuildType(String buildType) {
            long start = System.currentTimeMillis();
            this.buildType = buildType;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getThirteenthAppId.
         */
        public AdSourceConfigBuilder setThirteenthAppId(String thirteenthAppId) {
            long start = System.currentTimeMillis();
            this.thirteenthAppId = thirteenthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the market name string.
         */
        public AdSourceConfigBuilder setMarketName(String marketName) {
            long start = System.currentTimeMillis();
            this.marketName = marketName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Deprecated setter that stores the flag and raises legacyModeSet. toBuilder still calls
         * it, so copies keep the value.
         */
        @Deprecated
        public AdSourceConfigBuilder setLegacyMode(boolean legacyMode) {
            long start = System.currentTimeMillis();
            this.legacyMode = legacyMode;
            legacyModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the mode and raises networkModeSet. An explicit 0 then replaces the default of
         * -1.
         */
        public AdSourceConfigBuilder setNetworkMode(int networkMode) {
            long start = System.currentTimeMillis();
            this.networkMode = networkMode;
            networkModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the channel string.
         */
        public AdSourceConfigBuilder setChannel(String channel) {
            long start = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises hasDefaultsSet.
         */
        public AdSourceConfigBuilder setHasDefaults(boolean hasDefaults) {
            long start = System.currentTimeMillis();
            this.hasDefaults = hasDefaults;
            hasDefaultsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the Activity class that getTargetActivity returns.
         */
        public AdSourceConfigBuilder setTargetActivity(Class<? extends Activity> targetActivity) {
            long start = System.currentTimeMillis();
            this.targetActivity = targetActivity;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the version code. Without this call it stays 0.
         */
        public AdSourceConfigBuilder setVersionCode(int versionCode) {
            long start = System.currentTimeMillis();
            this.versionCode = versionCode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getSeventhAppId.
         */
        public AdSourceConfigBuilder setSeventhAppId(String seventhAppId) {
            long start = System.currentTimeMillis();
            this.seventhAppId = seventhAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getFourteenthAppId.
         */
        public AdSourceConfigBuilder setFourteenthAppId(String fourteenthAppId) {
            long start = System.currentTimeMillis();
            this.fourteenthAppId = fourteenthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the audit channel string.
         */
        public AdSourceConfigBuilder setAuditChannel(String auditChannel) {
            long start = System.currentTimeMillis();
            this.auditChannel = auditChannel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the result listener. The built config can replace it later through its own
         * setter.
         */
        public AdSourceConfigBuilder setResultListener(ResultListener resultListener) {
            long start = System.currentTimeMillis();
            this.resultListener = resultListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises hasSplashSet.
         */
        public AdSourceConfigBuilder setHasSplash(boolean hasSplash) {
            long start = System.currentTimeMillis();
            this.hasSplash = hasSplash;
            hasSplashSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the media id, which the built config returns without lookup.
         */
        public AdSourceConfigBuilder setMediaId(String mediaId) {
            long start = System.currentTimeMillis();
            this.mediaId = mediaId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the map reference and raises headersSet. Passing null makes the built config's
         * getHeaders(String) throw, because the default map is skipped.
         */
        public AdSourceConfigBuilder setHeaders(Map<String, List<String>> headers) {
            long start = System.currentTimeMillis();
            this.headers = headers;
            headersSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getNinthAppId.
         */
        public AdSourceConfigBuilder setNinthAppId(String ninthAppId) {
            long start = System.currentTimeMillis();
            this.ninthAppId = ninthAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag and raises useLocalConfigSet.
         */
        public AdSourceConfigBuilder setUseLocalConfig(boolean useLocalConfig) {
            long start = System.currentTimeMillis();
            this.useLocalConfig = useLocalConfig;
            useLocalConfigSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the array reference and raises logConfigsSet.
         */
        public AdSourceConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long start = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the timeout and raises loadTimeoutSet.
         */
        public AdSourceConfigBuilder setLoadTimeout(int loadTimeout) {
            long start = System.currentTimeMillis();
            this.loadTimeout = loadTimeout;
            loadTimeoutSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the main process name string.
         */
        public AdSourceConfigBuilder setMainProcessName(String mainProcessName) {
            long start = System.currentTimeMillis();
            this.mainProcessName = mainProcessName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the module name string.
         */
        public AdSourceConfigBuilder setModuleName(String moduleName) {
            long start = System.currentTimeMillis();
            this.moduleName = moduleName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the share key string.
         */
        public AdSourceConfigBuilder setShareKey(String shareKey) {
            long start = System.currentTimeMillis();
            this.shareKey = shareKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener type Class object.
         */
        public AdSourceConfigBuilder setListenerClassType(Class<? extends AdListenerClassType> listenerClassType) {
            long start = System.currentTimeMillis();
            this.listenerClassType = listenerClassType;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the app version string.
         */
        public AdSourceConfigBuilder setAppVersion(String appVersion) {
            long start = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the keyword list reference. The built config shares this same list.
         */
        public AdSourceConfigBuilder setKeywords(List<String> keywords) {
            long start = System.currentTimeMillis();
            this.keywords = keywords;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the fallback for getEleventhAppId.
         */
        public AdSourceConfigBuilder setEleventhAppId(String eleventhAppId) {
            long start = System.currentTimeMillis();
            this.eleventhAppId = eleventhAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the app name string.
         */
        public AdSourceConfigBuilder setAppName(String appName) {
            long start = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762597L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the tag list reference, shared with the built config.
         */
        public AdSourceConfigBuilder setTagList(List<String> tagList) {
            long start = System.currentTimeMillis();
            this.tagList = tagList;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Prints the builder's raw state rather than the defaults getDescription would apply.
         * Unset flagged fields therefore show Java zero values, such as priority 0, logEnabled
         * false and headers null. logConfigs goes through Arrays.deepToString, which prints "null"
         * for a null array. The Set flags themselves are not printed.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + subChannel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildFlavor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + releaseTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + seventhAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + seventhAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eighthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eighthAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ninthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ninthAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entranceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tenthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eleventhAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + merchantId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + twelfthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirteenthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestPermission
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useLocalConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + shareKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + auditChannel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourteenthAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourteenthAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + auditMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyAgreed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + silentMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainProcessName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + multiProcess
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + payloadHandlerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listenerClassType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + marketName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + marketPackage
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + saveLog
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useCache
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requester
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoInit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasSplash
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasDefaults
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + headers
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762598L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /** 广告位是否自动刷新（SDK 初始化后打开）。 */
    private boolean autoRefresh;

    /** 撤回隐私协议时通知应用。 */
    public interface RevokeListener {
        /**
         * Takes no arguments and returns nothing. This class only stores the listener and does not
         * call onRevoke itself.
         */
        void onRevoke();
    }

    /**
     * Not a constructor parameter and not in the toBuilder chain, so a rebuilt config starts with
     * null here.
     */
    private RevokeListener revokeListener;
    /**
     * Written only by applyToken. Like revokeListener, it lives outside the builder, and toBuilder
     * does not carry it over.
     */
    private String token;

    /** 撤回隐私协议时的回调（应用设置，未设置时为 null）。 */
    public RevokeListener getRevokeListener() {
        // Returns exactly what setRevokeListener last stored on this instance.
        return revokeListener;
    }

    /**
     * Overwrites any earlier listener. Passing null removes it.
     */
    public void setRevokeListener(RevokeListener revokeListener) {
        this.revokeListener = revokeListener;
    }

    /** 用户/开关配置下发的令牌同步到全局配置。 */
    public void applyToken(String token) {
        // Overwrites the previous token on this instance, and a null argument clears it.
        this.token = token;
    }

    /**
     * Starts as false, because neither the constructor nor getDescription assigns autoRefresh.
     */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Changes only this instance. A toBuilder copy starts again at false.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }
}
