package unnamed;

import android.app.Activity;

/**
 * 页面创建前的钩子（AnswerCheckPermissionActivity.onCreate 调用）；答题模块不需要对页面做额外处理。
 */
public class ActivityHook {

    /**
     * Does nothing, so calling it has no effect on the activity.
     */
    public static void hook(Activity activity) {
    }
}
