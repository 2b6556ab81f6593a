package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the CSJ SDK's self-rendered ad: the app draws title, description and pictures itself and registers
 * its views; a click on a registered view is reported as a click, and the ad is shown once its container is on the
 * screen.
 */
public class TTNativeAd extends CsjAd {

    /** What happens to a self-rendered ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final List<View> clickViews = new ArrayList<>();

    TTNativeAd(AdSlot slot) {
        super(slot);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return "CSJ";
    }

    public String getButtonText() {
        return interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? "Download" : "Open";
    }

    public TTImage getIcon() {
        return new TTImage(iconUrl);
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(imageUrl));
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.clickViews.clear();
        if (clickViews != null) {
            for (View view : clickViews) {
                this.clickViews.add(view);
                view.setOnClickListener(v -> {
                    onClicked();
                    listener.onAdClicked(v, this);
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                this.clickViews.add(view);
                view.setOnClickListener(v -> {
                    onClicked();
                    listener.onAdCreativeClick(v, this);
                });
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
