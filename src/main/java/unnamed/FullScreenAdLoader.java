/*
 * Loads up to two full-screen ads into the same container through the component provider, merges
 * their events into one listener, and reports the result to a single LoadCallback. load must run
 * before show. startLoading arms two main-thread timers: one at the capped wait that releases an
 * already-loaded second ad, and one at the ad timeout that marks the load expired. The finished
 * and timedOut flags are checked under lock, so the callback's onAdLoaded fires at most once and
 * never after expiry. show prefers the second ad only when its price is higher, then schedules a
 * delayed start of the chosen presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FullScreenAdLoader {

    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means the value has not been read yet; getTimeoutSeconds fills it from TimeoutConfig on
     * first use.
     */
    private int timeoutSeconds = -1;

    /**
     * Elapsed wait in whole seconds, set by the timers. It stays -1 until a timer fires, which
     * keeps the second ad's load from being forwarded early.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    private AdPresenter firstAd;
    /**
     * Set once the callback has received onAdLoaded; it blocks repeat loads and the later expiry.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private AdListener listener;
    private final AtomicBoolean firstAdReady = new AtomicBoolean(false);
    private final AtomicBoolean secondAdReady = new AtomicBoolean(false);
    /**
     * The merged listener reads both failure flags to decide when every requested ad has failed.
     */
    private final AtomicBoolean firstFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout when it fires before any load was delivered; after that, onAdLoaded returns
     * without notifying.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the finished and timedOut pair so that onTimeout and onAdLoaded cannot both report.
     */
    private final Object lock = new Object();
    private AdPresenter secondAd;
    private LoadCallback callback;
    /**
     * True only when load was given a non-empty second unit id; it switches onAdFailed between the
     * one-ad and two-ad rules.
     */
    private final AtomicBoolean hasSecondAd = new AtomicBoolean(false);
    /**
     * Runs the startLoading timers; cancelTimeout clears every message on it.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the delayed start scheduled by show. The first ad's close, refresh, fail, timeout and
     * show-fail events clear it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Presenter chosen by the last show call, or null if no ad was ready.
     */
    private AdPresenter currentAd;

    /**
     * Records the elapsed seconds from the millisecond delay, so 5000 becomes 5. It then expires
     * the load unless a load was already delivered; the check runs inside lock so it cannot
     * interleave with onAdLoaded.
     */
    private void onTimeout(int waitMillis) {
        loadedSeconds.set(waitMillis / 1000);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {

                timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdExpired();

                }
            }
        }
    }

    /**
     * Reads the default wait from TimeoutConfig on first use and caches it. A config value of -1
     * is never cached, so it is read again on every call.
     */
    public int getTimeoutSeconds() {
        if (timeoutSeconds == -1) {
            timeoutSeconds = TimeoutConfig.getInstance().getDefaultWaitSeconds();
        }
        return timeoutSeconds;
    }

    /**
     * Fired by startLoading just before the capped wait ends. Storing the elapsed seconds lets a
     * later second-ad load pass its gate, and an already-loaded second ad is forwarded now. For
     * example, delayed 3000 stores 3, and 3 * 1000 >= 3000 holds.
     */
    private void onDelayedLoad(int delayed) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                delayed + StringDecoder.decode(new byte[]{}, new byte[]{});
        loadedSeconds.set(delayed / 1000);

        if (secondAdReady.get()) {
            listener.onAdLoaded();
        }
    }

    /**
     * Runs the delayed start scheduled by show; it does nothing if show found no ready ad.
     */
    private void onSecondTimeout(int waitMillis) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + waitMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.start();
        }
    }

    /**
     * Requests the second unit into the same container and forwards its events to the merged
     * listener; the listener parameter shadows the field of the same name. Unlike the first ad's
     * events, these leave mainHandler untouched.
     */
    private void loadSecondAd(final Context context, String sec_unit_id, final ViewGroup container, final AdListener listener) {
        AdSlotConfig config = new AdSlotConfig();
        config.setContext(context);
        config.setTitle(sec_unit_id);
        config.setContainer(container);
        config.setVisible(true);
        config.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(config, new AdCallback3() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Before any timer fires, loadedSeconds is -1, so -1 * 1000 = -1000 is below any
                // positive wait and the load is held until onDelayedLoad releases it.
                secondAdReady.set(true);
                // 等待时间已到时才通知次屏加载完成
                if (loadedSeconds.get() * 1000 >= getMaxWaitMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onAdClosed() {
                // The ad counts as available only if the presenter and its ad info are present and
                // the provider still reports that ad id as available; otherwise the flag is false.
                boolean adAvailable = secondAd != null && secondAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(secondAd.getAdInfo().getAdId());
                listener.onAdSwitch(adAvailable);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onRefreshed() {
                boolean adAvailable = secondAd != null && secondAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(secondAd.getAdInfo().getAdId());
                listener.onAdRefreshed(adAvailable);
            }

            @Override
            public void onAdFailed(String errMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                // The flag is set before forwarding because the merged listener reads both failure
                // flags to decide.
                secondFailed.set(true);
                listener.onAdFailed(errMsg);

            }

            @Override
            public void onTimeout() {
                boolean adAvailable = secondAd != null && secondAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(secondAd.getAdInfo().getAdId());
                listener.onAdTimeout(adAvailable);
            }
        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sec_unit_id;
        startAd(secondAd);
    }

    /**
     * Makes the same request as loadSecondAd for the primary unit, with two differences: its
     * loaded event is forwarded at once without the wait gate, and its close, refresh, fail,
     * timeout and show-fail events cancel any delayed start on mainHandler.
     */
    private void loadFirstAd(final Context context, String unit_id, final ViewGroup container, @NonNull final AdListener adListener) {

        AdSlotConfig config = new AdSlotConfig();
        config.setContext(context);
        config.setTitle(unit_id);
        config.setContainer(container);
        config.setVisible(true);
        config.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(config, new AdCallback3() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before notifying so that show and the failure rules already see this ad as
                // ready.
                firstAdReady.set(true);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdExposed();
            }

            @Override
            public void onAdClosed() {
                mainHandler.removeCallbacksAndMessages(null);
                boolean adAvailable = firstAd != null && firstAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(firstAd.getAdInfo().getAdId());
                adListener.onAdSwitch(adAvailable);
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onRefreshed() {
                mainHandler.removeCallbacksAndMessages(null);
                boolean adAvailable = firstAd != null && firstAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(firstAd.getAdInfo().getAdId());
                adListener.onAdRefreshed(adAvailable);
            }

            @Override
            public void onAdFailed(String errMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                mainHandler.removeCallbacksAndMessages(null);
                firstFailed.set(true);
                adListener.onAdFailed(errMsg);
            }

            @Override
            public void onTimeout() {
                mainHandler.removeCallbacksAndMessages(null);
                boolean availableAD = firstAd != null && firstAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdAvailable(firstAd.getAdInfo().getAdId());
                adListener.onAdTimeout(availableAD);

            }

            @Override
            public void onAdShowFailed(AdErrorInfo info) {
                super.onAdShowFailed(info);
                mainHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failed show is reported to the callback as a close.
                adListener.onAdClosed();
            }
        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + unit_id + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(firstAd);
    }

    /**
     * Called right after each loadAd; invokes the presenter's onPause and then onStop, in that
     * order.
     */
    private void startAd(AdPresenter ad) {
        ad.onPause();
        ad.onStop();
    }

    /**
     * Builds the merged listener, then requests the first ad and, only for a non-empty
     * sec_unit_id, the second. Events that arrive while callback is null are dropped by the null
     * checks, so setCallback belongs before this call.
     */
    public void load(@NonNull final Context context, @NonNull String unit_id, @Nullable final String sec_unit_id, final @NonNull ViewGroup container) {
        listener = new AdListener() {
            public boolean clicked = false;

            // Refresh, switch and timeout events from either ad all collapse into one onAdSwitch
            // that carries the availability flag.
            private void notifySwitch(boolean availableAD) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdSwitch(availableAD);
                }
            }

            @Override
            public void onAdRefreshed(boolean availableAD) {
                notifySwitch(availableAD);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdExposed() {
                if (callback != null) {
                    callback.onAdExposed();
                }
            }

            @Override
            public void onAdSwitch(boolean availableAD) {
                notifySwitch(availableAD);
            }

            @Override
            public void onAdTimeout(boolean availableAD) {
                notifySwitch(availableAD);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // With two ads there are three cases. If both failed, it cancels the timers and
            // reports onAdFailedFirst. If one failed and the other is already ready, it cancels
            // the timers and delivers the load through onAdLoaded. If one failed while the other
            // is still loading, it waits. With one ad, the first failure is final.
            @Override
            public void onAdFailed(String errMsg) {
                if (hasSecondAd.get()) {
                    if (firstFailed.get() && secondFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailedFirst();
                        }
                    } else {
                        if (firstAdReady.get() || secondAdReady.get()) {
                            cancelTimeout();
                            if (callback != null) {
                                // Goes through the guarded path so that finished and timedOut
                                // still apply.
                                onAdLoaded();
                            }
                        }
                    }
                } else {
                    if (firstFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailedFirst();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Locked together with onTimeout, so a load after expiry is ignored. finished is
                // set only after the callback, so later loads and the timeout both see the load as
                // done.
                synchronized (lock) {
                    if (timedOut.get()) {
                        return;
                    }
                    // Removes both pending timers, including the expiry.
                    cancelTimeout();
                    if (callback != null) {
                        if (!finished.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            callback.onAdLoaded();
                            finished.set(true);
                        }
                    }
                }
            }
        };

        // isEmpty treats null and a zero-length id alike; in either case only the first ad is
        // loaded.
        if(!TextUtils.isEmpty(sec_unit_id)){
            hasSecondAd.set(true);
        }

        loadFirstAd(context, unit_id, container, listener);

        if(hasSecondAd.get()){
            loadSecondAd(context, sec_unit_id, container, listener);
        }
    }

    /**
     * Removes every pending message on timeoutHandler, both the delayed-load runnable and the
     * expiry runnable.
     */
    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);

    }

    public void show(Activity activity) {
        currentAd = null;
        if (firstAdReady.get()) {
            currentAd = firstAd;
        }
        // When both ads are ready, the prices decide: a first ad at 1.5 and a second at 2.0 picks
        // the second, and equal prices keep the first.
        if (secondAdReady.get()) {
            if (currentAd == null) {
                currentAd = secondAd;

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaxWaitMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {


                double priceFirst = currentAd.getAdInfo().getPrice();
                double priceSecond = secondAd.getAdInfo().getPrice();

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + priceFirst + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceSecond;
                if (priceSecond > priceFirst) {
                    currentAd = secondAd;
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {


            // release() runs on the chosen presenter before attachActivity.
            currentAd.release();
            currentAd.attachActivity(activity);
            String isOnline = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getSourceName() : "";

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isOnline;
            // A value of -1 disables the delayed start. Otherwise a value of 3 schedules
            // onSecondTimeout after 3 * 1000 = 3000 ms, replacing any earlier one.
            int clickInterval = AdConfig3.getInstance().getStartDelaySeconds();
            if (clickInterval != -1) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> onSecondTimeout(clickInterval), clickInterval * 1000L);
            } else {
                String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With no ad ready, this drops any start still pending from an earlier show.
            mainHandler.removeCallbacksAndMessages(null);
            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the smaller of the default wait in milliseconds and the ad timeout. A 3 s wait with
     * 5000 gives 3000, a 3 s wait with 2000 gives 2000, and a tie returns adTimeout.
     */
    private int getMaxWaitMillis() {
        int defaultWaitNetTime = getTimeoutSeconds() * 1000;
        int adTimeout = AdConfig3.getInstance().getAdTimeout();
        if (defaultWaitNetTime >= adTimeout) {
            return adTimeout;
        }
        return defaultWaitNetTime;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public AdPresenter getCurrentAd() {
        return currentAd;
    }

    /**
     * Calls onResume on each presenter and drops the references; the flags and currentAd keep
     * their values.
     */
    public void destroy() {
        if (firstAd != null) {
            firstAd.onResume();
            firstAd = null;
        }

        if (secondAd != null) {
            secondAd.onResume();
            secondAd = null;
        }
    }

    /**
     * Re-arms both timers on timeoutHandler after clearing earlier ones. With maxMillis 3000 and
     * adTimeout 5000, onDelayedLoad runs at 2990 ms and onTimeout at 5000 ms. A non-positive cap
     * skips the first timer, and adTimeout is used directly as a millisecond delay.
     */
    public void startLoading() {
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        int timeoutAd = AdConfig3.getInstance().getAdTimeout();
        int maxMillis = getMaxWaitMillis();
        if (maxMillis > 0) {
            timeoutHandler.postDelayed(() -> {
                onDelayedLoad(maxMillis);
            }, maxMillis - 10);
        }

        timeoutHandler.postDelayed(() -> {
            onTimeout(timeoutAd);
        }, timeoutAd);
    }

    /**
     * fastjson maps the JSON keys userGroup and timeout onto these fields through JSONField.
     */
    public static class GroupConfig {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Splits userGroup with String.split, whose argument is read as a regular expression;
         * returns null when userGroup is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The callback gets onAdLoaded at most once per loader and never after expiry, onAdExpired
     * when the timeout fires first, and onAdFailedFirst when every requested ad has failed.
     */
    public interface LoadCallback {
        void onAdLoaded();

        void onAdClosed();

        void onAdExposed();

        void onAdSwitch(boolean availableAD);

        void onAdExpired();

        void onAdFailedFirst();
    }

    /**
     * Event sink that both ad callbacks feed; load supplies the implementation that merges the two
     * ads.
     */
    public interface AdListener {
        void onAdLoaded();

        void onAdClosed();

        void onAdExposed();

        void onAdSwitch(boolean availableAD);

        void onAdTimeout(boolean availableAD);

        void onAdClicked();

        void onAdRefreshed(boolean availableAD);

        void onAdFailed(String errMsg);
    }
}
