package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu SDK's view that plays a feed ad's video: rendering it shows the ad's video (its content
 * description is the video URL).
 */
public class XNativeView extends FrameLayout {

    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int heightDp) {
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    public void render() {
        if (nativeItem != null) {
            setContentDescription(nativeItem.getVideoUrl());
        }
    }
}
