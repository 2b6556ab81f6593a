package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e, not served): what every ad it hands out
 * carries. The ad's pictures and video live under {@link #baseUrl}, which defaults to this machine's server host
 * (the app's server host setting, http://127.0.0.1:8080/), so the backend stand-in can serve them; no real network
 * is reached. {@link #noFill} makes every load answer "no fill" for a test; {@link #pendingApp} is the app that
 * the open-or-install dialog offers (0 none, 1 install a downloaded app, 2 open an installed one) and
 * {@link #dialogButton} the button the user presses in it. The stand-in answers on the main thread.
 */
public final class GdtStandIn {

    public static final int ERROR_NOT_INITIALISED = 2003;
    public static final int ERROR_NO_FILL = 5004;

    public static String baseUrl;
    public static String title;
    public static String description;
    /** The ad's price, in fen. */
    public static int ecpm;
    public static boolean noFill;
    /** Ads advertise an app (with its app-store information). */
    public static boolean downloadApp;
    /** The advertised app's developer and version (its name is the ad's title). */
    public static String appAuthor;
    public static String appVersion;
    /** Native ads are video ads. */
    public static boolean video;
    public static int pendingApp;
    public static int dialogButton;

    static {
        reset();
    }

    private GdtStandIn() {
    }

    /** Puts the settings back to their defaults. */
    public static void reset() {
        baseUrl = "http://127.0.0.1:8080/";
        title = "GDT stand-in ad";
        description = "An ad of the GDT stand-in";
        ecpm = 100;
        noFill = false;
        downloadApp = false;
        appAuthor = "GDT stand-in developer";
        appVersion = "1.0";
        video = false;
        pendingApp = 0;
        dialogButton = 1;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Why a load is refused (SDK not initialised, no fill), or null when it is answered with an ad. */
    public static AdError refusal() {
        if (!GDTAdSdk.isInitialised()) {
            return new AdError(ERROR_NOT_INITIALISED, "SDK not initialised");
        }
        return noFill ? new AdError(ERROR_NO_FILL, "no fill") : null;
    }

    /** Runs once the view is on the screen (attached to a window). */
    public static void whenShown(View view, Runnable runnable) {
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
     * What one ad carries: the request (position id and the server bid's token) and, at load time, the price and
     * the fields of the settings; and the bidding notices the app sent for it.
     */
    public static final class Ad {
        public final String posId;
        public final String token;
        public final int price;
        public final String title;
        public final String description;
        public final String imageUrl;
        public final String iconUrl;
        public final String videoUrl;
        public final boolean appAd;
        public final boolean video;
        /** The price of the win notice, or -1. */
        public int winPrice = -1;
        /** The reason of the loss notice, or -1. */
        public int lossReason = -1;

        public Ad(String posId, String token) {
            this.posId = posId;
            this.token = token;
            this.price = ecpm;
            this.title = GdtStandIn.title;
            this.description = GdtStandIn.description;
            this.imageUrl = baseUrl + "ad/gdt/image.png";
            this.iconUrl = baseUrl + "ad/gdt/icon.png";
            this.videoUrl = baseUrl + "ad/gdt/video.mp4";
            this.appAd = downloadApp;
            this.video = GdtStandIn.video;
        }

        /** The ad's price (fen), position id and the server bid's token. */
        public Map<String, Object> extraInfo() {
            Map<String, Object> info = new HashMap<>();
            info.put("price", price);
            info.put("pos_id", posId);
            if (token != null) {
                info.put("token", token);
            }
            return info;
        }
    }
}
