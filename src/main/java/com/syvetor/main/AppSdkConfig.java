package com.syvetor.main;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

import unnamed.AdConstants;
import unnamed.AdSourceConfig;
import unnamed.AppCore;
import unnamed.ConfigKeys;
import unnamed.DeviceInfo2;
import unnamed.EventReporter;
import unnamed.PayloadHandler;
import unnamed.PrivacyAgreement;
import unnamed.SdkConfig;

/**
 * 宿主应用交给 SDK 的配置（ComponentRegistry 中的 SdkConfig）：取自启动时建立的 SDK 配置（AppCore.getConfig）、
 * 应用的构建配置与本机；事件先留在本地直到同意隐私协议（PrivacyAgreement）。
 * 暂代 SdkInfoProvider（app-shell，仍在 pending/：它的成员名与 SdkConfig 对不上），那边补齐后由它接替。
 */
public class AppSdkConfig implements SdkConfig {

    private Application application;
    private JSONObject extraJson = new JSONObject();

    @Override
    public void init(Application application) {
        this.application = application;
    }

    private static AdSourceConfig config() {
        return AppCore.getConfig();
    }

    @Override
    public String getChannelName() {
        return AppCore.getChannelName();
    }

    @Override
    public String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    @Override
    public String getAppKey() {
        return ConfigKeys.appKey;
    }

    @Override
    public String getServerUrl() {
        return AppCore.getServerHost();
    }

    @Override
    public String getPackageName() {
        return application.getPackageName();
    }

    @Override
    public boolean isDebug() {
        return AppCore.isDebugMode();
    }

    @Override
    public String getEndpoint() {
        return AppCore.getServerHost();
    }

    @Override
    public String getOsName() {
        return ConfigKeys.PLATFORM_TAG;
    }

    @Override
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.getUniqueId(application);
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public List<String> getTagList() {
        return config().getTagList();
    }

    @Override
    public Class<? extends PayloadHandler> getActivityClass() {
        return config().getPayloadHandlerClass();
    }

    @Override
    public String getSessionId() {
        return config().getUserId();
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public int getTimeoutSeconds() {
        return config().getLoadTimeout();
    }

    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public boolean isOfflineMode() {
        return false;
    }

    @Override
    public int getSDKVersionCode() {
        return AdConstants.SDK_VERSION_CODE;
    }

    @Override
    public boolean isLoggingEnabled() {
        return config().isLogEnabled();
    }

    @Override
    public int getMaxCacheSize() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return config().getRetryCount();
    }

    @Override
    public boolean isCrashReportEnabled() {
        return true;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isAutoRenew() {
        return false;
    }

    @Override
    public boolean isDebugBuild() {
        return AppCore.isDebugMode();
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public JSONObject getExtraJson() {
        return extraJson;
    }

    @Override
    public void setExtraConfig(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    @Override
    public void initSdk(Context context, String value) {
    }

    /** SDK 的事件交给事件上报入口。 */
    @Override
    public void reportEvent(String eventName, JSONObject eventData) {
        EventReporter.getInstance(application).sendEvent(eventName, eventData);
    }

    @Override
    public int getMode() {
        return config().getNetworkMode();
    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public boolean useFixedClientId() {
        return false;
    }

    @Override
    public String getProductId() {
        return config().getProductId();
    }

    @Override
    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    @Override
    public String getSdkVersionName() {
        return String.valueOf(AdConstants.SDK_VERSION_CODE);
    }

    @Override
    public String getPlatform() {
        return ConfigKeys.PLATFORM_TAG;
    }

    @Override
    public String getCurrentChannel() {
        return AppCore.getChannelName();
    }

    @Override
    public String getDeviceToken() {
        return null;
    }

    @Override
    public String getAreaName() {
        return null;
    }

    @Override
    public String getAppChannel() {
        return AppCore.getChannelName();
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public String getSignSecret() {
        return ConfigKeys.appSecret;
    }

    @Override
    public String getEncodedKey() {
        return null;
    }

    @Override
    public int getEnvironment() {
        return 0;
    }

    @Override
    public boolean isPhoneStateDisabled() {
        return true;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public boolean isUniqueIdDisabled() {
        return false;
    }

    @Override
    public String getCustomUniqueId() {
        return null;
    }

    @Override
    public String getFallbackKey() {
        return null;
    }

    @Override
    public boolean shouldDefer() {
        return PrivacyAgreement.isAgreed();
    }

    @Override
    public boolean isOptedOut() {
        return false;
    }

    @Override
    public boolean isCustomHandlerDisabled() {
        return false;
    }

    @Override
    public String getAppName() {
        return config().getAppName();
    }

    @Override
    public String getAlias() {
        return null;
    }
}
