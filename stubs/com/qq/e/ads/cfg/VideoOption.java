package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT SDK's video settings of an ad.
 */
public class VideoOption {

    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean getDetailPageMuted() {
        return detailPageMuted;
    }

    public static final class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
