package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Stand-in for the Baidu SDK's express feed ad, which the SDK renders into its own view: render answers with that
 * view (it shows the ad's title, so it has a height once laid out); the ad is exposed once the view is on the screen and a click on it is reported.
 */
public class ExpressResponse {

    /** What happens to an express ad. */
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final BaiduStandIn.Ad ad;
    private final Context context;
    private ExpressInteractionListener listener;
    private FrameLayout view;

    ExpressResponse(BaiduStandIn.Ad ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    /** The ad's data. */
    public BaiduStandIn.Ad getAd() {
        return ad;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            FrameLayout express = new FrameLayout(context);
            express.setContentDescription(ad.title);
            TextView title = new TextView(context);
            title.setText(ad.title);
            express.addView(title);
            express.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            BaiduStandIn.whenShown(express, () -> {
                if (listener != null) {
                    listener.onAdExposed();
                }
            });
            view = express;
        }
        return view;
    }

    public void render() {
        View express = getExpressAdView();
        BaiduStandIn.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(express, 0, 0);
            }
        });
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 1;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return String.valueOf(ad.price);
    }

    public void biddingSuccess(String ecpm) {
        ad.biddingWin = ecpm;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        ad.biddingFail(reason, info);
    }

    public void click() {
        getExpressAdView().performClick();
    }
}
