package unnamed;

import java.io.File;

public class FileStore extends BaseFileStore {

    public FileStore(File cacheDir) {
        super(cacheDir);
    }

    public FileStore(File cacheDir, File backupCacheDir) {
        super(cacheDir, backupCacheDir);
    }

    public FileStore(File cacheDir, File backupCacheDir, CacheConfig config) {
        super(cacheDir, backupCacheDir, config);
    }
}
