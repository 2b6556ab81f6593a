/*
 * Static front for StatsReporter. Named events are reported at once. Properties with no event name
 * are either sent right away or merged into the common properties that go out with later events.
 * flush clears those common properties.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的发送入口，交给 StatsReporter：带事件名的事件与设备、公共属性一起上报；
 * 不带事件名的属性不立即发送时并入公共属性，随之后的事件一起上报。
 */
public final class EventSender {

    private EventSender() {
    }

    public static void send(String eventName, JSONObject properties) {
        StatsReporter.getInstance().report(eventName, properties);
    }

    /** 用户退出时清空公共属性。 */
    public static void flush() {
        StatsReporter.getInstance().clear();
    }

    /** 用户 id 并入公共属性，随之后的事件一起上报。 */
    public static void setUserId(String userId) {
        JSONObject properties = new JSONObject();
        try {
            // If the put fails, the exception is only printed, and an empty object is still
            // merged.
            properties.put("user_id", userId);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance().merge(properties);
    }

    public static void send(JSONObject properties, boolean now) {
        // now true sends the properties by themselves at once. False keeps them in the common set
        // until a later event carries them.
        if (now) {
            StatsReporter.getInstance().sendNow(properties);
        } else {
            StatsReporter.getInstance().merge(properties);
        }
    }
}
