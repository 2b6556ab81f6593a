package unnamed;

/**
 * 文件路径生成Key使用Hash确保Key较短
 */

public class FileKeyHasher implements FileKeyStrategy.Hasher {

    @Override
    public int hash(int index, String url, String cacheKey, boolean preloadByTime) {
        return hash(url, cacheKey, preloadByTime);
    }

    @Override
    public int hash(String url, String cacheKey, boolean preloadByTime) {
        final String pathKey;
        if (preloadByTime) {
            pathKey = PathUtils.digest(PathUtils.format("%sp%s@dir", url, cacheKey));
        } else {
            pathKey = PathUtils.digest(PathUtils.format("", url, cacheKey));
        }
        return pathKey.hashCode();
    }
}
