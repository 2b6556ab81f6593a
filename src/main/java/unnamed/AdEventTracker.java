/*
 * Writes one debug log line each time a loader starts, through a single shared instance; nothing
 * is stored.
 */
package unnamed;

/**
 * 记下每个开始加载的加载器（广告位、代码位、平台、会话），调试日志里可以看到加载的先后。
 */
public final class AdEventTracker {

    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    private AdEventTracker() {
    }

    public void putRecord(boolean cached, String positionId, String placementId, String sourceType, String sourceId,
                          int loaderType, String sessionId, String requestId, boolean shown, long time) {
        // Fields are joined with spaces in this order: position, placement, source type, source
        // id, loader type, session, request, cached, shown, time.
        DebugLogger.logInfo("AdEventTracker", positionId + " " + placementId + " " + sourceType + " " + sourceId
                + " " + loaderType + " " + sessionId + " " + requestId + " " + cached + " " + shown + " " + time);
    }
}
