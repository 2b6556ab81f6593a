/*
 * Places an ad view into a container and runs the release callback when the view leaves its
 * window, so the ad is destroyed when its page goes away.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图的挂载：把广告视图放进容器，视图离开窗口（页面关闭）时执行释放。
 */
public final class AdViewHelper {

    private AdViewHelper() {
    }

    /**
     * @param container 广告容器
     * @param adView    广告视图
     * @param onDetach  视图离开窗口时执行（销毁广告）
     */
    public static void attach(ViewGroup container, View adView, Runnable onDetach) {
        // A view that already has a parent is not added again, because addView throws for a child
        // that has a parent. It still gets the detach listener.
        if (adView.getParent() == null) {
            container.addView(adView);
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Removing this listener before running the callback makes it fire at most once,
                // even if the view is attached and detached again later.
                view.removeOnAttachStateChangeListener(this);
                onDetach.run();
            }
        });
    }
}
