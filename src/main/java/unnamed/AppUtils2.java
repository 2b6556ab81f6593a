/*
 * Wraps PackageManager, ActivityManager, Environment and reflection calls in static helpers. They
 * look up installed packages, their icons, labels and versions, the current process name and this
 * app's install time, and they start activities for launch, file, URI and package-page intents.
 * Most helpers turn null arguments or lookup failures into a neutral result such as null, "", 0 or
 * false, though some, such as startActionActivity and requestPermission, let a failed start reach
 * the caller. Starting helpers mostly go through startActivitySafely, openFile builds its intent
 * with createFileIntent, and getProcessName falls back to getReflectedString. The only shared
 * state is the cached first install time, and each method records its start time and prints the
 * elapsed milliseconds before returning when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and one static cache, so callers use it without creating an instance.
 */
public class AppUtils2 {
    /**
     * This app's first install time in epoch milliseconds, filled by getFirstInstallTime and
     * shared by all callers in the process; 0 means not loaded yet, so after a failed lookup it
     * stays 0 and the next call tries again.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * Loads a class by a decoded name through the class loader that loaded Application, passing
     * false so its static initializer does not run, then calls a decoded no-argument method with
     * no receiver, so only a static method can succeed. A missing class or method, a thrown error
     * or a non-string result all give null. getProcessName uses this as its last fallback.
     */
    public static String getReflectedString() {
        long ____PRX_START_TIME = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without setAccessible a non-public method would make invoke throw
            // IllegalAccessException, which the catch turns into a null result.
            method.setAccessible(true);
            Object o = method.invoke((Object[]) null);
            if (o instanceof String) {
                result = (String) o;
            }
        } catch (Throwable e) {

        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        // Elapsed time is printed only when it passes this fixed threshold; the same check is
        // repeated before every return in this class so that early exits report too.
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the external storage root only when the storage state matches a decoded value,
     * compared case-insensitively; in any other state it returns null, so callers must handle a
     * missing path.
     */
    public static String getExternalStoragePath() {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String result = Environment.getExternalStorageDirectory().toString();
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Guards against null arguments by returning null instead of calling loadIcon.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable result = appInfo.loadIcon(context.getPackageManager());
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null arguments give null, and the package manager also returns null when the package has no
     * launcher entry, so even an installed package can yield null here.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Intent result = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a URI from a decoded prefix plus this app's package name and an intent with an action
     * decoded at runtime. Resolving before starting avoids a failed start when nothing handles the
     * URI; if neither the first nor the second prefix resolves, nothing is started and the caller
     * is not told. The context must be non-null.
     */
    public static void openOwnPackageUri(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageUri);
        // NEW_TASK is required because the context may not be an activity, and startActivitySafely
        // adds no flags of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Nothing handles the first URI: retry with the alternative prefix
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception from getPackageInfo, such as the name-not-found error for an absent package,
     * is treated as not installed, so false covers both missing packages and failed lookups.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763128L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean result = packageInfo != null;
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763128L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null only for a null context; when no package passes the filter the result is an
     * empty list, not null.
     */
    public static List<String> getUserPackageNames(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> userPackageNames = new ArrayList<String>();
        for (PackageInfo packageInfo : packageInfos) {
            // A package is kept only when the FLAG_SYSTEM bit is clear: flags with that bit set
            // give a non-zero AND and the package is skipped, while flags of 0 give 0 and it is
            // added.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackageNames.add(packageInfo.packageName);
            }
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userPackageNames;
    }

    /**
     * Reads this app's PackageInfo once and caches its install time, so later calls return the
     * cache without touching the package manager. The context is only used on a cache miss. On
     * failure the stack trace is printed and the current cache value, 0 if never loaded, is
     * returned.
     */
    public static long getFirstInstallTime(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (cachedFirstInstallTime != 0) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
            // The cache is set after the log call inside the same try, so it is filled only when
            // the whole lookup and logging succeeded.
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedFirstInstallTime;
    }

    /**
     * Returns "" when the lookup fails; a null context or an unknown package throws inside the
     * try, so both are caught and also give "".
     */
    public static String getAppNameFromPackage(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Starts an intent with an action decoded at runtime and NEW_TASK so that a non-activity
     * context works; unlike startActionActivitySafely it has no catch, so a failed start throws to
     * the caller.
     */
    public static void startActionActivity(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the current process name in up to four steps and stops at the first that yields a
     * name: Application.getProcessName on API 28 and above, then the first line of a file whose
     * path is built from two decoded parts around the current pid, then ActivityManager's
     * running-process list matched by pid, and finally getReflectedString.
     */
    public static String getProcessName(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
                if (____PRX_EXEC_TIME > 1706252763129L) {
                    System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            String filename = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(new File(filename)));
            // readLine returns null for an empty file, and the NullPointerException from trim is
            // caught below so the next step runs; trim drops every leading and trailing character
            // at or below a space, control characters included.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
                if (____PRX_EXEC_TIME > 1706252763129L) {
                    System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int myPid = android.os.Process.myPid();
        // From here the context must be non-null, since the system service is fetched from it.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null at the end of this block without
        // trying reflection; only a null list falls through to getReflectedString.
        if (null != processInfoList) {
            for (ActivityManager.RunningAppProcessInfo appProcInfo : processInfoList) {
                if (appProcInfo.pid == myPid) {
                    String processName = appProcInfo.processName;
                    long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
                    if (____PRX_EXEC_TIME > 1706252763129L) {
                        System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return processName;
                }
            }
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String result = getReflectedString();
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true when startActivity returned without throwing, and false after printing the
     * stack trace of any exception, for example when no activity matches. Every caller in this
     * class sets NEW_TASK first, which a non-activity context needs.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763128L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763128L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Builds an intent with an action decoded at runtime and the NEW_TASK and read-URI-grant
     * flags. Because the flags are set first, the early return for a null context or a missing or
     * non-regular file still carries them, but it has no data or type. The file itself must be
     * non-null, since exists is called on it.
     */
    public static Intent createFileIntent(Context context, File file) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context == null || !file.exists() || !file.isFile()) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }

        // From API 24 on, file:// URIs cannot be shared, so a FileProvider URI is used
        Uri uri = (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                ? Uri.fromFile(file)
                : FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        // The URI above is a file URI when either the app targets below API 24 or the device runs
        // below it; otherwise FileProvider builds a content URI whose authority is the package
        // name plus a decoded suffix, which must match a provider the app declares or
        // getUriForFile throws. For example, an app targeting 30 on an API 29 device takes the
        // FileProvider branch, while any API 23 device gets a file URI. The MIME type is also
        // decoded at runtime.
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, which is meaningful only
     * against that package's resources; it is 0 for null arguments, an unknown package, any caught
     * failure, or an app that declares no icon.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();

        if (context == null || packageName == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        int iconResId = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            iconResId = applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    /**
     * Returns "" rather than null for null arguments or a null label, so callers can use the
     * result directly as text.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        CharSequence appLabel = appInfo.loadLabel(context.getPackageManager());
        String result = appLabel != null ? appLabel.toString() : "";
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds an intent from an action decoded at runtime with NEW_TASK but starts it through
     * startActivitySafely, so a failed start is printed and ignored; the boolean it returns is
     * discarded.
     */
    public static void startActionActivitySafely(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns "" when the lookup fails, including for a null context or an unknown package; a
     * package that declares no version name leaves the field null, so null can also come back.
     */
    public static String getVersionName(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763128L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Reports whether any activity can handle an intent built from an action and a URI that are
     * both decoded at runtime, without starting anything. The context must be non-null.
     */
    public static boolean canResolveUriIntent(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri).resolveActivity(context.getPackageManager()) != null;
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763128L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When the permission named by a decoded string is already granted, it starts an activity for
     * a decoded action with NEW_TASK and no catch. Otherwise it asks for permissions only when the
     * context is an Activity, using request code 1001, which that activity's permission-result
     * callback receives; with any other context nothing happens.
     */
    public static void requestPermission(Context context) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Разрешение уже предоставлено
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Запросить разрешение
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[] { }, 1001);
            }
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks an explicit component by querying activities for an intent that names only that
     * component; a non-empty result gives true. Null arguments, an empty or null result and query
     * exceptions all give false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent i = new Intent();
            i.setComponent(componentName);
            List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
            if (list != null && !list.isEmpty()) {
                long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
                if (____PRX_EXEC_TIME > 1706252763129L) {
                    System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A null string gives false. Otherwise the string is parsed and started with an action decoded
     * at runtime and NEW_TASK, and the result is true only when startActivity did not throw; a
     * failed start is printed and reported as false.
     */
    public static boolean openUri(Context context, String uri) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        boolean result = false;
        if (uri == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763128L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            Uri data = Uri.parse(uri);
            if (data != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763128L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int versionCode field, or 0 when the lookup fails; this field leaves out the
     * versionCodeMajor part that getLongVersionCode includes on API 28 and above.
     */
    public static int getVersionCode(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763128L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Starts the intent from createFileIntent through the application context, which is why that
     * intent carries NEW_TASK, and returns startActivitySafely's result. createFileIntent
     * tolerates a null context, but this line then calls getApplicationContext on it, so the
     * context must be non-null.
     */
    public static boolean openFile(Context context, File file) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Intent intent = createFileIntent(context, file);

        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up the package's launch intent and starts it; any exception from the lookup or the
     * start is printed and turns into false.
     */
    public static boolean launchApp(Context context, String pkgName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        boolean result;
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            context.startActivity(launchIntent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same two-step resolution as openOwnPackageUri for the given package: the first
     * decoded prefix is tried, then the second, and if neither resolves nothing is started or
     * reported. A null package name is appended by string concatenation as the text "null".
     */
    public static void openPackageUri(Context context, String appPackageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Nothing handles the first URI: retry with the alternative prefix
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the named activity's icon, or null for null arguments, for an exception from the
     * lookup such as the not-found error for an unknown component, or when loading the drawable
     * runs out of memory.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable iconReturn;
        try {
            iconReturn = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (OutOfMemoryError e) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconReturn;
    }

    /**
     * Loads the named package's application icon as a drawable, unlike getAppIconResId, which
     * returns only an id. It gives null for null arguments, an unknown package, any other caught
     * exception, or an OutOfMemoryError while loading.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long ____PRX_START_TIME = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Drawable iconReturn;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            iconReturn = app.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (OutOfMemoryError e) {
            long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
            if (____PRX_EXEC_TIME > 1706252763129L) {
                System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ____PRX_EXEC_TIME = System.currentTimeMillis() - ____PRX_START_TIME;
        if (____PRX_EXEC_TIME > 1706252763129L) {
            System.out.println(____PRX_EXEC_TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconReturn;
    }
}
