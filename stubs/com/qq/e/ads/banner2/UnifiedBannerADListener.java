package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK's listener of a banner.
 */
public interface UnifiedBannerADListener {

    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
