/*
 * Loads a single feed ad through BaiduNativeManager and adapts it to the base loader's load, show
 * and bidding steps. requestFeedAd starts an asynchronous load whose listener callbacks either
 * record an error and signal failure, or keep the first NativeResponse, optionally set its eCPM,
 * wrap it in a BaiduNativeAd stored as adWrapper, and notify the listener. showAd hands the
 * showing Activity to that wrapper and installs a listener that reports a bidding win to the
 * response when the ad is shown, while reportBiddingFail reports a loss. The nativeResponse and
 * adWrapper fields are shared by all of these, so showAd and the bidding reports only do SDK work
 * after a successful load. The static helpers let the anonymous listeners read and write the
 * instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseSdkLoader {
    /**
     * Created once in the constructor and final, so every requestFeedAd call on this instance
     * reuses the same manager and the same code id.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. Until then the show listener skips
     * biddingSuccess and reportBiddingFail skips biddingFail.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AbstractLoader loader, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdCallback2 callback, String key) {
        super(context, loader, item, listener, callback, key);
        // Runs after super(...), so this.codeId is whatever value the base constructor left in
        // that field.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    // Static accessors used by the anonymous listeners below.
    public static void reportNoAdError(BaiduFeedAd2 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // reportNoAdError, reportNativeError and reportLoadError all do the same thing: they call
        // recordLoadError with the given message. Each callback simply uses its own name.
        ad.recordLoadError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only by the show listener, to put the code id into its debug log line.
     */
    public static String getCodeId(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * getSlotId, getSlotTag, getSlotName, getSlotKey, getShowTag and getSlotLabel all return the
     * same slotTag field. Renaming or changing one of them does not change what the callbacks that
     * use the others log under.
     */
    public static String getSlotId(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    /**
     * getListener, getLoadListener and getAdListener all return the same listener field. A null
     * check made through one of them therefore covers a call made through another.
     */
    public static AdListener2 getListener(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null before a successful load, and again if setNativeResponse was given null.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the value it was given, not the previous one, so a caller can store and use the
     * response in a single expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeResponse = response;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Passes the boxed value straight to setEcpm. It is called only from onNativeLoad, and only
     * when isCompleted() is true.
     */
    public static void reportEcpm(BaiduFeedAd2 ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * finishNoAd, finishEmptyLoad and finishLoadError all call onLoadFailed. Each one follows a
     * recordLoadError call, so the error text is already stored when the failure is signalled.
     */
    public static void finishNoAd(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static String getSlotName(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static String getSlotKey(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static AdListener2 getLoadListener(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportNativeError(BaiduFeedAd2 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordLoadError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(BaiduFeedAd2 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordLoadError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static AdListener2 getAdListener(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishEmptyLoad(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotLabel(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = ad.slotTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    /**
     * Returns the Context passed at construction, not the Activity given to showAd. The wrapper is
     * first built with this value and only gets the Activity later, in showAd.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ad.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void finishLoadError(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like setNativeResponse, it returns the value it stored rather than the previous one.
     */
    public static NativeAdBase setAdWrapper(BaiduFeedAd2 ad, NativeAdBase adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.adWrapper = adWrapper;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    @Override
    public void requestFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the base class builder, so any change to what is
        // requested belongs there, not here.
        RequestParameters build = buildRequestParameters().build();
        // The app sid is read from AppCore.getConfig().getRemainingTime() on every request, so a
        // config change takes effect on the next load without rebuilding the manager.
        this.nativeManager.setAppSid(AppCore.getConfig().getRemainingTime());
        // loadFeedAd returns before the outcome is known. The result arrives later through exactly
        // one of onNoAd, onNativeFail or onNativeLoad, while the video and landing-page callbacks
        // below only log or do nothing.
        this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is the SDK error code, a separator, then the SDK text. For i = 3 and
                // str "timeout", sb starts with "3" and ends with "timeout". This same string is
                // logged and stored as the load error.
                String sb = String.valueOf(i) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLogger.logError(BaiduFeedAd2.getSlotTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + sb);
                // The error is recorded before onLoadFailed runs, so the base class already holds
                // the message when it handles the failure.
                BaiduFeedAd2.reportNoAdError(BaiduFeedAd2.this, sb);
                BaiduFeedAd2.finishNoAd(BaiduFeedAd2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Built the same way as in onNoAd. The only differences are the accessor used for
                // the log tag and which report and finish helpers are called.
                String sb = String.valueOf(i) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLogger.logError(BaiduFeedAd2.getSlotId(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + sb);
                // The same two steps and order as onNoAd: store the message, then signal failure.
                // Neither nativeResponse nor adWrapper is touched.
                BaiduFeedAd2.reportNativeError(BaiduFeedAd2.this, sb);
                BaiduFeedAd2.finishLoadError(BaiduFeedAd2.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(BaiduFeedAd2.getSlotKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and takes the same record-then-fail
                // path as the error callbacks. Both return statements leave the method, so nothing
                // below runs and nativeResponse keeps its old value.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.reportLoadError(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.finishEmptyLoad(BaiduFeedAd2.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1706252763156L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is kept. Any further entries in the list are dropped and
                // never wrapped or shown.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));
                if (BaiduFeedAd2.this.isCompleted()) {
                    // The eCPM is set only when isCompleted() is true. The value is parseRatio
                    // applied to the response's ECPMLevel and then boxed. When isCompleted() is
                    // false, the eCPM is left as it was.
                    BaiduFeedAd2.reportEcpm(BaiduFeedAd2.this, Double.valueOf(BaiduFeedAd2.this.parseRatio(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel())));
                }
                // The wrapper is built with the construction-time context and the load listener.
                // showAd later gives it the Activity and a new listener, so these first values
                // matter only until the ad is shown.
                BaiduFeedAd2.setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this), BaiduFeedAd2.getLoadListener(BaiduFeedAd2.this)));
                // The null check and the call both read the same listener field, so onAdLoaded is
                // skipped cleanly when no listener was supplied. The wrapper is already stored by
                // this point, so showAd works either way.
                if (BaiduFeedAd2.getListener(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getAdListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1706252763156L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. A finished video download does not change the load state or notify
                // the listener.
                DebugLogger.logInfo(BaiduFeedAd2.getSlotLabel(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. A failed video download does not turn an already loaded ad into a
                // failure.
                DebugLogger.logError(BaiduFeedAd2.getSlotName(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Does no work apart from the timing lines every method here carries.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1706252763156L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no wrapper, meaning no successful load, the listener setup is skipped but
        // notifyShowing below still runs.
        if (this.adWrapper != null) {
            NativeAdBase abstractAdWrapper = this.adWrapper;
            // Only a BaiduNativeAd is given the Activity. Any other wrapper type keeps whatever
            // context it already had.
            if (abstractAdWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) abstractAdWrapper).setContext(activity);
            }
            // The composite listener wraps this loader's listener with null as its second
            // argument, and it is installed on every showAd call. Its show override is where a
            // bidding win is reported.
            this.adWrapper.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void show() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super.show runs first, so the wrapped listener hears about the show before
                    // the bidding win is logged and reported.
                    super.show();
                    // A win is reported only when isCompleted() is true and a response exists. The
                    // response's own ECPMLevel is passed as the winning value, the same value the
                    // debug line logs.
                    if (BaiduFeedAd2.this.isCompleted() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        DebugLogger.logDebugChunked(BaiduFeedAd2.getShowTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getItem().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getCodeId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1706252763161L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not a wrapper existed, so the base class is told the ad is showing
        // even when nothing was loaded.
        notifyShowing();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handling runs first, before the SDK hears about the loss.
        super.reportBiddingFail(adLoader);
        // Without a loaded response there is nothing to report to the SDK, so only the base class
        // step above takes effect.
        if (this.nativeResponse != null) {
            // The status text and the loader parameters are each computed once. The same objects
            // go into the debug log and into biddingFail, so what is logged matches what is
            // reported.
            String statusText = getStatusText();
            HashMap buildLoaderParams = buildLoaderParams(adLoader);
            DebugLogger.logDebugChunked(this.slotTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getItem().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderParams.toString());
            this.nativeResponse.biddingFail(statusText, buildLoaderParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no condition of its own and returns the base class answer unchanged.
        boolean isAvailable = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader always reports itself as a FEED source, whatever the response contains.
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object fetchSdkObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, using the field name produced by
        // StringDecoder. Any failure in the lookup reaches the caller, as the throws clause
        // allows.
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763156L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}
