package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK's full-screen video: the load answers with an ad carrying the request, the price and
 * the settings' fields ({@link BaiduStandIn}), then reports the video fetched; showing it reports the show;
 * {@link #click}, {@link #skip}, {@link #complete} and {@link #close} do what the user or the video would.
 */
public class FullScreenVideoAd extends BaiduVideoAd {

    /** What happens to a full-screen video. */
    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        super(placementId);
        this.listener = listener;
    }

    @Override
    void failed(String reason) {
        listener.onAdFailed(reason);
    }

    @Override
    void loaded() {
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        BaiduStandIn.post(listener::onAdShow);
    }

    public void click() {
        listener.onAdClick();
    }

    public void skip() {
        listener.onAdSkip(0.5f);
    }

    public void complete() {
        listener.playCompletion();
    }

    public void close() {
        listener.onAdClose(1f);
    }
}
