/*
 * Wraps the SDK's unified interstitial ad as a bidding ad source on the shared base class, and
 * relays the SDK's callbacks to the inherited ad listener. The base class calls onBidStart, which
 * builds the SDK object with a callback listener and starts a full-screen load. When the SDK
 * reports an ad, the code reports its price, stores its extra data, marks the ad ready and fires
 * the loaded callback; when it reports no ad, it records a loss, releases and reports failure.
 * Later calls report a bid win or loss, show the ad, or destroy it; each of these does nothing
 * while the SDK object is still null. The static accessors give the anonymous listeners access to
 * the inherited listener, the ready flag and the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Interstitial adapter that reuses the reward-video base class and reports itself as a
 * reward-video source (see getAdSourceType), so callers treat it as that source type.
 */
public class GdtInterstitialAd extends RewardVideoAdBase {
    /**
     * SDK ad object, created only in onBidStart once an Activity exists; it stays null before that
     * or if onBidStart returned early. Every method that uses it, except getExtraInfoJson, checks
     * for null first.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Each getter from here down that returns AdListener2 reads the same inherited adListener
     * field, so a null check through one and a call through another look at the same field.
     */
    public static AdListener2 getClickCallbackChecked(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Sets the inherited ready flag and returns the value it was given, so a caller can use the
     * assignment as an expression.
     */
    public static boolean setAdReady(GdtInterstitialAd gdtInterstitialAd, boolean z) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.adReady = z;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener2 getExposureCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the anonymous listener reach the inherited failure report; the message is passed
     * through unchanged.
     */
    public static void notifyFailure(GdtInterstitialAd gdtInterstitialAd, String str) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.notifyFailure(str);
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCloseCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getVideoCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the inherited release so the no-ad path frees resources before it reports failure.
     */
    public static void releaseAfterFailure(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.release();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getCloseCallbackFirst(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the SDK object set in onBidStart; onADReceive calls it several times and relies on
     * it being non-null there.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAD;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    public static AdListener2 getCloseCallbackSecond(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getVideoCompleteCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getExposureCallbackFirst(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getCloseCallbackChecked(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public void onBidStart() {
        long start = System.currentTimeMillis();
        // The failure path releases before it notifies, the same order as onNoAD, so listeners
        // that react to the failure find resources already freed.
        if (getActivity() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfo(this.logTag, str);
            release();
            notifyFailure(str);
            // The toast shows only when the app config enables it; duration 0 is
            // Toast.LENGTH_SHORT, and the text joins the ad type name with the same message that
            // was logged.
            if (AppCore.getConfig().isToastEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTypeName + " " + str, 0).show();
            }
            long methodTime = System.currentTimeMillis() - start;
            if (methodTime > 1706252763032L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // One listener handles all callbacks for this load; each handler reaches the outer
        // instance's state through the static accessors above.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Click callbacks are dropped when no listener was supplied, since the call runs
                // only after the null check.
                if (GdtInterstitialAd.getClickCallbackChecked(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price data is read from the SDK object as soon as the ad arrives and goes to the
                // inherited price report along with its level, before the ready flag is set, so
                // the bid has a price by the time the ad counts as loaded.
                GdtInterstitialAd.this.reportPrice(GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).getECPM(), GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                // The SDK's extra info map is stored before onAdLoaded fires, so a listener
                // reacting to the load can already read it.
                GdtInterstitialAd.this.storeExtras(GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).getExtraInfo());
                // The ad is marked ready before the loaded callback so anything the callback
                // triggers sees a ready ad.
                GdtInterstitialAd.setAdReady(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getCloseCallbackFirst(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after an ad is received. Of its handlers
                // only onVideoComplete forwards to the ad listener; the others only log.
                GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (GdtInterstitialAd.getVideoCompleteCallback(GdtInterstitialAd.this) != null) {
                            GdtInterstitialAd.getVideoCallback(GdtInterstitialAd.this).onVideoComplete();
                        }
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // The error text and code are appended only when the SDK passes a non-null
                        // error; a null error logs just the prefix.
                        DebugLogger.logInfo(null, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adError != null
                                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "")
                                .toString());
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long start = System.currentTimeMillis();
                        // The value passed to onVideoReady is appended to the log line and not
                        // used otherwise.
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long methodTime = System.currentTimeMillis() - start;
                        if (methodTime > 1706252763031L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long methodTime2 = System.currentTimeMillis() - start;
                if (methodTime2 > 1706252763031L) {
                    System.out.println(methodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // A no-ad response counts as a lost bid with an empty string, price 0 and reason
                // 3, recorded before release and before failure is reported.
                GdtInterstitialAd.this.reportLoss("", 0, 3);
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAd.releaseAfterFailure(GdtInterstitialAd.this);
                // The failure message joins the SDK error code and message around a separator, so
                // the receiver gets both.
                GdtInterstitialAd.notifyFailure(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getExposureCallbackFirst(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureCallback(GdtInterstitialAd.this).onExposure();
                }
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A single null check guards both close notifications; onClose fires before
                // onAdClosed and neither fires without a listener.
                if (GdtInterstitialAd.getCloseCallbackSecond(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getCloseCallbackChecked(GdtInterstitialAd.this).onClose();
                    GdtInterstitialAd.getCloseCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - start;
                if (methodTime > 1706252763031L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is fetched again after the null check above and passed to the SDK
        // constructor.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so either value uses the three-argument
        // constructor. Any other position id uses the five-argument form with null as its fourth
        // argument.
        if (TextUtils.isEmpty(this.positionId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.adId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.adId, listener, null, this.positionId);
        }
        // Video options are applied after construction and before loading, so the chosen mute
        // setting is in place for the load.
        applyVideoOption();
        this.interstitialAD.loadFullScreenAD();
        long methodTime2 = System.currentTimeMillis() - start;
        if (methodTime2 > 1706252763032L) {
            System.out.println(methodTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes all arguments unchanged to the base class; no SDK object exists until onBidStart
     * runs.
     */
    public GdtInterstitialAd(Context context, AbstractLoader abstractLoader, PositionConfigBean.PositionConfigItem position, AdListener2 adListener, AdCallback2 adCallback, String str) {
        super(context, abstractLoader, position, adListener, adCallback, str);
    }

    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            int i = this.videoMode;
            // Mode 0 keeps the SDK defaults; mode 1 mutes, any other mode plays with sound
            if (i != 0) {
                boolean muted = true;
                if (i != 1) {
                    muted = false;
                }
                // One flag drives both autoplay and the detail page, so they are always muted or
                // unmuted together. For example, videoMode 2 gives muted = false and both play
                // with sound.
                VideoOption build = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                this.interstitialAD.setVideoOption(build);
            }
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess2() {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.sendWinNotification(this.lowerPrice);
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraInfoJson = getExtraInfoJson();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoJson;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show2(Activity activity) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowable() {
        long start = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidFailure(String str, int i) {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppCore().getManager()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    // Walks the SDK's private fields down to its JSON data
    public JSONObject getExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        // The walk starts two superclasses above the SDK object's runtime class. Each following
        // step reads one named field from the object found before it, and the last step reads from
        // the superclass of the fourth object's class and casts the value to JSONObject. If
        // interstitialAD is still null, getClass throws NullPointerException, and a found value
        // that is not a JSONObject fails the cast with ClassCastException.
        Object field = ReflectionUtil.getField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field2 = ReflectionUtil.getField(field, field.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field3 = ReflectionUtil.getField(field2, field2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field4 = ReflectionUtil.getField(field3, field3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtil.getField(field4, field4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - start;
        if (methodTime > 1706252763032L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
