/*
 * Business-level ad callbacks in which every method has a default. Many defaults are aliases that
 * forward to one canonical callback, so SDK-specific names end up in the same place. Show events
 * flow from onAdShowed to refresh to onAdShown, so overriding refresh intercepts that path, while
 * onAdShow and onShow go straight to onAdShown. All video-end names reach onVideoFinish, and all
 * reward names reach onAdReward.
 */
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
        // Forwards a null message, so implementations of onAdFailed(String) must accept null.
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

    /** 广告已展示：经 {@link #refresh()} 转给下游（CompositeAdListener 以 refresh 转发展示） */
    default void onAdShowed() {
        refresh();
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

    /** 展示的转发；到了最下游即 {@link #onAdShown()} */
    default void refresh() {
        onAdShown();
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

    default void onVideoStart() {
    }

    default void onVideoFinish() {
    }

    // 广告源回调时用的其他名字，转到上面的同一个回调

    default void onAdShow() {
        onAdShown();
    }

    default void onShow() {
        onAdShown();
    }

    /** 曝光即展示（广点通横幅只有曝光回调） */
    default void onAdExposure() {
        // Exposure counts as both a show and an exposure: onAdShowed runs first, then onAdExposed.
        onAdShowed();
        onAdExposed();
    }

    default void onExposure() {
        onAdExposed();
    }

    /** 关闭回调之外的关闭通知（调用方随后都回调 onAdClosed，这里不再转一次） */
    default void onAdClose() {
    }

    default void onClose() {
    }

    default void onAdClosing() {
    }

    default void onPageDismissed() {
    }

    default void onAdSkipped() {
        // Skipping is reported through the same callback as a skipped video.
        onSkippedVideo();
    }

    default void onReward() {
        onAdReward();
    }

    /** 带奖励内容的奖励回调。 */
    default void onReward(PlaceholderStub reward) {
        onAdReward();
    }

    default void onRewardFinish() {
        onAdReward();
    }

    default void onError() {
        onAdFailed();
    }

    /** 视频开播即展示（快手激励视频没有单独的展示回调） */
    default void onPlayStart() {
        // onAdShowed runs before onVideoStart, so show handling sees the event first.
        onAdShowed();
        onVideoStart();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onCompletion() {
        onVideoFinish();
    }

    default void onPlayCompletion() {
        onVideoFinish();
    }

    default void onPlayEnd() {
        onVideoFinish();
    }
}
