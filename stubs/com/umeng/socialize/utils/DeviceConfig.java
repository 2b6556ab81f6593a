package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the Umeng share SDK's DeviceConfig (the SDK is not served): the device id is the Android id, the
 * MAC address that of the wlan0 interface, as the device reports them. Only the members the app calls.
 */
public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception ignored) {
            // no network interface to read
        }
        return null;
    }
}
