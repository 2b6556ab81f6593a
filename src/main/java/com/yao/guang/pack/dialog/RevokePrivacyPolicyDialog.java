/*
 * Shows a two-button dialog where each button dismisses it first and then runs its own callback.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.yao.guang.R;

/**
 * 撤回隐私政策授权的确认弹窗：点“取消”或“确认撤回”后关闭并回调对应的操作。
 */
public class RevokePrivacyPolicyDialog {

    /**
     * 显示确认弹窗。
     *
     * @param activity  所在页面
     * @param onCancel  用户取消后执行
     * @param onConfirm 用户确认撤回后执行
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // The dialog keeps Dialog's default cancelable setting, so the back key can close it
        // without running either callback.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.yg_dialog_revoke_privacy_policy);
        dialog.findViewById(R.id.yg_revoke_cancel).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already gone even if the
            // callback throws or opens another page.
            dialog.dismiss();
            // onCancel and onConfirm are not null-checked, so a null callback throws on click
            // after the dialog has closed.
            onCancel.run();
        });
        dialog.findViewById(R.id.yg_revoke_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }
}
