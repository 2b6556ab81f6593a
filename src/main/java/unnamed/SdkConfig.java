/*
 * Declares the host-side settings and services the SDK reads through one object. Most members are
 * plain accessors. Beyond them, it accepts extra JSON config, initializes with a Context and a
 * string, reports named events with JSON data, and exposes the Application. It also inherits the
 * ApiEventHandler methods.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkConfig extends ApiEventHandler {
    String getChannelName();

    String getVersionName();

    String getAppKey();

    String getServerUrl();

    String getPackageName();

    boolean isDebug();

    String getEndpoint();

    String getOsName();

    String getRegion();

    String getDeviceId();

    String getLanguage();

    List<String> getTagList();

    /**
     * The returned class must implement PayloadHandler; the flag from isCustomHandlerDisabled
     * decides whether it is used.
     */
    Class<? extends PayloadHandler> getActivityClass();

    String getSessionId();

    boolean isFirstLaunch();

    int getTimeoutSeconds();

    String getUserAgent();

    boolean isOfflineMode();

    int getSDKVersionCode();

    boolean isLoggingEnabled();

    int getMaxCacheSize();

    int getRetryCount();

    boolean isCrashReportEnabled();

    boolean isTrackingEnabled();

    boolean isAutoRenew();

    boolean isDebugBuild();

    String getBrand();

    String getModel();

    /**
     * Pairs with setExtraConfig, which takes a JSONObject of the same type.
     */
    JSONObject getExtraJson();

    void setExtraConfig(JSONObject extraJson);

    /**
     * Takes a Context rather than the Application that getApplication returns.
     */
    void initSdk(Context context, String value);

    /**
     * Events carry their data as a JSONObject keyed under the given name.
     */
    void reportEvent(String eventName, JSONObject eventData);

    int getMode();

    String getClientId();

    boolean useFixedClientId();

    String getProductId();

    int getVersionCode();

    String getSdkVersionName();

    String getPlatform();

    String getCurrentChannel();

    String getDeviceToken();

    String getAreaName();

    String getAppChannel();

    long getTimestamp();

    String getSignSecret();

    String getEncodedKey();

    int getEnvironment();

    boolean isPhoneStateDisabled();

    Application getApplication();

    boolean isUniqueIdDisabled();

    String getCustomUniqueId();

    String getFallbackKey();

    /** 事件是否先留在本地（尚未同意隐私协议时）。 */
    boolean shouldDefer();

    /** 用户是否关闭了统计上传。 */
    boolean isOptedOut();

    /** 是否不用宿主的事件处理者（getActivityClass）。 */
    boolean isCustomHandlerDisabled();

    String getAppName();

    String getAlias();
}
