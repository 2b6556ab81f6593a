/*
 * A splash-style view built by SplashAdView on the given container; release detaches its root view
 * through ViewUtils2.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 信息流广告当开屏展示时的视图：开屏式样式（全屏横幅、跳过倒计时），放进开屏容器。
 */
public class SplashView extends SplashAdView {

    public SplashView(Context context, ViewGroup splashContainer) {
        super(context, splashContainer);
    }

    /**
     * 释放：视图离开开屏容器。
     */
    public void release() {
        ViewUtils2.detach(getRootView());
    }
}
