package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ SDK's draw (full-screen video feed) ad.
 */
public class TTDrawFeedAd extends TTFeedAd {

    private boolean canInterruptVideoPlay;
    private Activity downloadActivity;

    TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        this.canInterruptVideoPlay = canInterrupt;
    }

    public boolean canInterruptVideoPlay() {
        return canInterruptVideoPlay;
    }

    public void setActivityForDownloadApp(Activity activity) {
        this.downloadActivity = activity;
    }

    public Activity getActivityForDownloadApp() {
        return downloadActivity;
    }
}
