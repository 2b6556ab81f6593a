/*
 * Singleton that passes a rate-limit tag and its message to the application-wide EventReporter as
 * one pair event.
 */
package unnamed;

/**
 * 请求频控的事件上报：频控的配置与判定结果（标签与说明）交给事件上报入口。
 */
public final class EventReporter5 {

    private static final EventReporter5 INSTANCE = new EventReporter5();

    private EventReporter5() {
    }

    public static EventReporter5 getInstance() {
        return INSTANCE;
    }

    public void report(String tag, String message) {
        // Uses the application from AppCore, so the caller needs no Context.
        EventReporter.getInstance(AppCore.getApplication()).reportPairEvent(tag, message);
    }
}
