/*
 * Shows and dismisses dialogs only while the Activity behind the dialog's context is still usable,
 * finding that Activity by unwrapping ContextThemeWrapper layers of the dialog's context.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class AdDisplayer {
    public static void show(Dialog dialog) {

        if (dialog != null && !dialog.isShowing()) {
            // A dialog whose context chain holds no Activity passes null here; when the check
            // fails, the failure is logged and show is skipped.
            if (!HandlerHolder.isActivityAlive(getActivity(dialog))) {
                DebugLogger.logInfo("UpdateLog", String.format("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!"));
                return;
            }
            dialog.show();
        }
    }

    // 仅在所属 Activity 未结束时关闭对话框
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity ownerActivity = getActivity(dialog);
            // A null owner means no Activity was found in the context chain, so the dialog is left
            // showing rather than dismissed.
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 获取对话框所关联的活动（Activity）
     *
     * @param dialog 对话框对象，用于获取其上下文信息以找到关联的 Activity
     * @return 返回对话框所在的 Activity；如果找不到则返回 null
     */
    private static Activity getActivity(Dialog dialog) {
        Context context;
        // The loop unwraps base contexts until it reaches an Activity or a context that is not a
        // ContextThemeWrapper. For example, a wrapper around an Activity yields that Activity,
        // while an application context ends the loop and yields null.
        for (context = dialog.getContext(); !(context instanceof Activity) && context instanceof ContextThemeWrapper; context = ((ContextThemeWrapper) context).getBaseContext()) {
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
