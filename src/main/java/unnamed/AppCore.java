/*
 * Static holder for the SDK configuration supplied at startup. Most getters read straight from
 * that config, so calling them before init throws a NullPointerException. isDebugMode and
 * isInitialized check for null first. The application, the top activity and registry services are
 * looked up on each call instead of being cached here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK 的入口：应用、SDK 配置（AdSourceConfig）与调试开关。
 */
public final class AppCore {

    /**
     * volatile so a config set on one thread is visible to readers on other threads.
     */
    private static volatile AdSourceConfig config;

    /**
     * 应用提供的数据类型。
     */
    public interface Callback2 {
        int getDataType();
    }

    private AppCore() {
    }

    /**
     * 用应用的 SDK 配置初始化。
     */
    public static void init(AdSourceConfig sdkConfig) {
        // The config reference is stored first, then auto-refresh is switched on in that same
        // config object.
        config = sdkConfig;
        // 初始化之后广告位的自动刷新打开
        sdkConfig.setAutoRefresh(true);
    }

    public static Application getApplication() {
        return AppUtils3.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdSourceConfig getConfig() {
        return config;
    }

    public static boolean isDebugMode() {
        // Returns false before init instead of throwing.
        return config != null && config.isDebugMode();
    }

    /**
     * SDK 的初始化是否推迟到用户同意隐私政策之后：SDK 配置未记下同意时为 true。
     */
    public static boolean isDeferredInit() {
        // Requires init to have run, because the config is used without a null check.
        return !config.isPrivacyAgreed();
    }

    public static String getChannelName() {
        return config.getChannel();
    }

    /**
     * 当前的来源名（渠道来源）。
     */
    public static String getCurrentAdSource() {
        // The source name depends on whether FeatureFlags2 reports the SDK as enabled.
        return DeviceInfoCollector.getSourceName(FeatureFlags2.isSdkEnabled());
    }

    /**
     * 服务器地址：SDK 配置的 serverHost（启动时设置）。
     */
    public static String getServerHost() {
        return config.getServerHost();
    }

    /**
     * 网络环境：SDK 配置的 networkMode，0 为正式环境。
     */
    public static int getSwitchState() {
        return config.getNetworkMode();
    }

    /**
     * 取配置用的键：SDK 配置的子渠道，为空时调用方用渠道名。
     */
    public static String getConfigKey() {
        return config.getSubChannel();
    }

    public static boolean isEnabled() {
        return config.isEnabled();
    }

    /**
     * 应用在 SDK 服务器上的标识：SDK 配置的产品 id。
     */
    public static String getAppId(Application application) {
        // The application argument is not used; the id comes only from the config.
        return config.getProductId();
    }

    public static String getAppVersion() {
        return config.getAppVersion();
    }

    /** SDK 是否已用配置初始化。 */
    public static boolean isInitialized() {
        return config != null;
    }

    /** 当前用户 id：SDK 配置的 userId。 */
    public static String getUserId() {
        return config.getUserId();
    }

    /** 配置所在的服务器地址：SDK 配置的 serverHost。 */
    public static String getConfigUrl() {
        // Returns the same host as getServerHost.
        return config.getServerHost();
    }

    /** 设备标识（DeviceUtils2）。 */
    public static String getChannelId(Application application) {
        return DeviceUtils2.getChannelId(application);
    }

    /** 开关打开时的处理是否要推迟：应用不在前台（没有当前页面）时推迟。 */
    public static boolean shouldDeferSwitch() {
        // True exactly when ActivityStack has no top activity.
        return getTopActivity() == null;
    }

    /** 内购服务（ComponentRegistry 中的 InnerBuyApi）。 */
    public static InnerBuyApi getInnerBuyFunction() {
        // Looked up in ComponentRegistry on every call, not cached here.
        return ComponentRegistry.get(InnerBuyApi.class);
    }

    /** 前台最上层的页面。 */
    public static android.app.Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
