/*
 * Transparent activity that asks the user to approve a RecoverableSecurityException's action, then
 * runs a callback. The static starter keeps the callback in a static field and opens this page
 * with the action's IntentSender. onCreate launches the sender, and onActivityResult runs the
 * callback if the user approves. Only one callback is held at a time.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * 透明页面：请用户授权系统给出的操作（RecoverableSecurityException 的 IntentSender），授权后执行回调。
 */
public class SAFTransActivity extends Activity {

    private static final int REQUEST_CODE = 1;
    private static final String EXTRA_SENDER = "intent_sender";

    private static Runnable pendingCallback;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception,
                                                  Runnable onGranted) {
        pendingCallback = onGranted;
        // NEW_TASK lets a non-activity context start this page.
        Intent intent = new Intent(context, SAFTransActivity.class)
                .putExtra(EXTRA_SENDER, exception.getUserAction().getActionIntent().getIntentSender())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentSender sender = getIntent().getParcelableExtra(EXTRA_SENDER);
        if (sender == null) {
            finish();
            return;
        }
        try {
            // The six arguments select Activity's own instance method, not the static starter of
            // the same name.
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable callback = pendingCallback;
        // The field is cleared first, so the callback runs at most once and is dropped on cancel.
        pendingCallback = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && callback != null) {
            callback.run();
        }
        finish();
    }
}
