/*
 * Tracks the app's open activities in one shared stack, plus a separately set current activity
 * that notifies a single optional listener when it changes. pushActivity and removeActivity keep
 * the stack in step with activity lifecycles, while the getters read the top entry or the one
 * beneath it for screen URL and title lookups. clearStack sets the stack to null, so every reader
 * checks for null first and pushActivity rebuilds it on the next push.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

/**
 * 维护当前应用中Activity堆栈
 */
public class ActivityStack {
    /** 单例对象 */
    private static ActivityStack instance = new ActivityStack();

    private static final String EMPTY = "";

    private Stack<Activity> activityStack = new Stack<>();

    private Activity currentActivity;

    /**
     * Only one listener is held; setListener replaces any earlier one, and passing null turns
     * notifications off.
     */
    private Listener2 listener;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getTopActivity() {
        // Returns null rather than throwing when the stack was cleared or holds nothing.
        if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
            return null;
        }

        return activityStack.peek();
    }

    public String getPreviousScreenUrl() {
        if(activityStack == null || activityStack.empty()
                || activityStack.size() <= 1){
            return EMPTY;
        }
        // Index size-2 is the entry just below the top; with [A, B, C] it reads B.
        Activity topActivity = activityStack.get(activityStack.size()-2);
        if(topActivity instanceof ScreenAutoTracker){
            return  ((ScreenAutoTracker) topActivity).getScreenUrl();
        }

        return EMPTY;
    }

    /**
     * A null argument is ignored, which keeps the previous current activity and fires no change
     * event.
     */
    public void setCurrentActivity(Activity activity) {
        if (activity != null) {
            this.currentActivity = activity;

            if (this.listener != null) {
                this.listener.onChange();
            }
        }
    }

    public void clearStack() {
        // Discards the whole stack; the next pushActivity creates a fresh one.
        activityStack = null;
    }

    public String getScreenUrl2() {
        // Needs at least two entries even though only the top is read, so a stack holding one
        // activity yields the empty string.
        if (activityStack == null || activityStack.empty()
                || activityStack.size() <= 1) {
            return EMPTY;
        }
        Activity topActivity = activityStack.peek();
        if (topActivity instanceof ScreenAutoTracker) {
            return ((ScreenAutoTracker) topActivity).getScreenUrl();
        }

        return EMPTY;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.push(activity);
        }
    }

    public String getPreviousTitle() {
        if(activityStack == null || activityStack.empty()
                || activityStack.size() <= 1){
            return EMPTY;
        }
        Activity topActivity = activityStack.get(activityStack.size()-2);
        // Only BaseActivity instances with a non-null title count; anything else gives the empty
        // string.
        if(topActivity instanceof BaseActivity && topActivity.getTitle() != null){
            return (String)topActivity.getTitle();
        }

        return EMPTY;
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry wherever it sits, not only the top; does nothing after
        // clearStack.
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public String getTopTitle() {
        if (activityStack == null || activityStack.empty()
                || activityStack.size() <= 1) {
            return EMPTY;
        }
        Activity topActivity = activityStack.peek();
        if (topActivity instanceof BaseActivity && topActivity.getTitle() != null) {
            return (String) topActivity.getTitle();
        }

        return EMPTY;
    }

    public interface Listener2 {
        void onChange();
    }
}
