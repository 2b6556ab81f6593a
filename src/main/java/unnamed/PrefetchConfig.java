/*
 * Eager singleton with no fields; getInstance always returns the same object.
 */
package unnamed;

/**
 * 视频预取的配置（UrlPrefetcher 读取前取得）。
 */
public class PrefetchConfig {

    private static final PrefetchConfig INSTANCE = new PrefetchConfig();

    public static PrefetchConfig getInstance() {
        return INSTANCE;
    }
}
