/*
 * Wraps a full-screen video ad from the Baidu mobile ads SDK as one loader in the app's ad
 * mediation layer. loadAd builds the SDK ad with an anonymous listener, stores it in
 * fullScreenVideoAd and starts the request. The SDK's callbacks route back through the static
 * accessors below to reach the shared adListener, the logTag and the loader's state methods
 * inherited from BaseSdkLoader. Bidding is two-way: a finished video download publishes this ad's
 * eCPM through updateEcpm, and an impression or a lost auction reports the outcome back to the
 * SDK. showAd, fetchSdkObject and the bidding calls all read the ad object that loadAd creates, so
 * loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for one full-screen video slot, identified by adPositionId, that hands SDK events to the
 * mediation layer through the listener and callback passed to the constructor.
 */
public class FullScreenVideoLoader2 extends BaseSdkLoader {

    /**
     * SDK ad for the current request; null until loadAd runs and replaced by each later loadAd
     * call. The callbacks and the static getFullScreenAd accessor read this field, so they always
     * act on the newest request.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument straight to BaseSdkLoader and creates no SDK object yet; nothing can
     * be shown until loadAd has run.
     */
    public FullScreenVideoLoader2(Context context, AbstractLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdCallback2 adCallback, String str) {
        super(context, baseLoader, positionConfigItem, adListener, adCallback, str);
    }

    @Override
    public void showAd(Activity activity) {
        // Each method in this class has the same timing wrapper: it takes the clock before its
        // work, subtracts after it, and prints the elapsed milliseconds plus a decoded suffix only
        // when the difference is above the fixed threshold. The wrapper does not change any return
        // value or state.
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the SDK directly with no null check, so showAd before loadAd throws a
        // NullPointerException. The activity argument is not passed on; the SDK shows the ad using
        // the context given at construction.
        this.fullScreenVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object fetchSdkObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two reflected fields
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base check; availability depends only on the state kept by
        // BaseSdkLoader.
        boolean isAvailable = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public void onWinnerBidded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onWinnerBidded(adLoader);
        // Skips the report when loadAd never ran, so an auction settled before this loader
        // requested an ad does not throw.
        if (this.fullScreenVideoAd != null) {
            // The status text and parameter map are computed once and reused for both the debug
            // log and the SDK call, so the logged values are exactly those sent.
            String statusText = getStatusText();
            HashMap buildLoaderParams = buildLoaderParams(adLoader);
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderParams.toString());
            this.fullScreenVideoAd.biddingFail(statusText, buildLoaderParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reaches the outer loader only through the static accessors at the
        // bottom of the class. Each accessor reads its field at the moment the callback runs, so
        // it sees the latest adListener and fullScreenVideoAd.
        FullScreenVideoAd fullScreenVideoAd2 = new FullScreenVideoAd(this.context, this.adPositionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdFailed(String reason) {
                // The callbacks use the same timing wrapper as the outer methods, with a threshold
                // five higher than theirs.
                long currentTimeMillis = System.currentTimeMillis();
                // Load failure: logs the SDK's reason, saves it as the loader's error message,
                // then marks the loader finished so the mediation layer stops waiting for this
                // source.
                DebugLogger.logError(FullScreenVideoLoader2.getAdCodeForFail(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The error message must be saved before markFinished runs, so any code that
                // reacts to the finish can already read why the load failed.
                FullScreenVideoLoader2.notifyFailure(FullScreenVideoLoader2.this, reason);
                FullScreenVideoLoader2.performLoadAfterFailure(FullScreenVideoLoader2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                // Only logs. The listener's onAdLoaded is delayed until onVideoDownloadSuccess,
                // when the video can actually play.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForLoaded(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                // Impression: forwards onAdShow to the listener if one is set, then confirms the
                // win to the SDK.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForImpression(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two different accessors, but both return the
                // same adListener field.
                if (FullScreenVideoLoader2.getListenerForShow(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getListenerForShowCallback(FullScreenVideoLoader2.this).onAdShow();
                }
                // The guard only matters if the field was cleared; the callback comes from the ad
                // that loadAd stored.
                if (FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this) != null) {
                    DebugLogger.logDebugChunked(FullScreenVideoLoader2.getAdCodeForShow(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader2.this.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader2.getSlotId(FullScreenVideoLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this).getECPMLevel());
                    // Reports a win using this ad's own eCPM level as the price. This is the
                    // counterpart of the biddingFail call in onWinnerBidded.
                    FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this).biddingSuccess(FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                // Close: logs and forwards onAdClosed. The float argument supplied by the SDK is
                // ignored.
                long currentTimeMillis = System.currentTimeMillis();
                // getAdCode and the other getAdCodeFor accessors all return the same logTag; they
                // differ only by name.
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCode(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoLoader2.getListener(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getListenerForClose(FullScreenVideoLoader2.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                // Playback finished: logs and forwards onPlayCompletion when a listener is set. No
                // loader state changes here.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForComplete(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoLoader2.getListenerForComplete(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getCompletionListener(FullScreenVideoLoader2.this).onPlayCompletion();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                // Skip: logs and forwards onSkippedVideo. As in onAdClose, the float the SDK
                // passes is ignored.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForSkip(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoLoader2.getListenerForSkipCheck(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getListenerForSkip(FullScreenVideoLoader2.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                // Click: logs and forwards onAdClicked when a listener is set.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForClick(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (FullScreenVideoLoader2.getListenerForClickCheck(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getListenerForClick(FullScreenVideoLoader2.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download failed after the ad itself loaded: handled like onAdFailed, with
                // a fixed decoded message instead of an SDK reason, so the listener's onAdLoaded
                // never fires for this request.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logError(FullScreenVideoLoader2.getAdCodeForDownloadFailure(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullScreenVideoLoader2.reportDownloadFailure(FullScreenVideoLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Despite its name, retryLoad only calls markFinished, the same as
                // performLoadAfterFailure; no new request is made.
                FullScreenVideoLoader2.retryLoad(FullScreenVideoLoader2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video ready to play. The eCPM is published first, and only then does the
                // listener get onAdLoaded, so a listener that reads the price sees the new value.
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(FullScreenVideoLoader2.getAdCodeForDownload(FullScreenVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is updated only when isCompleted() holds. Otherwise the level reported
                // by the SDK is not passed to updateEcpm, although onAdLoaded is still forwarded
                // below.
                if (FullScreenVideoLoader2.this.isCompleted()) {
                    // parseRatio turns the SDK's eCPM level string into the Double that updateEcpm
                    // stores, through notifyBiddingPrice.
                    FullScreenVideoLoader2.notifyBiddingPrice(FullScreenVideoLoader2.this, FullScreenVideoLoader2.this.parseRatio(FullScreenVideoLoader2.getFullScreenAd(FullScreenVideoLoader2.this).getECPMLevel()));
                }
                if (FullScreenVideoLoader2.getListenerForLoaded(FullScreenVideoLoader2.this) != null) {
                    FullScreenVideoLoader2.getListenerForLoad(FullScreenVideoLoader2.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763162L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is set before load() so that callbacks, which read the ad through
        // getFullScreenAd, find this request's object and not the one from an earlier call.
        this.fullScreenVideoAd = fullScreenVideoAd2;
        // Request parameters come from the base class builder and must be set before load() starts
        // the request.
        fullScreenVideoAd2.setRequestParameters(buildRequestParameters().build());
        // Sets the app id from the global config on the ad object before loading, the same way as
        // the request parameters.
        this.fullScreenVideoAd.setAppSid(AppCore.getConfig().getFourthAppId());
        // Starts the asynchronous request. Its outcome comes back only through the listener above,
        // via onAdFailed or onVideoDownloadFailed on failure and onVideoDownloadSuccess on
        // success.
        this.fullScreenVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of onAdFailed: marks the loader finished. It does not load again.
     */
    public static void performLoadAfterFailure(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader2.markFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag used by the close callback. It returns the same logTag field as every other
     * getAdCodeFor accessor.
     */
    public static String getAdCode(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Failure path of onVideoDownloadFailed. Like performLoadAfterFailure, it only marks the
     * loader finished.
     */
    public static void retryLoad(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader2.markFinished();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the bidding-success debug line in onAdShow.
     */
    public static String getAdCodeForShow(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener read by the null check in onAdClose. This accessor and every other listener
     * accessor below return the same adListener field.
     */
    public static AdListener2 getListener(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the skip callback.
     */
    public static String getAdCodeForSkip(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener that receives onAdClicked; getListenerForClickCheck does its null check.
     */
    public static AdListener2 getListenerForClick(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the anonymous listener the current SDK ad. It can return null only if loadAd has not
     * stored one.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = fullScreenVideoLoader2.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Listener read by the null check in playCompletion before getCompletionListener delivers the
     * event.
     */
    public static AdListener2 getListenerForComplete(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the impression callback.
     */
    public static String getAdCodeForImpression(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener read by the null check in onAdShow.
     */
    public static AdListener2 getListenerForShow(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener read by the null check in onVideoDownloadSuccess.
     */
    public static AdListener2 getListenerForLoaded(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the download-success callback.
     */
    public static String getAdCodeForDownload(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener that receives onSkippedVideo.
     */
    public static AdListener2 getListenerForSkip(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the download-failure callback.
     */
    public static String getAdCodeForDownloadFailure(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Saves the SDK failure reason through the base setErrorMessage; called before the loader is
     * marked finished.
     */
    public static void notifyFailure(FullScreenVideoLoader2 fullScreenVideoLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the ad-loaded callback.
     */
    public static String getAdCodeForLoaded(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener that receives onAdClosed.
     */
    public static AdListener2 getListenerForClose(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Saves the download-failure message. Its body is the same as notifyFailure's, but it is used
     * only by onVideoDownloadFailed.
     */
    public static void reportDownloadFailure(FullScreenVideoLoader2 fullScreenVideoLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives onAdShow after the null check done through getListenerForShow.
     */
    public static AdListener2 getListenerForShowCallback(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener read by the null check in onAdClick.
     */
    public static AdListener2 getListenerForClickCheck(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener read by the null check in onAdSkip.
     */
    public static AdListener2 getListenerForSkipCheck(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the playback-completion callback.
     */
    public static String getAdCodeForComplete(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns the ad position id, which appears in the impression debug log next to the source
     * name and eCPM level.
     */
    public static String getSlotId(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = fullScreenVideoLoader2.adPositionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Listener that receives onAdLoaded in onVideoDownloadSuccess.
     */
    public static AdListener2 getListenerForLoad(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the click callback.
     */
    public static String getAdCodeForClick(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Listener that receives onPlayCompletion.
     */
    public static AdListener2 getCompletionListener(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = fullScreenVideoLoader2.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the load-failure callback.
     */
    public static String getAdCodeForFail(FullScreenVideoLoader2 fullScreenVideoLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = fullScreenVideoLoader2.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Stores the parsed eCPM on the loader through the base updateEcpm. It is called only from
     * onVideoDownloadSuccess, and only when isCompleted() holds.
     */
    public static void notifyBiddingPrice(FullScreenVideoLoader2 fullScreenVideoLoader2, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoLoader2.updateEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
