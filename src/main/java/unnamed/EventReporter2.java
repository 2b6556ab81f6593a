/*
 * Static entry points that turn ad records, position stats, feedback, errors and key-value pairs
 * into JSON and save them in LocalStorage under the ad_stat or ad_feedback event name. Many
 * methods only forward to another: record variants end in reportDetailed or sendRecord, and stats
 * variants end in reportResponse. sendRecord serializes a record with Gson, adds one extra key and
 * an optional message, then saves. markBidResult and applyPositionLimits only write fields onto a
 * record and send nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计的上报：广告的统计记录与配置异常反馈作为事件存入本地并上传（LocalStorage）。
 */
public final class EventReporter2 {

    public static final String EVENT_AD_STAT = "ad_stat";
    public static final String EVENT_FEEDBACK = "ad_feedback";

    private EventReporter2() {
    }

    /** 上报一条广告统计记录。 */
    public static void reportDetailed(RecordData record) {
        // Records are serialized with Gson, while feedback and ErrorReport objects go through
        // fastjson.
        send(EVENT_AD_STAT, GsonUtils.toJson(record));
    }

    /** 上报配置异常等反馈。 */
    public static void reportFeedback(FeedbackResult feedback) {
        send(EVENT_FEEDBACK, JSON.toJSONString(feedback));
    }

    /** 同 reportFeedback。 */
    public static void report(FeedbackResult feedback) {
        reportFeedback(feedback);
    }

    /**
     * The JSON string is parsed back into a JSONObject for storage. A JSONException is logged and
     * that event is dropped instead of being thrown to the caller.
     */
    private static void send(String eventName, String json) {
        try {
            // Storage goes through the LocalStorage instance for the application context.
            LocalStorage.getInstance(AppCore.getApplication()).save(eventName, new JSONObject(json));
        } catch (JSONException e) {
            DebugLogger.logException(null, e);
        }
    }

    /** 日志里空的标签（原字面量已被剥离）。 */
    public static final String emptyDecodedValue = "";

    /** 带结果码上报一条统计记录。 */
    public static void reportResultCode(RecordData record, int code) {
        sendRecord(record, "code", code, null);
    }

    /** 同 reportResultCode。 */
    public static void reportWithCode(RecordData record, int code) {
        reportResultCode(record, code);
    }

    /** 上报一个广告位的结果码。 */
    public static void reportWithCode(String positionId, int code) {
        // Built by concatenation, with fastjson quoting and escaping the id. For example, id p1
        // and code 5 give {"position_id":"p1","code":5}, and a null id is written as null.
        send(EVENT_AD_STAT, "{\"position_id\":" + JSON.toJSONString(positionId) + ",\"code\":" + code + "}");
    }

    /** 同 reportResultCode。 */
    public static void reportEvent(RecordData record, int code) {
        reportResultCode(record, code);
    }

    /** 上报一条记录及其各阶段耗时（毫秒）。 */
    public static void reportEvent(RecordData record, long loadTime, long showTime, long totalTime) {
        // The three costs are joined into one comma-separated string. For example, 120, 30 and 150
        // ms give "120,30,150" under the cost key.
        sendRecord(record, "cost", loadTime + "," + showTime + "," + totalTime, null);
    }

    /** 带结果码与说明上报一条记录。 */
    public static void logEvent(RecordData record, int code, String message) {
        sendRecord(record, "code", code, message);
    }

    /** 带广告位统计、结果码与说明上报一条记录。 */
    public static void reportDetailed(RecordData record, AdPositionStats stats, int code, String message) {
        sendRecord(record, "code", code, message);
    }

    /** 上报一条记录（基础字段、请求配置、指标与记录本身同走统计事件）。 */
    public static void reportBasic(RecordData record) {
        reportDetailed(record);
    }

    public static void reportConfigRequest(RecordData record) {
        reportDetailed(record);
    }

    public static void reportMetrics(RecordData record) {
        reportDetailed(record);
    }

    public static void reportRecord(RecordData record) {
        reportDetailed(record);
    }

    /** 上报广告位的请求、应答与会话统计。 */
    public static void reportResponse(AdPositionStats stats) {
        send(EVENT_AD_STAT, GsonUtils.toJson(stats));
    }

    public static void reportSession(AdPositionStats stats) {
        reportResponse(stats);
    }

    public static void reportDeviceInfo(AdPositionStats stats) {
        reportResponse(stats);
    }

    /** 上报一条错误。 */
    public static void reportError(int code, String message) {
        // fastjson escapes the message, so quotes or newlines in it cannot break the JSON.
        send(EVENT_AD_STAT, "{\"code\":" + code + ",\"message\":" + JSON.toJSONString(message) + "}");
    }

    public static void reportError(ErrorReport report) {
        send(EVENT_AD_STAT, JSON.toJSONString(report));
    }

    /** 上报广告位与其广告源 id 的对应。 */
    public static void reportKeyValue(String positionId, String adId) {
        // Both values are quoted by fastjson, so a null becomes a JSON null, not the text "null".
        send(EVENT_AD_STAT, "{\"position_id\":" + JSON.toJSONString(positionId) + ",\"ad_id\":"
                + JSON.toJSONString(adId) + "}");
    }

    /** 记下竞价结果：是否胜出与价格（分）。 */
    public static void markBidResult(RecordData record, boolean win, int price) {
        // Null records are ignored, and the fields are only set, not sent.
        if (record == null) return;
        record.setBidding(win);
        record.setBidPrice(price);
    }

    /** 把广告位配置里的策略 id 与广告位名带进记录。 */
    public static void applyPositionLimits(RecordData record, com.yao.guang.adcore.ad.data.PositionConfigBean bean) {
        // Returns quietly if either argument is null. Nothing is reported here.
        if (record == null || bean == null) return;
        record.setStgId(bean.getStgId());
        record.setVAdPosName(bean.getVadPosName());
    }

    /** 新的请求 id。 */
    public static String newRequestId() {
        // A fresh random UUID string, 36 characters with hyphens.
        return java.util.UUID.randomUUID().toString();
    }

    /** 设备 id（SDK 配置里的）。 */
    public static String getDeviceId() {
        // Null when the SDK config has not been set.
        return AppCore.getConfig() == null ? null : AppCore.getConfig().getDeviceId();
    }

    private static void sendRecord(RecordData record, String key, Object value, String message) {
        try {
            JSONObject json = new JSONObject(GsonUtils.toJson(record));
            // put replaces any field of the same name already in the record's JSON.
            json.put(key, value);
            // The message key is added only when the message is non-null, so an absent message
            // leaves no key at all.
            if (message != null) json.put("message", message);
            LocalStorage.getInstance(AppCore.getApplication()).save(EVENT_AD_STAT, json);
        } catch (JSONException e) {
            DebugLogger.logException(null, e);
        }
    }
}
