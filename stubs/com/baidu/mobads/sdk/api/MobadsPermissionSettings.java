package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu SDK's permission settings: keeps what the app allows the SDK to read.
 */
public final class MobadsPermissionSettings {

    private static volatile boolean readDeviceId;
    private static volatile boolean storage;
    private static volatile boolean location;
    private static volatile boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }
}
