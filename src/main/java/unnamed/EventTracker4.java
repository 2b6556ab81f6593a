/*
 * Logs API traffic through DebugLogger under one tag. Responses are logged at info level, while
 * server errors and failures are logged at error level. Each message is the URL, the request body
 * and the result or message, joined by newlines.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 接口调用的记录：服务器的应答与错误写进日志（请求地址、请求内容、应答）。
 */
public final class EventTracker4 {

    private static final String TAG = "EventTracker4";
    private static final EventTracker4 INSTANCE = new EventTracker4();

    private EventTracker4() {
    }

    public static EventTracker4 getInstance() {
        return INSTANCE;
    }

    public void trackResponse(String url, String requestBody, JSONObject result) {
        // String concatenation prints a null body or result as "null".
        DebugLogger.logInfo(TAG, url + "\n" + requestBody + "\n" + result);
    }

    public void trackServerError(String url, String requestBody, JSONObject result) {
        DebugLogger.logError(TAG, url + "\n" + requestBody + "\n" + result);
    }

    public void trackError(String url, String message) {
        DebugLogger.logError(TAG, url + "\n" + message);
    }
}
