/*
 * Links the splash shrink animation to the CSJ splash SDK. When the animation ends, it asks the
 * splash ad to show its click-eye view in the listener's container. The start callback does
 * nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 穿山甲开屏点睛动画的回调：开屏视图缩到小窗的动画结束后，通知 SDK 在开屏容器里显示点睛小窗。
 */
public class ClickEyeReadyCallback implements SplashAdAnimator.AnimationListener {

    private final CsjSplashAdWrapper.ClickEyeListener clickEyeListener;
    private final CSJSplashAd splashAd;

    public ClickEyeReadyCallback(CsjSplashAdWrapper.ClickEyeListener clickEyeListener, CSJSplashAd splashAd) {
        this.clickEyeListener = clickEyeListener;
        this.splashAd = splashAd;
    }

    @Override
    public void onAnimationStart2(int duration) {
    }

    @Override
    public void onAnimationEnd2() {
        // The container is read from the listener when the animation ends, not at construction, so
        // any container set in between is the one used.
        splashAd.showSplashClickEyeView(clickEyeListener.container);
    }
}
