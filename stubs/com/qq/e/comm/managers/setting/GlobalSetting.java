package com.qq.e.comm.managers.setting;

/**
 * Stand-in for the GDT SDK's global settings: keeps the user's privacy consent and whether the SDK may read the
 * installed apps.
 */
public final class GlobalSetting {

    private static volatile boolean agreePrivacyStrategy = true;
    private static volatile boolean collectAppInstallStatus = true;

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
