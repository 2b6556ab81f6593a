package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the CSJ SDK's express ad (banner or interstitial), which the SDK renders into its own view: render
 * answers with that view at the requested size; the ad is shown once the view is on the screen, a click on the
 * view is reported, and {@link #close} closes it the way the user would (the dislike choice of a banner, the
 * close button of an interstitial).
 */
public class TTNativeExpressAd extends CsjAd {

    /** What happens to an express ad. */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** What happens to an express interstitial ad, which also closes. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private FrameLayout expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(AdSlot slot) {
        super(slot);
    }

    public View getExpressAdView() {
        if (expressView == null) {
            FrameLayout view = new FrameLayout(context);
            view.setContentDescription(title);
            view.setOnClickListener(v -> {
                onClicked();
                if (listener != null) {
                    listener.onAdClicked(v, interactionType);
                }
            });
            whenShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, interactionType);
                }
            });
            expressView = view;
        }
        return expressView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        View view = getExpressAdView();
        CsjStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    /** Shows the interstitial over the activity's content. */
    public void showInteractionExpressAd(Activity activity) {
        View view = getExpressAdView();
        if (view.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** A click on the ad's view, for a test. */
    public void click() {
        getExpressAdView().performClick();
    }

    /** The user closes the ad, for a test. */
    public void close() {
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, "close", false);
            return;
        }
        View view = getExpressAdView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }
}
