/*
 * Wraps one reward-video ad from the ad SDK so a bidding framework can load it, show it and hear
 * about what happens during playback. onBidStart waits for the SDK to be ready and then starts
 * requestRewardVideo. Its load callback either stores the first returned ad in rewardVideoAd or
 * marks the wrapper as finished or failed. showAd then attaches an interaction listener that
 * forwards playback events to the inherited adListener and records details in the inherited
 * loadStat. Just before playback it registers cacheTags under cacheKey with AdController, and
 * onVideoPlayStart reads them back. showAd and fetchAdInfo need a successful load first, because
 * both read rewardVideoAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Sits on the bidding base class, which supplies adListener, loadStat, adPositionId, positionItem
 * and the markFinished, markFailed and setErrorMessage calls used below; this subclass adds only
 * reward-video loading and showing.
 */
public class KsRewardAdWrapper extends KsBiddingAd {
    /**
     * Holds null until onRewardVideoAdLoad receives a non-empty list. showAd checks it for null,
     * but fetchAdInfo does not, so fetchAdInfo before a successful load throws.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Set once in the constructor and never changed. showAd uses it to register cacheTags, and
     * onVideoPlayStart uses it to ask AdController whether the ad is cached.
     */
    private String cacheKey;
    /**
     * Holds the single entry added in the constructor and is handed to AdController under cacheKey
     * each time showAd reaches playback.
     */
    private ArrayList<String> cacheTags;

    /**
     * Passes every argument, including slotId, straight to the bidding base class; only the two
     * cache fields are set here.
     */
    public KsRewardAdWrapper(Context context, AbstractLoader parent, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, AdCallback2 adCallback, String slotId) {
        super(context, parent, config, adListener, adCallback, slotId);
        // Joins a decoded prefix, the position type and this object's identity hash, so two
        // wrappers for the same position type get different keys unless their hash codes match.
        // For position type 3 and hash 12345 the key is the prefix followed by "3" and then
        // "12345".
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        this.cacheTags = new ArrayList<>();
        this.cacheTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each static accessor in this class takes the wrapper as an argument and either reads or
     * writes one field or makes one inherited call. The anonymous listeners in requestRewardVideo
     * and showAd use them to reach the wrapper's state. This one returns loadStat, the record that
     * click and dismiss handling update.
     */
    public static RecordData getAdResultData(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        RecordData recordData = ksRewardAdWrapper.loadStat;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordData;
    }

    /**
     * Returns adPositionId. getSlotIdForLog, getSlotIdForError, getSlotIdForClick,
     * getSlotIdForVerify and the other getSlotIdFor methods return the same field, so the name
     * used at a call site never changes the value.
     */
    public static String getSlotId(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null until a load has succeeded; onRewardVideoAdLoad calls it only right after
     * setRewardVideoAd has stored a non-null ad.
     */
    public static KsRewardVideoAd getRewardVideoAd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = ksRewardAdWrapper.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns the inherited listener, which may be null. Every caller below checks one of the
     * listener accessors for null before calling through another, and that works because they all
     * read this one field.
     */
    public static AdListener2 getAdListener(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForLog(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the ad and returns the same reference, so a call can be used as an expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardAdWrapper ksRewardAdWrapper, KsRewardVideoAd ksRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.rewardVideoAd = ksRewardVideoAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    public static String getSlotIdForError(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getResultDataForReward, getResultDataForSkip, getResultDataForPlay and
     * getResultDataForDismiss all return the same loadStat object as getAdResultData.
     */
    public static RecordData getResultDataForReward(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        RecordData recordData = ksRewardAdWrapper.loadStat;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordData;
    }

    public static String getCacheKey(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.cacheKey;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static RecordData getResultDataForSkip(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        RecordData recordData = ksRewardAdWrapper.loadStat;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordData;
    }

    /**
     * Records the message through setErrorMessage only. setLoadError and setRewardError call
     * markFailed instead, so a play error is recorded without the failure marking that a load
     * error gets.
     */
    public static void setPlayError(KsRewardAdWrapper ksRewardAdWrapper, String str) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.setErrorMessage(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static RecordData getResultDataForPlay(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        RecordData recordData = ksRewardAdWrapper.loadStat;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordData;
    }

    /**
     * Like the other getAdListenerFor methods, returns the shared adListener field unchanged.
     */
    public static AdListener2 getAdListenerForPage(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Calls markFinished with no message. notifyLoadFailed has the same body, and both are paired
     * with a markFailed call by their callers in the load listener.
     */
    public static void notifyNoAd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.markFinished();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForVerify(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForClick(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForClick(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getAdListenerForPlay(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForSkip(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static RecordData getResultDataForDismiss(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        RecordData recordData = ksRewardAdWrapper.loadStat;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordData;
    }

    /**
     * Same body as notifyNoAd; onError calls it before setLoadError, so the wrapper is marked
     * finished before the failure message is recorded.
     */
    public static void notifyLoadFailed(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.markFinished();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForLoad(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForVerifyReward(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForStep(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForReward(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForVerify(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the message to markFailed; onError builds it as the error code, a decoded separator
     * and the SDK's message.
     */
    public static void setLoadError(KsRewardAdWrapper ksRewardAdWrapper, String str) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.markFailed(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForDismiss(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Asks the SDK's load manager for reward-video ads using the scene from buildScene. The method
     * returns at once, and the outcome arrives later through one of the listener's callbacks.
     */
    private void requestRewardVideo() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706252762940L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String s) {
                long startTime = System.currentTimeMillis();
                // Logs under the slot id, then calls markFinished, then markFailed with code and
                // message. For code 40003 and message "no fill", the failure text is "40003", the
                // separator, then "no fill".
                DebugLogger.logError(KsRewardAdWrapper.getSlotIdForLog(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                KsRewardAdWrapper.notifyLoadFailed(KsRewardAdWrapper.this);
                KsRewardAdWrapper.setLoadError(KsRewardAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706252762940L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                // Logs the arrival of results before checking them, so an empty result is logged
                // too.
                DebugLogger.logError(KsRewardAdWrapper.getSlotIdForLoad(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Treats a null list, an empty list and a null first element all as no ad. Only
                // the first element is ever used, so any further ads in the list are ignored.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsRewardAdWrapper.notifyNoAd(KsRewardAdWrapper.this);
                    KsRewardAdWrapper.setRewardError(KsRewardAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Stores the ad first so the next line can read its media extra info back
                    // through the accessor and pass it to onExtraData.
                    KsRewardAdWrapper.setRewardVideoAd(KsRewardAdWrapper.this, list.get(0));
                    KsRewardAdWrapper.this.onExtraData(KsRewardAdWrapper.getRewardVideoAd(KsRewardAdWrapper.this).getMediaExtraInfo());
                    // Tells the listener the ad is loaded only on this branch; the no-ad branch
                    // reports through markFinished and markFailed instead and never calls the
                    // listener.
                    if (KsRewardAdWrapper.getAdListenerForVerify(KsRewardAdWrapper.this) != null) {
                        KsRewardAdWrapper.getAdListenerForVerifyReward(KsRewardAdWrapper.this).onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706252762940L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForEnd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForPlayEnd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForPlayError(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForReward(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForStart(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForEnd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotIdForLoad(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksRewardAdWrapper.adPositionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getAdListenerForSkipped(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForSkipEnd(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same body as setLoadError. The no-ad branch of the load callback uses it, so an empty result
     * is recorded through markFailed just as a load error is.
     */
    public static void setRewardError(KsRewardAdWrapper ksRewardAdWrapper, String str) {
        long startTime = System.currentTimeMillis();
        ksRewardAdWrapper.markFailed(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForClickNotify(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForCheckClick(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForRewardNotify(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForVerifyCheck(KsRewardAdWrapper ksRewardAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ksRewardAdWrapper.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Reports a playback failure to the listener. If the listener is an AdErrorListener it
     * receives a TaskInfo carrying the code and message; any other listener gets plain onError
     * with no details; with a null listener nothing happens.
     */
    public void notifyPlayError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            AdListener2 adListener2 = this.adListener;
            if (adListener2 instanceof AdErrorListener) {
                ((AdErrorListener) adListener2).onAdError(new TaskInfo(code, msg));
            } else {
                adListener2.onError();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidStart() {
        long startTime = System.currentTimeMillis();
        // Defers the load through runWhenSdkReady instead of calling requestRewardVideo directly,
        // so no load request is made before the SDK is ready.
        runWhenSdkReady(() -> requestRewardVideo());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps its ad info in a private field, so it is read via reflection
        Field field = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because getDeclaredField also returns private fields, and reading one without
        // this throws IllegalAccessException.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(this.rewardVideoAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only when an ad has loaded, the SDK still reports it enabled and an activity is
        // given. Otherwise the call does nothing, and no listener is told that the show did not
        // happen.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // Attaches the listener before showRewardVideoAd, so callbacks that fire as soon as
            // playback starts are not missed.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    // Logs under the slot id first and only then forwards the event; the log is
                    // written even when no listener is set.
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotId(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardAdWrapper.getAdListenerForPlay(KsRewardAdWrapper.this) != null) {
                        // Records AdController's current state as visibility in loadStat, then
                        // calls onPageDismissed and onAdClosed in that order, so the listener sees
                        // the page close before the ad is reported closed.
                        KsRewardAdWrapper.getResultDataForDismiss(KsRewardAdWrapper.this).setVisible(AdController.getInstance().getState());
                        KsRewardAdWrapper.getAdListenerForClick(KsRewardAdWrapper.this).onPageDismissed();
                        KsRewardAdWrapper.getAdListenerForDismiss(KsRewardAdWrapper.this).onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForReward(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardAdWrapper.getAdListenerForReward(KsRewardAdWrapper.this) != null) {
                        // Forwards reward verification as onReward; without a listener the event
                        // is only logged.
                        KsRewardAdWrapper.getAdListenerForRewardNotify(KsRewardAdWrapper.this).onReward();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForClick(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardAdWrapper.getAdListenerForCheckClick(KsRewardAdWrapper.this) != null) {
                        // Stores AdController's state as visibility before forwarding the click,
                        // so the record already holds it when onAdClicked runs.
                        KsRewardAdWrapper.getAdResultData(KsRewardAdWrapper.this).setVisible(AdController.getInstance().getState());
                        KsRewardAdWrapper.getAdListenerForClickNotify(KsRewardAdWrapper.this).onAdClicked();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForError(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardAdWrapper.getAdListenerForSkipped(KsRewardAdWrapper.this) != null) {
                        // Forwards a skip to the end as onSkippedVideo.
                        KsRewardAdWrapper.getAdListenerForSkipEnd(KsRewardAdWrapper.this).onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    AdController.getInstance().isCached(KsRewardAdWrapper.getCacheKey(KsRewardAdWrapper.this));
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForPlayError(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    // Stores the two SDK values as the error message, joined by a decoded
                    // separator. For values 2 and 7 the stored text is "2", the separator, then
                    // "7".
                    KsRewardAdWrapper.setPlayError(KsRewardAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    // Passes the first SDK value as the code and a decoded prefix plus the second
                    // value as the message, so AdErrorListener receives them as separate fields in
                    // its TaskInfo.
                    KsRewardAdWrapper.this.notifyPlayError(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForStart(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Asks AdController whether cacheKey is cached and stores the answer in
                    // loadStat; showAd registered cacheTags under that key before starting
                    // playback, so the key is known by the time this runs.
                    boolean result = AdController.getInstance().isCached(KsRewardAdWrapper.getCacheKey(KsRewardAdWrapper.this));
                    KsRewardAdWrapper.getResultDataForPlay(KsRewardAdWrapper.this).setCacheEnabled(result);
                    // Checks a decoded tag against the network name held in loadStat and stores
                    // the result with setEnabled on the same record.
                    boolean checkResult = AdController.getInstance().checkCacheTag(StringDecoder.decode(new byte[]{}, new byte[]{}), KsRewardAdWrapper.getResultDataForReward(KsRewardAdWrapper.this).getNetworkName());
                    KsRewardAdWrapper.getResultDataForSkip(KsRewardAdWrapper.this).setEnabled(checkResult);
                    if (KsRewardAdWrapper.getAdListenerForLoad(KsRewardAdWrapper.this) != null) {
                        // Reports the start to the listener only after both cache results are in
                        // loadStat, so a listener that reads the record in onPlayStart sees them.
                        KsRewardAdWrapper.getAdListenerForSkip(KsRewardAdWrapper.this).onPlayStart();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForPlayEnd(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // Extra reward type 1 is passed to onRewardError, and only when the listener
                    // is an AdErrorListener; with a plain listener or a null one nothing is
                    // forwarded. Any other type is only logged as a warning.
                    if (i == 1) {
                        if (!(KsRewardAdWrapper.getAdListenerForStep(KsRewardAdWrapper.this) == null || !(KsRewardAdWrapper.getAdListenerForVerifyCheck(KsRewardAdWrapper.this) instanceof AdErrorListener))) {
                            ((AdErrorListener) KsRewardAdWrapper.getAdListener(KsRewardAdWrapper.this)).onRewardError(new PlaceholderStub());
                        }
                    } else {
                        DebugLogger.logWarning(KsRewardAdWrapper.getSlotIdForVerify(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    DebugLogger.logInfo(KsRewardAdWrapper.getSlotIdForEnd(KsRewardAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsRewardAdWrapper.getAdListenerForEnd(KsRewardAdWrapper.this) != null) {
                        // Forwards the end of playback as onPlayEnd, checking one listener
                        // accessor and calling through another, both of which read the same field.
                        KsRewardAdWrapper.getAdListenerForPage(KsRewardAdWrapper.this).onPlayEnd();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1706252762940L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // Builds a portrait play config, since showLandscape is set to false.
            KsVideoPlayConfig showLandscape = builder.showLandscape(false).build();
            // A muted value of 0 leaves the sound setting untouched, so the SDK's default applies.
            // With a value of 2, for example, sound is enabled.
            if (positionItem.getMuted() != 0) {
                int i = positionItem.getMuted();
                // Mode 1 mutes the video, any other non-zero mode enables sound
                showLandscape.setVideoSoundEnable(i != 1);
            }
            // Registers the tags before showRewardVideoAd, so the cache lookup in onVideoPlayStart
            // can find this key.
            AdController.getInstance().putCacheTags(this.cacheKey, this.cacheTags);
            // Starts playback with the configured listener and play config; every later event
            // reaches the wrapper through the listener set above.
            this.rewardVideoAd.showRewardVideoAd(activity, showLandscape);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the load state is, so a caller that trusts it can reach showAd
        // before an ad has loaded; showAd's own guard then turns the call into a no-op.
        return true;
    }

    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762941L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns true and reads no state.
        return true;
    }
}
