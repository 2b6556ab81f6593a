/*
 * Wraps one AdPositionLoader and passes on its ad events. The other two constructors chain into
 * the four-argument one, with a fresh AdCallback2 and a null callback. It builds a proxy listener
 * first because the loader takes that listener when it is created. Each forwarded event goes to
 * the single callback, if one is set, and then to every listener added through addListener. loadAd
 * and preloadAd both ask the AdPreloader singleton to preload this controller; they differ only in
 * the active flag they set and the loader recovery they schedule when preloading fails. The
 * remaining public methods delegate directly to the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告控制器，用于管理广告的加载、展示和事件监听。
 * <p>
 * 该类负责广告位的加载逻辑，并通过回调机制通知相关监听者。
 */

public class AdController3 {

    private final AdPositionLoader loader;
    /**
     * Copy-on-write, so addListener may run while an event is being dispatched; a listener added
     * during a dispatch is first called on the next event. Nothing here removes listeners.
     */
    private final List<AdErrorListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to false by loadAd and to true by preloadAd; read only through isActive.
     */
    private boolean active = false;
    /**
     * Optional single receiver, called before the listeners. It is read at each event, so a
     * setCallback call takes effect on the next event.
     */
    private AdErrorListener callback;
    public AdController3(Context context, @NonNull TokenHolder holder) {
        this(context, holder, new AdCallback2());
    }

    public AdController3(Context context, @NonNull TokenHolder holder, AdCallback2 config) {
        this(context, holder, config, null);
    }

    public AdController3(Context context, @NonNull TokenHolder holder, AdCallback2 config, AdErrorListener listener) {
        this.callback = listener;
        // Receives the loader's events; each forwarding method null-checks callback and then walks
        // listeners in insertion order.
        final AdErrorListener proxyListener = new AdErrorListener() {

            // Task start, video start and the reward event that takes an argument stop here and
            // reach neither callback nor listeners.
            @Override
            public void onTaskStart(TaskInfo taskInfo) {
            }

            @Override
            public void onAdShown() {
                if (callback != null) {
                    callback.onAdShown();
                }
                // The loop variable is AdListener2 while the list holds AdErrorListener, so
                // AdErrorListener must be a subtype of AdListener2; the TaskInfo-based events
                // below iterate with the AdErrorListener type.
                for (AdListener2 i : listeners) {
                    i.onAdShown();
                }
            }

            @Override
            public void onAdExposed() {
                if (callback != null) {
                    callback.onAdExposed();
                }
                for (AdListener2 i : listeners) {
                    i.onAdExposed();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
                for (AdListener2 i : listeners) {
                    i.onAdImpression();
                }
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onReward(PlaceholderStub argValue1) {

            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                for (AdListener2 i : listeners) {
                    i.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {

                if (callback != null) {
                    callback.onAdClosed();
                }
                for (AdListener2 i : listeners) {
                    i.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdFailed(reason);
                }
                for (AdListener2 i : listeners) {
                    i.onAdFailed(reason);
                }
            }



            @Override
            public void onTaskChanged(TaskInfo taskInfo) {

                if (callback != null) {
                    callback.onTaskChanged(taskInfo);
                }
                for (AdErrorListener i : listeners) {
                    i.onTaskChanged(taskInfo);
                }
            }

            /** 展示前的提示（如没有可展示的广告）与展示失败：同样交给监听 */
            @Override
            public void prepare(TaskInfo taskInfo) {
                if (callback != null) {
                    callback.prepare(taskInfo);
                }
                for (AdErrorListener i : listeners) {
                    i.prepare(taskInfo);
                }
            }

            @Override
            public void onAdShowFailed(TaskInfo taskInfo) {
                if (callback != null) {
                    callback.onAdShowFailed(taskInfo);
                }
                for (AdErrorListener i : listeners) {
                    i.onAdShowFailed(taskInfo);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdLoaded();
                }
                for (AdListener2 i : listeners) {
                    i.onAdLoaded();
                }
            }

            @Override
            public void onAdReward() {

                if (callback != null) {
                    callback.onAdReward();
                }
                for (AdListener2 i : listeners) {
                    i.onAdReward();
                }

            }

            @Override
            public void onSkippedVideo() {

                if (callback != null) {
                    callback.onSkippedVideo();
                }
                for (AdListener2 i : listeners) {
                    i.onSkippedVideo();
                }
            }
        };

        // Assigned last, once the proxy exists; the proxy reads loader only when an event arrives.
        loader = new AdPositionLoader(context, holder, config, proxyListener);
    }

    public void loadAd() {
        // Cleared before preloading starts, so isActive reports false even while this load is
        // pending.
        this.active = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});

        final String logKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The preloader receives this controller itself and reports a Boolean; a null result would
        // throw when it is unboxed in the if.
        AdPreloader.getInstance().preload(this, new StateListener2<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On failure, the loader's logAndReset, the same call showAd makes directly,
                    // is handed to TaskExecutor instead of running inline.
                    TaskExecutor.execute(loader::logAndReset);
                }
            }
        });
    }

    /**
     * 激活广告控制器，开启广告预加载逻辑。
     */
    public void preloadAd() {
        // Set before preloading, so isActive is true as soon as this returns, whatever the preload
        // outcome.
        this.active = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});

        final String logKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new StateListener2<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultKey = loader.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Failure here schedules resetAndReload instead; apart from the flag, this is
                    // the only difference from loadAd's recovery.
                    TaskExecutor.execute(loader::resetAndReload);
                }
            }
        });
    }

    /**
     * 展示广告。
     */
    public void showAd() {
        // Runs logAndReset directly on the caller's thread, unlike the scheduled call in loadAd's
        // failure path.
        loader.logAndReset();
    }

    /**
     * 暂停广告展示逻辑。
     */
    public void pause() {
        // Only calls the loader's showDebugToast; the active flag, callback and listeners are left
        // as they are.
        loader.showDebugToast();
    }

    public void setCallback(AdErrorListener callback) {
        // Replaces the single callback, null included; registered listeners are kept.
        this.callback = callback;
    }

    public AdConfig2 getAdInfo() {
        return loader.getLoaderInfo();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * 销毁广告控制器。
     */
    public void destroy() {
        loader.releaseAsync();
    }

    public void refresh() {
        loader.resetAndRestartLoad();
    }

    /**
     * 获取广告回调配置，用于处理广告相关的回调逻辑。
     *
     * @return 广告回调配置 {@link AdCallback2}
     */
    public AdCallback2 getConfig() {
        return loader.getAdConfigCallback();
    }

    /**
     * 使用指定配置加载广告。
     *
     * @param activity 当前的 Activity 实例
     * @param params   加载广告时的参数配置
     */
    public void loadWithConfig(Activity activity, AdCallback2 params) {
        loader.loadAd(activity, params);
    }

    /**
     * 绑定 Activity。
     *
     * @param activity 当前 Activity
     */
    public void attachActivity(Activity activity) {
        // Calls showAdDefault on the loader with this activity; the controller stores nothing.
        loader.showAdDefault(activity);
    }

    /**
     * 获取当前广告位的标识。
     *
     * @return 广告位标识
     */
    public String getPlacementId() {
        return loader.getPositionCode();
    }

    public void resume() {
        // Forwards to bindCurrentLoader and, like pause, leaves active unchanged.
        loader.bindCurrentLoader();
    }

    public void display(Activity activity) {
        // Uses the loader's two-argument showAd with a fixed second argument of -1.
        loader.showAd(activity, -1);
    }

    public AdLoader getAdLoader() {
        return loader.getLoader();
    }

    public void addListener(AdErrorListener adErrorListener) {
        // Duplicates are allowed: a listener added twice receives every event twice.
        listeners.add(adErrorListener);
    }
}
