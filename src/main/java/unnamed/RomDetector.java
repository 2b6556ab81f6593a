/*
 * Detects which vendor ROM and version the device runs, using Build fields and system properties
 * read once when the class loads. The static initializer fills romId and romVersion, both
 * lowercased, taking build.prop entries first on older releases and otherwise asking
 * SystemProperties.get through reflection. The public checks then compare those cached values,
 * Build.BRAND, Build.MODEL, Build.MANUFACTURER or Build.BOARD against decoded marker strings, and
 * the version checks combine a regex parse of romVersion with isKnownRom. Separate helpers check
 * an app op or an application flag, and cache the device's screen-size class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
@SuppressWarnings({"unused", "WeakerAccess"})
public class RomDetector {

    private static final String sysPropKeyA;
    private static final String sysPropKeyB;
    private static final String sysPropKeyC;
    private static final String romVersionMarker;
    private static final String modelMarker;
    private static final String modelMarkerB;
    private static final String brandMarker;
    private static final String[] boardList;
    private static final String brand;
    // Both stay null if the reflective lookup fails; every check of the form marker.equals(romId)
    // then returns false, and the version checks skip parsing.
    private static String romId;
    private static String romVersion;

    // screenCacheReady guards screenCacheValue, so the screen size is computed only on the first
    // call to isLargeScreenCached.
    private static boolean screenCacheReady;
    private static boolean screenCacheValue;


    static {
        sysPropKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        sysPropKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        sysPropKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        romVersionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
        brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        boardList = new String[]{};
        screenCacheReady = false;
        screenCacheValue = false;
        // Lowercased once here, so every brand contains check is case-sensitive against a
        // lowercase string; a marker with uppercase letters can never match.
        brand = Build.BRAND.toLowerCase();
        try {
            Properties properties = new Properties();
            // build.prop is read only below API 26; from API 26 on, properties stays empty and
            // readSystemProperty always falls through to reflection.
            if (Build.VERSION.SDK_INT < 26) {

                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                    properties.load(inputStream);
                } catch (Exception e) {
                    DebugLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                } finally {
                    // Runs even when opening the file failed, in which case inputStream is still
                    // null.
                    StringUtils2.closeQuietly(inputStream);
                }
            }
            try {
                // Looked up once and shared by both reads; if the class or method is missing,
                // neither field is set.
                Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                romId = readSystemProperty(properties, method, StringDecoder.decode(new byte[]{}, new byte[]{}));
                romVersion = readSystemProperty(properties, method, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                DebugLogger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable leave the initializer without being declared; the class
            // then fails to initialize.
            throw rethrow(th);
        }

    }

    public static boolean isRomIdA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romId);
    }

    public static boolean isRomIdB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romId);
    }

    @Nullable
    private static String readSystemProperty(Properties properties, Method method, String str) {
        String systemProperty = properties.getProperty(str);
        if (systemProperty == null) {
            try {
                systemProperty = (String) method.invoke(null, str);
            } catch (Exception ignored) {
            }
        }
        if (systemProperty != null) {
            return systemProperty.toLowerCase();
        }
        return systemProperty;
    }

    public static boolean isRomIdC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romId);
    }

    public static boolean isBrandPairMatch() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Asks AppOpsManager via reflection whether the given op is allowed for this app.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOpPermission(Context context, int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method declaredMethod = appOpsManager.getClass().getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            // checkOpNoThrow returns an AppOpsManager mode, and 0 is MODE_ALLOWED; outside a
            // binder call Binder.getCallingUid gives this process's own uid.
            return ((Integer) declaredMethod.invoke(appOpsManager, i, Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isRomIdD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romId);
    }

    public static boolean isLegacyVersion() {
        Matcher matcher;
        String group;
        String[] split;
        boolean z = false;
        // True only when romVersion is non-empty, the decoded pattern finds a match, and the first
        // part of that match after splitting is a number below 8; for parts 7 and 2 it is true,
        // for 8 and 0 false. A non-numeric first part throws NumberFormatException to the caller.
        if (romVersion != null && !romVersion.equals("") && (matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion)).find() && (group = matcher.group()) != null && !group.equals("") && (split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}))).length >= 1 && Integer.parseInt(split[0]) < 8) {
            z = true;
        }
        return isKnownRom() && z;
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomIdE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romId);
    }

    private static boolean isLargeScreen(Context context) {
        // Masks the SCREENLAYOUT_SIZE bits of screenLayout; values 3 and 4 are large and xlarge,
        // so both count.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static boolean checkAppFlagSet(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and later the app op result alone decides, and the flags path below is not
            // used.
            return checkOpPermission(context, 24);
        }
        try {
            // 134217728 is 1 << 27, so this tests that single bit of the application flags.
            return (context.getApplicationInfo().flags & 134217728) == 134217728;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean romVersionContainsMarker() {
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(romVersionMarker);
    }

    public static boolean isModelMatch() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(modelMarker);
    }

    public static boolean isBrandVariantMatch() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContains() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelContains() {
        String str = Build.MODEL;
        return str != null && str.toLowerCase().contains(modelMarkerB);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and T is inferred as RuntimeException at the call site, so the
        // original throwable is thrown unchanged while the compiler sees no checked exception. The
        // return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    public static boolean isKnownRom() {
        // True if Build.BOARD equals an entry of boardList or romVersion contains
        // romVersionMarker.
        return boardMatches(boardList) || romVersionContainsMarker();
    }

    public static boolean isVersionAtLeast5_2() {
        String[] split;
        // Starts true, so an empty romVersion, no match, or a match that does not split into
        // exactly three parts leaves only isKnownRom to decide.
        boolean z = true;
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("") && (split = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}))).length == 3) {
                    int parseInt = Integer.parseInt(split[0]);
                    if (parseInt < 5) {
                        z = false;
                    } else if (parseInt == 5) {
                        int parseInt2 = Integer.parseInt(split[1]);
                        // With major 5, parts 5, 1, 9 give false, parts 5, 2, 3 give false, and
                        // parts 5, 2, 4 or 5, 3, 0 give true; any major above 5 gives true.
                        if (parseInt2 < 2 || (parseInt2 == 2 && Integer.parseInt(split[2]) < 4)) {
                            z = false;
                        }
                    }
                }
            }
        }
        return isKnownRom() && z;
    }

    public static boolean isLargeScreenCached(Context context) {
        if (screenCacheReady) {
            return screenCacheValue;
        }
        // The first context passed decides the cached value; later calls return it regardless of
        // the context they pass.
        screenCacheValue = isLargeScreen(context);
        screenCacheReady = true;
        return screenCacheValue;
    }

    // Exact, case-sensitive comparison of Build.BOARD with each entry; a null board or an empty
    // list gives false.
    private static boolean boardMatches(String[] strArr) {
        String str = Build.BOARD;
        if (str == null) {
            return false;
        }
        for (String str2 : strArr) {
            if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRomId() {
        // Treats null and an empty id alike as no ROM id.
        return !TextUtils.isEmpty(romId);
    }

    public static boolean brandContainsMarker() {
        return brand.contains(brandMarker);
    }
}
