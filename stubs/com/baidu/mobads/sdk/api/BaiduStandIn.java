package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the stand-in for the Baidu Mobads SDK (com.baidu.mobads, not served): what every ad it hands out
 * carries. The ad's pictures and video live under {@link #baseUrl}, which defaults to this machine's server host
 * (the app's server host setting, http://127.0.0.1:8080/), so the backend stand-in can serve them; no real network
 * is reached. {@link #noFill} makes every load answer "no fill" for a test. The stand-in answers on the main thread.
 */
public final class BaiduStandIn {

    static final int ERROR_NOT_INITIALISED = 1010;
    static final int ERROR_NO_FILL = 3040;

    public static String baseUrl;
    public static String title;
    public static String description;
    /** The ad's price, in fen. */
    public static int ecpm;
    public static boolean noFill;
    /** Ads open an app download rather than a page. */
    public static boolean downloadApp;
    /** Feed ads are video ads. */
    public static boolean video;

    static {
        reset();
    }

    private BaiduStandIn() {
    }

    /** Puts the settings back to their defaults. */
    public static void reset() {
        baseUrl = "http://127.0.0.1:8080/";
        title = "Baidu stand-in ad";
        description = "An ad of the Baidu stand-in";
        ecpm = 100;
        noFill = false;
        downloadApp = false;
        video = false;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs once the view is on the screen (attached to a window). */
    static void whenShown(View view, Runnable runnable) {
        if (view.isAttachedToWindow()) {
            post(runnable);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                runnable.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * What one ad carries: the request (placement id, app sid and its extra parameters) and, at load time, the price
     * and the fields of the settings; and the bidding results the app reported for it.
     */
    public static final class Ad {
        public final String placementId;
        public final String appSid;
        public final Map<String, String> requestExtras;
        public final int price;
        public final String title;
        public final String description;
        public final String imageUrl;
        public final String iconUrl;
        public final String videoUrl;
        public final boolean appAd;
        public final boolean video;
        /** The price reported with the bidding win, or null. */
        public String biddingWin;
        /** The reason reported with the bidding loss, or null. */
        public String biddingLoss;
        /** What the bidding loss report carried, or null. */
        public Map<String, Object> biddingLossInfo;

        Ad(String placementId, String appSid, RequestParameters parameters) {
            this.placementId = placementId;
            this.appSid = appSid;
            this.requestExtras = parameters == null ? new HashMap<>() : parameters.getExtras();
            this.price = ecpm;
            this.title = BaiduStandIn.title;
            this.description = BaiduStandIn.description;
            this.imageUrl = baseUrl + "ad/baidu/image.png";
            this.iconUrl = baseUrl + "ad/baidu/icon.png";
            this.videoUrl = baseUrl + "ad/baidu/video.mp4";
            this.appAd = downloadApp;
            this.video = BaiduStandIn.video;
        }

        void biddingFail(String reason, Map<String, Object> info) {
            biddingLoss = reason;
            biddingLossInfo = info;
        }
    }
}
