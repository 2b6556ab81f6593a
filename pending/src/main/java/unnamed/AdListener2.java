package unnamed;

/**
 * 广告生命周期回调（给业务层）。
 * <p>
 * 所有方法都有空的默认实现，实现类只覆盖关心的回调；{@link CompositeAdListener} 把每个回调转发给它持有的监听器。
 */
public interface AdListener2 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    /** 没有原因的失败 */
    default void onAdFailed() {
        onAdFailed(null);
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onAdShown() {
    }

    default void onAdShowed() {
        onAdShown();
    }

    default void onAdExposed() {
    }

    default void onAdImpression() {
    }

    default void onAdReward() {
    }

    // 转发给下游监听器的控制回调

    default void load() {
    }

    default void show() {
    }

    default void refresh() {
    }

    default void release() {
    }

    default void destroy() {
    }

    // NoOpAdListener 覆盖的会话与请求回调

    default void onSessionStart() {
    }

    default void onSessionEnd() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onDataReceived(PlaceholderStub data) {
    }

    default void onRequestStart(AdRequest request) {
    }

    default void onRequestFailed(AdRequest request) {
    }
}
