package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ SDK's full-screen video ad: showing it reports the show; {@link #click}, {@link #skip},
 * {@link #complete} and {@link #close} do what the user or the video would.
 */
public class TTFullScreenVideoAd extends CsjAd {

    /** What happens to a full-screen video ad. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        CsjStandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void click() {
        onClicked();
        listener.onAdVideoBarClick();
    }

    public void skip() {
        listener.onSkippedVideo();
    }

    public void complete() {
        listener.onVideoComplete();
    }

    public void close() {
        listener.onAdClose();
    }
}
