/*
 * Loads one native feed ad through the ad SDK as a bidding loader and exposes it to the base
 * loader machinery. onBidStart builds a slot with buildAdSlot2 and requests ads asynchronously.
 * The anonymous listener then either marks the load finished and failed, marks it finished on an
 * empty result, or keeps the first ad, wraps it in a DrawAdRenderer stored as adContainer and
 * notifies adListener. The static helpers let that listener read loader fields and call the mark
 * methods. getAdData and destroy both act on the kept feedAd, so they depend on a successful load
 * having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Uses supportsRenderControl, adPositionId, bidResponseAdm, bidToken, logTag and adListener from
 * the superclass; its own state is only the loaded ad.
 */
public class TtFeedAdLoader extends BidAdLoader {
    /**
     * Written only in onFeedAdLoad from the first list element, read by getAdData and the
     * renderer, and released and nulled in destroy; null before a successful load and after
     * destroy.
     */
    public TTFeedAd feedAd;
    public TtFeedAdLoader(Context context, AbstractLoader adEntrance, 
                          PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener,
                          AdCallback2 adCallback, String adPositionId) {
        super(context, adEntrance, positionConfig, listener, adCallback, adPositionId);
        // Setting this before any slot is built makes every later buildAdSlot2 call add
        // supportRenderControl to the builder.
        supportsRenderControl = true;
    }

    /**
     * Returns adListener as stored, possibly null; callers check getListener first and then call
     * this one, and both read the same field.
     */
    public static AdListener2 getListenerTimed(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTag(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.logTag;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * getCodeId and getSlotCodeId return adPositionId, the value also passed to setCodeId in
     * buildAdSlot2.
     */
    public static String getCodeId(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.adPositionId;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only calls markFinished; the error path calls it before setErrorMessage, so the load is
     * closed before the failure is recorded.
     */
    public static void releaseAd(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        loader.markFinished();
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListener(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces adContainer with the given object and returns that same object, so a call can be
     * used inline.
     */
    public static NativeAdBase setAdData(TtFeedAdLoader loader, NativeAdBase nativeAdBase) {
        long t_start = System.currentTimeMillis();
        loader.adContainer = nativeAdBase;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * Despite the name this returns bidToken, not adPositionId; getPlacementName returns the same
     * field.
     */
    public static String getPositionId(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.bidToken;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLogName(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.logTag;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Marks the load finished without recording a failure and without notifying the listener.
     */
    public static void handleEmptyResult(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        loader.markFinished();
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotCodeId(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.adPositionId;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * No null guard: this returns adListener unchanged, so the renderer built in onFeedAdLoad may
     * receive null.
     */
    public static AdListener2 getListenerOrNull(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the message straight to markFailed; the error callback builds it from the numeric
     * code followed by the SDK message.
     */
    public static void setErrorMessage(TtFeedAdLoader loader, String str) {
        long t_start = System.currentTimeMillis();
        loader.markFailed(str);
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlacementName(TtFeedAdLoader loader) {
        long t_start = System.currentTimeMillis();
        String str = loader.bidToken;
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void onBidStart() {
        long t_start = System.currentTimeMillis();
        TTAdNative adNative = getAdNative();
        AdSlot adSlot = buildAdSlot2();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long t_start = System.currentTimeMillis();
                DebugLogger.logInfo(
                        TtFeedAdLoader.getLogTag(TtFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                TtFeedAdLoader.getPlacementName(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                TtFeedAdLoader.getCodeId(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                i +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                s
                );
                // Runs finish and then fail, in that order. The error code and text are joined
                // into one string, for example code 20001 and message s become 20001 followed by
                // the decoded separator and s.
                TtFeedAdLoader.releaseAd(TtFeedAdLoader.this);
                TtFeedAdLoader.setErrorMessage(TtFeedAdLoader.this,
                        i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - t_start;
                if (l > 1706252762975L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long t_start = System.currentTimeMillis();
                DebugLogger.logInfo(
                        TtFeedAdLoader.getLogName(TtFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                TtFeedAdLoader.getPositionId(TtFeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                TtFeedAdLoader.getSlotCodeId(TtFeedAdLoader.this)
                );
                // A null or empty list ends the load here: it is marked finished, no failure is
                // recorded, feedAd stays unchanged and onAdLoaded is not called.
                if (list == null || list.isEmpty()) {
                    TtFeedAdLoader.handleEmptyResult(TtFeedAdLoader.this);
                    long l = System.currentTimeMillis() - t_start;
                    if (l > 1706252762975L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot2; any
                // extra elements are ignored.
                feedAd = list.get(0);
                TtFeedAdLoader loader = TtFeedAdLoader.this;
                // The renderer gets the ad, the current listener and this loader, and becomes
                // adContainer through setAdData.
                TtFeedAdLoader.setAdData(loader, new DrawAdRenderer(loader.feedAd,
                        TtFeedAdLoader.getListenerOrNull(loader), TtFeedAdLoader.this));
                // Passes the first ad's media extra info to the superclass hook before the
                // listener is told the ad is ready.
                handleExtras(list.get(0).getMediaExtraInfo());
                // onAdLoaded fires only when a listener is set; with no listener the ad is still
                // stored and usable.
                if (TtFeedAdLoader.getListener(TtFeedAdLoader.this) != null) {
                    TtFeedAdLoader.getListenerTimed(TtFeedAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - t_start;
                if (l > 1706252762975L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdData() throws Throwable{
        long t_start = System.currentTimeMillis();
        // Walks three nested fields of the SDK ad object, then calls a getter that yields the JSON
        Object firstField = ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object secondField = ReflectUtils.reflect(firstField)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object thirdField = ReflectUtils.reflect(secondField)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(thirdField)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long t_start = System.currentTimeMillis();
        // The superclass teardown runs first. The ad is then released once and nulled, so a second
        // destroy skips feedAd.destroy.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long t_start = System.currentTimeMillis();
        // Delegates to the superclass displayAd; the renderer set as adContainer during load is
        // what the base class has to show.
        displayAd(activity);
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a fresh slot. The example is code adPositionId, one ad at 640x320,
     * orientation 1, the current user id and the session id as media extra. This is reused both
     * for loading and for requesting a bidding token.
     */
    public final AdSlot buildAdSlot2() {
        long t_start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adPositionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(AppCore.getUserId())
                .setMediaExtra(getSessionId())
                .setOrientation(1);
        // configureBuilder runs after the fixed settings and before render control and bid data
        // are applied.
        configureBuilder(builder);
        if (supportsRenderControl) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty treats null and "" alike, so the slot carries bid data only after a
        // bid response adm has been stored; otherwise it is a plain load request.
        if (!TextUtils.isEmpty(bidResponseAdm)) {
            builder.withBid(bidResponseAdm);
        }
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getAdPosition() {
        long t_start = System.currentTimeMillis();
        // Builds a new slot and asks the SDK ad manager for a bidding token for it. If
        // bidResponseAdm is already set, that slot includes the bid data too. The result is
        // returned directly as this loader's ad position value.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long l = System.currentTimeMillis() - t_start;
        if (l > 1706252763010L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
