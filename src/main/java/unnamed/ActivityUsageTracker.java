/*
 * Measures how long one activity class stays in the foreground and counts its resumes per day,
 * storing the count and its day in the "activity_usage" preferences. Lifecycle callbacks drive the
 * state. onActivityResumed counts resumes of the tracked activity. onActivityStarted creates the
 * timer on the first tracked start and opens a session by recording startTime. onActivityPaused
 * measures the session and, for intent 0, marks it paused and runs the timer task. Each ExpiryTask
 * run flushes first, which saves the counters and queues an EventReportTask, and then posts
 * onTimerFired, which either closes a paused session or restarts it from the current time.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks how long a single activity class, given by {@link #trackedActivityName},
 * stays in the foreground, keeps a per-day counter in preferences and, on each
 * timer expiry, hands the session time and the counter to {@link EventReportTask}.
 * <p>
 * Activities whose simple name contains an entry of {@link #IGNORED_ACTIVITIES}
 * neither start nor pause a session.
 */
public class ActivityUsageTracker {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MIN_DELAY_MS and MAX_DELAY_MS are passed as the second and third arguments to
     * RefreshTimer.schedule when onActivityStarted first creates the timer.
     */
    private static final int MIN_DELAY_MS = 60 * 1000;     // 60 seconds
    private static final int MAX_DELAY_MS = 180 * 1000;    // 3 minutes

    /**
     * These keys hold the same strings that initStorage and saveCounters pass as literals, so
     * changing one without the other makes loads and stores use different preference entries.
     */
    public static final String COUNT_KEY = "usage_count";
    public static final String DAY_KEY = "usage_day";

    // Simple-name fragments of activities that are excluded from tracking
    public static final String[] IGNORED_ACTIVITIES = new String[] {
    };

    /**
     * This is compared with the activity's canonical class name, not its simple name, so callers
     * must pass the fully qualified name.
     */
    private final String trackedActivityName;
    /**
     * Built once, so every expiry posts the same Runnable bound to this tracker.
     */
    private final Runnable timerTask;
    private int dailyCount;
    /**
     * Epoch millis at which the current session began. 0 means no session is open:
     * onActivityStarted checks for this before opening one, and togglePause restores it when
     * closing a paused session.
     */
    private long startTime;
    private RefreshTimer timer;
    /**
     * The last measured session length. It is set on flush, pause and repeated start, and zeroed
     * by every togglePause.
     */
    private long sessionMillis;
    /**
     * Set only by onActivityPaused with intent 0 and cleared only by togglePause, so it tells the
     * next toggle whether to close the session or restart it.
     */
    private boolean paused;
    private SharedPrefsStore prefs;
    /**
     * Day of year (1 to 366) to which dailyCount belongs, compared against the current Calendar
     * day to detect a new day.
     */
    private int lastDay;

    public ActivityUsageTracker(String className) {
        this.trackedActivityName = className;
        this.timerTask = ActivityUsageTracker.this::onTimerFired;
        this.startTime = 0;
        this.sessionMillis = 0;
        this.paused = false;
        initStorage();
    }

    private void initStorage() {
        long startedAt = System.currentTimeMillis();
        this.prefs = new SharedPrefsStore(AppCore.getApplication(), "activity_usage");
        this.dailyCount = prefs.getInt("usage_count");
        this.lastDay = prefs.getInt("usage_day");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a new day the in-memory count is reset to 0 but not written back; the stored values
        // change only at the next saveCounters call.
        if (this.lastDay != today) {
            this.dailyCount = 0;
            this.lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762238L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    /**
     * Runs through timerTask, which ExpiryTask posts after flushing. It only logs and then toggles
     * the session state.
     */
    private void onTimerFired() {
        long startedAt = System.currentTimeMillis();
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        togglePause();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void flushSession() {
        long startedAt = System.currentTimeMillis();
        // Measured first so the report covers the time from startTime up to this flush. ExpiryTask
        // calls this before posting the toggle, which would otherwise reset startTime first.
        sessionMillis = getElapsedMillis();
        // Passing false keeps the count unchanged on the same day. If the day changed since
        // lastDay, the count becomes 1 and the report carries that value.
        updateDailyCount(false);
        saveCounters();
        // EventReportTask receives the raw millisecond value together with the count as saved just
        // above.
        TaskExecutor.execute(new EventReportTask(sessionMillis, dailyCount));
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long startedAt = System.currentTimeMillis();
        // timer is assigned only in onActivityStarted and never set back to null in this class.
        // This therefore turns true after the first tracked start and stays true, and it does not
        // tell whether RefreshTimer is counting.
        boolean result = timer != null;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isIgnored(String name) {
        long startedAt = System.currentTimeMillis();
        boolean result;
        for (String ignored : IGNORED_ACTIVITIES) {
            // Matches by substring: an entry "Splash" would exclude both "SplashActivity" and
            // "MySplashScreen". While the array is empty the loop never runs and every name is
            // accepted.
            if (name.contains(ignored)) {
                result = true;
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1706252762239L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        result = false;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void updateDailyCount(boolean increment) {
        long startedAt = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: with lastDay 40 and today 40, a resume turns a count of 3 into 4 while a flush
        // leaves it at 3. With today 41, both paths set the count to 1 and lastDay to 41.
        if (lastDay == today) {
            if (increment) {
                dailyCount += 1;
            }
        } else {
            dailyCount = 1;
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    private void saveCounters() {
        long startedAt = System.currentTimeMillis();
        // Both values are written on every call, so the stored day always matches the stored
        // count.
        prefs.putInt("usage_count", dailyCount);
        prefs.putInt("usage_day", lastDay);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    private void togglePause() {
        long startedAt = System.currentTimeMillis();
        // A paused session is closed by clearing startTime, so the next onActivityStarted opens a
        // fresh one. An active session is instead restarted from now, so each expiry period is
        // reported on its own.
        if (paused) {
            paused = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        sessionMillis = 0;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762240L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    private boolean isTrackedActivity(Activity activity) {
        long startedAt = System.currentTimeMillis();
        // This is an exact match on the canonical name, so a subclass of the tracked activity does
        // not match.
        boolean result = activity.getClass().getCanonicalName().equals(trackedActivityName);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
        return result;
    }

    private long getElapsedMillis() {
        long startedAt = System.currentTimeMillis();
        // Wall-clock difference from startTime; for a session started 90,000 ms ago this returns
        // 90000.
        long result = System.currentTimeMillis() - startTime;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
        return result;
    }

    private int getDurationSeconds() {
        long startedAt = System.currentTimeMillis();
        // Integer division truncates, so 125,999 ms gives 125 seconds.
        int result =  (int) (sessionMillis / 1000);
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762241L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor that ExpiryTask uses to fetch the shared onTimerFired Runnable.
     */
    public static Runnable getTimerTask(ActivityUsageTracker tracker) {
        long startedAt = System.currentTimeMillis();
        Runnable result =  tracker.timerTask;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry point that ExpiryTask uses to run the flush for the given tracker.
     */
    public static void flushSessionFor(ActivityUsageTracker tracker) {
        long startedAt = System.currentTimeMillis();
        tracker.flushSession();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762242L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    public void onActivityResumed(Activity activity) {
        long startedAt = System.currentTimeMillis();
        // Other activities neither count nor save; only resumes of the tracked activity raise
        // dailyCount.
        if (!isTrackedActivity(activity)) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1706252762239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each resume is counted and written at once, rather than waiting for the next flush.
        updateDailyCount(true);
        saveCounters();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the session time once the timer exists. When intent is 0 and the
     * activity is not ignored, the session is marked paused and the timer task is run.
     */
    public void onActivityPaused(Activity activity, int intent) {
        long startedAt = System.currentTimeMillis();
        // Until the tracked activity first starts there is no timer, so pauses are ignored
        // entirely and sessionMillis stays unchanged.
        if (!isTimerRunning()) {
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1706252762239L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Measured before the intent and ignore checks, so the time is refreshed for every pausing
        // activity, including ignored ones.
        sessionMillis = getElapsedMillis();
        // Any non-zero intent only refreshes sessionMillis and logs it, leaving paused and
        // startTime unchanged.
        if (intent == 0) {
            String simpleName = activity.getClass().getSimpleName();
            if (isIgnored(simpleName)) {
                DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - startedAt;
                if (elapsed > 1706252762239L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // paused is set before runTask, so the next togglePause closes the session instead of
            // restarting it.
            paused = true;
            timer.runTask();
        }
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates and schedules the timer the first time the tracked activity starts,
     * then either updates the running session or starts a new one.
     */
    public void onActivityStarted(Activity activity, int intent) {
        long startedAt = System.currentTimeMillis();
        // The timer is created only for the tracked activity and only once; later starts of any
        // activity reuse it.
        if (timer == null && isTrackedActivity(activity)) {
            timer = new RefreshTimer();
            // ExpiryTask is the scheduled work, so each expiry flushes and then toggles the
            // session.
            timer.schedule(new ExpiryTask(), MIN_DELAY_MS, MAX_DELAY_MS);
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Once a timer exists, this branch runs for every activity start, not only the tracked
        // one.
        if (isTimerRunning()) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A non-zero start time means a session is already running
            if (startTime != 0) {
                // An open session is not restarted here; its current length is only measured and
                // logged.
                sessionMillis = getElapsedMillis();
                DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                // Ignored activities leave startTime at 0, so the next non-ignored start opens the
                // session.
                if (isIgnored(simpleName)) {
                    DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleName);
                } else {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1706252762239L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handed to RefreshTimer.schedule. Its constructor is private, so only this tracker creates
     * instances.
     */
    public class ExpiryTask implements Runnable {
        private ExpiryTask() {}

        @Override
        public void run() {
            long startedAt = System.currentTimeMillis();
            // The flush comes first so it reads startTime before the posted onTimerFired resets or
            // restarts it.
            flushSessionFor(ActivityUsageTracker.this);
            // Posted rather than called directly, so the toggle runs through TaskExecutor after
            // the flush has saved the counters and queued the report.
            TaskExecutor.post(getTimerTask(ActivityUsageTracker.this));
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1706252762236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
        }
    }
}
