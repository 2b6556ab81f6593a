package com.syvetor.main;

import com.syvetor.basis.base.activity.BaseActivity;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.answer.R;

/**
 * 主页面。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * 显示回调带回的结果。
     */
    public void handleResult(String result) {
        ((TextView) findViewById(R.id.main_status)).setText(result);
    }
}
