package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {

    /**
     * 检查应用是否存在
     *
     * @param param 检查参数，包含包名等信息
     * @return Boolean 应用是否存在
     */
    public static boolean hasAppPackage(JSONObject param) {
        if (param == null) {
            return false;
        }
        String pkg = param.optString("packageName");
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        return AppUtils3.checkPermission(AppUtils3.getApplication(), pkg);
    }

    /**
     * 获取屏幕当前亮度
     */
    public static double getBrightness(Activity activity) {
        return DensityUtil.toBrightness(ActivityWindowHelper.getWindowParams(activity));
    }

    /**
     * 通过 ARouter 跳转到指定地址
     */
    public static void navigateByUrl(JSONObject param, NavCallback navCallback) {
        if (param == null) {
            return;
        }
        String url = param.optString("url");
        boolean hasResult = param.optBoolean("hasResult");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
            if (hasResult) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void awaitComponentInit(Context context, CompletionHandler<String> handler) {
        ComponentManager.Companion.getInstance().getInitProvider().awaitInit(context, () -> handler.complete(new JSONObject().toString()));
    }

    /**
     * 是否存在已连接的以太网
     *
     * @return true为已连接或正在连接
     */
    public static boolean isEthernetConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        // 连接成功或者正在连接的
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 查询应用是否已安装
     */
    public static void checkPackageInstalled(Context context, JSONObject jsonObject, CompletionHandler<String> handler) {
        String pkg = jsonObject.optString("packageName");
        JSONObject jsRes = new JSONObject();
        try {
            if (AppUtils3.checkPermission(context, pkg)) {
                jsRes.put("installed", true);
            } else {
                jsRes.put("installed", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsRes.toString());
    }

    /**
     * 下载文件
     * 0 开始 1进度 2完成 -1失败
     */
    public static void downloadFile(JSONObject param, CompletionHandler<String> handler) {
        String url = param.optString("url", "");
        String version = param.optString("version", url);
        String cacheKey = param.optString("cacheKey", "download");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForceUpdate(false);
        updateInfo.setUrl(url);
        updateInfo.setVersionName(version);

        AdConfig adConfig = AdConfig.create();
        adConfig.setCache(new DiskFileCache(cacheKey));
        adConfig.setFileAccessCheck(new FileAccessCheck());
        adConfig.setDownloadListener(new DownloadListenerWrapper(new DownloadListener() {
            @Override
            public void onStart() {
                JSONObject jsRes = new JSONObject();
                try {
                    jsRes.put("status", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(jsRes.toString());
            }

            @Override
            public void onProgress(long current, long max) {
                JSONObject jsRes = new JSONObject();
                double progress = (double) current / max;
                String progressString;
                if (progress > 1) {
                    progressString = "100%";
                } else {
                    progressString = String.format("%.1f", progress * 100) + "%";
                }
                try {
                    jsRes.put("current", current);
                    jsRes.put("max", max);
                    jsRes.put("progress", progressString);
                    jsRes.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(jsRes.toString());
            }

            @Override
            public void onComplete(File file) {
                JSONObject jsRes = new JSONObject();
                try {
                    jsRes.put("status", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsRes.toString());
            }

            @Override
            public void onError(Throwable throwable) {
                JSONObject jsRes = new JSONObject();
                try {
                    jsRes.put("status", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsRes.toString());
            }
        }));
        ActivityRouter.getInstance().open(updateInfo, adConfig);
    }

    /**
     * 显示toast
     */
    public static void showToast(JSONObject param) {
        if (param == null) {
            return;
        }
        String text = param.optString("text");
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TaskExecutor.post(() -> ToastHelper.makeText(AppUtils3.getApplication(), text, Toast.LENGTH_SHORT).show());
    }

    public static void dismissLoading(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService("connectivity");
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * 下载并安装应用
     */
    public static void installApk(JSONObject param) {
        boolean force = param.optBoolean("force", false);
        String url = param.optString("url", "");
        String version = param.optString("version", String.valueOf(System.currentTimeMillis()));
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForceUpdate(force);
        updateInfo.setUrl(url);
        updateInfo.setVersionName(version);

        AdConfig adConfig = AdConfig.create();
        adConfig.setCache(new DefaultDownloadPath());
        if (!force) {
            // 非强制安装时才设置下载监听
            adConfig.setDownloadListener(new InstallNotifier());
        }
        adConfig.setInstallCreator(new NotificationInstallCreator());
        adConfig.setFileAccessCheck(new FileAccessCheck());
        ActivityRouter.getInstance().open(updateInfo, adConfig);
    }

    public static String getUserInfoJson() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    public static String getSystemInfo(JSONObject param) {
        return MmkvAdCache.getValue(param);
    }

    public static String encodeRequestBody(JSONObject param) {
        try {
            param.put("timestamp", System.currentTimeMillis());
            return new String(Base64.encode(CryptoUtils.encrypt(param.toString().getBytes(), 3), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param.toString();
    }

    public static void vibrate(JSONObject param) {
        int duration = param.optInt("duration", 500);
        Vibrator vibrator = ((Vibrator) AppUtils3.getApplication().getSystemService("vibrator"));
        if (!vibrator.hasVibrator()) {
            return;
        }
        vibrator.vibrate(duration);
    }

    public static void cacheSettings(JSONObject param) {
        MmkvAdCache.removeValue(param);
    }

    /**
     * 过滤已经存在的文件
     */
    public static void filterExistingFiles(JSONObject param, CompletionHandler<String> handle) {
        JSONArray paramsArray = param.optJSONArray("files");
        if (paramsArray == null) {
            return;
        }
        final int count = paramsArray.length();
        TaskExecutor.runInBackground(() -> {
            try {
                JSONArray jsonArray = new JSONArray();
                for (int index = 0; index < count; index++) {
                    JSONObject jsonObject = paramsArray.getJSONObject(index);

                    String url = jsonObject.optString("url", "");
                    String version = jsonObject.optString("version", url);
                    String cacheKey = jsonObject.optString("cacheKey", "download");

                    File cacheDir = DiskFileCache.getCacheFolder(cacheKey);
                    File[] childrenList = cacheDir.listFiles();
                    if (childrenList == null) {
                        continue;
                    }
                    String key = DiskFileCache.toDirKey(version);
                    for (File child : childrenList) {
                        if (child.getName().equals(key) && !child.isDirectory()) {
                            if (AppUtils4.isApkPackageValid(AppUtils3.getApplication(), child.getAbsolutePath())) {
                                jsonArray.put(jsonObject);
                            }
                            break;
                        }
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("files", jsonArray);
                handle.complete(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject param) {
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityStack.getInstance().getTopActivity();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }
        if (dialog != null) {
            if (param != null) {
                String imageUrl = param.optString("imageUrl", "");
                boolean cancelable = param.optBoolean("cancelable", false);
                dialog.setImageUrl(imageUrl);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        return dialog;
    }

    /**
     * 是否打开了对应的设置
     */
    public static boolean isFeatureEnabled(JSONObject param) {
        return MmkvAdCache.putValue(param);
    }

    public static String getNetworkType() {
        String networkType = "unknown";
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                networkType = "ethernet";
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = "wifi";
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = "2g";
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = "3g";
                                break;
                            case 13:
                            case 18:
                                networkType = "4g";
                                break;
                            case 20:
                                networkType = "5g";
                                break;
                            default:
                                // 其余子类型按子类型名称区分
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    networkType = "3g";
                                } else {
                                    networkType = "unknown";
                                }
                                break;
                        }
                    } else {
                        networkType = "unknown";
                    }
                }
            }
        } else {
            networkType = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("networkType", networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
