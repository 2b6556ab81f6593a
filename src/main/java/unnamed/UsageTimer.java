/*
 * Adds up the time that passes between ad callbacks and stores the total in SharedPrefsStore under
 * usage_total_time. A click or close starts timing and posts this Runnable 60 seconds later on a
 * private HandlerThread. A show or error stops timing and adds the time that passed if it is under
 * 60 seconds. If the minute runs out first, run adds a full 60000 ms and starts timing again, so
 * long stretches are counted one minute at a time. getTotalTime adds any open stretch to the
 * stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements AdListener, Runnable {
    private static final int TIMEOUT_MS = 60000;
    private static final String TOTAL_TIME_KEY = "usage_total_time";
    private TimerHandler handler;
    private long startTime;
    /**
     * Read from storage once when the instance is built; from then on addElapsed adds to it and
     * writes it back.
     */
    private long totalTime = SharedPrefsStore.getInstance(AppUtils3.getApplication()).getLong("usage_total_time", 0L);

    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private UsageTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        this.handler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private void addElapsed(long time) {
        SharedPrefsStore store = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        this.totalTime += time;
        store.putLong(TOTAL_TIME_KEY, this.totalTime);
        store.apply();
    }

    @Override
    public void onAdShow() {
        // A startTime of zero means no timing is in progress. For example, a click at uptime 10000
        // posts run for 70000; run adds 60000 and restarts timing, and a show at 75000 then adds
        // 5000.
        if (this.startTime != 0) {
            long time = SystemClock.uptimeMillis() - this.startTime;
            this.startTime = 0;
            if (time < 60000) {
                addElapsed(time);
            }
        }
        // Cancels the pending one-minute credit so it cannot add time after timing has stopped.
        this.handler.removeCallbacks(this);
    }

    @Override
    public void onAdClick() {
        this.startTime = SystemClock.uptimeMillis();
        this.handler.removeCallbacks(this);
        this.handler.postDelayed(this, 60000);
    }

    @Override
    public void onAdError() {
        onAdShow();
    }

    @Override
    public void onAdClose() {
        onAdClick();
    }

    /**
     * Reads the stored value rather than the field, then adds the open stretch: a stored 120000
     * plus a stretch started 20000 ms ago gives 140000.
     */
    public long getTotalTime() {
        long active = 0;
        if (this.startTime != 0) {
            active = SystemClock.uptimeMillis() - this.startTime;
        }
        return SharedPrefsStore.getInstance(AppUtils3.getApplication()).getLong(TOTAL_TIME_KEY, 0) + active;
    }

    /**
     * Credits a full minute, then onAdClick restarts timing from now and posts this callback
     * again.
     */
    @Override
    public void run() {
        this.startTime = 0;
        addElapsed(60000);
        onAdClick();
    }
}
