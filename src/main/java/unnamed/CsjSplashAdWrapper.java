/*
 * Wraps a splash ad from the ad SDK as a bidding loader that loads, shows and reports it, with an
 * optional shrink-to-icon ("click-eye") mode. onBidStart builds the slot through buildAdSlot4 and
 * asks the SDK to load it. Only a successful render stores splashAd, notifies the listener and
 * attaches the show, click and close listeners. showAd then places the ad in the callback's
 * container. With useIcon set, it also registers a ClickEyeListener and seeds the shared
 * SplashAdAnimator singleton. The close handlers read and reset that singleton's animating flag,
 * so its state links the two listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdWrapper extends BidAdLoader {

    /**
     * Set only when the SDK reports a successful render; showAd, getAdObject and getAdData all
     * read it, so before that they see null and showAd does nothing.
     */
    public CSJSplashAd splashAd;
    /**
     * Given the shared SplashAdAnimator only in showAd, when useIcon is set and the ad has a
     * splash view; handleSplashClosed checks it for null, so closes before that point log nothing
     * about animation.
     */
    public SplashAdAnimator clickEyeManager;
    /**
     * Keeps the listener created in showAd; each call that reaches the click-eye setup replaces
     * it.
     */
    public ClickEyeListener clickEyeListener;
    /**
     * Read from the position config at construction; it picks which slot builder runs and whether
     * the click-eye setup and the animator reset happen.
     */
    public final boolean useIcon;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param item     位置配置项
     * @param positionId 位置 ID
     */
    public CsjSplashAdWrapper(Context context, AbstractLoader adLoader, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback2 adCallback, String positionId) {
        super(context, adLoader, item, adListener, adCallback, positionId);
        this.useIcon = item.isUseIcon();
    }

    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reaches the ad's JSON data through reflection: a field of splashAd, then a field of that
        // value, then a no-argument method whose result is cast to JSONObject. It needs splashAd
        // from a successful render, and any failure in the chain leaves through the declared
        // Throwable.
        JSONObject o = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }


    @Override
    public void onBidStart() {
        long startTime = System.currentTimeMillis();
        // The same builder feeds getAdPosition, so the bid token and the load request use the same
        // code id and image size.
        AdSlot adSlot = buildAdSlot4();
        // The trailing 5000 is the timeout handed to the SDK's loadSplashAd along with the slot
        // and listener.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // The bid is marked finished before the failure is recorded; the failure text is
                // the SDK error code and message joined by a separator string.
                markFinished();
                markFailed(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // A render failure is handled like a load failure, and the failed ad is not
                // stored, so splashAd keeps its previous value.
                markFinished();
                markFailed(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded fires, so a listener that reacts by showing
                // or reading the ad already finds it.
                CsjSplashAdWrapper.this.splashAd = csjSplashAd;
                // The SDK's media extra info goes to the base class's handleExtras before the
                // loaded callback.
                handleExtras(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 设置 下载监听器
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    csjSplashAd.setDownloadListener(new AdDownloadListener());
                }
                // 设置点击监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762989L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762989L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        long startTime = System.currentTimeMillis();

                        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                        // Runs before any listener callback, so its log records the animation
                        // state as it stood when the splash closed.
                        handleSplashClosed();

                        // With a listener present, every close type ends in onAdClosed, and only
                        // types 2 and 4 first report onAdSkipped. For example, closeType 4 yields
                        // onAdSkipped then onAdClosed, while 1, 3 or any other value only closes.
                        if (closeType == 1) {
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdSkipped();
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // Reads the singleton directly rather than the clickEyeManager field, so
                        // this check works even when showAd never set that field.
                        SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
                        boolean animating = clickEyeManager.animating;
                        // With useIcon set, the animator is cleared only when no click-eye
                        // animation is marked as running; otherwise it is left for
                        // onSplashClickEyeClose to reset.
                        if (useIcon) {
                            if (!animating) {
                                // 非动画的情况下，重置
                                SplashAdAnimator.getInstance().reset();
                            }
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762989L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763004L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏广告关闭时记录点睛动画状态（调试模式下未在动画时提示）
     */

    private void handleSplashClosed() {
        long startTime = System.currentTimeMillis();
        // Logs only when click-eye is in use and showAd has set the animator, and does nothing for
        // useIcon with no animator. In debug mode, a toast with the same message appears only when
        // no animation is running.
        if (useIcon && clickEyeManager != null) {
            boolean clickEyeAnimating = clickEyeManager.animating;

            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + clickEyeAnimating;
            DebugLogger.logWarning(null, message);
            if (AppCore.isDebugMode() && !clickEyeAnimating) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 点睛动画监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * A soft reference, so this listener does not hold the Activity strongly; readiness is
         * checked by testing that it still resolves.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public View splashView;
        public ViewGroup container;
        /**
         * Copied from adCallback.isClickEyeShowable in showAd; when false the animation never
         * starts, although the animating flag is still set.
         */
        public boolean clickEyeEnabled = false;//启用点睛动画

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeShowable) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeShowable;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is set before the precondition check, so once the SDK reports readiness,
            // onSplashAdClose skips its reset whether or not the animation actually starts.
            SplashAdAnimator.getInstance().animating = true;
            if (activityRef.get() != null && this.splashAd != null && container != null && clickEyeEnabled) {
                // Moves splashView into container; ClickEyeReadyCallback receives this listener
                // and the ad.
                SplashAdAnimator.getInstance().animateIntoContainer(splashView, container, new ClickEyeReadyCallback(this, splashAd));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator clickEyeManager = SplashAdAnimator.getInstance();
            boolean animating = clickEyeManager.animating;
            // The click-eye close clears the shared animator no matter what the flag held,
            // covering the reset that onSplashAdClose skipped.
            clickEyeManager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建广告位请求参数
     */
    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        AdSlot build;
        // With useIcon the slot is built here; otherwise the base class's buildAdSlot is used as
        // is.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adPositionId);
            // Default image size of 1080x1920, which stays in effect when the callback returns no
            // container.
            builder.setImageAcceptedSize(1080, 1920);
            ViewGroup container = adCallback.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container not yet laid out reports 0 in some dimension, so the app screen size
                // is used instead; for example, a 1080x0 container falls back to the screen width
                // and height.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    int appScreenWidth = ScreenUtils.getAppScreenWidth();
                    int appScreenHeight = ScreenUtils.getAppScreenHeight();
                    builder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                }
            }
            // The bid markup is attached only when non-empty, so plain and bid-won requests share
            // this path.
            if (!TextUtils.isEmpty(bidResponseAdm)) {
                builder.withBid(bidResponseAdm);
            }
            // configureBuilder runs after the size and bid are set, just before the slot is built.
            configureBuilder(builder);
            build = builder.build();
        } else {
            build = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs a rendered ad, a callback and its container; if any is missing, the call does
        // nothing.
        if (splashAd != null && adCallback != null && adCallback.getContainer() != null) {
            splashAd.showSplashView(adCallback.getContainer());

            //为开屏广告设置点睛监听器
            if (useIcon) {
                DebugLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd csjSplashAd = splashAd;
                final View splashView = csjSplashAd.getSplashView();
                // Without a splash view no listener is registered and the animator is not seeded,
                // so the clickEyeManager field keeps its previous value.
                if (splashView != null) {
                    // 设置 点睛监听器
                    clickEyeListener = new ClickEyeListener(activity, csjSplashAd, adCallback.getContainer(), splashView, adCallback.isClickEyeShowable());
                    csjSplashAd.setSplashClickEyeListener(clickEyeListener);

                    // 获取 SplashAdAnimator 实例
                    clickEyeManager = SplashAdAnimator.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    clickEyeManager.adRef = new SoftReference<>(csjSplashAd);
                    clickEyeManager.sourceView = splashView;
                    // Records the splash view's position on screen and the decor view's size as
                    // the start point and bounds for the click-eye animation.
                    splashView.getLocationOnScreen(clickEyeManager.sourceLocation);
                    clickEyeManager.containerWidth = decorView.getWidth();
                    clickEyeManager.containerHeight = decorView.getHeight();

                    //计算点睛动画目标大小
                    Context context = AppCore.getApplication();
                    // Uses the shorter display side, so the computed size is the same in either
                    // orientation.
                    int height = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels, context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    // adRef was just assigned, so this fallback applies mainly when the ad gives
                    // no click-eye size. Width is then 30% of the shorter side and height follows
                    // 16:9; for example, 1080 gives width round(324.0)=324 and height
                    // round(5184/9f)=576.
                    if (clickEyeManager.adRef == null
                            || clickEyeManager.adRef.get() == null
                            || clickEyeManager.adRef.get().getSplashClickEyeSizeToDp() == null) {
                        clickEyeManager.targetWidth = Math.round((float) height * 0.3f);
                        clickEyeManager.targetHeight = Math.round(clickEyeManager.targetWidth * 16 / 9f);
                    } else {
                        // Otherwise the ad's own size in dp (first entry width, second height) is
                        // converted to pixels.
                        clickEyeManager.targetWidth = DensityUtils.dpToPx(clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.targetHeight = DensityUtils.dpToPx(clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[1]);
                    }

                }
            } else {
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        // Despite the method name, this returns the SDK's bidding token for the same slot used for
        // loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType splash = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splash;
    }


    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        // Hands out the rendered ad, which is null until onSplashRenderSuccess has run.
        CSJSplashAd csjSplashAd = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAd;
    }
}
