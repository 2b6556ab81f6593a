package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Settings of the stand-in for the ByteDance Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): what
 * every ad it hands out carries. The ad's pictures and video live under {@link #baseUrl}, which defaults to this
 * machine's server host (the app's server host setting, http://127.0.0.1:8080/), so the backend stand-in can serve
 * them; no real network is reached. {@link #noFill} makes every load answer "no fill" for a test. The stand-in
 * answers on the main thread, as the SDK does.
 */
public final class CsjStandIn {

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

    private CsjStandIn() {
    }

    /** Puts the settings back to their defaults. */
    public static void reset() {
        baseUrl = "http://127.0.0.1:8080/";
        title = "CSJ stand-in ad";
        description = "An ad of the CSJ stand-in";
        ecpm = 100;
        noFill = false;
        downloadApp = false;
    }

    public static String imageUrl() {
        return baseUrl + "ad/csj/image.png";
    }

    public static String iconUrl() {
        return baseUrl + "ad/csj/icon.png";
    }

    public static String videoUrl() {
        return baseUrl + "ad/csj/video.mp4";
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
