package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu SDK's self-rendered feed ad ({@link XAdNativeResponse} is the one the stand-in hands out).
 */
public interface NativeResponse {

    /** The ad opens a page. */
    int ACTION_TYPE_LANDING_PAGE = 1;
    /** The ad opens an app download. */
    int ACTION_TYPE_APP_DOWNLOAD = 2;

    /** What happens to a self-rendered ad on the screen. */
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    int getDuration();

    String getBrandName();

    String getBaiduLogoUrl();

    int getAdActionType();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason, HashMap<String, Object> info);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);
}
