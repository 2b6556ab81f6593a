/*
 * Screen telling the user the app can no longer be used. It reads a description and an icon URL
 * from a shared-preferences store under fixed keys. Each is shown only when non-empty, and the
 * icon is loaded with Glide. The exit button finishes every activity.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.yao.guang.R;

import unnamed.SharedPrefsStore;

/**
 * 应用不可用通知页：展示服务端下发的停用说明与图标（LoginStateManager 保存），点“退出应用”关闭全部页面。
 */
public class AppUnusableNoticeActivity extends Activity {

    /** 停用状态所在的存储文件与键，与 LoginStateManager 写入的一致。 */
    public static final String STORE_NAME = "yg_account_state";
    public static final String KEY_DESC = "block_desc";
    public static final String KEY_ICON_URL = "block_icon";

    /**
     * 打开通知页。
     *
     * @param context 上下文，不是 Activity 时以新任务打开
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A non-Activity context has no task to join, so starting without FLAG_ACTIVITY_NEW_TASK
        // would throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_activity_app_unusable_notice);
        SharedPrefsStore store = new SharedPrefsStore(this, STORE_NAME);
        String desc = store.getString(KEY_DESC);
        // Missing or empty text leaves the layout's own description in place.
        if (!TextUtils.isEmpty(desc)) {
            ((TextView) findViewById(R.id.yg_unusable_desc)).setText(desc);
        }
        String iconUrl = store.getString(KEY_ICON_URL);
        if (!TextUtils.isEmpty(iconUrl)) {
            // Glide.with(this) ties the request to this activity, so loading stops when the
            // activity is destroyed.
            Glide.with(this).load(iconUrl).into((ImageView) findViewById(R.id.yg_unusable_icon));
        }
        // finishAllActivities closes every activity ActivityUtils tracks, not just this screen.
        findViewById(R.id.yg_unusable_exit).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }
}
