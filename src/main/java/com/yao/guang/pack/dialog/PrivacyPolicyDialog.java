/*
 * Non-cancelable dialog whose two buttons each dismiss it and then run the caller's agree or
 * disagree action.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.yao.guang.R;

/**
 * 隐私政策弹窗：首次启动时请用户同意隐私政策，点“同意”或“不同意”后关闭并回调对应的操作。
 */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.yg_dialog_privacy_policy);
        // Back presses and outside taps cannot close it, so only the two buttons end it.
        setCancelable(false);
    }

    /**
     * 显示弹窗。
     *
     * @param onAgree    用户同意后执行
     * @param onDisagree 用户不同意后执行
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        // Listeners are set again on each call and replace earlier ones; both runnables must be
        // non-null.
        findViewById(R.id.yg_privacy_agree).setOnClickListener(v -> {
            dismiss();
            onAgree.run();
        });
        findViewById(R.id.yg_privacy_disagree).setOnClickListener(v -> {
            dismiss();
            onDisagree.run();
        });
        show();
    }
}
