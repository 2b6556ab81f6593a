/*
 * Wraps one ad loader from the component manager and forwards its callbacks to a caller's listener
 * through an inner proxy. Callers build the loader in a constructor, call load or showIfAllowed,
 * then show, showWithTip or showWithoutTip with an activity. load arms a timeout on the shared
 * handler; the proxy cancels it on any load result and drops a result that arrives after the
 * timeout has already been reported. Once an ad is shown, the proxy opens a one-time tip view or
 * dialog. When verbose mode is on and the stored "ad_simulate" value is "true", the callbacks are
 * simulated and no loader is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告加载器
 */
public class AdController2 {

    private final AdPresenter adLoader;
    /**
     * Null after the first constructor until setListener runs, so the simulated callbacks and the
     * timeout report nothing in that case.
     */
    private AdCallbackProxy proxyListener;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * controller, which must have one.
     */
    private Handler handler = new Handler();
    // Set when the load timed out, so the late result of that load is swallowed
    private boolean timedOut = false;
    /**
     * Set by showWithTip and cleared the first time onAdShowed uses it.
     */
    private Dialog2.Config dialogInfo = null;

    /**
     * Set by show; it takes precedence over dialogInfo and is cleared after its first use in
     * onAdShowed.
     */
    private String tipText;

    public AdController2(AdSlotConfig slotParams) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(slotParams);
    }

    public AdController2(AdSlotConfig slotParams, AdCallback3 adListener) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(slotParams);
        this.adLoader.attachListener(this.proxyListener = new AdCallbackProxy(adLoader, adListener));
    }

    public AdController2(Context context, String positionID, AdCallback3 adListener) {
        AdSlotConfig params = new AdSlotConfig();
        params.setContext(context);
        params.setTitle(positionID);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
        this.adLoader.attachListener(this.proxyListener = new AdCallbackProxy(adLoader, adListener));
    }

    public AdController2(Context context, String positionID, ViewGroup container, AdCallback3 adListener) {
        AdSlotConfig params = new AdSlotConfig();
        params.setContext(context);
        params.setTitle(positionID);
        params.setContainer(container);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
        this.adLoader.attachListener(this.proxyListener = new AdCallbackProxy(adLoader, adListener));
    }

    /**
     * Each call creates a new loader with no listener attached, so its results are not seen here;
     * a preloadTime of zero or less loads at once.
     */
    public static void preloadAd(AdSlotConfig params, int preloadTime) {
        if (preloadTime > 0) {
            TaskExecutor.postDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params).loadAd(), preloadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params).loadAd();
        }
    }

    /**
     * Non-static so it can read and reset the controller's handler, timeout flag, tip text and
     * dialog config.
     */
    public class AdCallbackProxy extends AdCallback3 {
        private final AdCallback3 delegate;
        private final AdPresenter adLoader;

        public AdCallbackProxy(AdPresenter holder, AdCallback3 delegate) {
            this.adLoader = holder;
            this.delegate = delegate;
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            this.delegate.onAdShow();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            this.delegate.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            this.delegate.onAdClosed();
        }

        @Override
        public void onAdShowFailed(AdErrorInfo error) {
            super.onAdShowFailed(error);
            this.delegate.onAdShowFailed(error);
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            this.delegate.onAdReward();
        }

        @Override
        public void onAdExpired() {
            super.onAdExpired();
            this.delegate.onAdExpired();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the pending timeout. With load(5000) and a result at 6000 ms, the timeout
            // has already reported a failure and set the flag, so this result is dropped and the
            // flag is reset.
            getHandler().removeCallbacksAndMessages(null);
            if (isTimedOut()) {
                setTimedOut(false);
                return;
            }
            this.delegate.onAdLoaded();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            this.delegate.onSkippedVideo();
        }

        @Override
        public void onAdStart() {
            super.onAdStart();
            this.delegate.onAdStart();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            // The returned title is not used.
            if (adLoader.getDelegate() != null) {
                adLoader.getDelegate().getTitle();
            }
            // The config is cleared even when no top activity exists, so a missed prompt is not
            // shown on a later ad.
            if (!TextUtils.isEmpty(getTipText())) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.bind(getAdParams().getTitle(), getTipText(), null);
                    adTipView.show(getAdParams().getTitle());
                }
                setTipText(null);
            } else if (getDialogInfo() != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    Dialog2 dialog = new Dialog2(activity);
                    dialog.show(getDialogInfo());
                }
                setDialogInfo(null);
            }

            this.delegate.onAdShowed();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            this.delegate.onAdCompleted();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            super.onAdFailed(errorMsg);
            // The timeout's own failure also passes through here, and it is forwarded because
            // onTimeout sets the flag only after this call returns.
            getHandler().removeCallbacksAndMessages(null);
            if (isTimedOut()) {
                setTimedOut(false);
                return;
            }
            this.delegate.onAdFailed(errorMsg);
        }
    }

    /**
     * Simulates a full show by reporting that the ad was shown and then closed.
     */
    private void releaseAd() {
        if (this.proxyListener != null) {
            this.proxyListener.onAdShowed();
            this.proxyListener.onAdClosed();
        }
    }

    /**
     * Simulates a successful load.
     */
    private void showAd() {
        if (this.proxyListener != null) {
            this.proxyListener.onAdLoaded();
        }
    }

    private void releaseAdSafely() {
        if (this.proxyListener != null) {
            this.proxyListener.onAdShowed();
            this.proxyListener.onAdClosed();
        }
    }

    public boolean isReady() {
        return this.adLoader.isReady();
    }

    public void showWithTip(Activity activity, String tips) {
        // Cancels any armed load timeout so it cannot report a failure once showing has started.
        getHandler().removeCallbacksAndMessages(null);

        // When the stored flag matches, no real ad is shown and the callbacks are simulated
        if (FeatureFlags2.isVerboseMode() && MediaStoreStorage.getInstance().getString("ad_simulate", "false").equals("true")) {
            TaskExecutor.postDelayed(this::releaseAd, 1L);
            return;
        }

        // Read only when onAdShowed finds no tip text.
        dialogInfo = new Dialog2.Config();
        dialogInfo.duration = -1L;
        dialogInfo.message = tips;

        this.adLoader.attachActivity(activity);
    }

    public void showIfAllowed() {
        // Loads only when the stored preference allows it, and arms no timeout.
        if (AppPrefs.getInstance().isEligibleForPrompt()) {
            this.adLoader.loadAd();
        }
    }

    public void show(Activity activity, String tips) {
        getHandler().removeCallbacksAndMessages(null);

        if (FeatureFlags2.isVerboseMode() && MediaStoreStorage.getInstance().getString("ad_simulate", "false").equals("true")) {
            TaskExecutor.postDelayed(this::releaseAdSafely, 1L);
            return;
        }

        // A null value shows no tip view, and a dialog config left by showWithTip is used instead.
        this.tipText = tips;

        this.adLoader.attachActivity(activity);
    }

    public AdSlotConfig getAdParams() {
        return this.adLoader.getDelegate();
    }

    public void destroy() {
        this.adLoader.onPause();
    }

    public void showWithoutTip(Activity activity) {
        show(activity, null);
    }

    public void loadWithDefaultTimeout() {
        // 5000 ms timeout.
        load(5000L);
    }

    public void stop() {
        this.adLoader.onResume();
    }

    public void load(long millis) {
        getHandler().removeCallbacksAndMessages(null);
        if (FeatureFlags2.isVerboseMode() && MediaStoreStorage.getInstance().getString("ad_simulate", "false").equals("true")) {
            // The simulated load is reported 2000 ms later and no timeout is armed.
            TaskExecutor.postDelayed(this::showAd, 2000L);
            return;
        }

        // The flag is reset before the timeout is armed, so a result left over from an earlier
        // timeout is no longer dropped.
        this.adLoader.onStop();
        setTimedOut(false);

        getHandler().postDelayed(this::onTimeout, millis);
    }

    public void prepare() {
        this.adLoader.start();
    }

    public void setListener(AdCallback3 adlistener) {
        // Replaces any earlier proxy and sets it as the slot config's callback rather than through
        // attachListener.
        this.proxyListener = new AdCallbackProxy(adLoader, adlistener);
        this.adLoader.getDelegate().setCallback(this.proxyListener);
    }

    public void pause() {
        this.adLoader.release();
    }

    public AdInfo2 getAdInfo() {
        return this.adLoader.getAdInfo();
    }

    // Reports the timeout as a failure, then marks the pending load so its late result is ignored
    private void onTimeout() {
        if (proxyListener != null) {
            proxyListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    private Handler getHandler() {
        return handler;
    }

    private boolean isTimedOut() {
        return timedOut;
    }

    private void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    private String getTipText() {
        return tipText;
    }

    private void setTipText(String tipText) {
        this.tipText = tipText;
    }

    private Dialog2.Config getDialogInfo() {
        return dialogInfo;
    }

    private void setDialogInfo(Dialog2.Config dialogInfo) {
        this.dialogInfo = dialogInfo;
    }
}
