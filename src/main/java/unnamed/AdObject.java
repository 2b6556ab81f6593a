package unnamed;

/**
 * 监听回调里的广告对象（{@link AdListenerBase}）。
 */
public class AdObject {
}
