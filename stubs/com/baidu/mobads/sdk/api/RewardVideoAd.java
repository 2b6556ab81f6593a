package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK's reward video: the load answers with an ad carrying the request, the price and the
 * settings' fields ({@link BaiduStandIn}); showing it reports the show; {@link #click}, {@link #skip},
 * {@link #complete} (the video ends and the reward is granted) and {@link #close} do what the user or the video
 * would.
 */
public class RewardVideoAd extends BaiduVideoAd {

    /** What happens to a reward video. */
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(placementId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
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
        listener.onRewardVerify(true);
    }

    public void close() {
        listener.onAdClose(1f);
    }
}
