/*
 * Gathers display, locale, system-setting and device-feature facts for Android UI code, and
 * converts between px, dp and sp. Screen size comes from getRealScreenSize, which starts from
 * DisplayMetrics and replaces those values with reflective and getRealSize results when those
 * calls succeed. The available-width and available-height helpers then subtract SettingsUtils
 * inset sizes depending on orientation, RomDetector brand checks, SDK level and an inset-mode
 * flag. Several helpers read integer keys from Settings.Secure or Settings.Global held in static
 * fields, and treat an absent key as 0. The only mutable state is the lazily filled feature cache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtils3 {

    private static final String placeholderKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String secureToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalToggleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once at class load from system resources, so dpToPx and pxToDpFloat use this value
     * rather than any per-context density.
     */
    public static final float systemDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Null means not yet computed; hasSpecialFeature fills it on its first call, and nothing here
     * resets it.
     */
    private static Boolean hasSpecialFeatureCache = null;

    public static boolean isPackageInstalled(Context context, String str) {
        try {
            // An installed package yields package info; a missing one throws, and the catch turns
            // that into false.
            return context.getPackageManager().getPackageInfo(str, 0) != null;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        int i = displayMetrics.heightPixels;
        // The navigation bar height is added on top of the metrics height only for known ROMs
        // whose global flag is on.
        if (RomDetector.isKnownRom() && isGlobalSettingEnabled(context)) {
            i += getNavigationBarHeight(context);
        }
        return i;
    }

    public static int pxToDp(Context context, int i) {
        // Adding 0.5 before truncating rounds half up for non-negative input: 301 px at density
        // 2.0 gives 150.5 + 0.5 = 151.0, so 151.
        return (int) ((((float) i) / getDensity(context)) + 0.5d);
    }

    private static int[] getRealScreenSize(Context context) {
        int[] result = new int[2];
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The DisplayMetrics values serve as defaults, and each reflective lookup overrides them
        // only if it succeeds. If the width call succeeds and the height call throws, only the
        // width is replaced.
        try {
            width = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay, new Object[0])).intValue();
            height = ((Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay, new Object[0])).intValue();
        } catch (Exception ignored) {
        }
        // On API 17+ getRealSize fills the point first and the reflective call then reuses it. If
        // that call throws, the catch skips both assignments, so the getRealSize values are
        // discarded as well.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(defaultDisplay, point);
                width = point.x;
                height = point.y;
            } catch (Exception ignored) {
            }
        }
        result[0] = width;
        result[1] = height;
        return result;
    }

    private static int getNavigationBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches. Returning -1 lets
        // getSoftNavigationBarHeight tell "not found" apart from a real height of 0 pixels.
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;
    }

    public static boolean isLollipopOrLater() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    public static int getActivityAvailableWidth(Activity activity) {
        return getAvailableWidth(activity, SettingsUtils.isActivityInsetMode(activity));
    }

    public static boolean hasPermanentMenu(Context context) {
        // Below API 11 a permanent menu is always reported, API 11–13 always report false, and
        // from API 14 the answer comes from ViewConfiguration.
        if (Build.VERSION.SDK_INT < 11) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    // Invokes a hidden static accessor via reflection and reads a boolean from the returned object.
    private static boolean readReflectiveFlag() {
        // z stays false unless the final invoke completes. A missing class or method, a null
        // result from the first invoke, or a non-Boolean result all land in the catch and return
        // false.
        boolean z = false;
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            Method declaredMethod2 = invoke.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
            declaredMethod2.setAccessible(true);
            z = ((Boolean) declaredMethod2.invoke(invoke, new Object[0])).booleanValue();
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return z;
        }
    }

    public static boolean isSecureSettingDisabled(Context context) {
        // The absent-key default of 0 means a missing setting counts as disabled.
        return Settings.Secure.getInt(context.getContentResolver(), secureToggleKey, 0) == 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static String getLocaleString(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        // API 24+ takes the first entry of the locale list; older versions use the single
        // configuration locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // Language and country are joined with a decoded separator; the country part may be empty.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getAvailableWidth(Context context, boolean z) {
        int i = getScreenSize(context)[0];
        // z2 holds when the configuration orientation equals 2.
        boolean z2 = context.getResources().getConfiguration().orientation == 2;
        if (!z) {
            // Outside inset mode, twice the second inset value is subtracted only when z2,
            // brandContainsMarker and SDK below 26 all hold. For example, width 2340 with inset[1]
            // = 80 gives 2180.
            return (!z2 || !RomDetector.brandContainsMarker() || Build.VERSION.SDK_INT >= 26) ? i : i - (SettingsUtils.getInsetSize(context)[1] * 2);
        }
        // In inset mode, a single inset value is subtracted when z2 and the brand variant match
        // hold and the secure setting is not disabled. The same numbers give 2260.
        return (!z2 || !RomDetector.isBrandVariantMatch() || isSecureSettingDisabled(context)) ? i : i - SettingsUtils.getInsetSize(context)[1];
    }

    public static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0) != 0;
    }

    public static int getSoftNavigationBarHeight(Context context) {
        int navigationBarHeight;
        // When a permanent menu key or the checked key is present, no lookup is done and the
        // result is 0.
        if (!hasSoftNavigationBar(context)) {
            return 0;
        }
        navigationBarHeight = getNavigationBarHeight(context);
        // A resource height, including 0, is returned as is. Only -1 falls through to the gap
        // between the real screen height and getScreenHeight.
        if (navigationBarHeight >= 0) {
            return navigationBarHeight;
        }
        return getScreenSize(context)[1] - getScreenHeight(context);
    }

    public static boolean hasSoftNavigationBar(Context context) {
        boolean z = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean z2 = KeyCharacterMap.deviceHasKey(4);
        return !z && !z2;
    }

    public static boolean checkExternalStorageState() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isNotFullScreen(Context context) {
        if (context instanceof Activity) {
            // Tests whether bit 1024 is set in the window flags; a context that is not an Activity
            // counts as not full screen.
            return (((Activity) context).getWindow().getAttributes().flags & 1024) != 1024;
        }
        return true;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Clears the same two flags that setFullscreenFlags adds.
        window.clearFlags(1024);
        window.clearFlags(512);
    }

    public static int dpToPx(int i) {
        // For example, 10 dp at systemDensity 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) ((((float) i) * systemDensity) + 0.5f);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value; if the theme lacks
        // the attribute the method returns 0.
        if (context.getTheme().resolveAttribute(16843499, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getViewAvailableWidth(View view) {
        return getAvailableWidth(view.getContext(), SettingsUtils.isViewInsetMode(view));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected(Context context) {
        // Only checks that an active network info object exists, not whether it reports a
        // connection.
        return ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null;
    }

    public static int getActivityAvailableHeight(Activity activity) {
        return getAvailableHeight(activity, SettingsUtils.isActivityInsetMode(activity));
    }

    public static final boolean hasSpecialFeature(Context context) {
        // The first call's context decides the cached answer for every later call, whatever
        // context those calls pass.
        if (hasSpecialFeatureCache == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasSystemFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSystemFeature2 = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean z = true;
            // z becomes true if the first feature exists and otherwise takes the second feature's
            // result, which amounts to a logical OR.
            if (!hasSystemFeature) {
                z = hasSystemFeature2;
            }
            hasSpecialFeatureCache = Boolean.valueOf(z);
        }
        return hasSpecialFeatureCache.booleanValue();
    }

    public static int getSystemDimensionPixelSize(Context context) {
        // Known ROMs resolve the size through getIdentifier, where 0 means absent. Other ROMs
        // instantiate a class by reflection, read one field and parse its string form as a
        // resource id; any exception or a non-positive id yields 0.
        if (RomDetector.isKnownRom()) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
            return 0;
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = cls.newInstance();
            int parseInt = Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString());
            if (parseInt > 0) {
                return context.getResources().getDimensionPixelSize(parseInt);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @TargetApi(17)
    public static boolean isGlobalSettingDisabled(Context context) {
        // TargetApi only silences lint; Settings.Global itself requires API 17 when the code runs.
        return Settings.Global.getInt(context.getContentResolver(), globalToggleKey, 0) == 0;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) != 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isCountryMatching(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getViewAvailableHeight(View view) {
        return getAvailableHeight(view.getContext(), SettingsUtils.isViewInsetMode(view));
    }

    public static boolean isDeviceSupported(Context context) {
        // The reflective flag must hold first. Devices matching the brand pair then also need the
        // secure flag, while all other devices pass.
        if (!readReflectiveFlag()) {
            return false;
        }
        if (RomDetector.isBrandPairMatch()) {
            return isSecureSettingEnabled(context);
        }
        return true;
    }

    public static int pxToSp(Context context, int i) {
        // The sp conversions divide or multiply by scaledDensity rather than density, so the
        // result also reflects the configured font scale.
        return (int) ((((float) i) / getScaledDensity(context)) + 0.5d);
    }

    public static int spToPx(Context context, int i) {
        return (int) ((((float) i) * getScaledDensity(context)) + 0.5d);
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & 1024) == 1024;
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(512);
        window.addFlags(1024);
    }

    public static int pxToDpFloat(float f) {
        return (int) ((f / systemDensity) + 0.5f);
    }

    private static int getAvailableHeight(Context context, boolean z) {
        int i = getRealScreenSize(context)[1];
        // Twice inset[1] is subtracted only when orientation equals 1, inset mode is off,
        // brandContainsMarker holds and SDK is below 26. Otherwise the real screen height comes
        // back unchanged.
        if (!(context.getResources().getConfiguration().orientation == 1) || z || !RomDetector.brandContainsMarker() || Build.VERSION.SDK_INT >= 26) {
            return i;
        }
        return i - (SettingsUtils.getInsetSize(context)[1] * 2);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxWithContext(Context context, int i) {
        return (int) ((((float) i) * getDensity(context)) + 0.5d);
    }
}
