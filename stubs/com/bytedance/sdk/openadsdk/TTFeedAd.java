package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the CSJ SDK's feed ad: a self-rendered ad with a video, whose view the SDK provides.
 */
public class TTFeedAd extends TTNativeAd {

    private View videoView;

    TTFeedAd(AdSlot slot) {
        super(slot);
    }

    /** The video's view; its content description is the video URL. */
    public View getAdView() {
        if (videoView == null) {
            FrameLayout view = new FrameLayout(context);
            view.setContentDescription(videoUrl);
            videoView = view;
        }
        return videoView;
    }
}
