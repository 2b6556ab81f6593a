package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the Kuaishou SDK's ad data (com.kwad.sdk, not served): the advertised product and app.
 */
public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    /** The advertised product and app. */
    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
