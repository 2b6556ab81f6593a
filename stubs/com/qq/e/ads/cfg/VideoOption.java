package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT SDK's video settings of an ad.
 */
public class VideoOption {

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        /**
         * Mute settings are ignored here; the SDK's VideoOption keeps them.
         */
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
