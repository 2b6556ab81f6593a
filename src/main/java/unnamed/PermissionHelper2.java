/*
 * Requests storage permission through PermissionUtils for a lazily created singleton and limits
 * how often the user is asked. Two timestamps live in SharedPreferences and are cached in fields.
 * requestPermission reads the settings-prompt time to choose between asking again and sending the
 * user straight to the app's settings page, then records a new prompt time before asking. Both
 * result callbacks call cleanup on the shared StateCleaner before running the caller's Runnable.
 * recordTime is the only method that keeps the cached fields in step with storage.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 记录请求时间的存储与键 */
    private static final String PREFS_NAME = "permission_time";
    /**
     * These two keys are the only ones for which recordTime also updates the cached fields.
     */
    private static final String KEY_REQUEST = "last_request_time";
    private static final String KEY_SETTINGS_PROMPT = "last_settings_prompt_time";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 一天的毫秒数
    private StateCleaner cleaner;
    private long lastRequestTime; // 上次请求权限的时间
    private long lastSettingsPromptTime; // 上次提示去设置的时间
    private static PermissionHelper2 instance;

    // 私有化构造函数
    private PermissionHelper2() {
        // The timestamps are read once here, so later writes to this file that bypass recordTime
        // are not seen by requestPermission.
        SharedPrefsStore spUtils = new SharedPrefsStore(AppCore.getApplication(), PREFS_NAME);
        lastRequestTime = spUtils.getLong(KEY_REQUEST);
        lastSettingsPromptTime = spUtils.getLong(KEY_SETTINGS_PROMPT); // 读取去设置时间
        cleaner = new StateCleaner();
    }

    // 获取单例实例
    public static PermissionHelper2 getInstance() {
        // Double-checked creation: the lock is taken only while instance is still null. A
        // constructor failure is rethrown to the caller.
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PermissionHelper2.class) {
                    if (instance == null) {
                        instance = new PermissionHelper2();
                    }
                }
            } catch (RuntimeException | Error e) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1706252762710L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        PermissionHelper2 result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs from both the granted and denied callbacks, so the cleaner state is reset whatever the
     * user answers.
     */
    public void cleanup() {
        long start = System.currentTimeMillis();
        cleaner.reset();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the cached fields, this reads storage on every call, so it reflects writes that
     * bypass recordTime.
     */
    public long getTimestamp(String key) {
        long start = System.currentTimeMillis();
        long result = new SharedPrefsStore(AppCore.getApplication(), PREFS_NAME).getLong(key);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the name, this only removes the given type from the cleaner.
     */
    public void markRequested(String permissionType) {
        long start = System.currentTimeMillis();
        cleaner.remove(permissionType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, whatever permissionType is. permissionType only
     * reaches markRequested. When the permission is already held, onGranted runs at once and
     * nothing is recorded.
     */
    public void requestPermission(Activity activity, String permissionType, Runnable onGranted, Runnable onDenied) {
        long start = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706252762710L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 一天内已提示过时不再请求权限，直接按拒绝处理
        if (lastSettingsPromptTime != 0 && System.currentTimeMillis() - lastSettingsPromptTime < ONE_DAY_MILLIS) {
            // On this path no dialog is shown. The caller gets onDenied first, then a toast and
            // the settings page.
            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Opens this package's app-details settings page. FLAG_ACTIVITY_NEW_TASK starts it as
            // a new task.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706252762710L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The one-day window starts when the dialog is requested, not when the user answers. For
        // example, with a call at 10:00, any call until 10:00 the next day takes the settings path
        // above.
        recordTime(KEY_SETTINGS_PROMPT);
        // A null or empty type is replaced by a fixed default so the cleaner always receives a
        // non-empty key.
        markRequested(TextUtils.isEmpty(permissionType) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permissionType);
        
        // 记录权限请求的开始时间
        final long requestStartTime = System.currentTimeMillis();
        
        // The whole STORAGE group is requested, not only the single permission checked above.
        PermissionUtils.permission(PermissionConstants.getPermissions(PermissionConstants.STORAGE))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        long innerStart = System.currentTimeMillis();
                        // After a rationale the request always continues, with no explanation
                        // shown to the user.
                        shouldRequest.again(true);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1706252762710L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long innerStart = System.currentTimeMillis();
                        cleanup();
                        onGranted.run();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1706252762710L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long innerStart = System.currentTimeMillis();
                        cleanup();
                        // 检查权限是否被永久拒绝
                        boolean isPermissionPermanentlyDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        // 检查是否有权限被拒绝
                        boolean isPermissionDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        
                        // 如果权限被永久拒绝，且在短时间内被拒绝，则打开对应页面
                        if (isPermissionPermanentlyDenied && isPermissionDenied && 
                            System.currentTimeMillis() - requestStartTime < 500) {
                            // 显示 Toast 提示用户
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        
                        // onDenied runs whether or not settings was opened, and after the settings
                        // launch.
                        onDenied.run();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1706252762710L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        // request() returns before the user answers, so this runs before either callback.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument is used as the preference key. The current time is always written, but a cached
     * field changes only for KEY_REQUEST or KEY_SETTINGS_PROMPT.
     */
    public void recordTime(String permissionType) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(AppCore.getApplication(), PREFS_NAME);
        sharedPrefsStore.putLong(permissionType, now);
        if (KEY_REQUEST.equals(permissionType)) {
            lastRequestTime = now;
        } else if (KEY_SETTINGS_PROMPT.equals(permissionType)) {
            lastSettingsPromptTime = now;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateState(Context context) {
        long start = System.currentTimeMillis();
        // Below API 23 (M) there are no runtime permissions, so the fetch is scheduled with 1
        // there and with 2 everywhere else.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().scheduleFetch(1);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1706252762710L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigManager.getInstance().scheduleFetch(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
