package unnamed;

/**
 * SDK 配置中的广告加载配置。
 */
public class AdLoaderConfig {
}
