/*
 * Adapts a reward-video SDK ad to the program's bidding adapter base. onBidStart builds an SDK
 * listener, creates the RewardVideoAD with the bid token and starts loading. The listener's
 * callbacks report price and extras, flip the inherited ready flag and forward each event to the
 * shared adListener. showAd plays the ad at most once and registers cache tags under positionKey,
 * which onADShow and onError then query on AdController. The bid result methods forward win or
 * loss notices to the same SDK object, and the static helpers at the end give the listener access
 * to inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter2 extends RewardVideoAdBase {
    /**
     * SDK ad object; null until onBidStart runs, so the bid-result, show and shown checks all test
     * it before use.
     */
    private RewardVideoAD rewardVideo;
    /**
     * Key under which showAd registers cache tags with AdController, later read back in onADShow
     * and onError.
     */
    private String positionKey;
    private ArrayList<String> extras;
    private boolean loaded;
    /**
     * Set just before showAD is called and never cleared, so it blocks a second showAd call and
     * makes isShown true even before the SDK reports a show.
     */
    private boolean showRequested;

    public RewardVideoAdapter2(Context context, AbstractLoader eventSink,
                               PositionConfigBean.PositionConfigItem config, AdListener2 listener,
                               AdCallback2 callback, String positionId) {
        super(context, eventSink, config, listener, callback, positionId);
        this.loaded = false;
        this.showRequested = false;
        // The key ends with the position type and this object's hashCode, so two adapters for the
        // same position type normally get different keys.
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getAdPositionType() + hashCode();
        // Four fixed tag strings that showAd hands to AdController together with positionKey.
        this.extras = new ArrayList<>();
        this.extras.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.extras.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.extras.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.extras.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onBidStart() {
        // One listener instance serves the whole life of the ad; every callback reports to the
        // same adListener and loadStat fields read through the static helpers below.
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                DebugLogger.logDebugChunked(getLogTagForLoad(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getSlotNameForLoad(RewardVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + getAdIdForShow(RewardVideoAdapter2.this));
                // The SDK may signal a load more than once; once ready is true, later calls return
                // here without reporting price or notifying the listener again.
                if (getLoaded(RewardVideoAdapter2.this)) {
                    return;
                }
                setLoaded(RewardVideoAdapter2.this, true);
                // Price and extras are taken from the SDK object before ready is set and listeners
                // are told, so bidding logic sees the eCPM by the time onAdLoaded fires.
                RewardVideoAdapter2.this.reportPrice(getRewardVideo(RewardVideoAdapter2.this).getECPM(), getRewardVideo(RewardVideoAdapter2.this).getECPMLevel());
                RewardVideoAdapter2.this.storeExtras(getRewardVideo(RewardVideoAdapter2.this).getExtraInfo());
                setAdReady(RewardVideoAdapter2.this, true);
                if (getListenerForLoadCheck(RewardVideoAdapter2.this) != null) {
                    // 加载广告成功
                    getListenerForLoad(RewardVideoAdapter2.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                DebugLogger.logDebugChunked(getLogTagForCached(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }

            @Override
            public void onADShow() {
                DebugLogger.logDebugChunked(getLogTagForShow(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getSlotNameForShow(RewardVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getAdId(RewardVideoAdapter2.this));
                // Looks up whether tags were stored for this adapter's positionKey (done in
                // showAd) and records that on the load statistics before the show is reported.
                boolean isImp = AdController.getInstance().isCached(getPositionKey(RewardVideoAdapter2.this));
                getReporterForShow(RewardVideoAdapter2.this).setCacheEnabled(isImp);
                // Checks a fixed tag against the network name of the load statistics and stores
                // the outcome as the statistics' enabled flag.
                boolean isWin = AdController.getInstance().checkCacheTag(StringDecoder.decode(new byte[]{},
                        new byte[]{}), getReporterForWin(RewardVideoAdapter2.this).getNetworkName());
                getReporterForLoad(RewardVideoAdapter2.this).setEnabled(isWin);
                if (getListenerForError(RewardVideoAdapter2.this) != null) {
                    //  广告展示
                    getListenerForShow(RewardVideoAdapter2.this).onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                DebugLogger.logDebugChunked(getLogTagForExpose(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getSlotName(RewardVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + getAdIdForExpose(RewardVideoAdapter2.this));
            }

            @Override
            public void onReward(Map<String, Object> info) {
                DebugLogger.logDebugChunked(getLogTagForRewardCallback(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward value is read from the SDK map under one fixed key and is only
                // logged; a missing key yields null, which is still logged and does not stop
                // onRewardFinish.
                Object rewardValue = info.get(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                DebugLogger.logDebugChunked(getLogTagForReward(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + rewardValue);
                if (getListenerForRewardCheck(RewardVideoAdapter2.this) != null) {
                    //  广告获得奖励
                    getListenerForRewardCall(RewardVideoAdapter2.this).onRewardFinish();
                }
            }

            @Override
            public void onVideoComplete() {
                DebugLogger.logDebugChunked(getLogTagForComplete(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (getListenerForComplete(RewardVideoAdapter2.this) != null) {
                    //  广告播放完成
                    getListenerForCompleteCall(RewardVideoAdapter2.this).onVideoFinish();
                }
            }

            @Override
            public void onADClick() {
                DebugLogger.logDebugChunked(getLogTagForClick(RewardVideoAdapter2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClickCheck(RewardVideoAdapter2.this) != null) {
                    // The current AdController state is copied into the statistics before the
                    // click is passed on, so it reflects the moment of the click.
                    getReporterForClick(RewardVideoAdapter2.this).setVisible(AdController.getInstance().getState());
                    getListenerForClick(RewardVideoAdapter2.this).onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                DebugLogger.logDebugChunked(getLogTagForClose(RewardVideoAdapter2.this),
                        RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // Close is reported in two steps, onAdClosing before and onAdClosed after the
                // statistics are updated with the AdController state.
                if (getListenerForClose(RewardVideoAdapter2.this) != null) {
                    getListenerForCloseCall(RewardVideoAdapter2.this).onAdClosing();
                    getReporter(RewardVideoAdapter2.this).setVisible(AdController.getInstance().getState());
                    // 广告被关闭
                    getListenerForReward(RewardVideoAdapter2.this).onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // These defaults only reach the log text; a null error is logged and nothing else
                // happens, because both branches below need a non-null error.
                int errCode = 500;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                String errStr = RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + getSlotNameForError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + getAdIdForError(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + (adError != null ? adError.getErrorMsg() : "");
                DebugLogger.logDebugChunked(getLogTagForError(RewardVideoAdapter2.this), errStr);
                if (adError != null) {
                    // The ready flag tells which phase failed: after a successful load the error
                    // goes to notifyError, while a load failure reports a loss with reason 3,
                    // stores the code and message, and marks the adapter finished via
                    // markFinished.
                    if (getLoaded(RewardVideoAdapter2.this)) {
                        AdController.getInstance().isCached(getPositionKey(RewardVideoAdapter2.this));
                        setErrorMessage(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        notifyError(errCode, errMsg);
                    } else {
                        RewardVideoAdapter2.this.reportLoss("", 0, 3);
                        setLastError(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg());
                        refreshAd(RewardVideoAdapter2.this);
                    }
                }
            }
        };
        // rewardVideo is assigned before loadAD, so the load callback can read eCPM and extras
        // from it through getRewardVideo.
        this.rewardVideo = this.createRewardVideoAd(context, adPositionId, rewardListener, this.bidToken);
        this.rewardVideo.loadAD();
    }

    // Reads the SDK's internal response JSON through a chain of private fields.
    public JSONObject getRawResponse() throws Throwable {
        Object adRealImpl = ReflectionUtil.getFieldValue(this.rewardVideo, this.rewardVideo.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object aiImpl = ReflectionUtil.getFieldValue(adRealImpl, adRealImpl.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object adsImpl = ReflectionUtil.getFieldValue(aiImpl, aiImpl.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return (JSONObject) ReflectionUtil.getFieldValue(adsImpl, adsImpl.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    @Override
    public void onBidSuccess2() {
        if (this.rewardVideo != null) {
            // Sends the win notice with winPrice as it stands on the base class; nothing is sent
            // if onBidStart never created the ad.
            this.rewardVideo.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void onBidFailure(String platformId, int reason) {
        if (this.rewardVideo != null) {
            DebugLogger.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adPositionId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platformId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + reason);
            // Forwards the loss reason and the winning platform id to the SDK, with a fixed 1 as
            // the second argument.
            this.rewardVideo.sendLossNotification(reason, 1, platformId);
        }
    }

    @Override
    public boolean isShown() {
        // True once showAd has started a show, or when the SDK itself reports the ad as shown.
        return this.showRequested || this.rewardVideo != null && this.rewardVideo.hasShown();
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Exposes the reflected SDK response as the extra data for this ad; failures of the
        // reflection chain propagate to the caller.
        return this.getRawResponse();
    }

    @Override
    public void showAd(Activity currentActivity) {
        // A second call only logs a warning, so showAD runs at most once per adapter.
        if (this.showRequested) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        if (this.rewardVideo != null) {
            // If the SDK already counts the ad as shown, a warning is logged and showRequested
            // stays false.
            if (!this.rewardVideo.hasShown()) {
                this.showRequested = true;
                // Tags are stored before showAD so that onADShow, which runs during the show, can
                // find them under positionKey.
                AdController.getInstance().putCacheTags(this.positionKey, this.extras);
                this.rewardVideo.showAD();
            } else {
                DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    @Override
    public boolean hasActivity() {
        // Constant answers for this adapter type: it needs an Activity, can be shown and has
        // reporting enabled.
        return true;
    }

    @Override
    public boolean isShowable() {
        return true;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    /**
     * Each static helper from here down reads or writes one inherited field of the given adapter;
     * several names map to the same field, e.g. every getListenerFor... helper returns adListener,
     * every getReporter... helper returns loadStat, and the log-tag helpers return logTag.
     */
    public static String getLogTagForRewardCallback(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static String getLogTagForLoad(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static RecordData getReporterForClick(RewardVideoAdapter2 thiz) {
        return thiz.loadStat;
    }

    public static AdListener2 getListenerForRewardCheck(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    /**
     * Reads the inherited ready flag, which onADLoad uses to ignore repeated loads and onError
     * uses to tell a failure after load from a load failure.
     */
    public static boolean getLoaded(RewardVideoAdapter2 thiz) {
        return thiz.ready;
    }

    public static String getLogTagForShow(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static String getSlotNameForShow(RewardVideoAdapter2 thiz) {
        return thiz.adPositionTag;
    }

    public static AdListener2 getListenerForCompleteCall(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static AdListener2 getListenerForLoad(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static AdListener2 getListenerForLoadCheck(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static String getLogTagForReward(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static AdListener2 getListenerForClose(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static RecordData getReporterForLoad(RewardVideoAdapter2 thiz) {
        return thiz.loadStat;
    }

    public static AdListener2 getListenerForRewardCall(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static RecordData getReporterForWin(RewardVideoAdapter2 thiz) {
        return thiz.loadStat;
    }

    /**
     * Returns the cache key built in the constructor, shared by showAd, onADShow and onError.
     */
    public static String getPositionKey(RewardVideoAdapter2 thiz) {
        return thiz.positionKey;
    }

    public static String getAdId(RewardVideoAdapter2 thiz) {
        return thiz.adPositionId;
    }

    public static String getLogTagForClick(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static String getLogTagForClose(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static AdListener2 getListenerForCloseCall(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static String getLogTagForError(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static RewardVideoAD getRewardVideo(RewardVideoAdapter2 thiz) {
        return thiz.rewardVideo;
    }

    public static AdListener2 getListenerForShow(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static AdListener2 getListenerForComplete(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static String getLogTagForCached(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static String getAdIdForShow(RewardVideoAdapter2 thiz) {
        return thiz.adPositionId;
    }

    public static AdListener2 getListenerForError(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static String getLogTagForComplete(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    public static String getAdIdForExpose(RewardVideoAdapter2 thiz) {
        return thiz.adPositionId;
    }

    public static RecordData getReporterForShow(RewardVideoAdapter2 thiz) {
        return thiz.loadStat;
    }

    public static String getSlotNameForLoad(RewardVideoAdapter2 thiz) {
        return thiz.adPositionTag;
    }

    public static String getLogTagForExpose(RewardVideoAdapter2 thiz) {
        return thiz.logTag;
    }

    /**
     * Marks the adapter as finished; onError calls it after a failed load, once the loss is
     * reported and the error message is stored.
     */
    public static void refreshAd(RewardVideoAdapter2 thiz) {
        thiz.markFinished();
    }

    public static String getSlotNameForError(RewardVideoAdapter2 thiz) {
        return thiz.adPositionTag;
    }

    /**
     * Both setLoaded and setAdReady write the same ready flag and return the value passed in;
     * onADLoad calls both with true.
     */
    public static boolean setLoaded(RewardVideoAdapter2 thiz, boolean bool) {
        thiz.ready = bool;
        return bool;
    }

    /**
     * Both setLastError and setErrorMessage store the message through the instance setErrorMessage
     * of the adapter.
     */
    public static void setLastError(RewardVideoAdapter2 thiz, String message) {
        thiz.setErrorMessage(message);
    }

    public static String getAdIdForError(RewardVideoAdapter2 thiz) {
        return thiz.adPositionId;
    }

    public static AdListener2 getListenerForClick(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static AdListener2 getListenerForReward(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static String getSlotName(RewardVideoAdapter2 thiz) {
        return thiz.adPositionTag;
    }

    public static RecordData getReporter(RewardVideoAdapter2 thiz) {
        return thiz.loadStat;
    }

    public static boolean setAdReady(RewardVideoAdapter2 thiz, boolean bool) {
        thiz.ready = bool;
        return bool;
    }

    public static AdListener2 getListenerForClickCheck(RewardVideoAdapter2 thiz) {
        return thiz.adListener;
    }

    public static void setErrorMessage(RewardVideoAdapter2 thiz, String message) {
        thiz.setErrorMessage(message);
    }

}
