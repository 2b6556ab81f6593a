package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu SDK's self-rendered feed ad: carries the request, the price and the settings' fields
 * ({@link BaiduStandIn}); the app draws it and registers its views; a click on a registered view is reported and the
 * ad is exposed once its container is on the screen.
 */
public class XAdNativeResponse implements NativeResponse {

    /** Style of a video feed ad. */
    static final int STYLE_VIDEO = 37;
    /** Style of a big-picture feed ad. */
    static final int STYLE_BIG_PICTURE = 28;

    private final BaiduStandIn.Ad ad;
    private final List<View> clickViews = new ArrayList<>();

    XAdNativeResponse(BaiduStandIn.Ad ad) {
        this.ad = ad;
    }

    /** The ad's data. */
    public BaiduStandIn.Ad getAd() {
        return ad;
    }

    @Override
    public String getTitle() {
        return ad.title;
    }

    @Override
    public String getDesc() {
        return ad.description;
    }

    @Override
    public String getIconUrl() {
        return ad.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return ad.imageUrl;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.singletonList(ad.imageUrl);
    }

    @Override
    public String getVideoUrl() {
        return ad.video ? ad.videoUrl : null;
    }

    @Override
    public int getDuration() {
        return ad.video ? 15 : 0;
    }

    @Override
    public String getBrandName() {
        return ad.title;
    }

    @Override
    public String getBaiduLogoUrl() {
        return BaiduStandIn.baseUrl + "ad/baidu/logo.png";
    }

    @Override
    public int getAdActionType() {
        return ad.appAd ? ACTION_TYPE_APP_DOWNLOAD : ACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public int getStyleType() {
        return ad.video ? STYLE_VIDEO : STYLE_BIG_PICTURE;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(ad.price);
    }

    @Override
    public void biddingSuccess(String ecpm) {
        ad.biddingWin = ecpm;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        ad.biddingFail(reason, info);
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.clickViews.clear();
        if (clickViews != null) {
            for (View view : clickViews) {
                this.clickViews.add(view);
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        if (container != null) {
            BaiduStandIn.whenShown(container, listener::onADExposed);
        }
    }

    @Override
    public void recordImpression(View view) {
    }

    /** Fetches the video ahead of the show. */
    public void preloadVideoMaterial() {
    }

    /** A click on the first registered view, for a test. */
    public void click() {
        if (!clickViews.isEmpty()) {
            clickViews.get(0).performClick();
        }
    }
}
