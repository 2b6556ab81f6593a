/*
 * Exposes AppPrefs' cached flag and reports permission-page events. Every report goes through the
 * private helper, which wraps one key/value pair in a JSONObject and sends it with EventSender
 * under the given event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计用的缓存开关：即 AppPrefs 缓存的开关（isCachedFlagEnabled），随事件一同上报；
 * 以及答题前权限页的统计事件（申请、结果、页面结束），经 EventSender 上报。
 */
public final class EventTracker3 {

    private EventTracker3() {
    }

    public static boolean loadCachedFlag() {
        return AppPrefs.getInstance().isCachedFlagEnabled();
    }

    /** 申请存储权限 */
    public static void reportStorageRequest() {
        report("permission_request", "permission", "storage");
    }

    /** 申请手机状态权限 */
    public static void reportPhoneStateRequest() {
        report("permission_request", "permission", "phone_state");
    }

    /** 存储权限的结果 */
    public static void reportVerificationD(boolean granted) {
        // Sends permission_result with key storage and the granted boolean, for example
        // {"storage":true}. The phone-state variant uses the same event with key phone_state.
        report("permission_result", "storage", granted);
    }

    /** 手机状态权限的结果 */
    public static void reportVerificationB(boolean granted) {
        report("permission_result", "phone_state", granted);
    }

    /** 权限页结束 */
    public static void reportPhaseThree(boolean finished) {
        report("permission_page_finish", "finished", finished);
    }

    /**
     * Builds a one-entry object. For example, report("permission_request", "permission",
     * "storage") sends {"permission":"storage"} under permission_request.
     */
    private static void report(String eventName, String key, Object value) {
        try {
            EventSender.send(eventName, new JSONObject().put(key, value));
        } catch (JSONException ignored) {
            // 键不为空，不会发生
        }
    }
}
