/*
 * Wraps the ad SDK's RewardVideoAd as one loader in the surrounding ad framework, on top of the
 * state BaseSdkLoader provides. loadAd builds the SDK ad with an anonymous listener, sets the app
 * id, user id, extra info and request parameters, and then starts the request. Each SDK callback
 * is passed on to the shared adListener inherited from BaseSdkLoader, and the load, show and bid
 * results flow back into the base class's eCPM, error and finished state. The static helpers each
 * read one inherited field or call one inherited method on the adapter they receive. The anonymous
 * listener reaches the adapter's state only through these helpers. showAd needs loadAd to have run
 * first, because rewardVideoAd is assigned only there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdapter extends BaseSdkLoader {

    /**
     * The SDK ad instance. It stays null until loadAd assigns it, so showAd throws a
     * NullPointerException if it is called first. onWinnerBidded and onAdShow check it for null
     * before use, but showAd and fetchSdkObject do not.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to BaseSdkLoader. The adapter keeps no state of its own
     * until loadAd creates the SDK ad.
     */
    public RewardVideoAdapter(Context context, AbstractLoader parentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdCallback2 loadCallback, String placementId) {
        super(context, parentLoader, positionConfigItem, listener, loadCallback, placementId);
    }

    @Override
    public void loadAd() {
        // Every method here records its own wall-clock time and prints it only when the elapsed
        // value exceeds a fixed threshold. This measurement never changes a return value or which
        // listener calls are made.
        long start = System.currentTimeMillis();
        // The ad is built from the inherited context and adPositionId, with false as the last
        // constructor argument. The callbacks below reach the adapter through
        // RewardVideoAdapter.this, so each one reads the listener and log tag at the moment it
        // fires, not when the ad was built.
        rewardVideoAd = new RewardVideoAd(this.context, this.adPositionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnShowAd(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check helper and the call helper both return the same adListener field, so
                // the null check covers the call that follows, unless the field is reassigned
                // between the two reads.
                if (RewardVideoAdapter.getListenerForShowCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForShow(RewardVideoAdapter.this).onShow();
                }


                // rewardVideoAd is assigned before load() is called, so in practice it is set by
                // now. The guard still stops a NullPointerException before the eCPM level is read.
                if (RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this) != null) {
                    DebugLogger.logDebugChunked(RewardVideoAdapter.getLogTagOnShow(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPlacementId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    // The eCPM level string the SDK reports for this ad is passed straight back to
                    // biddingSuccess. It is not parsed, unlike in onAdLoaded.
                    RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).biddingSuccess(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                DebugLogger.logError(RewardVideoAdapter.getLogTagOnFailure(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                RewardVideoAdapter.handleAdFailure(RewardVideoAdapter.this, reason);
                RewardVideoAdapter.finishAdFailure(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnClick(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getListenerForClickNotify(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForClick(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnClose(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getListenerForCloseCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForClose(RewardVideoAdapter.this).onAdClose();
                    RewardVideoAdapter.getListenerForCloseNotify(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnLoaded(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The eCPM is reported only when isCompleted() holds. When it is false, the
                // listener is still notified, but updateEcpm is not called for this load.
                if (RewardVideoAdapter.this.isCompleted()) {
                    // The SDK's eCPM level string goes through the inherited parseRatio to become
                    // a double. reportEcpm then boxes that double into a Double before handing it
                    // to updateEcpm.
                    double ecpm = RewardVideoAdapter.this.parseRatio(RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());

                    RewardVideoAdapter.reportEcpm(RewardVideoAdapter.this, ecpm);
                }

                if (RewardVideoAdapter.getListenerForLoadCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForLoad(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                DebugLogger.logError(RewardVideoAdapter.getLogTagOnDownloadFail(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdapter.handleDownloadFailure(RewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdapter.finishDownloadFailure(RewardVideoAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnDownload(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnCompletion(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getListenerForCompletionCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForCompletion(RewardVideoAdapter.this).onCompletion();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnSkip(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.getListenerForSkipCheck(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListenerForSkip(RewardVideoAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRewardVerify(boolean rewardVerified) {
                long start = System.currentTimeMillis();
                DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnReward(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerified);
                if (RewardVideoAdapter.getListenerForReward(RewardVideoAdapter.this) != null) {
                    if (rewardVerified) {
                        DebugLogger.logInfo(RewardVideoAdapter.getLogTagOnRewardResult(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoAdapter.getListenerForRewardNotify(RewardVideoAdapter.this).onReward();
                    } else {
                        ((AdErrorListener) RewardVideoAdapter.getListenerForRewardCast(RewardVideoAdapter.this)).onError(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763165L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false);
        // The app id comes from the global AppCore config's getFourthAppId, and the user id from
        // the same config, so both are read fresh on every loadAd call.
        this.rewardVideoAd.setAppSid(AppCore.getConfig().getFourthAppId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(AppCore.getConfig().getUserId());
        // buildExtraInfo(true) and buildRequestParameters() come from the base class. Only the
        // built result of the parameter builder is passed to the SDK.
        this.rewardVideoAd.setExtraInfo(this.buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(this.buildRequestParameters().build());
        // load() is called only after every setter above, so the request is started with the app
        // id, user id, extra info and parameters already applied. Calling loadAd again replaces
        // rewardVideoAd with a new instance.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerBidded(AdLoader target) {
        long start = System.currentTimeMillis();
        super.onWinnerBidded(target);
        if (this.rewardVideoAd != null) {
            String statusText = this.getStatusText();
            // buildLoaderParams is a raw HashMap built from the winner. Its toString() is logged
            // and then the same map instance is handed to biddingFail.
            HashMap params = this.buildLoaderParams(target);
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // If no ad was ever created, this SDK report is skipped, but super.onWinnerBidded has
            // already run.
            this.rewardVideoAd.biddingFail(statusText, params);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the SDK's inner ad object through two nested reflective field lookups.
    @Override
    public Object fetchSdkObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The outer lookup reads a named field from rewardVideoAd, and the inner lookup reads a
        // second named field from that result. Both field names are resolved at runtime, so any
        // lookup failure inside ReflectUtils reaches the caller through the throws Throwable
        // clause.
        Object sdkObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkObject;
    }

    /**
     * Every listener helper in this class returns the same adListener field. The Check, Notify,
     * Cast and plain variants differ only in name, so two helpers used together in a callback
     * always refer to one listener object.
     */
    public static AdListener2 getListenerForSkip(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every log-tag helper returns the same inherited logTag. The per-event names do not select
     * different tags.
     */
    public static String getLogTagOnSkip(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adapter.adListener, which may be null. onAdClick null-checks the listener through
     * getListenerForClickNotify before it calls this helper's result.
     */
    public static AdListener2 getListenerForClick(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared logTag for the close event.
     */
    public static String getLogTagOnClose(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adPositionId, the same id loadAd passes to the RewardVideoAd constructor. It is used
     * only for logging in onAdShow.
     */
    public static String getPlacementId(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String placementId = adapter.adPositionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Same shared logTag, used for click logging.
     */
    public static String getLogTagOnClick(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdLoaded calls. Its null check is done through
     * getListenerForLoadCheck.
     */
    public static AdListener2 getListenerForLoad(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same adListener field. It serves as the null check before the click callback.
     */
    public static AdListener2 getListenerForClickNotify(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check half of the skip forwarding. It returns the same field as getListenerForSkip.
     */
    public static AdListener2 getListenerForSkipCheck(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shared logTag for the playback-complete event.
     */
    public static String getLogTagOnCompletion(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * In onRewardVerify this is the only null check. Both the reward call and the error call
     * depend on it.
     */
    public static AdListener2 getListenerForReward(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Takes a boxed Double and passes it to the inherited updateEcpm. The caller in onAdLoaded
     * autoboxes the parsed double, so a null value cannot arrive from that path.
     */
    public static void reportEcpm(RewardVideoAdapter adapter, Double ecpm) {
        long start = System.currentTimeMillis();
        adapter.updateEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the load notification, reading the same adListener.
     */
    public static AdListener2 getListenerForLoadCheck(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the SDK's failure reason through setErrorMessage. It does not mark the loader
     * finished; finishAdFailure does that, and the callback calls it right after.
     */
    public static void handleAdFailure(RewardVideoAdapter adapter, String reason) {
        long start = System.currentTimeMillis();
        adapter.setErrorMessage(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared logTag for the loaded event.
     */
    public static String getLogTagOnLoaded(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that receives onShow. The matching check is getListenerForShowCheck.
     */
    public static AdListener2 getListenerForShow(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdClosed, the second of the two close callbacks.
     */
    public static AdListener2 getListenerForCloseNotify(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onCompletion when playback ends.
     */
    public static AdListener2 getListenerForCompletion(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the inherited markFinished. It is always called after handleAdFailure, so the error
     * message is already stored.
     */
    public static void finishAdFailure(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markFinished();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the close forwarding. It guards both close callbacks.
     */
    public static AdListener2 getListenerForCloseCheck(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shared logTag for the bid-win log in onAdShow.
     */
    public static String getLogTagOnShow(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that receives onAdClose, the first of the two close callbacks.
     */
    public static AdListener2 getListenerForClose(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check half of the show forwarding, reading the same adListener.
     */
    public static AdListener2 getListenerForShowCheck(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shared logTag for the show event's info log.
     */
    public static String getLogTagOnShowAd(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the adapter's SDK ad. It is null if loadAd has not run, which is why onAdShow checks
     * the result before reading the eCPM level.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Shared logTag for the download-failure log.
     */
    public static String getLogTagOnDownloadFail(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Works the same as handleAdFailure. It stores the given message through setErrorMessage for
     * the download-failure path.
     */
    public static void handleDownloadFailure(RewardVideoAdapter adapter, String reason) {
        long start = System.currentTimeMillis();
        adapter.setErrorMessage(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener uncast. The cast to AdErrorListener happens at the call site in
     * onRewardVerify.
     */
    public static AdListener2 getListenerForRewardCast(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shared logTag for the log line that records the verification flag.
     */
    public static String getLogTagOnReward(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Shared logTag for the log line written only when the reward is verified.
     */
    public static String getLogTagOnRewardResult(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that receives onReward for a verified reward.
     */
    public static AdListener2 getListenerForRewardNotify(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Works the same as finishAdFailure. It calls markFinished after the download-failure message
     * has been stored.
     */
    public static void finishDownloadFailure(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markFinished();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the completion forwarding.
     */
    public static AdListener2 getListenerForCompletionCheck(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Shared logTag for the load-failure error log.
     */
    public static String getLogTagOnFailure(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Shared logTag for the download-success log.
     */
    public static String getLogTagOnDownload(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
}
