/*
 * Tracks every activity of the application through lifecycle callbacks, keeping a weak, static
 * reference to the most recently created, started or resumed activity and a count of started
 * activities. The count going from 0 to 1 marks entry to the foreground: the daily reset check
 * runs, StateEvent(1) is posted on the default EventBus and SyncService starts. The count
 * returning to 0 posts StateEvent(2). When the config provider supplies a receiver class, create,
 * start and stop events are also forwarded to an ActivityUsageTracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity生命周期跟踪器
 * 供Application全局注册，通过Activity事件区分前后台状态
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by all tracker instances and readable through getCurrentActivity
     * without one; weak, so a finished activity can still be garbage-collected.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Null when the provider or its receiver class is null or empty; every use checks for null
     * first.
     */
    private final ActivityUsageTracker activityReporter;
    private boolean firstLaunch = true;
    /**
     * Number of activities started but not yet stopped. onActivityStarted raises it and
     * onActivityStopped lowers it, so it stays balanced only if both callbacks arrive in pairs.
     */
    private int startedCount;

    /**
     * A null provider is accepted and simply turns usage reporting off.
     */
    public ActivityLifecycleTracker(AdConfigProvider adConfigProvider) {
        String receiverClass = adConfigProvider == null ? null : adConfigProvider.getReceiverClass();
        if (TextUtils.isEmpty(receiverClass)) {
            activityReporter = null;
        } else {
            activityReporter = new ActivityUsageTracker(receiverClass);
        }
    }

    /**
     * Makes currentActivity point at the given activity. A reference to another activity is
     * cleared, and a new reference is created only when none exists or the old one is empty. For
     * example, holding A and called with B, A's reference is cleared and replaced by one to B;
     * called with A while holding A, the existing reference is kept.
     */
    private void trackCurrentActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        WeakReference<Activity> weakReference = currentActivity;
        if (weakReference != null && weakReference.get() != activity) {
            currentActivity.clear();
        }

        WeakReference<Activity> weakReference2 = currentActivity;
        if (weakReference2 == null || weakReference2.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been tracked, after the tracked one was destroyed, or
     * after it has been garbage-collected.
     */
    public static Activity getCurrentActivity() {
        long currentTimeMillis = System.currentTimeMillis();

        WeakReference<Activity> weakReference = currentActivity;
        Activity activity = weakReference == null ? null : weakReference.get();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();

        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        // Tracking also happens on create, so the newest created activity becomes current even
        // before it starts or resumes.
        trackCurrentActivity(activity);
        ActivityUsageTracker activityReporter2 = activityReporter;
        if (activityReporter2 != null) {
            // On creation the reporter receives onActivityResumed, not a create event.
            activityReporter2.onActivityResumed(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        WeakReference<Activity> weakReference = currentActivity;
        // Only the destroyed activity's own reference is cleared; destroying an older activity in
        // the back stack leaves the current one untouched.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivity.clear();
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        trackCurrentActivity(activity);
        // Runs after tracking, so anything reached from here that calls getCurrentActivity sees
        // this activity.
        AdActivityHelper.showIfNeeded(activity);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        trackCurrentActivity(activity);

        startedCount++;
        // Only the 0 to 1 transition counts as coming to the foreground. With A started (count 1)
        // and then B started (count 2), the second start triggers nothing.
        if (startedCount == 1) {
            ConfigManager.getInstance().checkDailyReset();
            EventBus.getDefault().post(new StateEvent(1));
            ComponentRegistry.get(SyncService.class).start();
        }

        ActivityUsageTracker activityReporter2 = activityReporter;
        if (activityReporter2 != null) {
            // Passes the count after the increment, so the first started activity reports 1.
            activityReporter2.onActivityStarted(activity, startedCount);
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        // Continuing the example, A stopping drops the count to 1 with no event, and B stopping
        // drops it to 0, which posts StateEvent(2) as the move to the background.
        startedCount--;
        if (startedCount == 0) {
            EventBus.getDefault().post(new StateEvent(2));
        }

        ActivityUsageTracker activityReporter2 = activityReporter;
        if (activityReporter2 != null) {
            // Stop events reach the reporter's onActivityPaused, with the count after the
            // decrement.
            activityReporter2.onActivityPaused(activity, startedCount);
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762584L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
