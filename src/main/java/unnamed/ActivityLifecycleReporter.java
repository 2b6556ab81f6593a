/*
 * Sends an "app_launch" stats event when an activity starts after the app has been away longer
 * than a stored interval. onActivityPaused writes the pause time into timeStore, and
 * onActivityStarted compares the current time with it through shouldReportSession. When the gap is
 * large enough, it makes sure sessionStore holds an id, clears flagStore's flag, and sends an
 * event with the reported state and the activity class name. The three stores are created once per
 * instance and shared by these callbacks, so a pause must be recorded before the next start can
 * measure a gap.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays false until the first event from this instance is sent; it is read into "launched"
     * before being set, so the first report carries false and every later one true.
     */
    private boolean reported = false;
    private SettingsStore sessionStore;
    private FlagStore flagStore;
    private TimeStore timeStore;

    /**
     * Each reporter owns fresh stores; nothing shown replaces them, so the callbacks can use them
     * without null checks.
     */
    public ActivityLifecycleReporter() {
        sessionStore = new SettingsStore();
        flagStore = new FlagStore();
        timeStore = new TimeStore();
    }

    /**
     * Returns true only when the distance from now to the last pause time is strictly greater than
     * the stored interval; e.g. lastTime 1,000,000, interval 30,000 and now 1,040,000 gives gap
     * 40,000, so true, while a gap of exactly 30,000 gives false.
     */
    private boolean shouldReportSession() {
        long currentTimeMillis = System.currentTimeMillis();
        // 当前时间不早于 946656000000L
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        long lastTime = timeStore.getLastTime();
        // Math.abs measures distance either way, so a stored time later than now also counts as a
        // gap.
        long gap = Math.abs(now - lastTime);
        long interval = timeStore.getInterval();
        boolean result = gap > interval;
        DebugLogger.logDebugChunked(ActivityLifecycleReporter.TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes an id only when the stored value is null or empty, so an existing id survives later
     * launches; a new one is built by SessionIdGenerator from the current time and the yyyy-MM-dd
     * pattern.
     */
    private void ensureSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(sessionStore.getValue())) {
            String pattern = "yyyy-MM-dd";
            String defaultSessionId = SessionIdGenerator.generate(System.currentTimeMillis(), pattern);
            sessionStore.setValue(defaultSessionId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // ① 判断是否需要上报
            if (shouldReportSession()) {
                // ② 确保会话id有效
                ensureSessionId();
                // ③ 如已设置标志，则清除
                if (flagStore.isSet()) {
                    // Cleared only after shouldReportSession passed, so the flag is reset once per
                    // reported launch.
                    flagStore.setFlag(false);
                }
                // ④ 收集要上报的数据
                JSONObject event = new JSONObject();
                // put(String, boolean) can throw JSONException, which jumps to the outer catch and
                // skips the report and the reported update.
                event.put("launched", reported);
                // A failure reading the class name is swallowed, so the event is still sent
                // without the activity key.
                try {
                    event.put("activity", activity.getClass().getName());
                } catch (Exception ignored) {}
                // ⑤ 上报数据
                StatsReporter.getInstance().report("app_launch", event);
                // Set only after report returns; if report throws, the next qualifying start
                // reports launched=false again.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // This pause time is what the next onActivityStarted measures its gap against.
        timeStore.setLastTime(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
