package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the GDT SDK's server-side reward check settings: the user and the app's data the reward callback
 * to the app's server carries.
 */
public class ServerSideVerificationOptions {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        /**
         * Dropped here; the SDK keeps this data.
         */
        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
