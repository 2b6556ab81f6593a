package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's init config: keeps what the app sets. Only the members the app calls.
 */
public final class TTAdConfig {

    String appId;
    String data;
    TTCustomController customController;

    private TTAdConfig() {
    }

    public String getAppId() {
        return appId;
    }

    /** The personalisation settings as JSON ({@link Builder#data}). */
    public String getData() {
        return data;
    }

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * This stub ignores the argument, as do the other setters except appId, customController
         * and data; the CSJ SDK's builder records each setting in the config.
         */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
