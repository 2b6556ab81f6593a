package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK 的入口：应用、SDK 配置（AdSourceConfig）与调试开关。
 */
public final class AppCore {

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
        config = sdkConfig;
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
        return config != null && config.isDebugMode();
    }

    public static String getChannelName() {
        return config.getChannel();
    }

    /**
     * 当前的来源名（渠道来源）。
     */
    public static String getCurrentAdSource() {
        return DeviceInfoCollector.getSourceName(FeatureFlags2.isSdkEnabled());
    }
}
