package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's interstitial (half-screen or full-screen): the load answers on the main thread with an
 * ad carrying the request, the price and the settings' fields ({@link GdtStandIn}); showing it reports the opening,
 * the exposure and the video's start; {@link #click}, {@link #complete} and {@link #close} do what the user or the
 * video would.
 */
public class UnifiedInterstitialAD {

    private final String posId;
    private final String token;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private GdtStandIn.Ad ad;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> loadParams, String token) {
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        GdtStandIn.post(() -> {
            AdError refusal = GdtStandIn.refusal();
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            ad = new GdtStandIn.Ad(posId, token);
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /** The loaded ad's data, or null. */
    public GdtStandIn.Ad getAd() {
        return ad;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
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

    public void show(Activity activity) {
        shown();
    }

    public void showFullScreenAD(Activity activity) {
        shown();
    }

    private void shown() {
        GdtStandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        });
    }

    public void click() {
        listener.onADClicked();
    }

    public void complete() {
        if (mediaListener != null) {
            mediaListener.onVideoComplete();
        }
    }

    public void close() {
        listener.onADClosed();
    }

    public void destroy() {
    }
}
