/*
 * Loads one native feed ad through the Baidu native SDK. It keeps the first returned response and
 * wraps it in a display container chosen by that response's style type. loadAd builds request
 * parameters, sets the app sid from the global config and registers a FeedAdListener. That
 * listener's callbacks record the response, the ecpm or an error message, then either notify the
 * ad listener or call markFinished. In bidding, onWinnerBidded tells the SDK this ad lost, and
 * showAd wraps the listener so that refresh tells the SDK it won. The static accessors take the
 * loader as an argument, read or write its fields or call its base methods, and are what the
 * anonymous listeners go through.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader3 extends BaseSdkLoader {

    /**
     * Created once in the constructor from adPositionId and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first element of the last non-empty list passed to onNativeLoad. It is read by
     * fetchSdkObject, onWinnerBidded and the refresh override in showAd.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader3(
            Context context,
            AbstractLoader parent,
            PositionConfigBean.PositionConfigItem adStrategy,
            AdListener2 originAdListener,
            AdCallback2 originAdCallback,
            String appId
    ) {
        // adPositionId is read only after super returns, so the manager is built with whatever
        // value the base constructor left in that field.
        super(context, parent, adStrategy, originAdListener, originAdCallback, appId);
        nativeManager = new BaiduNativeManager(context, this.adPositionId);
    }

    //region accessors

    public static AdListener2 getAdListener(BaiduFeedAdLoader3 o) {
        // Each method here follows the same pattern. It records the start time, does one field
        // read or base call, then prints the elapsed milliseconds plus a decoded suffix only when
        // they exceed a fixed threshold. For example, a 3 ms call gives a duration of 3, which is
        // not above the threshold, so nothing prints. The returned value never depends on this
        // check.
        final long startTime = System.currentTimeMillis();
        final AdListener2 result = o.adListener;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reset(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        // reset, resetOnFail and resetOnEmpty all just call markFinished. They are used by onNoAd,
        // onNativeFail and the empty-list path of onNativeLoad respectively.
        o.markFinished();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        // This context is handed to BaiduNativeAd at load time. For that container type, showAd
        // later replaces it with the showing activity.
        final Context result = o.context;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static NativeAdBase setAdContainer(BaiduFeedAdLoader3 o, NativeAdBase value) {
        final long startTime = System.currentTimeMillis();
        // Returns the value it stored so the call can be used inline. setFeedContainer does
        // exactly the same thing under another name.
        o.adContainer = value;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (value);
    }

    public static String getTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        // getTag and every other String getter here except getAppId return the same logTag. The
        // differing names only mark which callback uses them.
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTitleTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 o, NativeResponse value) {
        final long startTime = System.currentTimeMillis();
        // Called only from onNativeLoad, with the first element of a non-empty list.
        o.nativeResponse = value;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (value);
    }

    public static void setEcpm(BaiduFeedAdLoader3 o, Double value) {
        final long startTime = System.currentTimeMillis();
        // Passes the parsed ECPM level to the base updateEcpm. The boxed Double comes from the
        // primitive double computed in onNativeLoad.
        o.updateEcpm(value);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerOnLoad(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final AdListener2 result = o.adListener;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setErrorMessage(BaiduFeedAdLoader3 o, String value) {
        final long startTime = System.currentTimeMillis();
        // The one-argument call resolves to the instance setErrorMessage(String), not to this
        // two-argument static, so there is no recursion. reportLoadError and setFailMessage do the
        // same.
        o.setErrorMessage(value);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        // May still be null here if no non-empty load has arrived yet. onNativeLoad calls this
        // only after setNativeResponse.
        final NativeResponse result = o.nativeResponse;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetOnFail(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        o.markFinished();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTagForAdInfo(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getContainerInfo(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final AdListener2 result = o.adListener;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportLoadError(BaiduFeedAdLoader3 o, String value) {
        final long startTime = System.currentTimeMillis();
        o.setErrorMessage(value);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getErrorTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppId(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        // Returns adPositionId, not an app id. The refresh log in showAd prints this value.
        final String result = o.adPositionId;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetOnEmpty(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        o.markFinished();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForBid(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final AdListener2 result = o.adListener;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailTag(BaiduFeedAdLoader3 o) {
        final long startTime = System.currentTimeMillis();
        final String result = o.logTag;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setFailMessage(BaiduFeedAdLoader3 o, String value) {
        final long startTime = System.currentTimeMillis();
        o.setErrorMessage(value);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeAdBase setFeedContainer(BaiduFeedAdLoader3 o, NativeAdBase value) {
        final long startTime = System.currentTimeMillis();
        o.adContainer = value;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (value);
    }
    //endregion

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        // Request parameters come from the base builder. They are built fresh on every loadAd
        // call.
        final RequestParameters requestParameters = buildRequestParameters().build();

        // The app sid is taken from the global config and set before each request, so a config
        // change takes effect on the next load.
        nativeManager.setAppSid(AppCore.getConfig().getFourthAppId());
        // The SDK reports results only through these callbacks. Each one reaches loader state
        // through the static accessors, passing BaiduFeedAdLoader3.this explicitly.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                final long startTime = System.currentTimeMillis();
                // Landing-page close is only logged; no loader state changes.
                DebugLogger.logInfo(getTagForAdInfo(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                final long startTime = System.currentTimeMillis();
                // Joins the SDK error code i and message s around a decoded separator. onNoAd
                // builds its message the same way.
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                DebugLogger.logError(getFailTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Stores the message and then calls markFinished. onAdLoaded is not called on this
                // path.
                setFailMessage(BaiduFeedAdLoader3.this, errorMessage);
                resetOnFail(BaiduFeedAdLoader3.this);
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                final long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(getLoadTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first response is used and any extra ones are dropped. A null or empty
                // list skips this block and falls through to the failure steps below.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduFeedAdLoader3.this, list.get(0));
                    // The ECPM level is parsed with parseRatio and stored only when isCompleted()
                    // returns true. Otherwise the base ecpm is left untouched.
                    if (isCompleted() == true) {
                        double ecpm = parseRatio(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        setEcpm(BaiduFeedAdLoader3.this, ecpm);
                    }
                    // Style type 37 gets a BaiduNativeAd, built with context and listener, and its
                    // video material is preloaded. Any other style, for example 28, gets a
                    // BaiduNativeMaterial built from the response and listener only.
                    if (getNativeResponse(BaiduFeedAdLoader3.this).getStyleType() == 37) {
                        DebugLogger.logInfo(getLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setAdContainer(BaiduFeedAdLoader3.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader3.this), getNativeResponse(BaiduFeedAdLoader3.this), getAdListenerForBid(BaiduFeedAdLoader3.this)));
                        // 预加载视频素材，这里需要将NativeResponse强制转换为XAdNativeResponse
                        ((XAdNativeResponse) (getNativeResponse(BaiduFeedAdLoader3.this))).preloadVideoMaterial();
                    } else {
                        DebugLogger.logInfo(getVideoTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setFeedContainer(BaiduFeedAdLoader3.this, new BaiduNativeMaterial(getNativeResponse(BaiduFeedAdLoader3.this), getContainerInfo(BaiduFeedAdLoader3.this)));
                    }
                    // getAdListener and getAdListenerOnLoad read the same adListener field, so the
                    // null check covers the call below.
                    if (getAdListener(BaiduFeedAdLoader3.this) != null) {
                        getAdListenerOnLoad(BaiduFeedAdLoader3.this).onAdLoaded();
                    }
                    final long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1706252763155L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The early return keeps a successful load from reaching the failure steps,
                    // which would overwrite the error message and mark the loader finished.
                    return;
                }

                // 加载失败
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The empty-list case records a decoded message and finishes the loader, just as
                // an SDK failure does. No listener callback is made.
                reportLoadError(BaiduFeedAdLoader3.this, errorMessage);
                resetOnEmpty(BaiduFeedAdLoader3.this);
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                final long startTime = System.currentTimeMillis();
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                DebugLogger.logError(getErrorTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Same two steps as onNativeFail: store the combined code and message, then
                // markFinished via reset.
                setErrorMessage(BaiduFeedAdLoader3.this, errorMessage);
                reset(BaiduFeedAdLoader3.this);
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long startTime = System.currentTimeMillis();
                // Video download failure is only logged. The container and loaded state set in
                // onNativeLoad stay as they are.
                DebugLogger.logInfo(getVideoFailTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long startTime = System.currentTimeMillis();
                // Video download success is likewise only logged. Nothing waits on it before
                // onAdLoaded, which has already run.
                DebugLogger.logInfo(getTitleTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763155L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long duration = System.currentTimeMillis() - startTime;
        // The elapsed time measured here covers building the request and calling loadFeedAd, not
        // the listener callbacks, which keep their own timers.
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {

        final long startTime = System.currentTimeMillis();
        // Always reports this loader as a feed source, regardless of which container style was
        // loaded.
        final AdSourceType result = AdSourceType.FEED;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object fetchSdkObject() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by reflection through blankj ReflectUtils. The
        // field name is produced by StringDecoder at call time, and any reflection failure
        // propagates through the throws Throwable clause.
        final Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        final long startTime = System.currentTimeMillis();
        // Adds nothing to the base availability check beyond the timing wrapper.
        final boolean result = super.isAvailable();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //region 竞价相关

    @Override
    public void onWinnerBidded(AdLoader highEcpmLoader) {
        final long startTime = System.currentTimeMillis();
        // The base handling runs first. The SDK is then told about the loss only if a response was
        // actually loaded.
        super.onWinnerBidded(highEcpmLoader);
        if (nativeResponse != null) {
            final String failReason = getStatusText();
            // failReason comes from getStatusText, and params from buildLoaderParams using the
            // winning loader. Both are passed unchanged to biddingFail.
            final HashMap params = buildLoaderParams(highEcpmLoader);
            // Logs the source name, position id, reason and parameters. It is chunked, so a long
            // parameter map is not cut off.
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Reports this response as having lost the auction to the SDK. A loader with no
            // response skips this entirely.
            nativeResponse.biddingFail(failReason, params);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {

        final long startTime = System.currentTimeMillis();
        // With no container, no listener is attached. shown and markUsed below still run, so the
        // loader counts as used either way.
        if (adContainer != null) {
            // Only a BaiduNativeAd receives the showing activity, replacing the context it got at
            // load time. A BaiduNativeMaterial keeps no context here.
            if (adContainer instanceof BaiduNativeAd) {

                final BaiduNativeAd nativeAdapter = (BaiduNativeAd) adContainer;

                nativeAdapter.setContext(activity);
            }
            // Replaces the container's listener with a CompositeAdListener wrapping adListener,
            // with null as the second argument. This lets the refresh hook below run on top of the
            // normal callbacks.
            adContainer.setAdListener(
                new CompositeAdListener(adListener, null) {
                    @Override
                    public void refresh() {
                        final long startTime = System.currentTimeMillis();
                        // The wrapped listeners are notified first through super.refresh. The
                        // bidding report then follows only when its conditions hold.
                        super.refresh();
                        // 竞价模式下上报百度竞胜
                        if (BaiduFeedAdLoader3.this.isCompleted() && getNativeResponse(BaiduFeedAdLoader3.this) != null) {
                            // Logs the source name, the position id returned by getAppId and the
                            // response's ECPM level before reporting the win.
                            DebugLogger.logDebugChunked(getTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader3.this.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAdLoader3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                            // The win is reported at the response's own ECPM level string, the
                            // same value that onNativeLoad parsed into the ecpm.
                            getNativeResponse(BaiduFeedAdLoader3.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        }
                        final long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1706252763165L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            );
        }
        // 更新展示状态
        shown = true;
        // shown is set and markUsed is called after the listener is attached, whether or not a
        // container existed.
        markUsed();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763162L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
//endregion
}
