package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报统一入口
 */
public class EventReporter {
    private static EventReporter instance;

    private EventReporter4 eventStore;
    private List<PendingEvent> pendingEvents;
    private android.content.Context appContext;

    private static volatile String pendingExtra;

    public static void setPendingExtra(String extra) {
        long startTime = System.currentTimeMillis();
        pendingExtra = extra;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    private void enqueuePending(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, payload));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        boolean result = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 插入嵌套字段到 JSON 字符串
     */
    public static String appendNestedParams(String jsonString, String firstValue, String secondValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONObject params = root.optJSONObject("params");
            if (params == null) {
                params = new JSONObject();
                root.put("params", params);
            }
            params.put("first", firstValue);
            params.put("second", secondValue);
            String result = root.toString();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return jsonString;
        }
    }

    /**
     * 将广告来源字符串转换为 UROIAdEnum.ADN 枚举
     *
     * @param source 广告来源字符串
     * @return 对应的广告枚举类型
     */
    private UROIAdEnum.ADN parseAdNetwork(String source) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return result;
        }
    }

    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        EventReporter result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    private EventReporter(Context context) {
        appContext = context.getApplicationContext();
        eventStore = new EventReporter4(appContext);
    }

    public void reportEmptyEvent() {
        long startTime = System.currentTimeMillis();
        sendEvent("empty_event", null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportInitEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("action", "start");
            json.put("source", "sdk");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.get(SdkConfig.class).reportEvent("sdk_init", json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void flush2(boolean force) {
        long startTime = System.currentTimeMillis();
        if (!force) {
            // 将缓存的事件实际发出
            if (pendingEvents != null) {
                for (PendingEvent pe : pendingEvents) {
                    sendEvent(pe.eventName, pe.payload);
                }
                pendingEvents.clear();
            }
            LocalStorage.getInstance(appContext).flush();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportValueEvent(String key, String message, String extra) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(message)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("message", message);
            if (!TextUtils.isEmpty(extra)) params.put("extra", extra);
            if (!TextUtils.isEmpty(key)) params.put("key", key);
            sendEvent("value_event", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportSimpleEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put("name", eventName);
            sendEvent("simple_event", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportPairEvent(String eventValue, String valueField) {
        long startTime = System.currentTimeMillis();
        JSONObject message = new JSONObject();
        try {
            message.put("value", eventValue);
            message.put("field", valueField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("pair_event", message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportWithObject(String key, JSONObject extra) {
        long startTime = System.currentTimeMillis();
        try {
            // 无具体参数时仅上报关键字
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put("key", key);
            sendEvent("object_event", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportTypedEvent(int category, String name, String value, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("category", category);
            msg.put("name", name);
            msg.put("value", value);
            if (!TextUtils.isEmpty(extra)) {
                msg.put("extra", extra);
            }
            sendEvent("typed_event", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportKeyEvent(String key) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("key", key);
            sendEvent("key_event", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdEvent(String adNameOfDesktop, String adIdOfDesktop, String bzOfAd, int gatewayOfAd, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackWithType3(adNameOfDesktop, adIdOfDesktop, bzOfAd, gatewayOfAd, extra);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void doNothing() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void sendDeviceInfo() {
        long startTime = System.currentTimeMillis();
        ParamsBuilder builder = new ParamsBuilder();
        LocalStorage.getInstance(appContext).saveParams(builder.build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdWithExtras(TokenHolder adTokenType, String adName, String adIdOfDesktop, int gatewayOfAd, @Nullable Map<String, Object> extra,
                                   Map<String, Object> additionalMap) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackRecordWithTypeOne(adTokenType, adName, adIdOfDesktop, gatewayOfAd, extra, additionalMap);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdPlacement(int adType, String placementTime, String message, String gdtErrorCode, String gdtErrorMsg) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackWithCallbacks(adType, placementTime, message, gdtErrorCode, gdtErrorMsg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportMapEvent(String eventName, Map<?, ?> data) {
        long startTime = System.currentTimeMillis();
        try {
            sendEvent(eventName, data == null ? null : new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdClick(TokenHolder adTokenType, String adName, String adIdOfDesktop, int gatewayOfAd, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackRecordWithTypeZero(adTokenType, adName, adIdOfDesktop, gatewayOfAd, extra);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAppEvent(String key) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("key", key);
            if (!TextUtils.isEmpty(pendingExtra)) {
                msg.put("extra", pendingExtra);
                pendingExtra = null;
            }
            sendEvent("app_event", msg);
            LazyHandlerHolder.getInstance().handlePayload(appContext, "app_event", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void sendEvent(String eventName, JSONObject params2) {
        long startTime = System.currentTimeMillis();
        boolean inInitPeriod = ComponentRegistry.get(SdkConfig.class).shouldDefer();
        // 需要延迟时先缓存，稍后由 flush2 发出
        if (inInitPeriod) {
            enqueuePending(eventName, params2);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        eventStore.sendEventAsync(eventName, params2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportLongEvent(String key, long value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("key", key);
            msg.put("value", value);
            sendEvent("long_event", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdDetail(int type, TokenHolder token, String name, String adBzOfAd, long amount, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("type", type);
            msg.put("token_id", token.getTokenId());
            msg.put("name", name);
            msg.put("ad_bz", adBzOfAd);
            UserInfo userInfo = ComponentRegistry.get(UserService.class).getUserInfo();
            String cityNameOfDesktop = userInfo == null ? null : userInfo.getCurrentCity();
            msg.put("city", cityNameOfDesktop);
            if (amount > 0) {
                msg.put("amount", amount);
            }
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    msg.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent("ad_detail", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportWithPayload(String key, JSONObject extra) {
        long startTime = System.currentTimeMillis();
        try {
            if (extra == null) {
                extra = new JSONObject();
            }
            extra.put("key", key);
            sendEvent("payload_event", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void trackUrlWithTimestamp(String baseUrl, long timestamp) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(baseUrl) || timestamp <= 0) {
            DebugLogger.logWarning(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }
        if (!isSameDay(timestamp)) {
            DebugLogger.logWarning(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763171L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return;
        }

        // 兼容已存在查询参数的URL，避免 '?' 冲突
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("from", "app");
        builder.appendQueryParameter("ts", String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        eventStore.submitAppInfo(finalUrl);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportPairAndSend(String eventName, String eventValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put("name", eventName);
            if (!TextUtils.isEmpty(eventValue)) {
                msg.put("value", eventValue);
            }
            sendEvent("pair_send", msg);
            LazyHandlerHolder.getInstance().handlePayload(appContext, "pair_send", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdStatus(TokenHolder adTokenType, String adName, String adBzOfAd, int gatewayOfAd, @Nullable Map<String, Object> extra,
                               Map<String, Object> additionalMap) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackRecordWithExtras(adTokenType, adName, adBzOfAd, gatewayOfAd, extra, additionalMap);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    public void reportAdCallback(TokenHolder adTokenType, String desktop, String adIdOfDesktop, int gatewayOfAd, @Nullable Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).trackRecord(adTokenType, desktop, adIdOfDesktop, gatewayOfAd, extra);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252763171L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    // 待发送事件结构
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
