/*
 * Loads one express banner from the ad SDK for a bidding position, renders it, and later places it
 * in the container supplied by adCallback. onBidStart builds a slot with buildAdSlot5 and requests
 * the banner. The load callback keeps the first ad, installs an interaction listener that forwards
 * clicks, shows and render success to adListener, and starts rendering. showAd adds the rendered
 * view to the container, setting the stored listener again along with a dislike callback that
 * removes the view and reports a close. destroy releases the SDK ad, after which showAd does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Relies on the inherited adCallback, adListener, adPositionId and bidResponseAdm fields for the
 * container, the event listener, the code id and the bid payload used in every request.
 */
public class ExpressBannerAd extends BidAdLoader {

    /**
     * Height in dp passed with the width to setExpressViewAcceptedSize; it stays 0 unless set from
     * outside, so slots are built with height 0 by default.
     */
    public int adHeight = 0;
    /**
     * The first ad from the latest successful load; null before any load and after destroy, and
     * showAd checks for that.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Stored so showAd can set the same listener on the ad again before attaching its view; it
     * exists only once a load has succeeded.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Passes everything to BidAdLoader; no request is made until onBidStart runs.
     */
    public ExpressBannerAd(final Context context, final AbstractLoader loader, final PositionConfigBean.PositionConfigItem config, final AdListener2 listener, final AdCallback2 holder, String adId) {
        super(context, loader, config, listener, holder, adId);
    }

    @Override
    public void onBidStart() {
        long startTime = System.currentTimeMillis();
        // The slot is built at request time, so its width reflects the container's layout at that
        // moment.
        AdSlot adSlot = buildAdSlot5();
        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Records the SDK error code and message joined into one string, then also calls
                // the same finishing step that the empty-result branch uses.
                handleLoadError(ExpressBannerAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure(ExpressBannerAd.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762985L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure but, unlike onError, records no
                // message.
                if (ads == null || ads.size() == 0) {
                    handleLoadFailure(ExpressBannerAd.this);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1706252762985L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the slot.
                expressAd = ads.get(0);
                // Hands the ad's media extra info to the base class before any listener is set on
                // the ad.
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener());
                // Created once per successful load; a new load replaces the listener that showAd
                // will reuse.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        // Each callback fetches adListener through a helper twice, once for the
                        // null check and once for the call, so a null listener simply drops the
                        // event.
                        if (getOnClickListener(ExpressBannerAd.this) != null) {
                            getOnClickCallback(ExpressBannerAd.this).onAdClicked();
                        }
                        DebugLogger.logInfo(getAdIdOnClick(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1706252762983L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        // Clears both the shown and pending flags on the base class before the
                        // listener is told the ad was shown.
                        setShown(ExpressBannerAd.this, false);
                        setLoading(ExpressBannerAd.this, false);
                        if (getOnShowListener(ExpressBannerAd.this) != null) {
                            getOnShowCallback(ExpressBannerAd.this).onAdShow();
                        }
                        DebugLogger.logInfo(getAdIdOnShow(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1706252762983L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        // A render failure only marks the load finished and logs; adListener
                        // receives no callback for it.
                        handleRenderFailure(ExpressBannerAd.this);
                        DebugLogger.logError(getAdId(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1706252762983L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is reported only once rendering succeeds, not when the SDK
                        // first returns the ad, so listeners hear about the ad when a view is
                        // ready.
                        if (getOnLoadedListener(ExpressBannerAd.this) != null) {
                            getOnLoadedCallback(ExpressBannerAd.this).onAdLoaded();
                        }
                        DebugLogger.logInfo(getAdIdOnRenderSuccess(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1706252762983L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render, because render results are delivered
                // through onRenderSuccess or onRenderFail.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762985L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used both for loading and for getAdPosition. The width comes from the
     * container: a 1080 px container with 24 px start and end padding leaves 1032 px, which px2dp
     * turns into 344 dp at density 3. With no container, a zero width before layout, or padding
     * that uses up the whole width, 320 dp is used.
     */
    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        // falls back to 320 when the container is missing or not yet laid out
        int expectedWidth = 320;
        if (adCallback != null && adCallback.getContainer() != null) {
            ViewGroup parent = adCallback.getContainer();
            // getPaddingStart and getPaddingEnd follow layout direction, so right-to-left
            // containers subtract the correct sides.
            int adWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
            if (adWidth > 0) {
                expectedWidth = SizeUtils.px2dp(adWidth);
            }
        }
        // Requests a single ad, allows deep links, and pairs the computed width with adHeight; the
        // image size is fixed at 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adPositionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectedWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // A bid response payload, when present, is attached to the slot; a null or empty one
        // leaves a plain request.
        if (!TextUtils.isEmpty(bidResponseAdm)) {
            builder.withBid(bidResponseAdm);
        }
        // Lets the base class adjust the builder last, after every field set above.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // walks two nested fields of the SDK ad object and invokes a method that yields its JSON data
        ReflectUtils reflectUtils = ReflectUtils.reflect(expressAd);
        ReflectUtils reflect1 = ReflectUtils.reflect((Object) reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect1.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        // The generic get is assigned to a JSONObject, so a method returning another type fails
        // here with ClassCastException.
        JSONObject o = reflect2.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Attaches only when an ad exists, its view has no parent yet, and a container is
        // available. Android's addView throws if the child already has a parent, so repeated
        // showAd calls do nothing until the view is detached.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adCallback != null && adCallback.getContainer() != null) {
            // The listeners are set again right before display, and the dislike callback needs the
            // activity that is only available here.
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // Read once into a local, so the null check and the detach use the same
                    // reference even if destroy clears the field in between.
                    TTNativeExpressAd ad = expressAd;
                    if (ad != null) {
                        ViewUtils2.detach(ad.getExpressAdView());
                    }
                    if (getOnClosedListener(ExpressBannerAd.this) != null) {
                        getOnClosedCallback(ExpressBannerAd.this).onAdClosed();
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1706252763001L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1706252763001L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1706252763001L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Adds the already rendered banner to the container; the shape of the view was fixed
            // by the slot size chosen in buildAdSlot5.
            adCallback.getContainer().addView(expressAd.getExpressAdView());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is destroyed and the field cleared so
        // showAd and the dislike handler find no ad. A second call skips the SDK ad because the
        // field is already null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Shares markFinished with handleLoadFailure; the two differ only in which callback calls
     * them.
     */
    public static void handleRenderFailure(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.markFinished();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdId, getAdIdOnShow, getAdIdOnRenderSuccess and getAdIdOnClick all return the same
     * adPositionId, which the callbacks pass as the first argument to DebugLogger.
     */
    public static String getAdId(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All the AdListener2 getters in this class return the same adListener field; in each callback
     * the Listener-named getter serves the null check and the Callback-named one the call.
     */
    public static AdListener2 getOnLoadedListener(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdIdOnShow(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdIdOnRenderSuccess(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used after getOnLoadedListener has confirmed adListener is not null, inside onRenderSuccess.
     */
    public static AdListener2 getOnLoadedCallback(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdIdOnClick(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Paired with getOnClickCallback in onAdClicked for the null check before forwarding the
     * click.
     */
    public static AdListener2 getOnClickListener(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getOnClickCallback(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the pending flag and returns the value it was given, not the previous one.
     */
    public static boolean setLoading(ExpressBannerAd ad, boolean value) {
        long startTime = System.currentTimeMillis();
        ad.pending = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same pattern for the shown flag; the only caller in this class, onAdShow, passes false.
     */
    public static boolean setShown(ExpressBannerAd ad, boolean value) {
        long startTime = System.currentTimeMillis();
        ad.shown = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getOnShowCallback(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Paired with getOnShowCallback in onAdShow; both read adListener at the moment of the event,
     * so a listener swapped after loading still receives it.
     */
    public static AdListener2 getOnShowListener(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the joined error text to markFailed; onError follows it with handleLoadFailure, so a
     * load error both records a reason and finishes the load.
     */
    public static void handleLoadError(ExpressBannerAd ad, String s) {
        long startTime = System.currentTimeMillis();
        ad.markFailed(s);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called both for an SDK error and for an empty ad list, so both paths end in markFinished.
     */
    public static void handleLoadFailure(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.markFinished();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the dislike handler; with a null adListener the view is still removed but no close
     * is reported.
     */
    public static AdListener2 getOnClosedListener(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getOnClosedCallback(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762974L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
