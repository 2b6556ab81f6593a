package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the shuzilm device-id SDK's Main (not served; its native part can't run here): the anonymous
 * device id it hands out is the device's Android id, for the HMS query as for the general one. Only the members
 * the app calls; the stand-in needs neither the app key nor the SDK settings.
 */
public final class Main {

    private Main() {
    }

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        getOpenAnmsID(context, listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        getOpenAnmsID(context, listener);
    }
}
