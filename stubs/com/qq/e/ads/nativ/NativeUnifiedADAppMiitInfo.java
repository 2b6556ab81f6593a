package com.qq.e.ads.nativ;

import com.qq.e.comm.GdtStandIn;

/**
 * Stand-in for the GDT SDK's app-store information of an ad that advertises an app (what the rules ask an app ad to
 * show: name, developer, version, privacy policy and permissions).
 */
public class NativeUnifiedADAppMiitInfo {

    private final String appName;
    private final String baseUrl;
    private final String authorName = GdtStandIn.appAuthor;
    private final String versionName = GdtStandIn.appVersion;

    NativeUnifiedADAppMiitInfo(String appName, String baseUrl) {
        this.appName = appName;
        this.baseUrl = baseUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPrivacyAgreement() {
        return baseUrl + "ad/gdt/privacy.html";
    }

    public String getPermissionsUrl() {
        return baseUrl + "ad/gdt/permissions.html";
    }
}
