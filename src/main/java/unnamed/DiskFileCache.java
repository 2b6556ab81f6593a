/*
 * Places cache files in a named folder inside the app's external cache directory, or inside the
 * internal one when there is no external directory. getFile and getFileForKey each build a file
 * name from the info's key, create the folder and return a File in it. Each call also starts a
 * background task that deletes the folder's other plain files, so older entries are dropped as new
 * keys are requested.
 */
package unnamed;

import java.io.File;

public class DiskFileCache extends DiskCache2 {
    private final String dirName;

    public DiskFileCache(String dirName) {
        this.dirName = dirName;
    }

    public static String toDirKey(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    /**
     * The folder always comes from the dirName field; the parameter is only the file name to keep.
     * Deletion runs asynchronously, so it may finish after the caller has created or written the
     * kept file. Subdirectories are never deleted.
     */
    private File prepareDir(String dirNamePass) {
        final File folder = getCacheFolder(dirName);
        // Remove every other file in the folder in the background
        TaskExecutor.getInstance().execute(() -> {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!f.isDirectory()) {
                        if (!f.getName().equals(dirNamePass)) {
                            f.delete();
                        }
                    }
                }
            }

        });
        return folder;
    }

    public static String toFileKey(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static File getCacheFolder(String dirName) {
        File cacheDir = AppUtils3.getApplication().getExternalCacheDir();
        // External storage can be unavailable, and then the internal cache directory is used
        // instead.
        if (cacheDir == null) {
            cacheDir = AppUtils3.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), dirName);
    }

    @Override
    public File getFile(UpdateInfo info) {
        File folder = prepareDir(toFileKey(info.getKey()));
        folder.mkdirs();
        return new File(folder, toFileKey(info.getKey()));
    }

    @Override
    public File getFileForKey(UpdateInfo info) {
        // This follows the same flow as getFile, except that the name comes from toDirKey.
        File folder = prepareDir(toDirKey(info.getKey()));
        folder.mkdirs();
        return new File(folder, toDirKey(info.getKey()));
    }
}
