package unnamed;

/**
 * 应用一侧的广告事件回调（AdController2、AdPresenter、FeedAdManager、CPOnSPage2 等使用）。
 * <p>
 * 所有方法都是空实现，子类只覆盖关心的事件。广告位的事件由 AdListenerBridge 从 SDK 转来，
 * 拦截时的提示由 NativeAdPresenter 经 {@link #onEvent(String)} 交来。
 */
public class AdCallback3 {

    /** 广告加载成功 */
    public void onAdLoaded() {
    }

    /** 广告加载失败 */
    public void onAdFailed(String message) {
    }

    /** 广告已展示 */
    public void onAdShowed() {
    }

    /** 广告展示失败 */
    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    /** 广告被点击 */
    public void onAdClicked() {
    }

    /** 广告关闭 */
    public void onAdClosed() {
    }

    /** 视频被跳过 */
    public void onSkippedVideo() {
    }

    /** 广告页面打开 */
    public void onAdOpened() {
    }

    /** 广告渲染完成 */
    public void onAdRendered() {
    }

    /** 广告可以展示 */
    public void onAdReadyToShow() {
    }

    /** 广告曝光 */
    public void onAdImpression() {
    }

    /** 广告位被拦截等提示 */
    public void onEvent(String message) {
    }

    /** 广告开始展示 */
    public void onAdShow() {
    }

    /** 视频播放开始 */
    public void onAdStart() {
    }

    /** 视频播放完成 */
    public void onAdCompleted() {
    }

    /** 奖励发放 */
    public void onAdReward() {
    }

    /** 激励任务完成 */
    public void onStimulateSuccess() {
    }

    /** 广告过期 */
    public void onAdExpired() {
    }

    /** 广告刷新 */
    public void onRefreshed() {
    }

    /** 广告超时 */
    public void onTimeout() {
    }
}
