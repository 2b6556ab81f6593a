package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ SDK's ad manager: makes ad loaders and the bidding token the app sends to its server for a
 * server-to-server bid.
 */
public final class TTAdManager {

    Context context;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The bidding token for a request: names the code id, the ad type and whether the ad is rendered by the SDK.
     * Null before the SDK has started.
     */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (!TTAdSdk.isStarted() || slot == null) {
            return null;
        }
        return "csj-token:" + slot.getCodeId() + ":" + adType + ":" + (express ? 1 : 0);
    }
}
