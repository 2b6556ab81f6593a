package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Settings of the stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): what every ad it hands out carries.
 * The ad's pictures and video live under {@link #baseUrl}, which defaults to this machine's server host (the app's
 * server host setting, http://127.0.0.1:8080/), so the backend stand-in can serve them; no real network is reached.
 * {@link #noFill} makes every load answer "no fill" for a test. The stand-in answers on the main thread.
 */
public final class KsStandIn {

    public static String baseUrl;
    public static String title;
    public static String description;
    /** The ad's price, in fen. */
    public static int ecpm;
    public static boolean noFill;
    /** Ads open an app download rather than a page. */
    public static boolean downloadApp;

    static {
        reset();
    }

    private KsStandIn() {
    }

    /** Puts the settings back to their defaults. */
    public static void reset() {
        baseUrl = "http://127.0.0.1:8080/";
        title = "Kuaishou stand-in ad";
        description = "An ad of the Kuaishou stand-in";
        ecpm = 100;
        noFill = false;
        downloadApp = false;
    }

    public static String imageUrl() {
        return baseUrl + "ad/ks/image.png";
    }

    public static String iconUrl() {
        return baseUrl + "ad/ks/icon.png";
    }

    public static String videoUrl() {
        return baseUrl + "ad/ks/video.mp4";
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The ad data of a new ad, from the settings. */
    static AdInfo adInfo() {
        AdInfo info = new AdInfo();
        info.adBaseInfo.productName = title;
        info.adBaseInfo.adDescription = description;
        if (downloadApp) {
            info.adBaseInfo.appName = title;
            info.adBaseInfo.corporationName = title;
            info.adBaseInfo.appPackageName = "com.example.ksad";
        }
        return info;
    }
}
