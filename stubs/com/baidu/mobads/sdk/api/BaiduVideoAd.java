package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/**
 * What the Baidu stand-in's video ads (full-screen and reward) share: the request, the load that answers on the main
 * thread (a failure before the SDK is initialised or with {@link BaiduStandIn#noFill}), the price and the bidding
 * reports.
 */
abstract class BaiduVideoAd {

    final String placementId;
    private String appSid;
    private RequestParameters parameters;
    BaiduStandIn.Ad ad;

    BaiduVideoAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        BaiduStandIn.post(() -> {
            if (!BDAdConfig.isInitialised()) {
                failed("SDK not initialised");
            } else if (BaiduStandIn.noFill) {
                failed("no fill");
            } else {
                ad = new BaiduStandIn.Ad(placementId, appSid != null ? appSid : BDAdConfig.getInitialisedAppSid(),
                        parameters);
                loaded();
            }
        });
    }

    /** The loaded ad's data, or null. */
    public BaiduStandIn.Ad getAd() {
        return ad;
    }

    public String getECPMLevel() {
        return ad == null ? null : String.valueOf(ad.price);
    }

    public void biddingSuccess(String ecpm) {
        ad.biddingWin = ecpm;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        ad.biddingFail(reason, info);
    }

    abstract void failed(String reason);

    abstract void loaded();
}
