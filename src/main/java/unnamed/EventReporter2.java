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

    private static void send(String eventName, String json) {
        try {
            LocalStorage.getInstance(AppCore.getApplication()).save(eventName, new JSONObject(json));
        } catch (JSONException e) {
            DebugLogger.logException(null, e);
        }
    }
}
