package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ SDK's entry point: {@link #init} keeps the config, {@link #start} answers success once an
 * app id is set, and {@link #getAdManager} hands out the ad manager. Only the members the app calls.
 */
public final class TTAdSdk {

    /** Result of {@link #start}. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static volatile TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        MANAGER.context = context.getApplicationContext();
    }

    public static void start(Callback callback) {
        CsjStandIn.post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                callback.fail(4000, "TTAdSdk not initialised with an app id");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isStarted() {
        return started;
    }

    /** The config given at {@link #init} (null before). */
    public static TTAdConfig getConfig() {
        return config;
    }

    /** Forgets init and start, for a test. */
    public static void reset() {
        config = null;
        started = false;
    }
}
