/*
 * Loads, renders and shows a single express interstitial ad from the TTAdSdk as a bidding loader.
 * onBidStart builds an AdSlot from the position id, a style-dependent size and any bid response,
 * requests one ad, stores the first result in expressAd and renders it. The listener is told the
 * ad is loaded only after rendering succeeds, while errors, empty results and render failures mark
 * the loader finished. showAd later displays the stored ad with the listener created at load time,
 * and destroy releases it. The static accessors let the anonymous SDK callbacks reach the
 * inherited logTag, adListener and the finish and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressInteractionAd extends BidAdLoader {

    /**
     * Copied from the position config in the constructor; only the values 52, 53 and 54 give a
     * nonzero express view height in buildAdSlot6.
     */
    public int adStyle;

    /**
     * Set from the first loaded ad in the load callback and cleared by destroy, so showAd and
     * destroy treat null as nothing to show or release.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Created once per successful load and attached again in showAd, so show, click and dismiss
     * events keep reaching adListener.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;


    /**
     * adPosition must be non-null because its ad style is read here.
     */
    public ExpressInteractionAd(Context context, AbstractLoader adEventSink, PositionConfigBean.PositionConfigItem adPosition, AdListener2 listener, AdCallback2 adCallback2, String positionId) {
        super(context, adEventSink, adPosition, listener, adCallback2, positionId);
        adStyle = adPosition.getAdStyle();
    }

    @Override
    public void onBidStart() {
        // getAdPosition uses the same slot builder, so the bid token and the load request share
        // the same code id and size.
        AdSlot slot = buildAdSlot6();
        getAdNative().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger.logError(getClickTagValue(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the failure as the SDK code and message before handleLoadError marks the
                // loader finished, so the reason is stored before completion.
                reportLoadError(ExpressInteractionAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(ExpressInteractionAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list only marks the loader finished, without calling markFailed,
                // so no failure message is recorded.
                if (ads == null || ads.size() == 0) {
                    notifyLoadFailure(ExpressInteractionAd.this);
                    return;
                }

                // The slot asks for one ad, so only the first entry is used.
                expressAd = ads.get(0);

                handleExtras(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugLogger.logInfo(getClickTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every listener accessor used in these callbacks returns the same
                        // adListener field, so each check just skips the event when no listener
                        // was supplied.
                        if (getClickCallbackNullable(ExpressInteractionAd.this) != null) {
                            getClickCallback(ExpressInteractionAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        DebugLogger.logInfo(getDismissTagValue(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDismissCallbackChecked(ExpressInteractionAd.this) != null) {
                            getDismissCallback(ExpressInteractionAd.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugLogger.logInfo(getShowTagValue(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallbackChecked(ExpressInteractionAd.this) != null) {
                            getShowCallback(ExpressInteractionAd.this).onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        DebugLogger.logError(getAdTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure marks the loader finished without a load being
                        // reported, since onAdLoaded is sent only from onRenderSuccess.
                        handleRenderFailure(ExpressInteractionAd.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is signalled here rather than in onNativeExpressAdLoad, so
                        // listeners hear of the ad only once it has rendered.
                        if (getRenderCallback(ExpressInteractionAd.this) != null) {
                            getLoadCallback(ExpressInteractionAd.this).onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render() is called after the listener is attached, so both render outcomes reach
                // the callbacks above.
                expressAd.render();
            }
        });
    }

    /**
     * In these helpers, the ones that return a String give logTag, the ones that return
     * AdListener2 give adListener, and the void ones call markFinished or markFailed.
     */
    public static String getClickTag(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.logTag;
    }

    public static void handleRenderFailure(ExpressInteractionAd expressInteractionAd) {
        expressInteractionAd.markFinished();
    }

    public static AdListener2 getDismissCallbackChecked(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static AdListener2 getClickCallback(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static AdListener2 getClickCallbackChecked(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static AdListener2 getLoadCallback(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static void handleLoadError(ExpressInteractionAd expressInteractionAd) {
        expressInteractionAd.markFinished();
    }

    public static AdListener2 getShowCallback(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static String getAdTag(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.logTag;
    }

    public static String getDismissTagValue(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.logTag;
    }

    public static void notifyLoadFailure(ExpressInteractionAd expressInteractionAd) {
        expressInteractionAd.markFinished();
    }

    public static void reportLoadError(ExpressInteractionAd expressInteractionAd, String message) {
        expressInteractionAd.markFailed(message);
    }

    public static AdListener2 getClickCallbackNullable(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static AdListener2 getRenderCallback(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static String getClickTagValue(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.logTag;
    }

    public static AdListener2 getDismissCallback(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.adListener;
    }

    public static String getShowTagValue(ExpressInteractionAd expressInteractionAd) {
        return expressInteractionAd.logTag;
    }

    @Override
    public String getAdPosition() {
        // Returns the SDK bidding token for a slot built from the current state, including
        // bidResponseAdm if it has already been set.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 2);
    }

    // Reads the SDK's internal ad data object via reflection and returns its JSON form
    @Override
    public Object getAdData() throws Throwable {
        // Needs a loaded expressAd. A missing field or method throws NoSuchFieldException or
        // NoSuchMethodException, and a non-JSONObject return throws ClassCastException, all passed
        // to the caller.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(expressAd);
        Class<?> aClass = object.getClass();
        Method method = aClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(object);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first. Nulling expressAd afterwards makes a second destroy or a
        // later showAd do nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && activity != null){
            // Listeners are attached again before showing, using the interactionListener saved in
            // the load callback.
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);        }
    }

    public final AdSlot buildAdSlot6() {
        // Width is fixed at 350 and height comes from adStyle. For example, 53 gives 350 by 525,
        // 54 gives 350 by 232, 52 gives 350 by 350, and any other style gives height 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adPositionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adStyle == 52 ? 350 : (adStyle == 53 ? 525 : (adStyle == 54 ? 232 : 0)))
                .setImageAcceptedSize(640, 320);
        // The bid response is attached only when bidResponseAdm is non-empty, so a plain request
        // carries no bid.
        if (!TextUtils.isEmpty(bidResponseAdm)) {
            builder.withBid(bidResponseAdm);
        }
        // configureBuilder runs after these defaults and the bid are set, just before build.
        configureBuilder(builder);
        return builder.build();
    }
}
