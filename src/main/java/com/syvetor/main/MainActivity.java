package com.syvetor.main;

import com.syvetor.basis.base.activity.BaseActivity;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.answer.R;

import unnamed.AdStatusListener;
import unnamed.PrivacyPolicyManager;
import unnamed.UserLogoutManager;

/**
 * 主页面。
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
    }

    /**
     * 显示回调带回的结果。
     */
    public void handleResult(String result) {
        ((TextView) findViewById(R.id.main_status)).setText(result);
    }
}
