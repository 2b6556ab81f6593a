package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK's play settings of a reward video.
 */
public class KsVideoPlayConfig {

    private boolean landscape;
    private boolean videoSoundEnable = true;

    public boolean isShowLandscape() {
        return landscape;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.landscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
