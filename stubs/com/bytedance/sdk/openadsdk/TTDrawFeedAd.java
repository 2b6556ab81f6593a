package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ SDK's draw (full-screen video feed) ad.
 */
public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
