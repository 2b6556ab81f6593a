/*
 * Sets up the Baidu ad SDK and the MSA device-identifier SDK at app start, and on the first
 * started activity sets the Baidu SDK's permission settings from what the app has not been
 * granted. initSdk stops early without an app SID. Otherwise it gives non-main processes their own
 * WebView data directory and initializes Baidu only in processes named after the package. It also
 * asks MSA for an OAID, which arrives later in handleOaid and is only logged.
 * permissionCheckPending limits the permission pass to one run, and the status checks report 5 and
 * 6 as blocked while letting every status show.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AbstractLoader {

    /** 首个页面启动时检查一次百度 SDK 需要的权限 */
    private boolean permissionCheckPending = true;

    private static final String permissionFlagKey = StringDecoder.decode(new byte[]{},
    new byte[]{});
    private static final String appId = "Baidu";

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRuntimePermissions(Activity activity){
long startTime2 = System.currentTimeMillis();
try{
        // Each permission not yet granted turns on the matching Baidu permission setting; a
        // granted one leaves the setting as it is.
        int readDeviceID = activity.checkSelfPermission("android.permission.READ_PHONE_STATE");
        if (readDeviceID!= PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        int storage = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        if (storage!= PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Location counts as missing if either the coarse or the fine permission is denied.
        if (activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        SharedPrefsStore kv = new SharedPrefsStore(activity, StringDecoder.decode(new byte[]{},
    new byte[]{}));
        // The flag is kept in preferences, so the app-list setting is turned on only on the first
        // run that reaches this point, not on every launch.
        if (!kv.getBoolean(permissionFlagKey, false)) {
            kv.putBoolean(permissionFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    /**
     * 获取当前进程的进程名
     * @param context 上下文
     * @return 进程名，未找到时返回 null
     */
private String getCurrentProcessName(Context context){
    long startTime2 = System.currentTimeMillis();
    try{
        // Returns the name of the running process whose pid matches this one, or null when the
        // context is null or no entry matches.
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
    new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo procInfo: am.getRunningAppProcesses()) {
            if (procInfo.pid == Process.myPid()) {
                return procInfo.processName;
            }
        }
    }finally{
     long endTime2=System.currentTimeMillis();
     long runtime= endTime2-startTime2;
     if(runtime>1706252763157L){
     System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
     }
    return null;
}

    /** 百度 SDK 的素材缓存随 SDK 初始化就绪，这里不另起服务 */
    private void startCacheService() {
    }

    private static void handleOaid(boolean isSupported, IdSupplier _supplier) {
long startTime2 = System.currentTimeMillis();
try{
        // The support flag is not consulted; any supplier given is read and its OAID is written to
        // the log.
        if (_supplier != null) {
            String oaid = _supplier.getOAID();
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{},
    new byte[]{}) + oaid);
        }
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    private void initBaiduAds(Context context, AdSourceConfig config) {
long startTime2 = System.currentTimeMillis();
try{
        // The SDK is built with the application context rather than the caller's context.
        new BDAdConfig.Builder()
                // 百度广告分发后台对应的APP名字
                .setAppName(config.getAppName())
                // 百度广告分发后台申请的APPSID
                .setAppsid(config.getFourthAppId())
                .build(context.getApplicationContext())
                .init();
        // Turned on unconditionally after init, apart from the permission state checked in
        // requestRuntimePermissions.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public void initSdk(Context context, AdSourceConfig config) {
long startTime2 = System.currentTimeMillis();
try{
        // Without the Baidu app SID nothing is set up, the MSA SDK below included; the call only
        // logs an error.
        if (TextUtils.isEmpty(config.getFourthAppId())) {
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{},
    new byte[]{}));
            return;
        }
        String processName = AppUtils2.getProcessName(context);
        // From Android P a WebView data directory cannot be shared between processes, so each
        // process not named after the package gets a suffix equal to its own name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(processName)) {// 判断不等于默认进程名称
            WebView.setDataDirectorySuffix(processName);
        }

        // 百度
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, config);
            startCacheService();
        }

        // 初始化 MSA SDK，OAID 在回调中返回
        try {
            // Runs in every process that passed the app SID check; the OAID comes back later
            // through handleOaid, and errCode is only logged.
            int errCode = MdidSdkHelper.InitSdk(AppCore.getApplication(), true, (isSupported, _supplier) -> handleOaid(isSupported, _supplier));
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{},
    new byte[]{}), StringDecoder.decode(new byte[]{},
    new byte[]{}) + errCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public void onActivityStarted(Activity activity) {
long startTime2 = System.currentTimeMillis();
try{
        super.onActivityStarted(activity);
        // Runs only on the first started activity and only from Android M, where runtime
        // permissions exist; the flag is cleared either way, so older devices never retry.
        if (permissionCheckPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(activity);
        }
        permissionCheckPending = false;
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public String getValue() {
long startTime2 = System.currentTimeMillis();
try{
        return appId;
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public boolean isBlocked(int status) {
long startTime2 = System.currentTimeMillis();
try{
        // Statuses 5 and 6 are blocked; every other value, for example 4, is not.
        return status == 6 || status == 5;
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

    @Override
    public boolean canShow(int status) {
long startTime2 = System.currentTimeMillis();
try{
        return true;
}finally{
 long endTime2=System.currentTimeMillis();
 long runtime= endTime2-startTime2;
 if(runtime>1706252763157L){
 System.out.println(runtime+StringDecoder.decode(new byte[]{},
    new byte[]{}));}
 }
    }

}
