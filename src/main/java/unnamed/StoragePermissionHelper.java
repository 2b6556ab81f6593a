/*
 * Runs Android runtime permission requests for two sets. storagePermissions holds external storage
 * read and write plus READ_PHONE_STATE, and phoneStatePermissions holds only storage read and
 * write. Each request method first checks whether the set is already granted, then whether a
 * rationale should be shown, and otherwise asks the system using a request code tied to that set.
 * The activity must pass its permission results to onRequestPermissionsResult, which maps the code
 * back to its set and calls the matching granted, denied or never-ask-again callback. Rationale
 * callbacks hold the activity weakly and reissue the same request on proceed.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {

    private static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final String[] phoneStatePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The two codes must stay distinct, because onRequestPermissionsResult tells the sets apart by
     * code alone.
     */
    private static final int storageRequestCode = 0;
    private static final int phoneStateRequestCode = 1;

    private StoragePermissionHelper() {
    }

    /**
     * A set that is already granted goes straight to checkStorageNeedPermission with no dialog. In
     * the rationale case the activity receives a callback, and the system request only happens if
     * that callback's proceed runs.
     */
    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.onStorageShowRationale(new StorageRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }
    }

    /**
     * Returns the static array itself, so a caller that writes into it changes what every later
     * request asks for.
     */
    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }


    public static String[] getStoragePermissions() {
        return storagePermissions;
    }


    /**
     * After a refusal, a false shouldShowRequestPermissionRationale is treated as never-ask-again
     * and a true one as a plain denial. Codes other than 0 and 1 are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode,
                                                  int[] grantResults) {
        switch (requestCode) {
            case storageRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            }
            case phoneStateRequestCode: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, phoneStatePermissions)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same three-way flow as requestStoragePermission, but with the two-permission set, code 1 and
     * the NotPhoneState activity callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, phoneStatePermissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, phoneStatePermissions)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, phoneStatePermissions, phoneStateRequestCode);
        }
    }

    /**
     * Passed to onStorageShowRationale. The weak reference lets a finished activity be collected,
     * and once it is gone both methods do nothing.
     */
    public static final class StorageRationaleCallback implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationaleCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStoragePermissions(), storageRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }

    }

    /**
     * Mirrors StorageRationaleCallback for phoneStatePermissions. cancel reports a denial without
     * ever asking the system.
     */
    public static final class PhoneStateRationaleCallback implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStateRationaleCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), phoneStateRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }

    }

}
