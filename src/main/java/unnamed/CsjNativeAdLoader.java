/*
 * Loads one native ad through the TTAdNative SDK as a bidder in a bidding flow, then exposes it
 * for display, data reading and cleanup. onBidStart builds a slot with buildAdSlot7 and requests
 * the ad, and the listener either keeps the first ad, wraps it in a DrawAdRenderer stored as
 * adContainer and calls the listener's onAdLoaded, or marks the loader finished and records an
 * error message. getAdPosition asks the SDK manager for a bidding token using the same slot
 * settings. The static helpers give the anonymous listener access to inherited fields and methods.
 * Every method except the constructor times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class CsjNativeAdLoader extends BidAdLoader {
    /**
     * First ad from the latest successful load, null until then; getAdData reads it and destroy
     * releases it.
     */
    public TTNativeAd nativeAd;

    /**
     * Passes every argument unchanged to BidAdLoader.
     */
    public CsjNativeAdLoader(Context context, AbstractLoader eventSink, PositionConfigBean.PositionConfigItem configItem, AdListener2 adCallback, AdCallback2 loadCallback, String options) {
        super(context, eventSink, configItem, adCallback, loadCallback, options);
    }

    @Override
    public void onBidStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same settings getAdPosition uses for the bidding token, plus the bid adm when one has
        // been set.
        AdSlot adSlot = buildAdSlot7();
        // Results come back through this listener rather than a return value, so onBidStart ends
        // before the ad arrives.
        getAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The loader is marked finished before the error message is set; onNativeAdLoad's
                // empty path uses the same order.
                CsjNativeAdLoader.resetState(CsjNativeAdLoader.this);
                // Error code and SDK message are joined with a separator from StringDecoder, so
                // code 40001 with message m reads 40001, then the separator, then m.
                CsjNativeAdLoader.reportErrorMessage(CsjNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762973L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list and an empty list both take the empty path below.
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is kept; setAdCount(1) asks for one, and any further
                    // entries are ignored.
                    nativeAd = list.get(0);
                    // Extras are passed on before the renderer is built.
                    handleExtras(nativeAd.getMediaExtraInfo());
                    // The renderer gets the ad, the listener and this loader, and is stored as
                    // adContainer.
                    CsjNativeAdLoader.setNativeAdView(CsjNativeAdLoader.this, new DrawAdRenderer(CsjNativeAdLoader.this.nativeAd, CsjNativeAdLoader.getAdCallbackRef(CsjNativeAdLoader.this), CsjNativeAdLoader.this));
                    DebugLogger.logInfo(CsjNativeAdLoader.getCacheKey(CsjNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The null check and the onAdLoaded call both read the same adListener field,
                    // through getAdCallback and getLoadCallback.
                    if (getAdCallback(CsjNativeAdLoader.this) != null) {
                        CsjNativeAdLoader.getLoadCallback(CsjNativeAdLoader.this).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706252762973L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                CsjNativeAdLoader.resetOnEmpty(CsjNativeAdLoader.this);
                CsjNativeAdLoader.reportEmptyLoad(CsjNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762973L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks a reflection chain: a field of nativeAd, then a field of that object, then a
     * no-argument method on the result, whose return is handed back as a JSONObject. The field and
     * method names come from StringDecoder, and the chain starts from nativeAd as set by
     * onNativeAdLoad.
     */
    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(this.nativeAd);
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        JSONObject extraInfo = ReflectUtils.reflect((Object) reflect2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null check covers destroy being called before any ad loaded or after a failed load.
        TTNativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released first, then the superclass cleanup runs.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates entirely to the inherited displayAd.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        displayAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests one native ad of type 1 for adPositionId, with deep links allowed and an accepted
     * image size of 600 by 257.
     */
    public final AdSlot buildAdSlot7() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adPositionId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // TextUtils.isEmpty treats null and the empty string alike, so withBid is added only for a
        // real adm.
        if (!TextUtils.isEmpty(this.bidResponseAdm)) {
            builder.withBid(this.bidResponseAdm);
        }
        // Runs last before build, so whatever it sets is applied on top of the settings above.
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns the SDK bidding token for a freshly built slot rather than a position; false and 1
     * are passed to getBiddingToken as they stand.
     */
    @Override
    public String getAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns logTag, which onNativeAdLoad uses as the DebugLogger tag.
     */
    public static String getCacheKey(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheKey = csjNativeAdLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Used by onError; resetOnEmpty does the same markFinished call for the empty-list path.
     */
    public static void resetState(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        csjNativeAdLoader.markFinished();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdCallback, getLoadCallback and getAdCallbackRef all return the same adListener field.
     */
    public static AdListener2 getAdCallback(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = csjNativeAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getLoadCallback(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = csjNativeAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getAdCallbackRef(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = csjNativeAdLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the renderer as adContainer and returns the same object.
     */
    public static NativeAdBase setNativeAdView(CsjNativeAdLoader csjNativeAdLoader, NativeAdBase nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        csjNativeAdLoader.adContainer = nativeAdBase;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * Used for an empty load; reportErrorMessage also delegates to setErrorMessage, for SDK
     * errors.
     */
    public static void reportEmptyLoad(CsjNativeAdLoader csjNativeAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        csjNativeAdLoader.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorMessage(CsjNativeAdLoader csjNativeAdLoader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        csjNativeAdLoader.setErrorMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetOnEmpty(CsjNativeAdLoader csjNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        csjNativeAdLoader.markFinished();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
