package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou SDK's self-rendered ad: the app draws its texts and pictures and registers its views;
 * a click on a registered view is reported, and the ad is shown once its container is on the screen. The ad data
 * is kept in {@code adInfo}, where the app reads it.
 */
public class KsNativeAd extends KsAd {

    /** The ad opens an app download. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 1;
    /** The ad opens a page. */
    public static final int INTERACTION_TYPE_H5 = 2;

    /** What happens to a self-rendered ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    private final AdInfo adInfo = KsStandIn.adInfo();
    private final List<View> clickViews = new ArrayList<>();

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAdDescription() {
        return description;
    }

    public String getProductName() {
        return title;
    }

    public String getAppIconUrl() {
        return iconUrl;
    }

    public String getActionDescription() {
        return downloadApp ? "Download" : "Open";
    }

    public int getInteractionType() {
        return downloadApp ? INTERACTION_TYPE_DOWNLOAD : INTERACTION_TYPE_H5;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage(imageUrl));
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.clickViews.clear();
        if (clickViews != null) {
            for (View view : clickViews) {
                this.clickViews.add(view);
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        whenShown(container, () -> listener.onAdShow(this));
    }

    /** A click on the first registered view, for a test. */
    public void click() {
        if (!clickViews.isEmpty()) {
            clickViews.get(0).performClick();
        }
    }
}
