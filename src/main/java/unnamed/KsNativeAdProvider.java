/*
 * Native feed ad source built on the KsAdSDK load manager and plugged into the bidding base class.
 * onBidStart hands loading to runWhenSdkReady. When the load returns ads, the first one is stored,
 * its media extra info is passed to onExtraData, a wrapper is cached in adContainer and the
 * listener is told it loaded. An empty result or an SDK error destroys the provider and marks it
 * failed. Every method times itself with System.currentTimeMillis and prints only when the elapsed
 * time exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手native信息流广告
 */
public class KsNativeAdProvider extends KsBiddingAd {

    /**
     * Set only through setNativeAd in the load callback and null until a load succeeds, so
     * fetchAdInfo called earlier throws NullPointerException.
     */
    private KsNativeAd ksNativeAd;

    /**
     * Passes every argument straight to the bidding base class; nothing is requested until
     * onBidStart.
     */
    public KsNativeAdProvider(final Context context, final AbstractLoader abstractLoader, final PositionConfigBean.PositionConfigItem configItem, final AdListener2 adListener, final AdCallback2 adCallback, final String adId) {
        super(context, abstractLoader, configItem, adListener, adCallback, adId);
    }

    @Override
    public void onBidStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading is passed to runWhenSdkReady as a callback rather than started directly.
        runWhenSdkReady(this::loadNativeAd2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Results come back through the listener rather than a return value: onNativeAdLoad for a
        // response, onError for an SDK failure. The request scene comes from buildScene.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onNativeAdLoad(@Nullable final List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the failure branch.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    // The ad must be stored first because the next two lines read it back through
                    // getNativeAd.
                    KsNativeAdProvider.setNativeAd(KsNativeAdProvider.this, list.get(0));
                    KsNativeAdProvider.this.onExtraData(getNativeAd(KsNativeAdProvider.this).getMediaExtraInfo());
                    // The wrapper pairs the ad with getCallback's result, which is the same
                    // adListener field, and becomes adContainer.
                    KsNativeAdProvider.setCachedAd(KsNativeAdProvider.this, new AdResultWrapper(getNativeAd(KsNativeAdProvider.this), KsNativeAdProvider.getCallback(KsNativeAdProvider.this)));
                    // getEventListener and getAdListener both return adListener, so onAdLoaded
                    // fires only when a listener was supplied.
                    if (KsNativeAdProvider.getEventListener(KsNativeAdProvider.this) != null) {
                        KsNativeAdProvider.getAdListener(KsNativeAdProvider.this).onAdLoaded();
                    }
                } else {
                    // retryLoad only calls destroy; markFailed then records the failure with a
                    // decoded message.
                    KsNativeAdProvider.retryLoad(KsNativeAdProvider.this);
                    KsNativeAdProvider.reportLoadFailure(KsNativeAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252762943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(final int i, final String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs against the slot id taken from adPositionId before the provider is torn
                // down.
                DebugLogger.logInfo(KsNativeAdProvider.getSlotId(KsNativeAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                destroyAd(KsNativeAdProvider.this);
                // The failure reason is the SDK error code and message joined with a decoded
                // string between them.
                KsNativeAdProvider.reportError(KsNativeAdProvider.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1706252762943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reflection uses the runtime class of the loaded ad, and getDeclaredField does not search
        // superclasses. If the field is not declared on that exact class, NoSuchFieldException
        // propagates through throws Throwable.
        final Class<? extends KsNativeAd> adClass = ksNativeAd.getClass();
        final Field adInfoField = adClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a non-public field. The cast throws ClassCastException if the field holds
        // anything other than an AdInfo.
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(ksNativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showAd(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display is delegated to displayAd with the given activity.
        displayAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whether or not an ad has been loaded.
        return true;
    }

    /**
     * The static helpers take the provider explicitly and touch its fields or methods for it.
     * setNativeAd stores the ad and returns the same reference.
     */
    public static KsNativeAd setNativeAd(final KsNativeAdProvider ksNativeAdProvider, final KsNativeAd ks) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd tmp = ks;
        ksNativeAdProvider.ksNativeAd = ks;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static String getSlotId(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads adPositionId, which onError uses as the slot id when logging.
        String tmp = ksNativeAdProvider.adPositionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static KsNativeAd getNativeAd(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd tmp = ksNativeAdProvider.ksNativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener2 getAdListener(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 tmp = ksNativeAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * getAdListener, getCallback and getEventListener have identical bodies: each returns the
     * adListener field.
     */
    public static AdListener2 getCallback(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 tmp = ksNativeAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener2 getEventListener(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 tmp = ksNativeAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * destroyAd and retryLoad have the same body and both only call destroy.
     */
    public static void destroyAd(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in adContainer and returns the same reference it was given.
     */
    public static NativeAdBase setCachedAd(final KsNativeAdProvider ksNativeAdProvider, final NativeAdBase cachedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdBase tmp = cachedAd;
        ksNativeAdProvider.adContainer = cachedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static void retryLoad(final KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportLoadFailure and reportError both only forward the message to markFailed; they differ
     * only in which callback path uses them.
     */
    public static void reportLoadFailure(final KsNativeAdProvider ksNativeAdProvider, final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.markFailed(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(final KsNativeAdProvider ksNativeAdProvider, final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.markFailed(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
