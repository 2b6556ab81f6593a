/*
 * Loads a single draw ad through the KsAdSDK load manager, routes its click and show events to the
 * shared adListener, and later places the ad's view into the container held by adCallback.
 * onBidStart defers requestDrawAd until runWhenSdkReady runs it, and the load callback fills the
 * drawAd and interactionListener fields. It then reports onAdLoaded, or else calls release and
 * markFailed. showAd and fetchAdInfo read the stored drawAd, so they rely on a successful load
 * having already run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Takes part in the bidding lifecycle of KsBiddingAd by overriding onBidStart, fetchAdInfo, showAd
 * and isShowable.
 */
public class KsDrawAdLoader extends KsBiddingAd {

    /**
     * First ad from the most recent successful load; stays null until onDrawAdLoad receives a
     * usable list, which showAd checks before touching it.
     */
    private KsDrawAd drawAd;
    /**
     * Kept in a field so showAd can attach the same listener again right before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to KsBiddingAd unchanged; no loading happens until onBidStart.
     */
    public KsDrawAdLoader(Context ctx,
                          AbstractLoader loader,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 listener,
                          AdCallback2 containerHolder,
                          String adUnitType) {
        super(ctx, loader, positionConfigItem, listener, containerHolder, adUnitType);
    }

    /**
     * Builds the request from the inherited buildScene() and hands it to the load manager; the
     * outcome arrives later through exactly one of the two callbacks below.
     */
    private void requestDrawAd() {
        long ts = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long ts2 = System.currentTimeMillis();
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Resources are released before the failure is marked, so nothing from this
                // attempt is left held once markFailed runs.
                release();
                markFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long consume = System.currentTimeMillis() - ts2;
                if (consume > 1706252762945L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ads) {
                long ts2 = System.currentTimeMillis();
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all fall through to the failure branch.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {

                    drawAd = ads.get(0);

                    // Extra media data is forwarded before the listener is set and before
                    // onAdLoaded, so it is available by the time the load is reported.
                    onExtraData(drawAd.getMediaExtraInfo());

                    // Click and show events are forwarded to adListener; the five video playback
                    // callbacks only write a log line.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener may be null, so each forward is guarded.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long ts3 = System.currentTimeMillis();
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume = System.currentTimeMillis() - ts3;
                            if (consume > 1706252762945L) {
                                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is set as soon as the ad exists; showAd sets it again before
                    // adding the view.
                    drawAd.setAdInteractionListener(interactionListener);

                    // onAdLoaded fires only after drawAd and interactionListener are assigned, so
                    // a caller that reacts by calling showAd finds both in place.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same release-then-mark order as onError, used when the SDK reports success
                    // but returns no usable ad.
                    release();
                    markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long consume = System.currentTimeMillis() - ts2;
                if (consume > 1706252762945L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long consume = System.currentTimeMillis() - ts;
        if (consume > 1706252762945L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidStart() {
        long ts = System.currentTimeMillis();
        runWhenSdkReady(this::requestDrawAd);
        long consume = System.currentTimeMillis() - ts;
        if (consume > 1706252762945L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdInfo() throws Throwable {
        long ts = System.currentTimeMillis();
        // the SDK keeps the ad template in a private field, read it by reflection
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so access must be enabled before get, or get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long consume = System.currentTimeMillis() - ts;
        if (consume > 1706252762945L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long ts = System.currentTimeMillis();
        if (drawAd != null && activity != null) {
            // The view is added only when it has no parent, so a second showAd call does not try
            // to add an attached view again (Android's addView throws IllegalStateException for a
            // view that already has a parent).
            if (drawAd.getDrawView(activity).getParent() == null) {
                // Without a container the call does nothing and the ad is not shown, with no error
                // reported.
                if (adCallback != null && adCallback.getContainer() != null) {
                    // The listener is attached again before the view enters the container, so show
                    // and click events reach adListener.
                    drawAd.setAdInteractionListener(interactionListener);
                    adCallback.getContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
        long consume = System.currentTimeMillis() - ts;
        if (consume > 1706252762945L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowable() {
        long ts = System.currentTimeMillis();
        long consume = System.currentTimeMillis() - ts;
        if (consume > 1706252762945L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
