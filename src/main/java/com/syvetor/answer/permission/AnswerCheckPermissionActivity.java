/*
 * Runs a runtime-permission screen that asks for storage and, depending on the device, phone-state
 * permission, then reports the outcome through a static callback. requestPermission stores the
 * callback and starts the activity; onCreate either rejects at once if a denial was saved within
 * the last 24 hours, or shows explanatory text and starts the request. The annotated methods are
 * entry points for PermissionsDispatcher-generated code, which picks granted, rationale, denied or
 * never-ask-again handlers. Every handler ends in allowAndFinish or rejectAndFinish, so finish
 * runs before the callback fires. Denial times are kept in SharedPrefsStore.
 */
package com.syvetor.answer.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syvetor.basis.permission.MustCheckPermissionActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppPrefs;
import unnamed.SharedPrefsStore;
import unnamed.ActivityHook;
import unnamed.AppUtils3;
import unnamed.StringDecoder;
import unnamed.EventTracker3;
import unnamed.StoragePermissionHelper;

/**
 * 权限检测页面
 */
@RuntimePermissions
public class AnswerCheckPermissionActivity extends MustCheckPermissionActivity {

    /**
     * Shared across instances; it is set before the activity starts and read when the result
     * arrives, and it is not cleared after use, so a later launch without requestPermission would
     * reuse the old callback.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;

    /**
     * Callers must not rely on a synchronous answer; the callback fires later, once the user has
     * responded.
     */
    public static void requestPermission(AnswerPermissionCallback permissionCallback) {
        mAnswerPermissionCallback = permissionCallback;
        ActivityUtils.startActivity(new Intent(AppUtils3.getApplication(), AnswerCheckPermissionActivity.class));
    }

    /**
     * 是否有权限
     */
    public static boolean hasPermission(Context context) {
        // The context argument is not used; the permission set depends only on
        // isNotNeedImeiPermission.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Only the granted flag is returned; the decoded strings do not affect the result.
     */
    public static boolean hasPhoneStatePermission() {
        boolean permission = PermissionUtils.isGranted(
                Manifest.permission.READ_PHONE_STATE);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + permission;
        return permission;
    }

    /**
     * 是否不需要imei权限
     */
    private static boolean isNotNeedImeiPermission() {
        //Android Q及以上不需要imei权限
        boolean isNot = Build.VERSION.SDK_INT < 29 && AppPrefs.getInstance().isStoredValueDifferent();
        // After negation this is true when the SDK is 29 or higher, or when the stored value is
        // not different. For example, SDK 28 with isStoredValueDifferent true gives true && true,
        // negated to false, so phone-state permission is required.
        isNot = !isNot;
        if (isNot) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNot;
    }

    /**
     * 是否需要申请权限
     */
    public static boolean needRequestPermission(Context context) {
        // True only when a permission is missing and no denial was saved in the last 24 hours, so
        // callers can skip launching the screen during that window.
        return !hasPermission(context) && !hasDenied();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Hooked before super.onCreate so that it runs before the base activity's own setup.
        ActivityHook.hook(this);
        super.onCreate(savedInstanceState);
        // A recent denial ends the screen without showing the layout or prompting again.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView title = findViewById(R.id.title);
            if (null != title) {
                title.setText("权限说明");
            }
            TextView storagePermission = findViewById(R.id.permission_storage);
            SpannableString spannableString = new SpannableString(
                    "存储权限：用于缓存答题视频，答题更流畅");
            // Bolds characters 0 to 5, the four-character label plus its colon.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            storagePermission.setText(spannableString);
            TextView phoneStatePermission = findViewById(R.id.permission_phonestate);
            SpannableString spannableStringPhoneState = new SpannableString(
                    "设备识别码权限：用于识别设备，保障账号安全");
            // Bolds characters 0 to 8, the seven-character label plus its colon.
            spannableStringPhoneState.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            phoneStatePermission.setText(spannableStringPhoneState);
            // When phone state is not needed, its explanation row is hidden and only the storage
            // request event is reported.
            if (isNotNeedImeiPermission()) {
                phoneStatePermission.setVisibility(View.GONE);
                //只申请存储权限
                StoragePermissionHelper.requestPhoneStatePermission(this);
                EventTracker3.reportStorageRequest();
            } else {
                //申请存储和手机状态权限
                StoragePermissionHelper.requestStoragePermission(this);
                EventTracker3.reportStorageRequest();
                EventTracker3.reportPhoneStateRequest();
            }
        }
    }

    /**
     * Granted path for the three-permission request; both verification events report true.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void checkStorageNeedPermission() {
        EventTracker3.reportVerificationD(true);
        EventTracker3.reportVerificationB(true);
        allowAndFinish();
    }

    /**
     * Granted path for the storage-only request, so only the storage verification is reported.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker3.reportVerificationD(true);
        allowAndFinish();
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageShowRationale(final PermissionRequest request) {
        // No rationale dialog is shown; the system prompt continues straight away.
        request.proceed();
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    })
    public void onStorageDenied() {
        // The denial time is saved first, so for 24 hours hasDenied returns true and onCreate
        // rejects without prompting.
        saveDenied();
        EventTracker3.reportVerificationD(hasStoragePermission());
        // Reports the actual state of each permission, because one may be granted while the other
        // was denied.
        EventTracker3.reportVerificationB(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        EventTracker3.reportVerificationD(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageNeverAskAgain() {
        // Unlike the denied handlers, this path saves no denial time, so the 24-hour suppression
        // does not apply.
        EventTracker3.reportVerificationD(hasStoragePermission());
        EventTracker3.reportVerificationB(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventTracker3.reportVerificationD(false);
        rejectAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result after the superclass has handled it.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void finish() {
        // Every exit goes through finish, including both allow and reject, so this phase event is
        // reported once for each close.
        EventTracker3.reportPhaseThree(true);
        super.finish();
        // Zero resources turn off the close animation.
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        //记录拒绝时间，24小时内不再弹窗
        spStore.putLong("answer_permission_denied_time",
                System.currentTimeMillis());
        // apply writes asynchronously, so the value may reach disk after the activity has
        // finished.
        spStore.apply();
    }

    private static boolean hasDenied() {
        SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        long deniedTime = spStore.getLong("answer_permission_denied_time", 0);
        // With the default of 0 when nothing is stored, the difference is the full epoch time and
        // the result is false. A denial one hour ago gives 3,600,000 < 86,400,000 ms, so the
        // result is true.
        boolean result = (System.currentTimeMillis() - deniedTime) < 24 * 60 * 60 * 1000;
        return result;
    }

    public void rejectAndFinish() {
        // Finishing happens before the callback, so the callback runs while this activity is
        // already closing.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onPermissionRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onPermissionGranted();
        }
    }

    public interface AnswerPermissionCallback {
        void onPermissionRejected();

        void onPermissionGranted();
    }
}
