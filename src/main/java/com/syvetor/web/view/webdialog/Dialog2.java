/*
 * Shows a tip dialog with one line of text. It closes on an outside touch, and also closes by
 * itself after Config.duration milliseconds when that is set.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * 广告展示时弹出的提示对话框：显示一段文字，设置了时长时到时自动关闭，否则由用户关闭。
 */
public class Dialog2 extends Dialog {

    private final TextView messageView;

    public Dialog2(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_ad_tip);
        setCanceledOnTouchOutside(true);
        messageView = findViewById(R.id.tv_dialog_message);
    }

    /**
     * 按配置显示对话框。
     */
    public void show(Config config) {
        messageView.setText(config.message);
        show();
        if (config.duration > 0) {
            // The dismiss is posted to the message view's handler. For example, a duration of 3000
            // closes the dialog about 3 seconds after show, while a duration of 0 or less posts
            // nothing.
            messageView.postDelayed(this::dismiss, config.duration);
        }
    }

    /**
     * 对话框的内容与显示时长。
     */
    public static class Config {
        /** 显示时长（毫秒），不大于 0 时一直显示到用户关闭 */
        public long duration;
        /** 提示文字 */
        public String message;
    }
}
