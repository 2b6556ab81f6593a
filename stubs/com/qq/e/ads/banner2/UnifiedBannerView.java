package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's banner, a view: the load answers on the main thread with an ad carrying the request,
 * the price and the settings' fields ({@link GdtStandIn}); the banner is exposed once it is on the screen, a click
 * on it is reported, and {@link #close} closes it as its close button would.
 */
public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final String token;
    private final UnifiedBannerADListener listener;
    private GdtStandIn.Ad ad;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> loadParams, String token) {
        super(activity);
        this.posId = posId;
        this.token = token;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
        GdtStandIn.whenShown(this, listener::onADExposure);
    }

    /** Seconds between two ads; 0 keeps the first. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        GdtStandIn.post(() -> {
            AdError refusal = GdtStandIn.refusal();
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            ad = new GdtStandIn.Ad(posId, token);
            setContentDescription(ad.title);
            listener.onADReceive();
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

    public void close() {
        listener.onADClosed();
    }

    public void destroy() {
    }
}
