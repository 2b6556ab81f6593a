/*
 * Reports and clears Glide's image caches. getCacheSize walks the image_manager_disk_cache folder
 * under the app cache directory, sums file lengths recursively and formats the total with a unit
 * suffix. clearCustomCache deletes that folder's whole tree. clearMemoryCache works only on the
 * main thread, while clearDiskCache2 makes sure Glide's disk clearing happens off it. Each public
 * method catches its own exceptions and reports failure as false.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Divides by 1024 until the value drops below one unit, then rounds half-up to two decimals.
     * For example, 1536 gives kiloByte 1.5 and "1.50KB". Values under 1024 skip rounding and print
     * the raw double, so 500 gives "500.0B".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * A null listFiles result, which happens for a non-directory or an I/O error, adds nothing. An
     * exception partway through still returns the sum gathered so far.
     */
    private long calculateDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size = size + calculateDirSize(file);
                    } else {
                        size = size + file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Children are removed first, so a directory can be emptied before it is deleted itself. The
     * return value of each delete call is ignored, so true means only that no exception occurred.
     * A directory whose listFiles returns null throws here, and the catch turns that into false.
     */
    private boolean deleteRecursive(String key, boolean deleteSelf) {
        try {
            File focusFile = new File(key);
            if (focusFile.isDirectory()) {
                File[] files = focusFile.listFiles();
                for (File file : files) {
                    deleteRecursive(file.getAbsolutePath(), true);
                }
            }
            if (deleteSelf) {
                if (!focusFile.isDirectory()) {
                    focusFile.delete();
                } else {
                    // The directory is deleted only if every child actually went away; otherwise
                    // it is left in place.
                    if (focusFile.listFiles().length == 0) {
                        focusFile.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearMemoryCache(Application application) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearDiskCache2(Application application) {
        try {
            // Glide's disk clearing must not run on the main thread, so from there it moves to a
            // new thread. The method then returns true before clearing has finished, and
            // exceptions on that thread are not caught here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearCustomCache(Application application) {
        return deleteRecursive(application.getCacheDir()
                + "/"
                + "image_manager_disk_cache", true);
    }

    public String getCacheSize(Application application) {
        try {
            return formatSize(calculateDirSize(new File(application.getCacheDir()
                    + "/"
                    + "image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if sizing or formatting throws; it returns a fallback string from
        // StringDecoder.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
