package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu SDK's init config: {@link #init} with an app sid makes the SDK ready to load.
 */
public class BDAdConfig {

    private static volatile String initialisedAppSid;

    private final String appSid;

    private BDAdConfig(String appSid) {
        this.appSid = appSid;
    }

    public void init() {
        initialisedAppSid = appSid;
    }

    public static boolean isInitialised() {
        return initialisedAppSid != null && !initialisedAppSid.isEmpty();
    }

    /** The app sid of the last init, or null: the ads the stand-in loads carry it. */
    static String getInitialisedAppSid() {
        return initialisedAppSid;
    }

    public static class Builder {
        private String appSid;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appSid);
        }
    }
}
