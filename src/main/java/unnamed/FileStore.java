/*
 * Subclasses the Universal Image Loader unlimited disk cache without adding behavior. Each
 * constructor passes its cache directory, optional backup directory and optional file name
 * generator straight to the matching superclass constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import java.io.File;

public class FileStore extends UnlimitedDiskCache {

    public FileStore(File cacheDir) {
        super(cacheDir);
    }

    public FileStore(File cacheDir, File backupCacheDir) {
        super(cacheDir, backupCacheDir);
    }

    public FileStore(File cacheDir, File backupCacheDir, FileNameGenerator config) {
        super(cacheDir, backupCacheDir, config);
    }
}
