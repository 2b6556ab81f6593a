/*
 * Adapts the GDT (com.qq.e) ad SDK to the AbstractLoader contract. It reports the fixed name "GDT"
 * and platform code 30002, and answers which integer codes it blocks or can show. It forwards the
 * user's privacy consent to the SDK's GlobalSetting, and requests missing runtime permissions when
 * an activity is created on Android 6.0 or later. initSdk resolves the app id from the
 * AdSourceConfig, first the second app id and then the first entry of the "GDT" priority list, and
 * only then configures and initializes the SDK. getAppId returns whatever initSdk stored, which is
 * null before initSdk runs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtPrivacyInitializer extends AbstractLoader {

    /**
     * Set only by initSdk; it stays null or empty when no id is configured, and in that case the
     * SDK is never initialized.
     */
    private String appId;

    /**
     * 请求运行时权限
     *
     * @param activity the activity to be requested permission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Collects only the permissions not yet granted, so when all three are already granted no
        // request is made at all.
        final List<String> missingPermissions = new ArrayList<String>();
        if (activity.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add("android.permission.READ_PHONE_STATE");
        }

        if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        }

        // Requests only when at least one of the three permissions is missing; the user's answer
        // comes back through the activity's permission result callback with request code 1024.
        if (missingPermissions.size() > 0) {
            // The array is sized exactly to the missing count, e.g. 2 entries when phone state and
            // location are denied but storage is granted.
            final String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置用户隐私协议状态
     *
     * @param agree the boolean value for agree privacy policy
     */
    @Override
    public void setAllowed(boolean agree) {
        // Lets the superclass record the consent first, then pushes the same value to the GDT SDK
        // and logs it prefixed by getValue().
        super.setAllowed(agree);
        long startTime = System.currentTimeMillis();
        com.qq.e.comm.managers.setting.GlobalSetting.setAgreePrivacyStrategy(agree);
        DebugLogger.logWarning(null, getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agree);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getValue() {
        long startTime = System.currentTimeMillis();
        final String result = "GDT";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isBlocked(int i) {
        long startTime = System.currentTimeMillis();
        // True for exactly the codes 6 and 12 (0x6 is 6); any other value, including 0 or
        // negatives, gives false.
        final boolean result = i == (int) 0x6L || i == (int) 12L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow(int i) {
        long startTime = System.currentTimeMillis();
        // Only code 6 passes, so code 12 is reported by isBlocked but never as showable here.
        final boolean result = i == (int) 0x6L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getName() {
        long startTime = System.currentTimeMillis();
        // Same constant as getValue, so the name and the log prefix stay identical.
        final String result = "GDT";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initSdk(Context context, AdSourceConfig adSourceConfig) {
        long startTime = System.currentTimeMillis();
        final String configKey = "GDT";
        // The second app id takes precedence; the "GDT" priority list is consulted only when that
        // id is null or empty.
        appId = adSourceConfig.getSecondAppId();
        if (TextUtils.isEmpty(appId)) {
            final List<String> candidates = adSourceConfig.priority(configKey);
            // Guards against a null or empty list. Only the first candidate is used, so from a
            // two-entry list the first one is taken and the second ignored.
            if (candidates != null && candidates.size() > 0) {
                appId = candidates.get(0);
            }
        }
        // With no id from either source the method logs an error and returns before any SDK call,
        // so neither GDTAdSdk.init nor initialize() runs.
        if (TextUtils.isEmpty(appId)) {
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763026L) {
                System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // not enable appInstall
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // initialize
        GDTAdSdk.init(context, appId);
        // 多进程广告
        MultiProcessFlag.setMultiProcess(true);
        // Reached only on the path with a non-empty app id, after the SDK settings and the init
        // call above.
        initialize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Logs the current id on every call, so reading it has a logging side effect.
        DebugLogger.logInfo(null, getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        final String result = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Runs the superclass handling before the permission request. The request is limited to
        // API 23+ because checkSelfPermission and requestPermissions exist on Activity only from
        // that level.
        super.onActivityCreated(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0及以上系统申请运行时权限
            requestMissingPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPlatformCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763026L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed platform identifier that does not depend on any state.
        return 30002;
    }
}
