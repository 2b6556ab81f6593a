/*
 * Loads and shows a full-screen video ad through the TTAdSdk native loader, acting as one bidding
 * source for the ad core. onBidStart builds an AdSlot with buildAdSlot3 and requests the ad. On
 * success the callback stores the ad, attaches download and interaction listeners, keeps the
 * interaction listener in a field and tells adListener the ad is loaded; on error it marks the
 * loader finished and then failed. showAd later re-attaches both listeners and plays the stored
 * ad, and interaction events go to adListener when it is non-null, with show and completion also
 * reported through AdEventReporter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The base class supplies adPositionId, bidResponseAdm, logTag, sourceLabel, adListener and
 * adCallback, plus the markFinished, markFailed, handleExtras, configureBuilder and getAdNative
 * hooks used below.
 */
public class FullScreenVideoLoader extends BidAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad runs. showAd and getAdData both depend on it being set,
     * so neither has a loaded ad to work on before a successful load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created once per successful load and kept so that showAd can attach the same listener again
     * right before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoLoader(Context context,
                                 AbstractLoader loader,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 listener,
                                 AdCallback2 adInfo,
                                 String bidResponseAdm) {
        // All arguments go straight to BidAdLoader. bidResponseAdm later decides in buildAdSlot3
        // whether the slot carries a bid payload.
        super(context, loader, positionConfigItem, listener, adInfo, bidResponseAdm);
    }

    @Override
    public void onBidStart() {
        // This timer covers only issuing the load request. Each listener method shadows ts with
        // its own timer, so time spent in callbacks is not counted here.
        long ts = System.currentTimeMillis();
        AdSlot adSlot3 = buildAdSlot3();
        TTAdNative adNative = getAdNative();
        // The anonymous listener reaches loader state through the static accessors below, passing
        // FullScreenVideoLoader.this because inside the listener this is the listener itself.
        adNative.loadFullScreenVideoAd(adSlot3, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long ts = System.currentTimeMillis();
                // The message joins the listener's own toString, the source label, the position id
                // and the SDK error code and text, separated by decoded strings.
                DebugLogger.logError(getErrorLogTag(FullScreenVideoLoader.this),
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceName(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // markFinished runs before markFailed, so the loader is closed out first and only
                // then reports its failure reason.
                releaseLoadedAd(FullScreenVideoLoader.this);
                // The failure reason is the numeric code and the SDK message joined by a
                // separator, e.g. code 40001 and message "no fill" become "40001", separator, "no
                // fill".
                notifyLoadFailed(FullScreenVideoLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706252762988L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long ts = System.currentTimeMillis();
                DebugLogger.logInfo(getLoadLogTag(FullScreenVideoLoader.this),
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceNameForLoad(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoLoader.this));

                // The ad must be stored before the steps below, because handleExtras, the listener
                // setup and later showAd all read this field.
                fullScreenVideoAd = ttFullScreenVideoAd;

                // The SDK's media extra map is handed to the base class before any listener is
                // attached or the load is announced.
                handleExtras(fullScreenVideoAd.getMediaExtraInfo());

                // Set Listeners
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());

                // Every event handler reads adListener and adCallback through the static accessors
                // at the moment the event fires, not when the listener is built.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long ts = System.currentTimeMillis();
                        DebugLogger.logInfo(getShowLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceNameForShow(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoLoader.this));
                        // The guard and the call read the same adListener field through two
                        // accessors, so a listener cleared between them is not re-checked.
                        if (getShowCallbackGuard(FullScreenVideoLoader.this) != null) {
                            getShowCallback(FullScreenVideoLoader.this).onAdShow();
                        }
                        // 上报
                        AdEventReporter.getReporter(getApplicationForShow(FullScreenVideoLoader.this)).reportShow(getAdInfoGuard(FullScreenVideoLoader.this) != null ? getAdInfo(FullScreenVideoLoader.this).getTitle() : "");
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706252763008L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long ts = System.currentTimeMillis();
                        DebugLogger.logInfo(getClickLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is forwarded as a plain ad click, with nothing
                        // reported to AdEventReporter.
                        if (getClickCallbackGuard(FullScreenVideoLoader.this) != null) {
                            getClickCallback(FullScreenVideoLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706252763008L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long ts = System.currentTimeMillis();
                        DebugLogger.logInfo(getCloseLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Two callbacks fire on close, onClose and then onAdClosed, both on the
                        // same adListener, and both are skipped when it is null.
                        if (getCloseCallbackGuard(FullScreenVideoLoader.this) != null) {
                            getCloseCallback(FullScreenVideoLoader.this).onClose();
                            getCloseCallbackTarget(FullScreenVideoLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706252763008L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long ts = System.currentTimeMillis();
                        DebugLogger.logInfo(getCompleteLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The completion callback needs a non-null adListener, but the report
                        // below runs either way.
                        if (getCompleteCallbackGuard(FullScreenVideoLoader.this) != null) {
                            getCompleteCallback(FullScreenVideoLoader.this).onVideoComplete();
                        }
                        // 上报
                        AdEventReporter.getReporter(getApplicationForComplete(FullScreenVideoLoader.this)).reportComplete();
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706252763008L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long ts = System.currentTimeMillis();
                        DebugLogger.logInfo(getSkipLogTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is only forwarded to adListener and is not reported, unlike show
                        // and completion.
                        if (getSkipCallbackGuard(FullScreenVideoLoader.this) != null) {
                            getSkipCallback(FullScreenVideoLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - ts;
                        if (elapsed > 1706252763008L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached here and attached again in showAd, so both code paths
                // leave the ad with the same listener instance.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is raised only after the ad is stored and both listeners are
                // attached, so a caller reacting to it can call showAd at once.
                if (getLoadedCallbackGuard(FullScreenVideoLoader.this) != null) {
                    getLoadedCallback(FullScreenVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706252762988L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached() {
                long ts = System.currentTimeMillis();
                // Caching only logs. The variant taking the ad object below does nothing besides
                // its timer, so neither changes loader state.
                DebugLogger.logInfo(getCachedLogTag(FullScreenVideoLoader.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706252762988L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long ts = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1706252762988L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final AdSlot buildAdSlot3() {
        long ts = System.currentTimeMillis();
        // Each call builds a new slot: the position id as code id, a 500 by 500 express size, deep
        // links allowed and vertical orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adPositionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and "", so only a non-empty bid response turns
        // the request into a bid-based load.
        if (!TextUtils.isEmpty(bidResponseAdm)) {
            builder.withBid(bidResponseAdm);
        }
        // configureBuilder runs after the defaults and the bid are set, so a subclass can override
        // any of them before the slot is built.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSlot;
    }

    @Override
    public Object getAdData() throws Throwable {
        long ts = System.currentTimeMillis();
        // The ad data is taken from the stored ad by reflection, reading a field, then a field of
        // that value, then calling a method whose result is cast to JSONObject.
        ReflectUtils ad = ReflectUtils.reflect(fullScreenVideoAd);
        Object fieldValue = ad.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Any missing field or method, or a result that is not a JSONObject, raises an exception
        // that getAdData passes on to its caller, as its throws Throwable clause allows.
        JSONObject result = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long ts = System.currentTimeMillis();
        // Showing is silently skipped when no ad has loaded yet or no Activity is given.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown under the GAME_GIFT_BONUS scene with a null third argument, which
            // the SDK receives as an absent custom scene.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Readiness is reported as true without looking at fullScreenVideoAd or any other state.
        return true;
    }

    @Override
    public String getAdPosition() {
        long ts = System.currentTimeMillis();
        // A fresh slot from buildAdSlot3 is passed to the SDK ad manager together with true and 8,
        // and the returned bidding token is what this method gives back.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 8);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long ts = System.currentTimeMillis();
        // The type returned is the fixed constant REWARD_VIDEO, whatever was loaded.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    // Each accessor times its own work and prints only past a fixed elapsed-time threshold.
    public static String getErrorLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // Every accessor from here on reads a field of the loader passed in, or the application,
        // and returns it unchanged, so the several copies of one field stay equal.
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getAdSourceName(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.sourceLabel;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCodeIdForError(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.adPositionId;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void releaseLoadedAd(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // Wraps markFinished for the error callback.
        loader.markFinished();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyLoadFailed(FullScreenVideoLoader loader, String message) {
        long ts = System.currentTimeMillis();
        // Wraps markFailed. The message arrives already joined from the SDK error code and text.
        loader.markFailed(message);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getLoadLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getAdSourceNameForLoad(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.sourceLabel;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCodeId(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.adPositionId;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getShowLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getShowCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // getShowCallbackGuard and getShowCallback both return adListener, one used for the null
        // check and one for the call.
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getShowCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getAdSourceNameForShow(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.sourceLabel;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCodeIdForShow(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.adPositionId;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdCallback2 getAdInfoGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // adCallback is read twice in onAdShow, once for the null check and once for getTitle.
        AdCallback2 result = loader.adCallback;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdCallback2 getAdInfo(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdCallback2 result = loader.adCallback;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static Application getApplicationForShow(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // The application comes from AppCore, not from the loader, so the loader argument goes
        // unused here and in getApplicationForComplete.
        Application result = AppCore.getApplication();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getClickLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getClickCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getClickCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCloseLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getCloseCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getCloseCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getCloseCallbackTarget(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // getCloseCallbackTarget returns the same adListener as getCloseCallback, so both close
        // callbacks land on one object.
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCompleteLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getCompleteCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getCompleteCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static Application getApplicationForComplete(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        Application result = AppCore.getApplication();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getSkipLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getSkipCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getSkipCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCachedLogTag(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        String result = loader.logTag;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getLoadedCallbackGuard(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // The loaded notification is checked and raised through this pair, in the same pattern as
        // the show, click, close, complete and skip pairs.
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdListener2 getLoadedCallback(FullScreenVideoLoader loader) {
        long ts = System.currentTimeMillis();
        // As with the other callback accessors, null is returned when no adListener was given,
        // which is why every caller checks the guard first.
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1706252763000L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
