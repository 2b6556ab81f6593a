package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Stand-in for the Kuaishou SDK's reward video: showing it starts the video; {@link #click}, {@link #skip},
 * {@link #complete} (the video ends and the reward is granted) and {@link #close} do what the user or the video
 * would. The ad data is kept in {@code adInfo}, where the app reads it.
 */
public class KsRewardVideoAd extends KsAd {

    /** What happens to a reward video. */
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private final AdInfo adInfo = KsStandIn.adInfo();
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    /** The ad can still be shown (it is shown once). */
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        KsStandIn.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
            }
        });
    }

    public void click() {
        listener.onAdClicked();
    }

    public void skip() {
        listener.onVideoSkipToEnd(5000);
    }

    public void complete() {
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
    }

    public void close() {
        listener.onPageDismiss();
    }
}
