/*
 * Adapts a template interstitial from the UnifiedInterstitialAD SDK to this program's bidding ad
 * flow, turning SDK listener events into AdListener2 calls. onBidStart must run first: it needs a
 * live Activity, creates the SDK ad (with a bid token when one is set), applies the mute option
 * and starts loading. The anonymous listener then either reports price and extras, marks the ad
 * ready and notifies the listener, or reports a loss and a failure on no-fill. Later calls such as
 * showAd, onBidSuccess2, onBidFailure and destroyAd act on the interstitialAD field and leave the
 * SDK untouched when it was never created. The static helpers let that listener read and set the
 * wrapper's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 模板插屏广告的包装类，自身把UnifiedInterstitialADListener回调事件转换成AdListener回调
 */
public class UnifiedInterstitialAdWrapper extends RewardVideoAdBase {    private UnifiedInterstitialAD interstitialAD;
    /**
     * Keeps nothing of its own; every argument goes to the base class, and the interstitialAD
     * field stays null until onBidStart builds the SDK ad.
     */
    public UnifiedInterstitialAdWrapper(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem position, AdListener2 listener, AdCallback2 adCallback, String advertId) {
        super(context, loader, position, listener, adCallback, advertId);
    }

    /**
     * Static accessors like this one hand the inner listener the wrapper's inherited logTag,
     * adListener or interstitialAD field; each reads the field at call time, so every callback
     * sees the current value rather than a copy taken when the listener was built.
     */
    public static String getLogTagReceive(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the same adListener field as getListenerLoaded, getListenerCheck and the other
     * listener getters; callbacks use one getter for the null check and another for the call,
     * which is equivalent because both read the same field.
     */
    public static AdListener2 getListenerClick(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADReceive calls this three times, and each call rereads the field, so price, level and
     * extras all come from whatever SDK ad is assigned at that moment.
     */
    public static UnifiedInterstitialAD getInterstitialAD(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAD = wrapper.interstitialAD;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAD;
    }

    /**
     * Writes the inherited ready flag and returns the value passed in, not the previous one;
     * onADReceive uses it to set the flag to true once the SDK reports a received ad.
     */
    public static boolean setAdReady(UnifiedInterstitialAdWrapper wrapper, boolean adReady) {
        long startTime = System.currentTimeMillis();
        wrapper.ready = adReady;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReady;
    }

    public static String getLogTagNoAd(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards the failure text to setErrorMessage; onNoAD calls it after callResetState so the
     * state is reset before the failure is reported.
     */
    public static void callReportFailure(UnifiedInterstitialAdWrapper wrapper, String reason) {
        long startTime = System.currentTimeMillis();
        wrapper.setErrorMessage(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagClick(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getListenerLoaded(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerCheck(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerExposure(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerExposed(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagExposure(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener2 getListenerClosed(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markFinished on the wrapper; in onNoAD it runs after the loss report and before the
     * failure message, matching the reset-then-report order of the missing-Activity path in
     * onBidStart.
     */
    public static void callResetState(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListenerClicked(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerClose(UnifiedInterstitialAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Starts the SDK load. Without an Activity the SDK ad cannot be built, so the method logs,
     * marks the wrapper finished, reports the reason as the error and returns, leaving
     * interstitialAD unchanged.
     */
    @Override
    public void onBidStart() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String reason;
            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfo(logTag, reason);
            // 重置状态并上报失败
            markFinished();
            setErrorMessage(reason);
            // The toast appears only when the app config reports debug mode; otherwise the failure
            // is only logged and reported.
            if (AppCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLabel + " " + reason, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // SDK callbacks are converted here; only receive, no-ad, exposure, click and close reach
        // AdListener2 or the bidding state, while cache, open, leave-application and render events
        // are accepted and ignored.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(getLogTagReceive(UnifiedInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price comes from the loaded SDK object: its ECPM value and ECPM level go to
                // reportPrice before the ad is marked ready, so the price is reported before
                // onAdLoaded fires.
                reportPrice(getInterstitialAD(UnifiedInterstitialAdWrapper.this).getECPM(), getInterstitialAD(UnifiedInterstitialAdWrapper.this).getECPMLevel());
                // The SDK's extra info is stored through the base class, also before readiness is
                // set and the listener is told.
                storeExtras(getInterstitialAD(UnifiedInterstitialAdWrapper.this).getExtraInfo());
                setAdReady(UnifiedInterstitialAdWrapper.this, true);
                // The null check guards only the onAdLoaded call; with no listener the ad is still
                // priced, given extras and marked ready.
                if (getListenerCheck(UnifiedInterstitialAdWrapper.this) != null) {
                    getListenerLoaded(UnifiedInterstitialAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // The error argument is dereferenced here without a null check, so this path
                // relies on the SDK passing a non-null AdError.
                DebugLogger.logInfo(getLogTagNoAd(UnifiedInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // 上报竞价失败，重置状态并上报加载失败
                reportLoss("", 0, 3);
                callResetState(UnifiedInterstitialAdWrapper.this);
                // The failure text joins the numeric error code, a fixed decoded string and the
                // SDK's error message.
                callReportFailure(UnifiedInterstitialAdWrapper.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(getLogTagExposure(UnifiedInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is what maps to onAdShowed, so listeners treat the SDK's exposure
                // event, not onADOpened, as the moment the ad was shown.
                if (getListenerExposure(UnifiedInterstitialAdWrapper.this) != null) {
                    getListenerExposed(UnifiedInterstitialAdWrapper.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(getLogTagClick(UnifiedInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded to onAdClicked only when a listener is set; otherwise it is
                // just logged.
                if (getListenerClick(UnifiedInterstitialAdWrapper.this) != null) {
                    getListenerClicked(UnifiedInterstitialAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Close is forwarded to onAdClosed only when a listener is set.
                if (getListenerClose(UnifiedInterstitialAdWrapper.this) != null) {
                    getListenerClosed(UnifiedInterstitialAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763035L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity ac = getActivity();
        // TextUtils.isEmpty is true for both a null and an empty token, and then the plain
        // constructor is used; otherwise the bidding constructor receives the token, with null in
        // its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(ac, adPositionId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(ac, adPositionId, adListener, null, bidToken);
        }
        // 设置视频静音选项
        applyVideoOption();
        // 加载广告
        interstitialAD.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频静音选项
     */
    private void applyVideoOption() {
        // Does nothing before onBidStart creates the SDK ad, or when the position's muted value is
        // 0, which leaves the SDK defaults in place.
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            if (0 != positionItem.getMuted()) {
                // Only the exact value 1 counts as muted: muted 1 mutes both autoplay and the
                // detail page, while for example muted 2 builds an option with both set to
                // unmuted.
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(positionItem.getMuted() == 1).setDetailPageMuted(positionItem.getMuted() == 1).build();

                interstitialAD.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK it won the auction at the inherited winPrice; skipped when no SDK ad was
     * created.
     */
    @Override
    public void onBidSuccess2() {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to extractExtraInfo, so any reflection or cast failure there propagates through
     * the declared Throwable.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rv = extractExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }


    /**
     * The base-class cleanup runs first, then the SDK ad is destroyed if one was created; the
     * field keeps its reference afterwards.
     */
    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only if onBidStart created the SDK ad; the mute option is applied again right before
     * show, so positionItem's muted value at show time is what the SDK uses.
     */
    @Override
    public void showAd(Activity ac) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            // 设置视频静音选项
            applyVideoOption();
            interstitialAD.show(ac);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the SDK's internal extras by walking a chain of fields with ReflectionUtil. The first
     * lookup uses the grandparent class of the SDK object, the next five use each intermediate
     * value's own runtime class, and the last two use the superclass of the object in hand. A null
     * SDK ad or a null intermediate value makes the next getClass() throw, and a final value that
     * is not a JSONObject fails the cast; a null final value is returned as null.
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object o0 = interstitialAD;
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        o0 = ReflectionUtil.getFieldValue(o0, o0.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o2extras = ReflectionUtil.getFieldValue(o0, o0.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) o2extras;
    }

    /**
     * Always reports showable, independent of the ready flag and of whether the SDK ad exists.
     */
    @Override
    public boolean isShowable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Logs the source name, position id, winning ad type and price in chunks, then passes the
     * winning price, reason code 1 and the winning type to the SDK loss notification; nothing
     * happens when no SDK ad was created. The winPrice parameter shadows the inherited field that
     * onBidSuccess2 sends.
     */
    @Override
    public void onBidFailure(String winAdType, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // 上报竞败信息
            interstitialAD.sendLossNotification(winPrice, 1, winAdType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }}
