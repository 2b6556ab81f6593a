/*
 * Supplies the SDK with configuration and environment values read from AppCore, the cached
 * position config in AdCacheStore, the privacy manager, the app package, the default locale and
 * Build fields; some members return fixed constants instead. Most methods in the first part follow
 * one pattern: note the start time, fetch a single value, print the elapsed milliseconds only when
 * they exceed the fixed threshold in the comparison, then return the value. Many getters
 * dereference AppCore.getConfig() directly and so need the SDK config to be set, while getUserId,
 * getSessionExtra and isCustomHandlerDisabled test it for null first. The class declares no
 * fields; event calls are forwarded to EventTracker, EventReporter or EventReporter2.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Besides implementing SdkConfig, it inherits init from BaseAdManager, which the override below
 * runs inside the timing check.
 */
public class SdkInfoProvider extends BaseAdManager implements SdkConfig {
    /**
     * Builds log text for a list: a decoded prefix, then each item's toString followed by a
     * decoded separator, then a decoded suffix. A null or empty list gives only prefix and suffix;
     * for items A and B the shape is prefix, A, separator, B, separator, suffix, so the separator
     * also follows the last item.
     */
    private String joinItems(List<?> items) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                builder.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        String result = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long timeUsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only past this fixed threshold; every timed method below closes
        // with the same check.
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the allowedList of the cached position config, or null when AdCacheStore holds none;
     * the list itself may also be null, which joinItems tolerates when it is logged.
     */
    public List<String> getRecordList() {
        long startTime = System.currentTimeMillis();
        List<String> list = null;
        
        AdCacheSource config = AdCacheStore.getPositionList();
        if (config == null) {
            // No cached config: only a message is logged and list stays null.
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            list = config.allowedList;
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * True when no SDK config has been set, so a missing config is what disables the custom
     * handler.
     */
    @Override
    public boolean isCustomHandlerDisabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AppCore.getConfig() == null;
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = AppCore.isEnabled();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the load timeout from the SDK config; with no config this throws a
     * NullPointerException rather than falling back to a default.
     */
    @Override
    public int getTimeoutSeconds() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        int timeout = config.getLoadTimeout();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    /**
     * Returns the PayloadHandler subclass named in the SDK config; the config must be present.
     */
    @Override
    public Class<? extends PayloadHandler> getActivityClass() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        Class<? extends PayloadHandler> payloadClass = config.getPayloadHandlerClass();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payloadClass;
    }

    /**
     * Reports AppCore's initialization flag, which is separate from isActive (AppCore.isEnabled)
     * and from isSessionValid (the config's own enabled flag).
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean initialized = AppCore.isInitialized();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    /**
     * Unlike isCustomHandlerDisabled, this calls isEnabled on the config without checking that one
     * exists.
     */
    public boolean isSessionValid() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        boolean valid = config.isEnabled();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Builds a fresh device-info JSON on each call, passing the application and the FeatureFlags2
     * SDK switch to DeviceInfoCollector.
     */
    @Override
    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        JSONObject infoJson = DeviceInfoCollector.getDeviceInfo(AppCore.getApplication(), FeatureFlags2.isSdkEnabled());
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoJson;
    }

    /**
     * Returns AppCore's user id, whereas getUserId below reads the one stored in the config, so
     * the two may differ.
     */
    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String userId = AppCore.getUserId();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = AppCore.getConfig().getDeviceId();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Looks up the version name of this application's own package through AppUtils2.
     */
    @Override
    public String getVersionName() {
        long startTime = System.currentTimeMillis();
        String versionName = AppUtils2.getVersionName(AppCore.getApplication(), AppCore.getApplication().getPackageName());
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * A fixed code written into the method; it is independent of getSdkVersionName, which reads
     * AdConstants.
     */
    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        int sdkVersion = 30014;
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkVersion;
    }

    /**
     * Null when no SDK config exists, otherwise the user id stored in that config.
     */
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = null;
        if (AppCore.getConfig() != null) {
            userId = AppCore.getConfig().getUserId();
        }
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Adds only the timing check around the BaseAdManager initialization.
     */
    @Override
    public void init(Application app) {
        long startTime = System.currentTimeMillis();
        super.init(app);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getChannelName, getAppChannel and getCurrentChannel all return AppCore.getChannelName(), so
     * changing the channel source changes all three.
     */
    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channel = AppCore.getChannelName();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns an empty string rather than null, so callers can use it without a null check.
     */
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
        String result = "";
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Release tag from the SDK config; the config must be set.
     */
    public String getSessionTag() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        String tag = config.getReleaseTag();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports through EventTracker with the caller's context and no parameters; the JSON overload
     * below goes through EventReporter bound to the application instead.
     */
    public void reportEvent(Context app, String eventName) {
        long startTime = System.currentTimeMillis();
        EventTracker.report(app, eventName);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // EventReporter is fetched on each call with the application context, then sends the event
        // name together with params.
        EventReporter.getInstance(AppCore.getApplication()).sendEvent(eventName, params);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects AppCore's debug mode; getVersionCode uses it to decide whether an override value
     * applies.
     */
    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean debugMode = AppCore.isDebugMode();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugMode;
    }

    /**
     * In debug mode a positive numeric override from ReflectiveLauncher wins: "25" returns 25,
     * while "0" or "-3" fall through to the installed package's version code. A non-numeric value
     * makes Integer.parseInt throw NumberFormatException, so the override must be null or an
     * integer. Outside debug mode the override is not read.
     */
    @Override
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        Context app = AppCore.getApplication();
        
        // isDebug runs its own timing check, nested inside this method's.
        if (isDebug()) {
            String stringValue = ReflectiveLauncher.getStringValue();
            if (stringValue != null && Integer.parseInt(stringValue) > 0) {
                int versionCode = Integer.parseInt(stringValue);
                
                // This early return repeats the timing check so the override path is measured too.
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1706252762670L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        }
        
        int androidVersionCode = AppUtils2.getVersionCode(app, app.getPackageName());
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidVersionCode;
    }

    /**
     * True when AppCore was set up for deferred initialization.
     */
    public boolean hasPendingSession() {
        long startTime = System.currentTimeMillis();
        boolean deferredInit = AppCore.isDeferredInit();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deferredInit;
    }

    @Override
    public String getSignSecret() {
        long startTime = System.currentTimeMillis();
        String result = "sign_secret";
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The URL comes from AppCore's config URL; getEndpoint further down returns AppCore's server
     * host, a separate value.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String configUrl = AppCore.getConfigUrl();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configUrl;
    }

    /**
     * Name of the ad source AppCore currently uses.
     */
    public String getProviderName() {
        long startTime = System.currentTimeMillis();
        String providerName = AppCore.getCurrentAdSource();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerName;
    }

    /**
     * Passes AppCore's switch state through as the mode number, with no mapping.
     */
    @Override
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int switchState = AppCore.getSwitchState();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchState;
    }

    @Override
    public String getAppChannel() {
        long startTime = System.currentTimeMillis();
        String channel = AppCore.getChannelName();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * The answer is PrivacyPolicyManager's isAgreed value, passed through as it is.
     */
    @Override
    public boolean shouldDefer() {
        long startTime = System.currentTimeMillis();
        boolean isAgreed = PrivacyPolicyManager.getInstance().isAgreed();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAgreed;
    }

    /**
     * Returns AppCore's app version string.
     */
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String version = AppCore.getAppVersion();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Turns the extra config into an error report: the type is a fixed decoded string, and message
     * and detail come from two keys of jsonObject. optString yields an empty string for a missing
     * key, so absent fields do not stop the report, but jsonObject itself must not be null.
     */
    @Override
    public void setExtraConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        ErrorReport event = new ErrorReport();
        event.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String optStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optStr2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        event.message = optStr;
        event.detail = optStr2;
        
        // The report is sent even when both fields are empty.
        EventReporter2.reportError(event);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCurrentChannel() {
        long startTime = System.currentTimeMillis();
        String channelName = AppCore.getChannelName();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    /**
     * True only when a cached position config exists and its uploadRate is exactly 1; any other
     * rate, or no config at all, gives false.
     */
    public boolean checkSessionFlag() {
        long startTime = System.currentTimeMillis();
        AdCacheSource config = AdCacheStore.getPositionList();
        
        if (config == null) {
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // config is null on this branch, so result is always false; the expression restates
            // the rule used in the other branch.
            boolean result = config != null && config.uploadRate == 1;
            
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1706252762670L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Picks one of two decoded labels for the log, depending on whether uploadRate is 1.
            String flagDesc = config.uploadRate == 1 ? 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + flagDesc);
            boolean result = config.uploadRate == 1;
            
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1706252762670L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Sub-channel from the SDK config, or null when there is no config.
     */
    public String getSessionExtra() {
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        String extra = null;
        if (config != null) {
            extra = config.getSubChannel();
        }
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    // 以下为 SdkConfig 的其余成员：取自 SDK 配置（AppCore.getConfig）、应用的构建配置与本机。

    @Override
    public String getAppKey() {
        // The app key is a static value from ConfigKeys; getEncodedKey encrypts this same value.
        return ConfigKeys.appKey;
    }

    @Override
    public String getPackageName() {
        return AppCore.getApplication().getPackageName();
    }

    @Override
    public String getEndpoint() {
        // Host only, taken from AppCore; compare getServerUrl above.
        return AppCore.getServerHost();
    }

    @Override
    public String getOsName() {
        // getOsName and getPlatform share this ConfigKeys tag.
        return ConfigKeys.PLATFORM_TAG;
    }

    /**
     * Country and language are read from the default locale on every call, so they follow locale
     * changes without any caching here.
     */
    @Override
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The SDK config must be set; the tag list comes from it.
     */
    @Override
    public List<String> getTagList() {
        return AppCore.getConfig().getTagList();
    }

    /**
     * A fixed false, whatever the launch history.
     */
    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public String getUserAgent() {
        // The http.agent system property, or null if it is not set.
        return System.getProperty("http.agent");
    }

    @Override
    public boolean isOfflineMode() {
        return false;
    }

    @Override
    public boolean isLoggingEnabled() {
        return AppCore.getConfig().isLogEnabled();
    }

    @Override
    public int getMaxCacheSize() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return AppCore.getConfig().getRetryCount();
    }

    /**
     * Crash reporting and tracking report true unconditionally; privacy consent comes in through
     * isOptedOut further down.
     */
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

    /**
     * Same source as isDebug, but without the timing check.
     */
    @Override
    public boolean isDebugBuild() {
        return AppCore.isDebugMode();
    }

    @Override
    public String getBrand() {
        // Device brand and model come from the android.os.Build constants.
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Empty body: the context and value are ignored.
     */
    @Override
    public void initSdk(Context context, String value) {
    }

    /**
     * No client id is supplied, and useFixedClientId answers false.
     */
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
        return AppCore.getConfig().getProductId();
    }

    @Override
    public String getSdkVersionName() {
        // Decimal text of AdConstants.SDK_VERSION_CODE; a code of 3, for example, becomes "3".
        return String.valueOf(AdConstants.SDK_VERSION_CODE);
    }

    @Override
    public String getPlatform() {
        return ConfigKeys.PLATFORM_TAG;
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
    public long getTimestamp() {
        // Current wall-clock time in milliseconds, read anew on each call.
        return System.currentTimeMillis();
    }

    /** 签名时随设备信息发出的应用 key（加密后的 appKey）。 */
    @Override
    public String getEncodedKey() {
        // Any exception from Base64Coder.encrypt is caught and null is returned, so callers must
        // cope with a missing key.
        try {
            return Base64Coder.encrypt(getAppKey());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getEnvironment() {
        return 0;
    }

    /**
     * Phone-state access reports as disabled, while unique-id use stays enabled with no custom id
     * and no fallback key.
     */
    @Override
    public boolean isPhoneStateDisabled() {
        return true;
    }

    @Override
    public Application getApplication() {
        return AppCore.getApplication();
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
    public boolean isOptedOut() {
        // 用户同意隐私协议之前（没有保存的同意），统计不上传
        return !PrivacyPolicyManager.getInstance().isLoggedOut();
    }

    @Override
    public String getAppName() {
        // The SDK config must be set; the app name is taken from it.
        return AppCore.getConfig().getAppName();
    }

    @Override
    public String getAlias() {
        // No alias is provided.
        return null;
    }
}
