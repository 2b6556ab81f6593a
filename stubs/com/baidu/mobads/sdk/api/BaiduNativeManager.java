package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu SDK's loader of feed ads (self-rendered and express): each load answers on the main thread
 * with one ad carrying the request, the price and the settings' fields ({@link BaiduStandIn}); before the SDK is
 * initialised it answers a failure, and with {@link BaiduStandIn#noFill} "no fill".
 */
public class BaiduNativeManager {

    /** What a self-rendered feed load answers. */
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** What an express feed load answers. */
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String placementId;
    private String appSid;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    public BaiduNativeManager(Context context, String placementId, boolean cacheVideo) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        BaiduStandIn.post(() -> {
            if (!BDAdConfig.isInitialised()) {
                listener.onNativeFail(BaiduStandIn.ERROR_NOT_INITIALISED, "SDK not initialised");
            } else if (BaiduStandIn.noFill) {
                listener.onNoAd(BaiduStandIn.ERROR_NO_FILL, "no fill");
            } else {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new XAdNativeResponse(new BaiduStandIn.Ad(placementId, appSid(), parameters)));
                listener.onNativeLoad(ads);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        BaiduStandIn.post(() -> {
            if (!BDAdConfig.isInitialised()) {
                listener.onNativeFail(BaiduStandIn.ERROR_NOT_INITIALISED, "SDK not initialised");
            } else if (BaiduStandIn.noFill) {
                listener.onNoAd(BaiduStandIn.ERROR_NO_FILL, "no fill");
            } else {
                List<ExpressResponse> ads = new ArrayList<>();
                ads.add(new ExpressResponse(new BaiduStandIn.Ad(placementId, appSid(), parameters), context));
                listener.onNativeLoad(ads);
            }
        });
    }

    private String appSid() {
        return appSid != null ? appSid : BDAdConfig.getInitialisedAppSid();
    }
}
