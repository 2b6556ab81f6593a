/*
 * Generates FileDownloader task ids from the url and cacheKey, so the same pair with the same flag
 * always yields the same int.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * 文件路径生成Key使用Hash确保Key较短
 */

public class FileKeyHasher implements FileDownloadHelper.IdGenerator {

    @Override
    public int transOldId(int index, String url, String cacheKey, boolean preloadByTime) {
        return generateId(url, cacheKey, preloadByTime);
    }

    @Override
    public int generateId(String url, String cacheKey, boolean preloadByTime) {
        // The "@dir" suffix keeps the two preloadByTime modes apart: url "a" with cacheKey "b"
        // hashes "apb@dir" when the flag is true and "apb" when it is false.
        final String pathKey;
        if (preloadByTime) {
            pathKey = FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", url, cacheKey));
        } else {
            pathKey = FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s", url, cacheKey));
        }
        // Folds the MD5 string into an int with String.hashCode.
        return pathKey.hashCode();
    }
}
