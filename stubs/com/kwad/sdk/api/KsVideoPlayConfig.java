package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK's play settings of a reward video.
 */
public class KsVideoPlayConfig {

    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        /**
         * Ignored in this stub; the Kuaishou SDK's builder keeps the landscape choice.
         */
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
