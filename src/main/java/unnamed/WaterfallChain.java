/*
 * One waterfall layer with no bidding group: loading is inherited from InterstitialAdLoader, and
 * showing passes this chain to FallbackAdController.doShowAd.
 */
package unnamed;

import android.app.Activity;

/**
 * 瀑布流的一层加载链（没有竞价组）：按顺序加载这一层的代码位，见 {@link InterstitialAdLoader}。
 */
public class WaterfallChain extends InterstitialAdLoader {

    public WaterfallChain(Profile2 profile) {
        super(profile);
    }

    /** 展示这一层选中的广告，做法同 {@link FallbackAdController} */
    @Override
    public void show(Activity activity, int action) {
        FallbackAdController.doShowAd(this, activity, action);
    }
}
