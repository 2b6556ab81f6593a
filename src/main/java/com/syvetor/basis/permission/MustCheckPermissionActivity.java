package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * 必须检查权限的页面：存储权限与（不含电话状态的）存储权限的请求结果回调，由 StoragePermissionHelper 分发。
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /** 已获得存储权限 */
    public abstract void checkStorageNeedPermission();

    /** 已获得不含电话状态的权限 */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    /**
     * The page goes on or stops by calling proceed() or cancel() on the request.
     */
    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);

    public abstract void onStorageDenied();

    public abstract void onStorageNotPhoneStateDenied();

    /**
     * Called instead of onStorageDenied when the user chose not to be asked again.
     */
    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
