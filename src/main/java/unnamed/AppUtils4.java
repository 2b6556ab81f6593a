/*
 * Static helpers that query and drive the Android package manager and activity manager, either for
 * the current app or for another package given by name. They cover launching, version and label
 * lookup, install and archive checks, foreground and top-task checks, process name lookup, and a
 * short-lived notification. The methods share no state and can be called in any order. Most catch
 * exceptions and fall back to false, 0, an empty string or null instead of throwing.
 * getProcessName tries several sources in turn and reaches getProcessNameByReflection only when
 * the running-process list is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils4 {

    /**
     * The launch intent from getLaunchIntentForPackage is passed to startActivity without a null
     * check, so the result is true only if neither call throws; any exception turns it to false.
     */
    public static boolean launchPackage(Context context, String pkgName) {

        boolean result = true;

        try {

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;

    }

    /**
     * Posts a high-priority, auto-cancelling notification under the app name as tag and 65670 as
     * id, then cancels it from a background thread about two seconds later. Every exception is
     * swallowed, so a failure simply means no notification.
     */
    public static void showNotification(@DrawableRes int smallIcon, Context context, String title, String content) {

        try {

            // The looked-up service is cast directly to NotificationManager; a mismatch throws
            // inside the try and silently skips the whole method.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Channels exist only from Android O. The channel id is the package name, which is the
            // same id given to the builder below, so the post lands in this high-importance
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            // On O and later the channel importance governs how the notification is shown;
            // setPriority matters only on older releases.
            Notification notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            String appName = context.getString(R.string.app_name);
            int notifyId = 65670;
            notificationManager.notify(appName, notifyId, notification);
            // Hands the same manager, tag, id and notification to the push auto-track helper right
            // after posting.
            PushAutoTrackHelper.onNotify(notificationManager, appName, notifyId, notification);

            // Sleeps 2000 ms on a new thread and then cancels. It re-reads the app name so that
            // tag and id match the ones used in notify. If the sleep is interrupted, the cancel
            // simply happens sooner.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();

        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 when the package is missing or the lookup throws; it reads the legacy int
     * versionCode field.
     */
    public static int getAppVersionCode(Context context, String packageName) {

        int localCode = 0;

        try {

            localCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return localCode;
    }

    //把应用程序放置前台
    public static void bringAppToFront(Context context) {

        // Scans up to 50 running tasks and moves the first one whose top activity belongs to this
        // package to the front. If no task matches, nothing happens.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(50)) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    //获取应用名称
    public static String getAppLabel(Context context, String packageName) {
        // Returns null when the package is not found or loading the label throws.
        try {

            PackageManager pm = context.getPackageManager();
            String label = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
            return label;

        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an
     * activity from a non-Activity context needs a new task. The flag is added to the caller's own
     * intent object. Returns false if the start throws.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {

        try {

            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the top activity class name of the first task, among up to 10, whose top or base
     * activity belongs to this package. For example, with tasks [other, mine] the index becomes 1.
     * If nothing matches, resultIndex stays 0, so the first task's class is returned. A null or
     * empty list yields null.
     */
    public static String getTopActivityClassName(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(10);

        int resultIndex = 0;
        String pkgName = context.getPackageName();
        if (appTaskList == null || appTaskList.isEmpty()) {
            return null;
        }
        int size = appTaskList.size();
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo value = appTaskList.get(i);
            if (value.topActivity.getPackageName().equals(pkgName)
                    || value.baseActivity.getPackageName().equals(pkgName)) {
                resultIndex = i;
                break;
            }
        }


        return appTaskList.get(resultIndex).topActivity.getClassName();
    }


    /**
     * True only when some process has foreground importance and the same process name as this
     * app's application info. Unlike isAppOnTop, it checks process importance rather than tasks.
     */
    public static boolean isAppInForeground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appInfo : appProcesses) {

            if (appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appInfo.processName.equals(context.getApplicationInfo().processName)) {

                return true;

            }
        }

        return false;
    }

    /**
     * Returns null for a null context, an empty package name, or a failed lookup.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {

        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        try {

            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);

            return appInfo.loadIcon(pm);

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Tries Application.getProcessName on API 28 and later. It then reads a file whose path is
     * built around this pid, then matches the running-process list by pid, and finally falls back
     * to reflection only if that list is null. Returns null when every source fails.
     */
    public static String getProcessName(Context context) {

        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {

            File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // Only the first line is read and trimmed. An empty file makes readLine return null,
            // the trim then throws into the catch, and the method moves on to the next source.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();

        /**
         * 进程列表为 null 时通过反射获取进程名
         */
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();

        // If the list is non-null but holds no entry with this pid, reflection is not tried and
        // null is returned.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } else {
            String processName = getProcessNameByReflection();
            if (processName != null) {
                return processName;
            }
        }

        return null;
    }

    /**
     * Loads a class by name without initialising it, finds a declared no-argument method on it,
     * makes the method accessible and invokes it statically. The result is returned only if it is
     * a String; any other value, or any Throwable, gives null.
     */
    public static String getProcessNameByReflection() {

        try {
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method getProcessName = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getProcessName.setAccessible(true);

            Object returnStr = getProcessName.invoke(null);
            if (returnStr instanceof String) {
                return (String) returnStr;
            }

        } catch (Throwable throwable) {
            // Ignore
        }

        return null;
    }

    /**
     * Installation is judged only by getPackageInfo succeeding; a lookup exception leaves info
     * null and yields false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }

        return info != null;
    }

    /**
     * Parses the archive at filePath and counts it as valid only when a non-empty package name can
     * be read from it. The boxed Boolean returned here is never null.
     */
    public static Boolean isApkPackageValid(Context context, String filePath) {

        PackageInfo info;
        String packageName = "";
        try {

            info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

            if (info != null) {

                ApplicationInfo ai = info.applicationInfo;

                packageName = ai.packageName;

            }

        } catch (Exception e) {

        }

        return !TextUtils.isEmpty(packageName);
    }

    /**
     * True if any of up to 50 running tasks has a top activity from this package, even when that
     * task is not the frontmost one.
     */
    public static boolean isAppOnTop(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(50)) {

            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }

        }

        return false;
    }

    /**
     * Returns an empty string when the lookup throws. It can still return null if the package
     * declares no versionName.
     */
    public static String getAppVersionName(Context context, String packageName) {

        String localVersion = "";

        try {

            localVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return localVersion;
    }

}
