package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the CSJ SDK's ad loader: each load answers on the main thread through the listener, with as many ads
 * as the request asks for, each carrying the request, the price and the fields of {@link CsjStandIn}; before the
 * SDK has started it answers an error, and with {@link CsjStandIn#noFill} it answers "no fill".
 */
public final class TTAdNative {

    static final int ERROR_NOT_STARTED = 4000;
    static final int ERROR_NO_FILL = 20001;

    /** The error answer every load listener has. */
    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface NativeAdListener extends CommonListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends CommonListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        load(slot, listener, s -> new TTNativeAd(s), listener::onNativeAdLoad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(slot, listener, s -> new TTFeedAd(s), listener::onFeedAdLoad);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        load(slot, listener, s -> new TTDrawFeedAd(s), listener::onDrawFeedAdLoad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, s -> new TTNativeExpressAd(s), listener::onNativeExpressAdLoad);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, s -> new TTNativeExpressAd(s), listener::onNativeExpressAdLoad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        CsjStandIn.post(() -> {
            if (answeredError(listener)) {
                return;
            }
            TTFullScreenVideoAd ad = make(new TTFullScreenVideoAd(slot));
            listener.onFullScreenVideoAdLoad(ad);
            // This stub reports the video cached right after the load, whereas the CSJ SDK does so
            // only once the video has downloaded.
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * timeoutMillis is ignored here, unlike the CSJ SDK, which fails the splash load when no ad
     * arrives in time.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        CsjStandIn.post(() -> {
            if (!TTAdSdk.isStarted()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NOT_STARTED, "SDK not started"));
            } else if (CsjStandIn.noFill) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no fill"));
            } else {
                CSJSplashAd ad = make(new CSJSplashAd(slot));
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    private <T extends CsjAd> void load(AdSlot slot, CommonListener listener, Function<AdSlot, T> factory,
                                        java.util.function.Consumer<List<T>> answer) {
        CsjStandIn.post(() -> {
            if (answeredError(listener)) {
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(make(factory.apply(slot)));
            }
            answer.accept(ads);
        });
    }

    private boolean answeredError(CommonListener listener) {
        if (!TTAdSdk.isStarted()) {
            listener.onError(ERROR_NOT_STARTED, "SDK not started");
            return true;
        }
        if (CsjStandIn.noFill) {
            listener.onError(ERROR_NO_FILL, "no fill");
            return true;
        }
        return false;
    }

    private <T extends CsjAd> T make(T ad) {
        ad.context = context;
        return ad;
    }
}
