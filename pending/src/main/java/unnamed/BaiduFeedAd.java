/*
 * Loads one Baidu native feed ad for an ad position and hands it to the inherited showing and
 * bidding flow. loadAd asks the SDK for an ad sized to the app screen width at 16:9 and returns at
 * once, and the listener callbacks arrive later. On success the first response is stored in
 * nativeResponse, its ECPM level is recorded when isCompleted() holds, a BaiduNativeAd is built as
 * adShower, video material is preloaded and the ad listener hears onAdLoaded. Failures and empty
 * results report an error and call finish(). showAd needs a callback with an ad view, points the
 * shower at the activity and wraps the listener so that refresh() reports a bidding win, while
 * reportBiddingFail reports a loss to the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc  : 百度广告加载器-信息流广告
 * </pre>
 */
public class BaiduFeedAd extends BaseSdkLoader {

    /**
     * Created once in the constructor and reused by every loadAd call, so each load goes through
     * the same SDK manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until the first successful load, then the first element of the latest non-empty result
     * list. showAd's refresh wrapper, reportBiddingFail and fetchSdkObject all read it. An empty
     * or failed load leaves the previous value in place.
     */
    private NativeResponse nativeResponse;

    /**
     * All arguments go to BaseSdkLoader, which sets the inherited fields (context, target,
     * listener, callback, appId) that the rest of this class reads.
     */
    public BaiduFeedAd(Context context, AbstractLoader target, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener2, AdCallback2 callback2, String appId) {
        super(context, target, configItem, listener2, callback2, appId);

        // Runs after super(...), so this.appId is the value the base class stored rather than the
        // raw parameter.
        nativeManager = new BaiduNativeManager(context, this.appId, true);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width is in pixels. For a 1080 px wide screen the height is 1080 / (16 / 9) = 607.5, and
        // the int cast truncates it to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // 信息流宽高比 16:9
        float width_height_ASPECT = 16f / 9f;
        // buildRequestParameters() comes from the base loader and supplies the shared request
        // settings. Only the feed size is added here.
        RequestParameters requestParameters = buildRequestParameters()
                // 信息流宽高，单位为px
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / width_height_ASPECT))
                .build();

        // The app sid is read from the global AdSdkConfig on every load, so a changed sid takes
        // effect on the next loadAd call.
        nativeManager.setAppSid(AdSdkConfig.getInstance().getAppSid());
        // The SDK reports back through this anonymous listener. Every callback reaches loader
        // state only through the static helpers below, which take BaiduFeedAd.this explicitly.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Only logs. The loader's state and listeners are not touched when the landing page
            // closes.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(BaiduFeedAd.getTagForClose(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                // The print runs only when the measured time exceeds this fixed constant. The same
                // pattern ends nearly every method in the class.
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A hard load failure. It reports the combined error text and then finishes this load
            // attempt, leaving nativeResponse and adShower as they were.
            @Override
            public void onNativeFail(int reason, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text is the numeric reason code, then a decoded separator, then the
                // SDK message. The same text goes both to the log and to report().
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLogger.logError(BaiduFeedAd.getTagForLoad(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // report() runs before finish(), so the failure is recorded before the attempt is
                // closed.
                BaiduFeedAd.reportNativeFail(BaiduFeedAd.this, error);
                BaiduFeedAd.finishNativeFail(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The order of steps matters: the response must be stored before ECPM is
            // read, and the shower must be built from it before the listener is told the ad
            // loaded.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(BaiduFeedAd.getTagForLoaded(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                //没有加载广告
                if (list == null || list.size() == 0) {
                    BaiduFeedAd.reportFailure(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.finishLoadFail(BaiduFeedAd.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706252763156L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further ads in the list are ignored.
                BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));

                // ECPM is only recorded when isCompleted() is true. Otherwise the loader's ECPM is
                // left unchanged.
                if (BaiduFeedAd.this.isCompleted()) {
                    // 记录 ECPM
                    double ratio = BaiduFeedAd.this.parseRatio(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    // The parsed value is boxed to Double for setEcpm, which passes it to
                    // updateEcpm.
                    BaiduFeedAd.setEcpm(BaiduFeedAd.this, ratio);
                }

                // The shower is built with the loader's own context. showAd later swaps in the
                // showing activity before display.
                BaiduFeedAd.setAdShower(BaiduFeedAd.this, new BaiduNativeAd(BaiduFeedAd.getContext(BaiduFeedAd.this),
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getAdListenerForShow(BaiduFeedAd.this)));
                ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();

                // Both helpers read the same adListener field, so this null check guards the
                // onAdLoaded call on the next line.
                if (BaiduFeedAd.getAdListenerForLoad(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getAdListenerForNoAd(BaiduFeedAd.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK answered without an ad. Handling matches onNativeFail (build the text,
            // report, finish) except for the log tag.
            @Override
            public void onNoAd(int reason, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLogger.logError(BaiduFeedAd.getTagForNoAd(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAd.reportNoAd(BaiduFeedAd.this, error);
                BaiduFeedAd.finishNoAd(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the video material outcome. Load success has already been signalled in
            // onNativeLoad, whatever this callback reports.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(BaiduFeedAd.getTagForVideoFail(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Nothing waits on the video download before the ad can be shown.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logInfo(BaiduFeedAd.getTagForVideoOk(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252763156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Showing needs a host view supplied by the callback. Without one, the attempt is reported and
     * finished instead of displayed.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback short-circuits before getAdView(), so a missing callback cannot cause a
        // NullPointerException here. On this path display() is never reached.
        if (callback == null || callback.getAdView() == null) {
            DebugLogger.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            report(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252763164L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When no ad has loaded, adShower is null: the listener wrapping is skipped, but display()
        // below still runs.
        if (adShower != null) {
            // Only a BaiduNativeAd can take the activity as its context. Other shower types keep
            // the context they were built with.
            if (adShower instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adShower).setContext(activity);
            }

            // The wrapper forwards to adListener (the second argument is null) and changes only
            // refresh().
            adShower.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void refresh() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super.refresh() runs first, so the wrapped listener hears the event before
                    // the bidding report is sent.
                    super.refresh();
                    // 上报
                    if (BaiduFeedAd.this.isCompleted() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        DebugLogger.logDebugChunked(BaiduFeedAd.getTagForShow(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd.this.getTarget().getAdUnitId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd.getAppId(BaiduFeedAd.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        // 展示成功上报
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)
                                .biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1706252763161L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // display() is inherited and does the actual rendering through adShower.
        display();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败上报
     */
    @Override
    public void reportBiddingFail(AdLoader loader) {
        // Reports a lost auction. The base report runs first, and the SDK is told only when a
        // response was actually loaded.
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFail(loader);
        if (nativeResponse != null) {
            // The loss reason comes from the base status text. The parameter map is built from the
            // given loader, is logged, and is then passed unchanged to biddingFail.
            String reason = getStatusText();
            HashMap<String, Object> loaderParams = buildLoaderParams(loader);
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getTarget().getAdUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderParams.toString());
            nativeResponse.biddingFail(reason, loaderParams);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isValid = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object fetchSdkObject() throws Throwable {
        // Reads a field of the stored response by reflection, using a decoded field name. Errors
        // from the reflection, for example a missing field or no loaded response, propagate to the
        // caller as Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Object sdkObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Each of the getTagFor* helpers returns the same inherited tag field. They differ only in
     * which callback calls them.
     */
    public static String getTagForNoAd(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * finishNoAd, finishLoadFail and finishNativeFail all just call finish() on the given loader.
     */
    public static void finishNoAd(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListenerForNoAd, getAdListenerForLoad and getAdListenerForShow all return the same
     * adListener field.
     */
    public static AdListener2 getAdListenerForNoAd(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * reportNoAd, reportFailure and reportNativeFail all pass the error text straight to report().
     */
    public static void reportNoAd(BaiduFeedAd ad, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.report(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so calls can be chained. The caller in onNativeLoad ignores the
     * returned value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * May return null before the first successful load, which is why showAd's refresh wrapper
     * checks the result first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getTagForLoaded(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Takes a boxed Double. Calling it with a null value would fail when updateEcpm unboxes a
     * primitive parameter, but the only caller passes a primitive, so that cannot happen here.
     */
    public static void setEcpm(BaiduFeedAd ad, Double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.updateEcpm(ratio);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForLoad(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces any earlier shower and returns the new one. The caller in onNativeLoad ignores the
     * returned value.
     */
    public static NativeAdBase setAdShower(BaiduFeedAd ad, NativeAdBase shower) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.adShower = shower;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shower;
    }

    /**
     * Used for the empty-result case in onNativeLoad and always paired with finishLoadFail.
     */
    public static void reportFailure(BaiduFeedAd ad, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.report(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called right after reportFailure, so the empty-result path, like the failure paths, ends
     * with finish().
     */
    public static void finishLoadFail(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForLoad(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used only by onNativeFail, and runs before finishNativeFail.
     */
    public static void reportNativeFail(BaiduFeedAd ad, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.report(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishNativeFail(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.finish();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's construction context, not the activity. That context is what the
     * BaiduNativeAd is built with at load time.
     */
    public static Context getContext(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context value = ad.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passed into the BaiduNativeAd constructor at load time, before showAd wraps the listener in
     * a CompositeAdListener.
     */
    public static AdListener2 getAdListenerForShow(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited appId, the same value used to create nativeManager. It is included in
     * the bidding-success log.
     */
    public static String getAppId(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used only inside the refresh wrapper when logging the bidding success.
     */
    public static String getTagForShow(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by onVideoDownloadFailed, which only logs.
     */
    public static String getTagForVideoFail(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by onVideoDownloadSuccess, which only logs.
     */
    public static String getTagForVideoOk(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by onLpClosed, whose only effect is the log entry.
     */
    public static String getTagForClose(BaiduFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = ad.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252763164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
