/*
 * Static helpers that open system screens and dialogs, check whether given packages are installed,
 * read device identifiers and the labels of installed non-system apps, and keep a persisted random
 * id. Several entry points take their Context from getApplication(), which reads it from the
 * current user session, so that session must hold an application before they run. Dialog buttons
 * act first and then report the click to an analytics helper. Package checks go through
 * checkPermission, where a verbose-mode flag lets stored string values override the real install
 * check for four known package names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils3 {

    /**
     * Private constructor, so the class cannot be instantiated from outside; only its static
     * methods are used.
     */
    private AppUtils3() {

    }

    public static void shareText(String content, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser gets a null title, and the built intent is passed in as the target to choose
        // a handler for.
        Intent chooserIntent = Intent.createChooser(shareIntent, null);
        // NEW_TASK is needed because the start goes through the application context, not an
        // activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooserIntent);
    }

    /**
     * Reads the application from the session's user info; if getUserInfo() returned null, the next
     * line would throw NullPointerException.
     */
    public static Application getApplication() {
        AdSettings userInfo = UserSession.getInstance().getUserInfo();
        return userInfo.getApplication();
    }

    /**
     * Same dialog as showConfirmDialog with finish false, so neither button closes the host
     * activity.
     */
    public static void showMessageDialog(Context context, String message) {
        showConfirmDialog(context, message, false);
    }

    /**
     * True when checkPermission reports this fixed package name as present, or when its stored
     * override says "true".
     */
    public static boolean isFirstPermissionGranted() {
        return checkPermission(getApplication(), "com.eg.android.AlipayGphone");
    }

    public static boolean isSecondPermissionGranted(Context context) {
        // Checks another fixed package name against the application context through
        // checkPermission.
        return checkPermission(getApplication(), "com.tencent.mm");
    }

    /**
     * Concatenates the current epoch milliseconds with five random decimal digits: 1700000000000
     * followed by 4, 0, 7, 1, 9 gives "170000000000040719". Two calls in the same millisecond
     * match only when all five digits agree, a 1 in 100000 chance.
     */
    private static String generateRandomId() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(System.currentTimeMillis()));
        final Random random = new Random();
        for (int i = 0; i < 5; i++) {
            final int num = random.nextInt(10);
            builder.append(num);
        }
        return builder.toString();
    }

    /**
     * Returns a two-slot array with the device id in [0] and the MAC in [1]. Both slots stay null
     * when context is null. If the MAC lookup alone throws, slot 0 keeps its value.
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceIdInfo = new String[2];
        if (context != null) {
            try {
                deviceIdInfo[0] = DeviceConfig.getDeviceId(context);
                deviceIdInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                // Ignore the exception
            }
        }
        return deviceIdInfo;
    }

    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> userAppLabels = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // ANDing the flags with FLAG_SYSTEM yields either 0 or that single positive bit,
                // so "<= 0" keeps only packages without the system flag.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packName = packageInfo.packageName;
                    CharSequence label = packageManager.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // Skips entries whose label equals the package name. CharSequence.equals
                    // against a String holds only when the label is itself an equal String. The
                    // map is keyed by package name, so each package appears once.
                    if (!label.equals(packName)) {
                        userAppLabels.put(packName, String.valueOf(label));
                    }
                }
            }
        }
        return userAppLabels;
    }

    public static void openAppSettings() {
        final Context context = getApplication();
        // The intent action and the URI prefix are both decoded at runtime. The package name is
        // appended to the prefix to point the screen at this app.
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String uriPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        i.setData(Uri.parse(uriPrefix + context.getPackageName()));
        // NEW_TASK is required because the start uses the application context, not an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void showRationaleDialog(Activity activity, String msg, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // Positive calls again(true) so the permission request proceeds, and negative calls
        // again(false). Cancelable is left at its default, so dismissing by back press calls
        // neither branch.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(msg)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Both buttons dismiss the dialog and, when finish is true, close the activity resolved from
     * context. Only the positive button then opens the app settings screen.
     */
    public static void showConfirmDialog(Context context, String content, boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.setTitle(title);
        builder.setMessage(content);
        String negativeText = StringDecoder.decode(new byte[]{}, new byte[]{});
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // A context that resolves to no activity yields null, and then nothing is
                    // finished.
                    final Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        final String positiveText = StringDecoder.decode(new byte[]{}, new byte[]{});

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    final Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppSettings uses the application context, so it does not depend on the
                // activity that may have just been finished.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // With this set, back press or an outside tap cannot dismiss the dialog without one of the
        // two handlers running.
        builder.setCancelable(false);
        builder.show();
    }

    public static boolean isFourthPermissionGranted() {
        // The package name is decoded at runtime. It gets a stored override only if it equals one
        // of the four names listed in checkPermission.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The argument is a package name: it is matched against package literals and passed to the
     * install check. In verbose mode, a stored "true" or "false" for a known name decides the
     * result. Any other value, or any unknown name, falls through to AppUtils4.isPackageInstalled.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (FeatureFlags2.isVerboseMode()) {
            // A stored value may force the result for known keys; otherwise the package check decides.
            int index = -1;
            // The hashCode switch narrows the candidates, and equals confirms the match. A string
            // whose hash collides with a case but is unequal leaves index at -1.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals("com.tencent.mm")) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals("com.xunmeng.pinduoduo")) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals("com.taobao.taobao")) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals("com.eg.android.AlipayGphone")) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String permissionsValue;
            switch (index) {
                case 0:
                    permissionsValue = MediaStoreStorage.getInstance().getString("installed_wechat", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    permissionsValue = MediaStoreStorage.getInstance().getString("installed_alipay", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    permissionsValue = MediaStoreStorage.getInstance().getString("installed_taobao", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    permissionsValue = MediaStoreStorage.getInstance().getString("installed_pinduoduo", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    // An unknown name gets an empty value, which matches neither literal below, so
                    // the install check decides.
                    permissionsValue = "";
                    break;
            }
            // Only the exact lowercase strings "true" and "false" count; every other stored value
            // falls through.
            if ("true".equals(permissionsValue)) {
                return true;
            } else if ("false".equals(permissionsValue)) {
                return false;
            }
        }
        return AppUtils4.isPackageInstalled(context, permission);
    }

    public static boolean isThirdPermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void installApk(String filePath, Context context) {
        // Opens the file with the package-archive MIME type. FileUriUtils sets how the file
        // becomes the intent's data, and AppUtils4.startActivitySafely launches it.
        final Intent localIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the intent.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final File file = new File(filePath);
        final String type = "application/vnd.android.package-archive";
        FileUriUtils.setFileDataAndType(context, localIntent, type, file, false);
        AppUtils4.startActivitySafely(context, localIntent);
    }

    /**
     * Returns the stored id. If the stored id is missing or empty, a new one is generated, written
     * and committed first. The write key must equal the read key, or every call would create a new
     * id.
     */
    public static String getOrCreateUniqueId() {
        SharedPrefsStore prefs = SharedPrefsStore.getInstance(getApplication());
        String id = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(id)) {
            id = generateRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            prefs.commit();
        }
        return id;
    }
}
