/*
 * Starts the app's main screen. It runs the privacy-consent flow, then asks the main business
 * service (found through ARouter) to record the launch and check answer permissions, and finally
 * places the answer fragment into main_container. The service steps run right after
 * ensurePrivacyPolicy returns, not from inside its callbacks.
 */
package com.syvetor.main;

import com.syvetor.basis.base.activity.BaseActivity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.R;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AdStatusListener;
import unnamed.GameConfig;
import unnamed.PrivacyPolicyManager;
import unnamed.UserLogoutManager;
import unnamed.StoreCallback;

/**
 * 主页面：经主业务服务（IMainBusinessService，ARouter）记录启动、在答题前检查权限，然后显示业务模块的答题页。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 隐私协议：首次启动时请用户同意，不同意时退出
        PrivacyPolicyManager.getInstance().ensurePrivacyPolicy(this, new AdStatusListener() {
            @Override
            public void onStatus(int state) {
                // STATE_FAILED is the only state acted on; any other state leaves the activity
                // open.
                if (state == STATE_FAILED) {
                    finish();
                }
            }

            @Override
            public void onFinished() {
                // 同意之后：服务端的账号状态要求时，显示账号注销提示
                UserLogoutManager.getInstance(MainActivity.this).showLogoutTip(MainActivity.this);
            }
        });
        IMainBusinessService service = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
        // With no registered service, the screen keeps its bare layout and no launch record,
        // permission check or answer page happens.
        if (service == null) {
            return;
        }
        service.onAppLaunch(this);
        // 答题前的权限检查：无需申请、已同意或已拒绝时显示答题页；申请中等待结果
        service.checkAnswerPermission(new StoreCallback() {
            @Override
            public void onUpdate() {
                showAnswer(service);
            }

            @Override
            public void onReset() {
                showAnswer(service);
            }

            @Override
            public void onComplete() {
                showAnswer(service);
            }

            // A failure shows nothing, so the container stays empty.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 加载答题页并放进主页面的容器。
     */
    private void showAnswer(IMainBusinessService service) {
        // replace keeps at most one fragment in main_container even if several callbacks fire.
        // commitNowAllowingStateLoss commits at once and does not throw if the fragment arrives
        // after the activity's state was saved.
        service.loadAnswerFragment(this, new GameConfig(), fragment ->
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNowAllowingStateLoss());
    }

    /**
     * 显示回调带回的结果。
     */
    public void handleResult(String result) {
        ((TextView) findViewById(R.id.main_status)).setText(result);
    }
}
