/*
 * Feed ad loader that reports itself as a splash source and, when its callback supplies a
 * container, renders the ad as a SplashView inside that container. It holds the latest SplashView
 * in cachedAdView, releasing the previous one whenever a new one is made and again in destroy.
 * Without a callback or container it falls back to the parent's wrapping.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends TtFeedAdLoader {

    public SplashView cachedAdView;

    public SplashAdLoader(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem config, AdListener2 internalCb, AdCallback2 callback, String cacheKey) {
        super(context, loader, config, internalCb, callback, cacheKey);
    }

    @Override
    public void destroy() {
        // The parent is torn down first, and the cached view is then released and cleared, so a
        // repeated destroy does not release it twice.
        super.destroy();
        if (cachedAdView != null) {
            cachedAdView.release();
            cachedAdView = null;
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adView) {
        // 回调提供了容器时使用开屏视图
        ViewGroup splashContainer = adCallback == null ? null : adCallback.getContainer();
        if (splashContainer == null) {
            return super.wrapListener(adView);
        } else {
            final SplashView adView1 = new SplashView(context, splashContainer);
            if (cachedAdView != null) {
                cachedAdView.release();
            }
            cachedAdView = adView1;
            return adView1;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

}
