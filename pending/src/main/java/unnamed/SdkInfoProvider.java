package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkInfoProvider extends BaseAdManager implements SdkConfig {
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
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getRecordList() {
        long startTime = System.currentTimeMillis();
        List<String> list = null;
        
        AdConfig4 config = AdCacheStore.getPositionList();
        if (config == null) {
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            list = config.records;
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public boolean isSessionMissing() {
        long startTime = System.currentTimeMillis();
        boolean result = AppCore.getConfig() == null;
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = AppCore.isAllowed();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSessionVersion() {
        long startTime = System.currentTimeMillis();
        AppConfig config = AppCore.getConfig();
        int serverUrl = config.getServerUrl();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    @Override
    public Class<? extends SessionPayload> getSessionClass() {
        long startTime = System.currentTimeMillis();
        AppConfig config = AppCore.getConfig();
        Class<? extends SessionPayload> payloadClass = config.getPayloadClass();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payloadClass;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean statusCode = AppCore.getStatusCode();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusCode;
    }

    @Override
    public boolean isSessionValid() {
        long startTime = System.currentTimeMillis();
        AppConfig config = AppCore.getConfig();
        boolean valid = config.isValid();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public JSONObject getExtraJson() {
        long startTime = System.currentTimeMillis();
        JSONObject infoJson = AppCore.buildInfoJson();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoJson;
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String userId = AppCore.getUserId();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String sessionId = AppCore.getConfig().getSessionId();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String versionCode = AppCore.getVersionCode(AppCore.getApplication());
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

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

    @Override
    public String getChannelName() {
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

    @Override
    public void init(Application app) {
        long startTime = System.currentTimeMillis();
        super.init(app);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSdkName() {
        long startTime = System.currentTimeMillis();
        String channel = AppCore.getChannel();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
        String result = "";
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionTag() {
        long startTime = System.currentTimeMillis();
        AppConfig config = AppCore.getConfig();
        String tag = config.getTag();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void reportEvent(Context app, String eventName) {
        long startTime = System.currentTimeMillis();
        EventTracker.track(app, eventName);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        EventReporter2.sendObject(eventName, params);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        Context app = AppCore.getApplication();
        
        if (isDebug()) {
            String stringValue = ReflectiveLauncher.getStringValue();
            if (stringValue != null && Integer.parseInt(stringValue) > 0) {
                int versionCode = Integer.parseInt(stringValue);
                
                long timeUsed = System.currentTimeMillis() - startTime;
                if (timeUsed > 1706252762670L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        }
        
        int androidVersionCode = AppUtils2.getAndroidVersionCode(app, app.getPackageName());
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidVersionCode;
    }

    @Override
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
    public String getDefaultKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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

    @Override
    public String getProviderName() {
        long startTime = System.currentTimeMillis();
        String providerName = AppCore.getStore().getProviderName();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerName;
    }

    @Override
    public int getStatusCode() {
        long startTime = System.currentTimeMillis();
        int switchState = AppCore.getSwitchState();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchState;
    }

    @Override
    public String getSdkChannel() {
        long startTime = System.currentTimeMillis();
        String channel = AppCore.getStore().getChannel();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public boolean isRemoteEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isAgreed = PrivacyPolicyManager.getInstance().isAgreed();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAgreed;
    }

    @Override
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String version = AppCore.getStore().getVersion();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override
    public void reportPayload(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        EventPayload event = new EventPayload();
        event.eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String optStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optStr2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        event.firstValue = optStr;
        event.secondValue = optStr2;
        
        EventReporter2.sendPayload(event);
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTrackingId() {
        long startTime = System.currentTimeMillis();
        String channelName = AppCore.getChannelName();
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public boolean checkSessionFlag() {
        long startTime = System.currentTimeMillis();
        AdConfig4 config = AdCacheStore.getPositionList();
        
        if (config == null) {
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean result = config != null && config.sessionFlag == 1;
            
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1706252762670L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String flagDesc = config.sessionFlag == 1 ? 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            
            DebugLogger.logDebugChunked(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + flagDesc);
            boolean result = config.sessionFlag == 1;
            
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 1706252762670L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getSessionExtra() {
        long startTime = System.currentTimeMillis();
        AppConfig config = AppCore.getConfig();
        String extra = null;
        if (config != null) {
            extra = config.getExtra();
        }
        
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1706252762670L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }
}
