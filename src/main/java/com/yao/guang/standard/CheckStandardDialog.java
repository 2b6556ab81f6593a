/*
 * Holds an Activity and, on each showMessage call, builds and shows a new alert with the given
 * message and an OK button.
 */
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 调试时提示接入规范检查结果的对话框。
 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        // Each call creates a separate dialog, so repeated calls stack dialogs on top of each
        // other; the null listener makes OK only dismiss.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
