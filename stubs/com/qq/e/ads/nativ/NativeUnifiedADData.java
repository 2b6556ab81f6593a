package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.GdtStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT SDK's self-rendered ad: the app draws its texts and pictures and binds its views inside a
 * {@link NativeAdContainer}; a click on a bound view is reported, the ad is exposed once the container is on the
 * screen, and a video ad's media view starts once it is on the screen.
 */
public class NativeUnifiedADData {

    /** Pattern of a video ad. */
    public static final int AD_PATTERN_VIDEO = 2;
    /** Pattern of a picture ad. */
    public static final int AD_PATTERN_IMAGE = 1;

    private final GdtStandIn.Ad ad;
    private final List<View> clickViews = new ArrayList<>();
    private NativeADEventListener eventListener;

    NativeUnifiedADData(GdtStandIn.Ad ad) {
        this.ad = ad;
    }

    /** The ad's data. */
    public GdtStandIn.Ad getAd() {
        return ad;
    }

    public String getTitle() {
        return ad.title;
    }

    public String getDesc() {
        return ad.description;
    }

    public String getIconUrl() {
        return ad.iconUrl;
    }

    public String getImgUrl() {
        return ad.imageUrl;
    }

    public List<String> getImgList() {
        return Collections.singletonList(ad.imageUrl);
    }

    public int getAdPatternType() {
        return ad.video ? AD_PATTERN_VIDEO : AD_PATTERN_IMAGE;
    }

    public boolean isAppAd() {
        return ad.appAd;
    }

    /** The advertised app's store information, or null when the ad is not an app's. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return ad.appAd ? new NativeUnifiedADAppMiitInfo(ad.title, GdtStandIn.baseUrl) : null;
    }

    public int getECPM() {
        return ad.price;
    }

    /** The price level: the ad's price in yuan per thousand. */
    public String getECPMLevel() {
        return String.valueOf(ad.price / 100.0);
    }

    public Map<String, Object> getExtraInfo() {
        return ad.extraInfo();
    }

    public void sendWinNotification(int price) {
        ad.winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        ad.lossReason = reason;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        this.clickViews.clear();
        if (clickViews != null) {
            for (View view : clickViews) {
                this.clickViews.add(view);
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        GdtStandIn.whenShown(container, () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        listener.onVideoInit();
        GdtStandIn.whenShown(mediaView, listener::onVideoStart);
    }

    /** A click on the first bound view, for a test. */
    public void click() {
        if (!clickViews.isEmpty()) {
            clickViews.get(0).performClick();
        }
    }

    public void resume() {
    }

    public void destroy() {
    }
}
