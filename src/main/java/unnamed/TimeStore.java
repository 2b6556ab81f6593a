/*
 * Builds its "stats_session" store from AppCore.getApplication at construction; getLastTime gives
 * 0 until setLastTime has run, and getInterval returns the fixed ConfigKeys default.
 */
package unnamed;

/**
 * 会话上报的时刻与间隔：上次上报的时刻保存在本地，间隔为前台上报间隔（ConfigKeys）。
 */
public class TimeStore {

    private static final String KEY = "session_last_time";
    private final SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "stats_session");

    public long getLastTime() {
        return store.getLong(KEY, 0L);
    }

    public void setLastTime(long time) {
        store.putLong(KEY, time);
    }

    public long getInterval() {
        return ConfigKeys.DEFAULT_FOREGROUND_INTERVAL_MS;
    }
}
