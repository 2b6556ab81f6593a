/*
 * Sets up and drives crash reporting through the Bugly CrashReport SDK. initCrashReport builds a
 * UserStrategy from device, channel and version data. It limits uploads to the main process,
 * forwards the SDK's crash hook to a caller-supplied CrashCallback, and starts reporting with an
 * app ID read from manifest meta-data. readProcessName supplies the main-process check, and
 * getAppVersion reads the installed versionName. The remaining methods post an already caught
 * throwable or fire the SDK's test crashes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * 为异常上报提供辅助方法类
 */
public class CrashReportHelper {

    /**
     * 获取当前应用的版本号
     *
     * @param context 当前的上下文
     * @return 应用的版本号
     */
    public static String getAppVersion(Context context) {
        // Stays empty if the package lookup throws, and becomes null if the returned PackageInfo
        // is null.
        String appVerison  = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVerison = packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVerison;
    }


    /**
     * 异常上报时回调比较重要信息
     */
    public interface CrashCallback {
        /**
         * The returned map is handed back to the SDK as the result of onCrashHandleStart.
         */
        Map<String, String> onCrashHandle(int type, String errorType, String errorMessage, String errorStack);
    }

    /**
     * 上报错误或者异常给后台
     */
    public static void reportException(final Throwable b) {
        CrashReport.postCatchedException(b);
    }

    /**
     * 初始化统计分析崩溃上报。
     *
     * @param context    Context
     * @param channel    渠道
     * @param androidID  安卓id
     * @param deviceName 设备名
     * @param appVersion 版本号
     * @param versionDes 版本描述
     */
    public static void initCrashReport(final Context context, final String channel, final String androidID, final String deviceName, final String appVersion, final String versionDes, final boolean fromHWTps, final CrashCallback callback) {
        try {
            String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Only the process whose name equals the package name uploads, so a secondary process
            // such as "pkg:remote" does not. A name that could not be read counts as the main
            // process.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(androidID);
            strategy.setDeviceModel(deviceName);
            strategy.setAppChannel(channel);
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion, versionDes));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    // The hook is synchronized on the anonymous handler, so concurrent crash
                    // callbacks reach the caller's callback one at a time. The callback must be
                    // non-null by the time a crash occurs.
                    return callback.onCrashHandle(crashType, errorType, errorMessage, errorStack);
                }
            });
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The app ID comes from the manifest meta-data bundle. If that bundle is missing, the
            // call throws and the catch below absorbs it.
            String bid = appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, bid, fromHWTps, strategy);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL-separated arguments and has no
            // newline, so readLine returns its whole content.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes the trailing NUL characters, because they sort below the space
                // character.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading the file failed.
        return null;
    }


    /**
     * 模拟发生native crash
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * 模拟发生java crash
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 模拟发生anr
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

}
