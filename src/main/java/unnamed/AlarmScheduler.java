/*
 * Schedules one-shot and repeating broadcast alarms keyed by integer task id and sends each firing
 * to a per-task callback. The constructor registers an inner receiver for the given action string.
 * The schedule methods build a broadcast PendingIntent that carries the id as an extra, arm it
 * with AlarmManager and record it in a shared SparseArray. When the broadcast arrives, the
 * receiver looks the id up in that array, drops one-shot entries or re-arms repeating ones, then
 * calls the callback. cancel and cancelAll take entries out of the same array and cancel their
 * PendingIntents.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Called from the receiver's onReceive with the id the alarm was scheduled under.
     */
    public interface AlarmCallback {
        void onAlarm(int taskId);
    }

    private String action;
    private Context context;
    private AlarmManager alarmManager;
    private AlarmReceiver receiver;
    /**
     * Maps task id to its alarm. The schedule and cancel methods and the receiver all share it,
     * and the receiver removes one-shot entries once they fire. Presence of an id here is what
     * isScheduled reports.
     */
    private SparseArray<ScheduledAlarm> tasks;

    /**
     * Default that getIntExtra returns when a broadcast has no task id, so the receiver then looks
     * up this id.
     */
    public static final int INVALID_ID = -1;
    private static final String EXTRA_TASK_ID = "task_id";

    /**
     * Holds what one alarm needs: the PendingIntent used to cancel or re-arm it, the callback,
     * and, for repeating alarms, the interval used to compute the next trigger. One-shot alarms
     * store mode 0 and interval 0.
     */
    public class ScheduledAlarm {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int mode;
        public long intervalMillis;

        public ScheduledAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int mode, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.mode = mode;
            this.intervalMillis = intervalMillis;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            long t1 = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String action = intent.getAction();
            // equals is called on the configured action string, so a broadcast with a null action
            // simply fails the test.
            if (getAction(AlarmScheduler.this).equals(action)) {
                int taskId = intent.getIntExtra(EXTRA_TASK_ID, INVALID_ID);
                // An id with no entry, because it was cancelled or the extra was missing, yields
                // null, and the broadcast is then ignored.
                ScheduledAlarm alarm = (ScheduledAlarm) getTasks(AlarmScheduler.this).get(taskId);
                if (alarm != null) {
                    // One-shot entries are removed before the callback runs. Inside the callback
                    // isScheduled is already false, and the callback may schedule the same id
                    // again.
                    if (!alarm.repeating) {
                        getTasks(AlarmScheduler.this).remove(taskId);
                    } else {
                        // repeating alarms are re-armed on each delivery (API 19+, where they are scheduled one-shot)
                        try {
                            // The next trigger is the delivery time plus the interval: an interval
                            // of 60000 delivered at time T re-arms for T+60000. Because the base
                            // is the delivery time, delivery delays add up over many repeats.
                            if (Build.VERSION.SDK_INT >= 23) {
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.intervalMillis, alarm.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                // setWindow takes the interval as the window length, so the next
                                // delivery may fall anywhere within one interval after the target
                                // time.
                                getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.intervalMillis, alarm.intervalMillis, alarm.pendingIntent);
                            }
                        } catch (Throwable ignore) {

                        }
                    }
                    // Runs for both kinds only after the bookkeeping, so a callback that cancels
                    // its own id also cancels the repeat that was just armed.
                    alarm.callback.onAlarm(taskId);
                }
            }
            long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    /**
     * The receiver is registered here, so broadcasts for this action are handled as soon as the
     * scheduler exists.
     */
    public AlarmScheduler(Context context, String action) {
        this.tasks = new SparseArray<>();
        this.alarmManager = null;
        this.receiver = null;
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.receiver = new AlarmReceiver();
        this.action = action;
        this.registerReceiver();
    }

    private void registerReceiver() {
        long t1 = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        this.context.registerReceiver(this.receiver, filter);
        long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Each stored PendingIntent is cancelled before the map is cleared; clearing first would lose
     * the handles needed to stop pending alarms.
     */
    public void cancelAll() {
        long t1 = System.currentTimeMillis();
        for (int i = 0; i < this.tasks.size(); ++i) {
            ScheduledAlarm s = this.tasks.valueAt(i);
            this.alarmManager.cancel(s.pendingIntent);
        }
        this.tasks.clear();long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}}

    /**
     * Arms the first trigger at now plus initialDelayMillis and records the task as repeating. On
     * API 19 and above only a single trigger is set and the receiver arms each following one;
     * below 19, setRepeating keeps firing on its own. A null callback throws
     * IllegalArgumentException. A failure while arming is printed, and the task is then not
     * recorded.
     */
    public void scheduleRepeating(int id, long initialDelayMillis, long repeatIntervalMillis, boolean isWakeUpAlert, AlarmCallback callback) {
        long t1 = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            throw exception;
        }

        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_TASK_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id is both the request code and the extra. With FLAG_UPDATE_CURRENT, scheduling
            // the same id again updates the same PendingIntent, and put then replaces the old map
            // entry.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long startTriggerAt = System.currentTimeMillis() + initialDelayMillis;
            int mode = isWakeUpAlert ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            if (Build.VERSION.SDK_INT >= 23) {
                this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTriggerAt, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, startTriggerAt, repeatIntervalMillis, pendingIntent);
            } else {
                this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTriggerAt, repeatIntervalMillis, pendingIntent);
            }
            // Recorded only after arming succeeds; the receiver reads the stored interval when it
            // re-arms.
            this.tasks.put(id, new ScheduledAlarm(pendingIntent, callback, true, mode, repeatIntervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * An unknown id does nothing.
     */
    public void cancel(int id) {
        long t1 = System.currentTimeMillis();
        ScheduledAlarm s = this.tasks.get(id);
        if (s != null) {
            this.alarmManager.cancel(s.pendingIntent);
            this.tasks.remove(id);
        }
        long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * True from a successful schedule until cancel, cancelAll or, for a one-shot alarm, its
     * delivery.
     */
    public boolean isScheduled(int id) {
        long t1 = System.currentTimeMillis();
        boolean result = this.tasks.get(id) != null;
        long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    /**
     * Passes the chosen mode, RTC_WAKEUP or RTC, to set, which may be delivered inexactly on API
     * 19 and above. The stored mode and interval are 0 because the receiver reads them only for
     * repeating alarms.
     */
    public void scheduleOnce(int id, long delayMillis, boolean isWakeUpAlert, AlarmCallback callback) {
        long t1 = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            throw exception;
        }

        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_TASK_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,this.context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long startTriggerAt = System.currentTimeMillis() + delayMillis;
            int mode = isWakeUpAlert ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            this.alarmManager.set(mode, startTriggerAt, pendingIntent);
            this.tasks.put(id, new ScheduledAlarm(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Static accessors that the inner receiver uses to reach the outer instance's fields.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler threadObj){long t1 = System.currentTimeMillis();AlarmManager result= threadObj.alarmManager;long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}return result;}
    public static SparseArray getTasks(AlarmScheduler threadObj){long t1 = System.currentTimeMillis();SparseArray<ScheduledAlarm> result= threadObj.tasks;long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}return result;}
    public static String getAction(AlarmScheduler threadObj){long t1 = System.currentTimeMillis();String result= threadObj.action;long t2 = System.currentTimeMillis();if (t2 - t1 > 1706252762647L) {System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{},new byte[]{}));}return result;}
}
