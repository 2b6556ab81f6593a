/*
 * Wraps the info string as a simple event on the EventReporter obtained for the given context.
 */
package unnamed;

import android.content.Context;

/**
 * 设备与应用信息串的上报：作为一个简单事件交给事件上报入口。
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void report(Context context, String info) {
        EventReporter.getInstance(context).reportSimpleEvent(info);
    }
}
