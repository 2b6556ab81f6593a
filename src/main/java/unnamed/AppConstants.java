/*
 * Supplies app-wide string constants: four top-level keys, thirty setting names in ConfigKeys and
 * twelve cache key names in CacheKeys, each produced by StringDecoder.decode from two byte arrays
 * when its interface is initialized. StorageDirs builds a chain of directory paths: baseDir sits
 * under the external storage root, and dataDir, appDir and cacheDir sit under baseDir. Calling
 * updateStorageRoot can move that whole chain into the app's own Documents folder, so code that
 * reads the paths sees the moved locations only after that call. Interface fields are implicitly
 * final, so the StorageDirs paths are the only values here that can change.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import com.blankj.utilcode.util.AppUtils;

public interface AppConstants {
    String primaryKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String secondaryKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String tertiaryKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String quaternaryKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    String separator = File.separator;

    /**
     * fileTag and packageName are both set from AppUtils.getAppPackageName(), so they always hold
     * the same string.
     */
    String fileTag = AppUtils.getAppPackageName();

    String packageName = AppUtils.getAppPackageName();

    interface ConfigKeys {
        String setting01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String setting30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface CacheKeys {
        String cacheKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Centralized storage paths, decoded at runtime.
     * Compatible with Scoped Storage (Android 11+) and Legacy modes.
     */
    class StorageDirs {
        /**
         * Non-final, so that updateStorageRoot can replace the startup value that comes from
         * Environment.getExternalStorageDirectory().
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();

        /**
         * Static fields are initialized in source order, so baseDir must come after externalRoot,
         * and the three subpaths must come after baseDir, or they would be built from null.
         */
        public static String baseDir = externalRoot + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String dataDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The decoded suffix is joined straight onto the package name with no separator, so it
         * lands in the same path segment.
         */
        public static String appDir = baseDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Updates storage roots based on Android version and scoped storage state.
         */
        @TargetApi(30)
        public static void updateStorageRoot(Context context) {
            // The start time is used only to measure how long the path update takes.
            long currentTimeMillis = System.currentTimeMillis();

            // The switch needs both conditions: the app targets API 30 or higher, and the device
            // runs API 30 or higher. For example, an app targeting 29 on an API 30 device keeps
            // the legacy root.
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
                // The paths move only when the app lacks all-files access. With that access
                // granted, the shared external root stays in use.
                if (!Environment.isExternalStorageManager()) {
                    // Switch to app-specific directory under Documents
                    externalRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

                    // Re-calculate paths based on new root
                    baseDir = externalRoot + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The derived strings are recomputed in the same order as at startup, because
                    // earlier concatenations do not follow the new externalRoot by themselves.
                    dataDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                    appDir = baseDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    cacheDir = baseDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // The elapsed milliseconds are printed, followed by a decoded suffix, only when they
            // exceed the fixed threshold on the next line.
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1706252763096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
