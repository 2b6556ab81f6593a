/*
 * Registers itself once as the application's activity lifecycle callback to track, per display
 * key, whether an ad platform's page was actually resumed. putCacheTags registers a key with
 * class-name suffixes before the ad is shown. onActivityResumed marks the key when a resumed
 * activity's class name ends with one of those suffixes, and isCached consumes the record. The
 * same callbacks count resumed activities to report whether the app is in the foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 平台广告页的展示记录：展示前按键登记平台广告页（Activity 类名）的标记，广告页打开时记下这个键；
 * 平台回调里取出并清掉这条记录，看广告页是否真的打开过。也给出应用当前是否在前台。
 */
public class AdController implements Application.ActivityLifecycleCallbacks {

    private static volatile AdController instance;

    private final Map<String, List<String>> pageTags = new ConcurrentHashMap<>();
    private final Set<String> opened = ConcurrentHashMap.newKeySet();
    private int resumed;

    public static AdController getInstance() {
        // Double-checked lazy singleton: the callback is registered before the instance is
        // published, so registration happens once.
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    AdController controller = new AdController();
                    AppCore.getApplication().registerActivityLifecycleCallbacks(controller);
                    instance = controller;
                }
            }
        }
        return instance;
    }

    /** 登记一次展示：键和平台广告页的类名标记 */
    public void putCacheTags(String key, List<String> tags) {
        // Clearing the opened mark first makes a key reused for a new display start out as not
        // opened.
        opened.remove(key);
        pageTags.put(key, tags);
    }

    /** 取出并清掉一次展示的记录：平台广告页是否打开过 */
    public boolean isCached(String key) {
        // Both the tags and the mark are removed, so a second call for the same key returns false.
        pageTags.remove(key);
        return opened.remove(key);
    }

    /** 标记是否与记录里的名字相同 */
    public boolean checkCacheTag(String tag, String name) {
        return TextUtils.equals(tag, name);
    }

    /** 应用是否在前台（有页面在前台） */
    public boolean getState() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        String name = activity.getClass().getName();
        for (Map.Entry<String, List<String>> entry : pageTags.entrySet()) {
            for (String tag : entry.getValue()) {
                // A suffix match, so a simple class name also matches the fully qualified name;
                // one activity can mark several keys.
                if (name.endsWith(tag)) {
                    opened.add(entry.getKey());
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clamped at zero so that a pause without a matching resume cannot drive the count
        // negative.
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
