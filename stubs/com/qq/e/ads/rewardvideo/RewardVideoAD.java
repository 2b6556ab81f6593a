package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's reward video: the load answers on the main thread with an ad carrying the request,
 * the price and the settings' fields ({@link GdtStandIn}); showing it reports the show and the exposure;
 * {@link #click}, {@link #complete} (the video ends and the reward is granted) and {@link #close} do what the user
 * or the video would.
 */
public class RewardVideoAD {

    private final String posId;
    private final String token;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private GdtStandIn.Ad ad;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        GdtStandIn.post(() -> {
            AdError refusal = GdtStandIn.refusal();
            if (refusal != null) {
                listener.onError(refusal);
                return;
            }
            ad = new GdtStandIn.Ad(posId, token);
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** The loaded ad's data, or null. */
    public GdtStandIn.Ad getAd() {
        return ad;
    }

    public int getECPM() {
        return ad == null ? -1 : ad.price;
    }

    /** The price level: the ad's price in yuan per thousand. */
    public String getECPMLevel() {
        return ad == null ? null : String.valueOf(ad.price / 100.0);
    }

    public Map<String, Object> getExtraInfo() {
        return ad == null ? new HashMap<>() : ad.extraInfo();
    }

    public void sendWinNotification(int price) {
        ad.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        ad.lossReason = reason;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        GdtStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
    }

    public void click() {
        listener.onADClick();
    }

    public void complete() {
        listener.onVideoComplete();
        Map<String, Object> info = new HashMap<>();
        info.put("transId", posId + ":" + (verificationOptions == null ? "" : verificationOptions.getUserId()));
        listener.onReward(info);
    }

    public void close() {
        listener.onADClose();
    }
}
