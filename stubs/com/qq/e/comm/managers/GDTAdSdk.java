package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT SDK's entry point: {@link #init} with an app id makes the SDK ready to load. Only the
 * members the app calls.
 */
public final class GDTAdSdk {

    private static volatile String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static boolean isInitialised() {
        return appId != null && !appId.isEmpty();
    }

    public static String getAppId() {
        return appId;
    }

    /** Forgets the init, for a test. */
    public static void reset() {
        appId = null;
    }
}
