package unnamed;

/**
 * SDK 配置中交给广告加载的回调。
 */
public interface AdCallback {
}
