/*
 * Tip screen shown after account logout. The confirm button only finishes the page. Once the page
 * is really finishing, by button or by back, onDestroy clears LoginStateManager's handled flag and
 * resets it, so the waiting flow carries on. logoutOperating is a separate toast helper.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.yao.guang.R;

import unnamed.LoginStateManager;

/**
 * 账号注销提示页：告知用户账号已注销，点“我知道了”（或返回）关闭后，让等待提示结束的流程继续。
 */
public class LogoutTipActivity extends Activity {

    /**
     * 打开提示页。
     *
     * @param context 上下文，不是 Activity 时以新任务打开
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 撤回授权、注销登录进行中：提示用户应用即将退出。
     *
     * @param activity 当前页面
     */
    public static void logoutOperating(Activity activity) {
        Toast.makeText(activity, R.string.yg_logout_operating, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_activity_logout_tip);
        findViewById(R.id.yg_logout_tip_confirm).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the system destroys the page for a configuration change such
        // as rotation, so that case does not trigger the reset.
        if (isFinishing()) {
            LoginStateManager.getInstance().setHandled(false);
            LoginStateManager.getInstance().reset(true);
        }
    }
}
