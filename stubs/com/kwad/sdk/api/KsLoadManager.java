package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the Kuaishou SDK's ad loader: each load answers on the main thread through the listener with one
 * ad carrying the request, the price and the fields of {@link KsStandIn}; with {@link KsStandIn#noFill} it answers
 * "no fill". The bid token names the request's position.
 */
public class KsLoadManager {

    static final int ERROR_NO_FILL = 40003;

    /** The error answer every load listener has. */
    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    KsLoadManager() {
    }

    public String getBidRequestToken(KsScene scene) {
        return "ks-token:" + scene.getPosId();
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, listener, KsDrawAd::new, listener::onDrawAdLoad);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, listener, KsNativeAd::new, listener::onNativeAdLoad);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, listener, KsRewardVideoAd::new, ads -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, listener, KsSplashScreenAd::new, ads -> {
            listener.onRequestResult(ads.size());
            listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    private <T extends KsAd> void load(KsScene scene, ErrorListener listener, Function<KsScene, T> factory,
                                       java.util.function.Consumer<List<T>> answer) {
        KsStandIn.post(() -> {
            if (KsStandIn.noFill) {
                listener.onError(ERROR_NO_FILL, "no fill");
                return;
            }
            List<T> ads = new ArrayList<>();
            ads.add(factory.apply(scene));
            answer.accept(ads);
        });
    }
}
