/*
 * Collects app, device, network, SIM, location and identifier details for an Android app through
 * static methods, mostly by querying platform system services, PackageManager and secure settings.
 * Several lookups keep their result in static fields shared by every caller in the process. Once a
 * usable value is stored, later calls return it without querying again, and getUniqueId and
 * getSecureId read and write the same secure-id field. SdkConfig, fetched from ComponentRegistry,
 * can switch some lookups off or supply replacement identifiers, and permission checks guard the
 * phone-state and location reads. getWebUserAgent and getCachedSystemProperty return null until
 * initUserAgent's task or the setters have stored values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the cache fields belong to the process, not to an instance, and no
 * method clears the IMEI, MAC, location, install-time, secure-id or tablet caches once they hold a
 * value.
 */
public class DeviceInfo2 {

    // 系统版本是否为 API 19 及以上
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    // 缓存的IMEI信息
    private static String cachedImei = null;

    // 缓存的MAC地址信息
    private static String cachedMacAddress = null;

    // 缓存的User-Agent信息
    private static String webUserAgent;
    /**
     * Holds the system property read by initUserAgent's task; it stays null until that task or
     * setCachedSystemProperty writes it.
     */
    private static String cachedSystemProperty;
    /**
     * Set once initUserAgent has handed its task to TaskExecutor so that repeated calls do not
     * schedule the lookup again; nothing sets it back to false.
     */
    private static boolean userAgentLoadStarted;

    // 缓存的应用安装时间
    private static long cachedFirstInstallTime;

    // 缓存的设备标识
    private static String cachedSecureId;

    // 缓存的最后已知位置
    private static double[] cachedLocation;

    // 缓存的平板电脑标记
    private static boolean tablet;
    /**
     * Marks that tablet has been computed; tablet is only meaningful once this is true.
     */
    private static boolean tabletChecked;

    /**
     * 应用信息API组
     * 主要功能:获取各种应用相关信息
     */

    /**
     * 获取已安装应用的第一次安装时间。
     *
     * @param context 用于获取包信息的上下文。
     * @return 第一次安装时间（毫秒级时间戳）。如果发生异常，返回0。
     */
    public static long getFirstInstallTime(Context context) {
        long st = System.currentTimeMillis();
        // The cache counts as filled only when it is above zero, so a lookup that produced 0 is
        // repeated on every call rather than remembered.
        if (cachedFirstInstallTime > 0) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }

        // 获取PackageManager
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;
        // Only NameNotFoundException is caught; in that case firstInstallTime keeps its initial 0,
        // which is both stored and returned.
        try {
            // 获取应用的包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // 获取第一次安装时间（毫秒级时间戳）
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // 打印异常堆栈跟踪
            e.printStackTrace();
        }

        // Stored even when 0, but the above-zero test at the top then treats the cache as empty,
        // so a 0 has no lasting effect.
        cachedFirstInstallTime = firstInstallTime;
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回第一次安装时间（毫秒级时间戳），如果发生异常，返回0
        return firstInstallTime;
    }

    /**
     * 获取应用版本号。
     *
     * @param context 用于获取包信息的上下文。
     * @return 应用版本号。如果发生异常，返回0。
     */
    public static int getVersionCode(Context context) {
        long st = System.currentTimeMillis();
        // Nothing is cached, so each call queries PackageManager again; any Exception, not only
        // NameNotFoundException, leaves the result at 0.
        int versionCode = 0;
        try {
            // 获取应用的包信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // 获取应用版本号
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 获取应用版本名称。
     *
     * @param context 用于获取包信息的上下文。
     * @return 应用版本名称。如果发生异常，返回空字符串。
     */
    public static String getVersionName(Context context) {
        long st = System.currentTimeMillis();
        // Starts as an empty string so a caught failure returns "" rather than null; on success
        // the package's declared versionName replaces it.
        String versionName = "";
        try {
            // 获取应用的包信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // 获取应用版本名称
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

/**
 * 设备信息API组
 * 主要功能:获取IMEI、屏幕、网络类型、位置、SIM卡等信息
 */

    /**
     * 获取设备的IMEI（International Mobile Equipment Identity）。
     *
     * @param context 用于获取IMEI的上下文。
     * @return IMEI。如果发生异常或未获取权限，返回空字符串。
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {

        long st = System.currentTimeMillis();
        // A non-null cache short-circuits even when it holds an empty string, so the empty result
        // stored on Android 10 and later is returned on every later call without any further
        // check.
        if (cachedImei != null) {
            // Logs the cached value only when it is non-empty, so an empty cache returns silently.
            if (!TextUtils.isEmpty(cachedImei)) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedImei);
            }
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedImei;
        }

        // 判断是否开启SDK的读取设备IMEI权限开关
        String imei = null;
        // SdkConfig is only consulted on the pre-Android 10 branch, where isPhoneStateDisabled is
        // called on it directly, so that branch expects SdkConfig to be registered in
        // ComponentRegistry.
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        // Android 10及以上获取不到IMEI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 (API 29) the running release alone decides: neither the config
            // switch nor the permission is examined, and the empty string is cached below.
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!sdkConfig.isPhoneStateDisabled() &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the config switch allows phone-state access and the permission
            // named by the StringDecoder.decode result is granted; failing either leads to the
            // final else.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TelephonyManager.getImei exists from Android 8.0 (API 26); older releases use
            // getDeviceId instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
            if (imei == null) {
                cachedImei = "";
                DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            // Disabled access or a denied permission leaves imei null; because a null cache makes
            // the next call repeat every check, a permission granted later is picked up then.
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Whatever imei holds is stored here, including null, so only a non-null result stops
        // later calls from querying again.
        cachedImei = imei;
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }


    /**
     * 获取屏幕分辨率。
     *
     * @param context 用于获取屏幕分辨率的上下文。
     * @return 屏幕分辨率的字符串表示。
     */
// 方法：获取屏幕分辨率
    public static String getScreenResolution(Context context) {
        long st = System.currentTimeMillis();
        // A fresh DisplayMetrics is filled on every call and nothing is cached. widthPixels and
        // heightPixels follow the current orientation, so the two values swap when the device
        // rotates.
        DisplayMetrics metrics = new DisplayMetrics(); // 创建显示指标对象
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取窗口管理器
        wm.getDefaultDisplay().getMetrics(metrics); // 获取默认显示
        int w = metrics.widthPixels; // 获取屏幕宽度
        int h = metrics.heightPixels; // 获取屏幕高度
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Joins width, the separator string from StringDecoder.decode, and height; a 1080 by 2340
        // portrait display gives text that starts with 1080 and ends with 2340.
        return w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h; // 返回屏幕分辨率字符串
    }

    /**
     * 获取屏幕宽度。
     *
     * @param context 用于获取屏幕宽度的上下文。
     * @return 屏幕宽度。
     */
// 方法：获取屏幕宽度
    public static int getScreenWidth(Context context) {
        long st = System.currentTimeMillis();
        // Same metrics read as getScreenResolution but only widthPixels is returned, which is the
        // longer side while the device is in landscape.
        DisplayMetrics metrics = new DisplayMetrics(); // 创建显示指标对象
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取窗口管理器
        wm.getDefaultDisplay().getMetrics(metrics); // 获取默认显示
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.widthPixels; // 返回屏幕宽度
    }

    /**
     * 获取屏幕高度。
     *
     * @param context 用于获取屏幕高度的上下文。
     * @return 屏幕高度。
     */
// 方法：获取屏幕高度
    public static int getScreenHeight(Context context) {
        long st = System.currentTimeMillis();
        // Returns heightPixels from its own metrics read; calling getScreenWidth and
        // getScreenHeight separately performs two reads, so a rotation between them can pair
        // values from different orientations.
        DisplayMetrics metrics = new DisplayMetrics(); // 创建显示指标对象
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取窗口管理器
        wm.getDefaultDisplay().getMetrics(metrics); // 获取默认显示
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.heightPixels;// 返回屏幕高度
    }

    /**
     * 判断设备是否为平板电脑。
     *
     * @param context 用于获取设备信息的上下文。
     * @return 如果设备为平板电脑，则返回 true；否则返回 false。
     */
    public static boolean isTablet(Context context) {
        long st = System.currentTimeMillis();
        // Once tabletChecked is true the stored answer is returned, so a configuration change
        // after the first call does not change the result.
        if (tabletChecked) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763129L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tablet;
        }
        // The flag is set before isTabletScreen runs; if that call throws, later calls skip the
        // check and return tablet's default of false.
        tabletChecked = true;
        // The stored answer is isTabletScreen's large-or-bigger screen test, computed only on the
        // first call.
        boolean isTv = isTabletScreen(context);
        tablet = isTv;
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763129L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tablet; // 判断设备是否为平板电脑
    }

    /**
     * 获取设备的IMSI（国际移动用户识别码）。
     *
     * @param context 用于获取IMSI的上下文。
     * @return IMSI字符串。
     */
    public static String getImsi(Context context) {
        long st = System.currentTimeMillis();
        String imsi;
        // Compares the app's targetSdkVersion rather than the running release that getImei checks,
        // so an app targeting below Android 10 still attempts the read on a newer device.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            // The target-SDK branch and the missing-permission branch both return a string from
            // StringDecoder.decode; nothing is cached, so each call runs the checks again.
            imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getSubscriberId can return null, for example when no SIM is present, and that null
            // is passed straight back to the caller.
            imsi = tm.getSubscriberId();
        } else {
            imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imsi; // 目标版本为Android Q及以上，或无权限时返回默认值
    }

    /**
     * 获取设备完整网络类型
     *
     * @param context Context，用于获取连接管理器。
     * @return 网络类型的字符串表示；无活动网络或出错时返回空字符串。
     */
// 方法：获取设备完整网络类型
    public static String getNetworkType(Context context) {
        long st = System.currentTimeMillis();
        // Starts empty so that no active network, or an exception thrown before any assignment,
        // yields an empty string.
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the active default network is classified; a second connected network, such as
            // Wi-Fi alongside mobile data, is not examined.
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            if (info == null) {
                long et = System.currentTimeMillis() - st;
                if(et > 1706252763130L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return netType;
            }

            int nType = info.getType();
            // Wi-Fi is recognised from the connection type alone and its subtype is ignored.
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes map to four labels: GPRS and EDGE share the first; UMTS, CDMA,
                // EVDO 0/A/B, 1xRTT, the HSPA family, iDEN, eHRPD and TD-SCDMA share the second;
                // LTE has its own; any other subtype, including unknown or unlisted ones, gets the
                // default. For example NETWORK_TYPE_HSPAP lands in the second group.
                int nSubType = info.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Every connection type other than Wi-Fi and mobile, such as Ethernet or
                // Bluetooth, shares this one label.
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {

        }

        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * 获取设备的最后已知位置。
     *
     * @param context 用于获取位置信息的上下文。
     * @return 最后已知位置，包括经度和纬度。
     */
// 方法：获取设备的最后已知位置
    public static double[] getLastKnownLocation(Context context) {
        long st = System.currentTimeMillis();
        // Once a location has been stored it is returned on every later call without rechecking
        // permissions or providers, so the value is not refreshed for the rest of the process
        // lifetime.
        double[] location = cachedLocation;
        // The cached array itself is handed out, so a caller that writes into it changes what
        // every later caller receives.
        if (location != null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }

        // Before Android 6.0 there are no runtime permissions, so the check is skipped; from 6.0
        // on null is returned only when both permissions are denied, meaning either one alone lets
        // the lookup continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // With both checked providers disabled null is returned without touching the cache, so a
        // later call tries again.
        if (!isLocationEnabled(context)) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getProviders(true) lists only enabled providers, and each one's last known location is
        // compared below.
        List<String> providers = lm.getProviders(true);
        Location l = null;
        for (int i = 0; i < providers.size(); i++) {
            Location l1 = lm.getLastKnownLocation(providers.get(i));
            // Keeps the reading with the smallest accuracy radius, the most precise one: if one
            // provider reports 25 m and another 8 m, the 8 m reading wins; providers with no
            // stored location return null and are skipped.
            if (l1 != null && (l == null || l1.getAccuracy() < l.getAccuracy())) {
                l = l1;
            }
        }

        if (l != null) {
            // Longitude goes in index 0 and latitude in index 1, so readers must not assume
            // latitude comes first.
            location = new double[2];
            location[0] = l.getLongitude();
            location[1] = l.getLatitude();

            cachedLocation = location;
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No enabled provider had a stored location; null is returned and not cached, so the next
        // call searches again.
        return null;
    }


    /**
     * 获取设备的MAC地址。
     *
     * @param context 用于获取MAC地址的上下文。
     * @return MAC地址字符串。
     */
    public static String getMacAddress(Context context) {
        long st = System.currentTimeMillis();
        // 如果已经获取了MAC地址，则直接返回
        if (cachedMacAddress != null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedMacAddress;
        }

        String macAddress = null;
        // The source depends only on the running release: below Android 6.0 the Wi-Fi manager, on
        // API 23 the first output line of a command run through Runtime.exec, and from Android 7.0
        // the hardware address of one named network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = readShellOutput();// 获取Shell命令的结果作为MAC地址
        } else {
            macAddress = getMacFromNetworkInterface();// 获取网络接口的MAC地址
        }
        // Only null counts as a miss. An empty string, which getWifiMacAddress returns for a null
        // context and getMacFromNetworkInterface returns on every failure, is cached and returned
        // from then on.
        if (macAddress != null) {
            cachedMacAddress = macAddress;// 缓存获取到的MAC地址
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;// 返回获取到的MAC地址
    }

    /**
     * 获取SIM卡所在国家的ISO代码。
     *
     * @param context 用于获取SIM卡信息的上下文。
     * @return 国家ISO代码。如果发生异常，返回小写的默认国家代码。
     */
// 方法：获取SIM卡所在国家的ISO代码
    public static String getSimCountry(Context context) {
        long st = System.currentTimeMillis();
        String countryName = null;
        try {
            // Any Throwable from the service lookup or getSimCountryIso is swallowed, leaving
            // countryName null so the locale fallback below applies.
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取电话管理器
            if (telManager != null) {
                countryName = telManager.getSimCountryIso(); // 获取SIM卡所在国家的ISO代码
            }
        } catch (Throwable e) {
            // 处理异常
        }
        // Null and empty both fall back to the default locale's country in lower case: with no SIM
        // and a default locale of en_GB the result is gb. A locale without a country gives an
        // empty string.
        if (countryName == null || countryName.equals("")) {
            countryName = Locale.getDefault().getCountry().toLowerCase(); // 如果获取不到，则获取默认国家的ISO代码
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryName; // 返回SIM卡所在国家的ISO代码或默认国家的ISO代码
    }

    /**
     * 获取SIM卡的运营商信息和国家代码。
     *
     * @param context 用于获取SIM卡信息的上下文。
     * @return 运营商信息和国家代码的字符串表示。
     */
// 方法：获取SIM卡的运营商信息和国家代码
    public static String getSimOperator2(Context context) {
        long st = System.currentTimeMillis();
        // Preset to a string from StringDecoder.decode, which is what a null context or a
        // Throwable during the lookup returns.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            TelephonyManager telManager;
            try {
                telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取电话管理器
                // getSimOperator gives the MCC and MNC digits of the SIM's operator, or an empty
                // string when the SIM is not ready, so callers may receive either the preset value
                // or an empty string.
                simOperator = telManager.getSimOperator(); // 获取运营商信息
            } catch (Throwable e) {
                // 处理异常
            }
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator; // 返回运营商信息和国家代码
    }

    /**
     * 获取SIM卡是否已准备就绪。
     *
     * @return 如果SIM卡已准备就绪或检查出错，则返回true；否则返回false。
     */
// 方法：获取SIM卡是否已准备就绪
    public static boolean isSimCardReady() {
        long st = System.currentTimeMillis();
        boolean state;
        try {
            // PhoneUtils comes from the utilcode library. Any Throwable it raises is reported as
            // ready, so true means either a ready SIM or a check that failed.
            state = PhoneUtils.isSimCardReady(); // 检查SIM卡是否已准备就绪
        } catch (Throwable e) {
            // 检查出错时视为已就绪
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state; // 返回检查结果
    }

/**
 * 权限相关API组
 * 主要功能:检查应用权限是否被允许
 */

    /**
     * 检查应用操作是否被允许。
     *
     * @param context 用于检查操作的上下文。
     * @return 如果操作被允许，则返回true；否则返回false。
     */
// 方法：检查应用操作是否被允许
    public static boolean isAppOpAllowed(Context context) {
        long st = System.currentTimeMillis();
        // AppOpsManager exists from API 19, which is why the lookup sits behind this release gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int opMode;
            try {
                // The uid and package name come from this app's own ApplicationInfo, so the check
                // concerns this app only; any Exception in the block returns false.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager aom = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})); // 获取应用操作管理器
                // 第一次检查的结果不使用
                aom.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), ai.uid, ai.packageName);
                // checkOpNoThrow returns a mode instead of throwing when the op is denied; the op
                // string passed comes from StringDecoder.decode and is written identically in both
                // calls.
                opMode = aom.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), ai.uid, ai.packageName); // 检查指定操作
            } catch (Exception e) {
                e.printStackTrace();
                long et = System.currentTimeMillis() - st;
                if(et > 1706252763130L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false; // 出现异常返回false
            }
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only MODE_ALLOWED yields true; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give
            // false, so a default mode is reported as not allowed rather than being resolved
            // further.
            return opMode != AppOpsManager.MODE_ALLOWED ? false : true; // 返回检查结果
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true; // API 19 以下的设备默认返回true
    }

    /**
     * 网络状态API组
     * 主要功能:检查网络连接状态、读取系统设置开关等信息
     */
// 方法：检查设备是否连接到Wi-Fi网络
    public static boolean isWifiConnected(Context context) {
        long st = System.currentTimeMillis();
        // A null context, a missing ConnectivityManager, no active network or a disconnected one
        // all fall through to false, as does any caught Exception.
        if (context != null) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connMgr != null) {
                    NetworkInfo wifiNetworkInfo = connMgr.getActiveNetworkInfo();

                    // Only the active network is tested, so if Wi-Fi is connected but another
                    // network is the default, the result is false.
                    if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                        if (wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            long et = System.currentTimeMillis() - st;
                            if(et > 1706252763130L) {
                                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断设备是否已连接网络。
     *
     * @param context 用于获取设备信息的上下文。
     * @return 如果设备已连接网络，则返回true；否则返回false。
     */
// 方法：判断设备是否已连接网络
    public static boolean isNetworkConnected(Context context) {
        long st = System.currentTimeMillis();
        if (context != null) {
            try {
                // The literal is the value of Context.CONNECTIVITY_SERVICE.
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService("connectivity");
                if (connMgr != null) {
                    NetworkInfo wifiNetworkInfo = connMgr.getActiveNetworkInfo();

                    // Any connected active network counts whatever its type; isConnected reflects
                    // the link state, not whether internet access has been verified.
                    if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                        long et = System.currentTimeMillis() - st;
                        if(et > 1706252763130L) {
                            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断指定的系统安全设置开关是否开启。
     *
     * @param context 用于获取设备信息的上下文。
     * @return 如果设置值不为0，则返回true；否则或出错时返回false。
     */
// 方法：判断系统安全设置开关是否开启
    public static boolean isSecureSettingEnabled(Context context) {
        long st = System.currentTimeMillis();
        int settingValue = 0;
        try {
            // getInt with a default of 0 returns 0 for an absent key, so a missing setting reads
            // as off; any non-zero value, for example 2 or -1, reads as on. A Throwable, such as
            // one from a null context, returns false.
            settingValue = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            // 处理异常
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingValue != 0;
    }

    /**
     * 判断另一个指定的系统安全设置开关是否开启。
     *
     * @param context 用于获取设备信息的上下文。
     * @return 如果设置值不为0，则返回true；否则或出错时返回false。
     */
// 方法：判断另一个系统安全设置开关是否开启
    public static boolean isSecureSettingEnabledAlt(Context context) {
        long st = System.currentTimeMillis();
        int settingValue = 0;
        try {
            // Same logic as isSecureSettingEnabled; only the key string from StringDecoder.decode
            // differs, so the two methods report separate settings.
            settingValue = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            // 处理异常
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingValue != 0;
    }


    /**
     * 根据ClientId最后一位字符决定是否反转标志。
     *
     * @param reverse 控制是否反转接受结果的标志。
     * @return ClientId为空时返回false；否则根据最后一位字符返回reverse或其反转值。
     */
// 方法：根据ClientId决定是否反转标志
    public static boolean isPackageValid(boolean reverse) {
        long st = System.currentTimeMillis();
        // getApplication is called on SdkConfig directly, so it must be registered in
        // ComponentRegistry; a null Application then gives an empty ClientId.
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        // 获取Application对象
        Application application = sdkConfig.getApplication();
        // 获取ClientId
        String userId = application == null ? "" : DeviceInfo.getClientId(application);

        // 如果ClientId为空，则不合法
        if (TextUtils.isEmpty(userId)) {
            // An empty or null ClientId returns false whatever value reverse had.
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 获取ClientId的最后一位字符
        char lastChar = userId.charAt(userId.length() - 1);

        // 最后一位不是奇数时，反转标志
        if (lastChar % 2 != 1) {
            // The test uses the character's numeric code, not a digit value: '7' is 55 and odd, so
            // reverse is kept; '4' is 52 and 'b' is 98, both even, so reverse is flipped. With
            // reverse = true an id ending in 7 gives true and one ending in 4 gives false.
            reverse = !reverse;
        }

        // Logs the last character through DebugLogger.logDebugChunked, with null as its first
        // argument and the character placed between two strings from StringDecoder.decode.
        DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reverse;// 接受结果的标志
    }

    /**
     * 判断设备的屏幕是否为平板类型。
     *
     * @param context 用于获取设备信息的上下文。
     * @return 如果屏幕为平板类型，则返回true；否则返回false。
     */
// 方法：判断设备的屏幕是否为平板类型
    private static boolean isTabletScreen(Context context) {
        long st = System.currentTimeMillis();
        // Masks screenLayout to its size bits and compares against SCREENLAYOUT_SIZE_LARGE (3), so
        // large (3) and xlarge (4) count while undefined (0), small (1) and normal (2) do not. The
        // size class comes from the current resource configuration, which is measured in dp rather
        // than physical size.
        boolean isTv = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763129L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTv;
    }

    // 以 true 作为初始标志调用 isPackageValid
    public static boolean isAppValid() {
        long st = System.currentTimeMillis();
        // With true as the starting flag, the result is true exactly when the ClientId's last
        // character has an odd code, and false for an even code or an empty id.
        boolean ret = isPackageValid(true);
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

/**
 * 用户代理API组
 * 主要功能:获取系统属性和Web用户代理字符串
 */

    /**
     * 在后台初始化系统属性和Web用户代理字符串。
     *
     * @param context    用于获取默认用户代理的上下文。
     */
// 方法：初始化用户代理字符串
    public static void initUserAgent(final Context context) {
        long st = System.currentTimeMillis();
        // Stops a second call from scheduling another lookup even while the first task has not
        // finished and both caches are still null.
        if (userAgentLoadStarted) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Scheduling happens only when both values are still null; if either was already set, for
        // example through a setter, the method returns without scheduling and leaves
        // userAgentLoadStarted false.
        if (webUserAgent == null && cachedSystemProperty == null) {
            // The work is passed to TaskExecutor with the caller's context captured by the task;
            // getWebUserAgent and getCachedSystemProperty can still return null until the task has
            // run.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long st = System.currentTimeMillis();
                    try {
                        // Both reads share one try block, so if the property read throws, the user
                        // agent is never fetched; the property is stored first through its setter.
                        setCachedSystemProperty(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}))); // 缓存系统属性
                        // WebSettings.getDefaultUserAgent gives the default WebView user agent for
                        // this context; a failure is printed and dropped, leaving webUserAgent
                        // null.
                        setWebUserAgent(WebSettings.getDefaultUserAgent(context)); // 设置Web用户代理字符串
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                    long et = System.currentTimeMillis() - st;
                    if(et > 1706252763129L) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set after execute returns and never cleared, so a task that failed cannot be retried
            // by calling initUserAgent again.
            userAgentLoadStarted = true;
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的系统属性值。
     *
     * @return 缓存的系统属性值。
     */
// 方法：获取缓存的系统属性值
    @SuppressWarnings("unused")
    public static String getCachedSystemProperty() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No fallback is computed: null comes back until initUserAgent's task or
        // setCachedSystemProperty has stored a value.
        return cachedSystemProperty;// 返回缓存的系统属性值
    }

    /**
     * 获取Web用户代理字符串。
     *
     * @return Web用户代理字符串。
     */
// 方法：获取Web用户代理字符串
    public static String getWebUserAgent() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must tolerate null when initUserAgent has not been called, its task has not yet
        // run, or the fetch failed.
        return webUserAgent; // 返回Web用户代理字符串
    }

    /**
     * 缓存系统属性值。
     *
     * @param value 系统属性值。
     * @return 返回缓存的值。
     */
// 方法：缓存系统属性值
    public static String setCachedSystemProperty(String value) {
        long st = System.currentTimeMillis();
        // Returning the argument lets a caller store and use the value in one expression; no check
        // is made, so passing null empties the field again.
        DeviceInfo2.cachedSystemProperty = value;// 缓存系统属性值
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value; // 返回缓存的值
    }

    /**
     * 设置Web用户代理字符串。
     *
     * @param userAgent Web用户代理字符串。
     * @return 返回设置的用户代理字符串。
     */
// 方法：设置Web用户代理字符串
    public static String setWebUserAgent(String userAgent) {
        long st = System.currentTimeMillis();
        // Overwrites any earlier value, including one fetched by initUserAgent's task, and a task
        // that finishes later overwrites a value set here in turn.
        DeviceInfo2.webUserAgent = userAgent; // 设置Web用户代理字符串

        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent; // 返回设置的用户代理字符串
    }


/**
 * 标识符API组
 * 主要功能:获取系统安全设置中的设备标识、唯一ID等标识相关信息
 */
    /**
     * 从系统安全设置中获取设备标识。
     *
     * @param context 用于读取系统设置的上下文。
     * @return 设备标识。如果 SdkConfig 中配置了禁用标志，则返回空字符串。
     */
// 方法：获取系统安全设置中的设备标识
    public static String getSecureId(Context context) {
        long st = System.currentTimeMillis();
        String secureId = null;

        // The cache is checked before the disabled switch, so an id stored earlier is still
        // returned after isUniqueIdDisabled becomes true.
        if (cachedSecureId != null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSecureId;
        }

        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        // When the unique-id switch is on, an empty string is returned and nothing is cached, so
        // turning the switch off later lets the next call read the setting.
        if (sdkConfig.isUniqueIdDisabled()) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // With a null context nothing is read or stored and null is returned.
        if (context != null) {
            // The literal is the Settings.Secure.ANDROID_ID key; from Android 8.0 its value
            // differs per app signing key and user.
            secureId = Settings.Secure.getString(context
                    .getContentResolver(), "android_id"); // 读取系统安全设置

            // Stored even when getString returns null, in which case the cache stays null and the
            // next call reads the setting again.
            cachedSecureId = secureId;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secureId;
    }

    /**
     * 获取设备的唯一 ID。
     *
     * @param context 用于获取设备唯一 ID 的上下文。
     * @return 设备的唯一 ID，根据优先级选择不同的来源。
     * <ul>
     *   <li>如果 SDK 配置中已经设置了自定义唯一 ID，则返回该值。</li>
     *   <li>如果处于调试模式，将尝试获取 SDK 配置中指定的 fallback key 对应的字段值，如果不存在则调用 fallback 方法获取。</li>
     *   <li>如果以上条件都不满足，则返回缓存的设备标识；配置禁用时返回空字符串。</li>
     *   <li>否则从系统安全设置中获取设备标识，并在非空时进行缓存。</li>
     * </ul>
     */
// 方法：获取设备的唯一 ID
    public static String getUniqueId(Context context) {

        long st = System.currentTimeMillis();
        // Sources are tried in a fixed order and the first non-empty one wins: the custom id from
        // SdkConfig, then, in debug mode, getIdentifier and IdentifierProvider.getFallbackId, then
        // the shared secure-id cache, then the disabled switch, and last getSecureId.
        SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
        if (sdkConfig != null) {
            // The custom id is read on every call and never cached, so changing it in SdkConfig
            // takes effect on the next call.
            String customUniqueId = sdkConfig.getCustomUniqueId();
            if (!TextUtils.isEmpty(customUniqueId)) {
                long et = System.currentTimeMillis() - st;
                if(et > 1706252763130L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return customUniqueId;
            }
        }

        if (sdkConfig != null && sdkConfig.isDebug()) {
            // Debug-only sources are not cached either; both use the same fallback key from
            // SdkConfig, and an empty result falls through to the next source.
            String fallback = DeviceInfo2.getIdentifier(context, sdkConfig.getFallbackKey());
            if (!TextUtils.isEmpty(fallback)) {
                long et = System.currentTimeMillis() - st;
                if(et > 1706252763130L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fallback;
            }

            // Asked only when getIdentifier found neither a primary nor a secondary id for the
            // key.
            fallback = IdentifierProvider.getFallbackId(context, sdkConfig.getFallbackKey());
            if (!TextUtils.isEmpty(fallback)) {
                long et = System.currentTimeMillis() - st;
                if(et > 1706252763130L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fallback;
            }
        }

        // As in getSecureId, the shared cache wins over the disabled switch checked next, so a
        // stored id keeps being returned after unique ids are disabled.
        if (cachedSecureId != null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedSecureId;
        }

        // Returns an empty string without caching when the switch is on, the same answer
        // getSecureId would give.
        if (sdkConfig.isUniqueIdDisabled()) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // getSecureId has already written the shared cache by the time it returns; the assignment
        // below repeats that only for a non-empty id, and a null or empty id is still passed back
        // to the caller.
        String secureId = getSecureId(context);
        if (!TextUtils.isEmpty(secureId)) {
            cachedSecureId = secureId;
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secureId;
    }

    /**
     * 获取设备标识符（Identifier）。
     * <p>
     * 首先尝试获取设备的主要标识符，如果主要标识符为空，则尝试获取设备的次要标识符。
     * </p>
     *
     * @param context 用于获取设备标识符的上下文。
     * @param key     标识符的键，用于判断是哪个标识符。
     * @return 设备标识符，包括主要标识符和次要标识符。
     */
// 方法：获取设备标识符
    public static String getIdentifier(Context context, String key) {
        long st = System.currentTimeMillis();
        // 尝试获取设备的主要标识符
        String primaryId = IdentifierProvider.getPrimaryId(context, key);
        // TextUtils.isEmpty treats null and "" alike, so the secondary id is requested only when
        // the primary is missing in either form; nothing here is cached.
        if (!TextUtils.isEmpty(primaryId)) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryId;
        }
        // Queried with the same key as the primary; an empty result from both gives "" rather than
        // null.
        String secondaryId = IdentifierProvider.getSecondaryId(context, key);
        // 尝试获取设备的次要标识符
        if (!TextUtils.isEmpty(secondaryId)) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secondaryId;
        }
        // 如果主要和次要标识符都为空，则返回空字符串
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }


/**
 * 公用方法API组
 * 主要功能:提供公共工具方法
 */
    /**
     * 获取CPU核心数。
     *
     * @return CPU核心数，即系统可用的处理器数量。
     */
// 方法：获取CPU核心数
    public static int getCpuCount() {
        long st = System.currentTimeMillis();
        // availableProcessors reports the processors available at the moment of the call and can
        // change between calls, for example when cores go offline; the value is not cached.
        int runtime = Runtime.getRuntime().availableProcessors(); // 获取系统可用的处理器数量

        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runtime;
    }

    /**
     * 执行Shell命令并读取输出的第一行。
     *
     * @return 输出第一行去除首尾空白后的字符串。如果没有输出或出现异常，则返回null。
     */
// 方法：执行Shell命令读取输出
    private static String readShellOutput() {
        long st = System.currentTimeMillis();
        String mac = null;
        try {
            // Runs the command string from StringDecoder.decode through Runtime.exec, which splits
            // it into arguments without a shell, and reads its standard output. Only IOException
            // is caught, so other exceptions reach getMacAddress.
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            // 读取输入流
            LineNumberReader input = new LineNumberReader(ir);
            // 读取输入流中的第一行内容
            String line = "";
            // The loop calls readLine at most once: a non-null line is trimmed and kept, while a
            // null line (no output) makes the next pass break and leaves mac null.
            while (true) {
                if (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        // 如果读取到了内容，就将其作为MAC地址返回
                        mac = line.trim();
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            // 打印异常信息
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
        // 返回MAC地址，如果执行命令过程中出现异常，则返回null
    }

    /**
     * 获取设备的MAC地址。
     *
     * @param context 用于获取MAC地址的上下文。
     * @return 设备的MAC地址字符串。
     */
// 方法：获取设备的MAC地址
    private static String getWifiMacAddress(Context context) {
        long st = System.currentTimeMillis();
        // A null context gives an empty string but a missing WifiInfo gives null; getMacAddress
        // caches the first and retries after the second.
        if (context == null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Fetched from the application context; getConnectionInfo runs inside the try, so a null
        // manager ends as a null wifiInfo rather than an exception reaching the caller.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wifiInfo == null) {
            long et = System.currentTimeMillis() - st;
            if(et > 1706252763130L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取MAC地址，并将其转换为大写字符串
        String macAddress = wifiInfo.getMacAddress();
        // Upper-casing with Locale.ENGLISH keeps the result independent of the device language; a
        // null or empty address is returned unchanged.
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * 从网络接口中获取设备的MAC地址。
     *
     * @return 设备的MAC地址字符串。
     */
    private static String getMacFromNetworkInterface() {
        long st = System.currentTimeMillis();
        try {
            // 获取所有的网络接口
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            // The loop ends only by returning or by an exception: an exhausted enumeration makes
            // nextElement throw NoSuchElementException, and getNetworkInterfaces returning null
            // makes the first call throw, both caught below and turned into an empty string.
            while (true) {
                NetworkInterface nif = all.nextElement(); // 获取下一个网络接口，遍历完时抛出异常
                if (nif == null) {
                    long et = System.currentTimeMillis() - st;
                    if (et > 1706252763130L) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
                // 判断网络接口名是否为指定名称
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 获取网络接口的硬件地址（MAC地址）
                    byte[] macBytes = nif.getHardwareAddress();
                    // Only the first interface whose name matches, ignoring case, is examined; if
                    // it has no readable hardware address, an empty string is returned without
                    // checking later interfaces.
                    if (macBytes == null) {
                        long et = System.currentTimeMillis() - st;
                        if (et > 1706252763130L) {
                            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    // 将每个字节格式化后拼接为字符串
                    StringBuilder macAddressString = new StringBuilder();
                    // Each byte is boxed, formatted with the pattern from StringDecoder.decode and
                    // appended in order, so a six-byte address yields six formatted pieces.
                    for (Byte b : macBytes) {
                        macAddressString.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // 如果拼接后的字符串不为空，则删除最后一个字符
                    if (!TextUtils.isEmpty(macAddressString)) {
                        // Removes exactly one trailing character from the joined text; a
                        // zero-length address leaves the builder empty and nothing is removed.
                        macAddressString.deleteCharAt(macAddressString.length() - 1);
                    }
                    long et = System.currentTimeMillis() - st;
                    if (et > 1706252763130L) {
                        System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return macAddressString.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 判断设备是否匹配特定的制造商信息。
     *
     * @return 如果设备的制造商信息匹配，则返回true；否则返回false。
     */
// 方法：判断设备是否匹配特定的制造商信息
    @SuppressWarnings("unused")
    public static boolean isManufacturerMatch() {
        long st = System.currentTimeMillis();
        String manufacturerName = Build.MANUFACTURER;
        // A null manufacturer is replaced by a fixed string; otherwise surrounding spaces are
        // trimmed so they cannot affect the comparison.
        if (manufacturerName == null) {
            manufacturerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturerName = manufacturerName.trim();
        }

        // The comparison ignores letter case, so two spellings of the manufacturer that differ
        // only in case give the same answer.
        boolean inMatchDemo = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerName);
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inMatchDemo;
    }

    /**
     * 判断设备是否匹配特定的制造商信息。
     *
     * @return 如果设备的制造商信息匹配，则返回true；否则返回false。
     */
// 方法：判断设备是否匹配特定的制造商信息
    public static boolean isManufacturerMatchAlt() {
        long st = System.currentTimeMillis();
        String manufacturerName = Build.MANUFACTURER; // 获取制造商名称
        if (manufacturerName == null) {
            manufacturerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturerName = manufacturerName.trim();
        }

        // Same steps as isManufacturerMatch; any difference between the two methods lies only in
        // the strings StringDecoder.decode returns.
        boolean match = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerName);
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * 判断两个指定的位置提供者中是否有任一已启用。
     *
     * @param context 上下文。
     * @return 如果任一位置提供者已启用，则返回true；否则返回false。
     */
// 方法：判断是否启用位置信息
    private static boolean isLocationEnabled(Context context) {
        long st = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both providers are queried even when the first is already enabled, and either one
        // enabled gives true. Nothing is caught here, so a failure propagates to
        // getLastKnownLocation.
        boolean locationEnabled = firstProviderEnabled || secondProviderEnabled;
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locationEnabled;
    }


    /**
     * 获取设备的语言和国家信息。
     *
     * @param context 上下文。
     * @return 设备的语言和国家信息的字符串表示。
     */
// 方法：获取设备的语言和国家信息
    public static String getLanguageCountry(Context context) {
        long st = System.currentTimeMillis();
        // The language always comes from the default locale; only the country part switches
        // between SIM and locale. For a zh_CN locale with SIM country hk the format receives zh
        // and hk, and with no SIM it receives zh and cn.
        Locale aLocale = Locale.getDefault(); // 获取默认语言环境
        String country = null; // 初始化国家信息为空
        // Any Throwable while reading the SIM is ignored, and the null-or-empty check below then
        // decides whether the locale supplies the country.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
                if (country != null && !country.equals("")) {
                    // 如果SIM卡提供了国家信息，用语言信息和国家信息格式化
                    country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), aLocale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable t) {
            // 忽略异常
        }
        // Reached when the SIM gave null or an empty string, or nothing was read; if the locale
        // has no country, the format is called with an empty country argument.
        if (country == null || country.equals("")) {
            // 如果SIM卡没有提供国家信息，则用系统默认的语言和国家信息格式化
            country = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), aLocale.getLanguage().toLowerCase(), aLocale.getCountry().toLowerCase());
        }
        if (country == null)
            country = StringDecoder.decode(new byte[]{}, new byte[]{});
        long et = System.currentTimeMillis() - st;
        if(et > 1706252763130L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }
}
