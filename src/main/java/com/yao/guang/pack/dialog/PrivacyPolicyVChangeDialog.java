/*
 * Shows a dialog that cannot be cancelled and is built from a layout resource, optionally
 * replacing its message text; only the confirm button can close it.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 隐私政策版本变更提示弹窗：展示服务端下发的变更说明，点“我知道了”关闭。
 */
public class PrivacyPolicyVChangeDialog {

    /**
     * 显示变更提示。
     *
     * @param activity 所在页面
     * @param message  变更说明，为空时显示默认文案
     */
    public static void show(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.yg_dialog_privacy_policy_vchange);
        // With this off, the back key and taps outside do nothing, so the confirm button is the
        // only way to dismiss.
        dialog.setCancelable(false);
        // A null or empty message keeps the text already in the layout.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) dialog.findViewById(R.id.yg_privacy_vchange_message)).setText(message);
        }
        dialog.findViewById(R.id.yg_privacy_vchange_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
