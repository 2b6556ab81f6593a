/*
 * Gives the on-disk location for a downloaded update: a named subdirectory of the external cache,
 * or of the internal cache when there is no external one. Both getters return the same file name,
 * built from the update's key.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DefaultDownloadPath extends DiskCache2 {
    private File createCacheDir() {
        Context context = AppUtils3.getApplication();
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(UpdateInfo updateInfo) {
        File dir = createCacheDir();
        // The directory path is passed to FileUtils2.deleteFile first, then mkdirs recreates the
        // directory if it is missing before the file path is returned.
        FileUtils2.deleteFile(createCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getKey());
    }

    @Override
    public File getFileForKey(UpdateInfo updateInfo) {
        File dir = createCacheDir();
        FileUtils2.deleteFile(createCacheDir().getAbsolutePath());
        dir.mkdirs();
        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getKey());
    }
}
