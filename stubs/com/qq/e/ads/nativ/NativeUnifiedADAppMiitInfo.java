package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK's app-store information of an ad that advertises an app (what the rules ask an app ad to
 * show: name, developer, version, privacy policy and permissions).
 */
public class NativeUnifiedADAppMiitInfo {

    private final String appName;
    private final String baseUrl;

    NativeUnifiedADAppMiitInfo(String appName, String baseUrl) {
        this.appName = appName;
        this.baseUrl = baseUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return appName + " developer";
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getPrivacyAgreement() {
        return baseUrl + "ad/gdt/privacy.html";
    }

    public String getPermissionsUrl() {
        return baseUrl + "ad/gdt/permissions.html";
    }
}
