package unnamed;

import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads ads for one ad position and picks the best available loader.
 */
public class AdPositionLoader {
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_3 = 8;
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_8 = 256;
    private static final int FLAG_BIT_2 = 4;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Per-link load timeout in milliseconds. onPositionConfig multiplies it by the chain length to
     * delay resetAd, so a 3-link chain at 5000 waits 15000 ms before register runs.
     */
    public static long loadTimeout = 5000L;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    /**
     * AdFailureListener that ConfigCallback forwards every config result and config error to, when
     * it is non-null.
     */
    private AdFailureListener callback;
    private long requestTime;
    private String sessionId;
    private AdPositionStrategy strategy;
    private String adPositionKey;
    private AdLoader adLoader;
    private AdLoadChain loadChain;
    private long loadStartTime;
    /**
     * Read by canRequestNewAd, isBusy, isSlotLoading and SlotActions.isLoaded; while true, loadAd
     * skips all cache shortcuts.
     */
    private boolean isLoading;
    /**
     * Receives onLoad(null, adLoader) from dispatchConfigResult when no high-ecpm item is stored.
     */
    private AdLoadListener adLoadListener;
    /**
     * The CompositeAdListener built by loadAdWithListener; load, fail, close and prepare events of
     * this position pass through it.
     */
    private CompositeAdListener adListener;
    public String requestTag;
    private boolean closed;
    /**
     * Debug-mode log text. appendLog writes to it only when AppCore is in debug mode, and
     * getLogText reads it, creating an empty builder if needed.
     */
    private StringBuilder logBuilder;
    private long configRequestTime;
    /**
     * Holds the load-reason bit flags that addState ORs in, clearFlags and clearState remove, and
     * hasState tests; for example resetAndReload leaves 2 | 128 = 130 here.
     */
    private int loadCount;
    private long deadlineMillis;

    /**
     * 是否销毁
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private AdStatReporter statReporter;
    private String cacheCampId;
    private List<AdCacheListener> cacheListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private int retryIndex = 0;
    /**
     * Per-slot states read by isSlotLoading; the states everything else uses live in loadResults.
     */
    private final Map<String, SessionState> slotStates = new ConcurrentHashMap<>();
    private boolean preloadEnabled = false;
    /**
     * Loader picked by the show path in loadAd(Activity, ...). While it is non-null loadAd does
     * not reuse the Tracker loader, requestAd prefers it when it bids higher, and
     * attachCurrentLoader binds it to the chain.
     */
    private AdLoader pendingLoader = null;
    private Context context;
    /**
     * Same Handler object as mainHandler, set in the constructor.
     */
    private final Handler handler;

    /**
     * Log tag built in the constructor from a fixed prefix plus positionId; setSceneName can
     * replace it.
     */
    private String logTag;

    /**
     * Position type name from the config, set in loadAd and loadAd(Activity, ...); the static
     * getAdUnitId and getSourceType return it.
     */
    private String adUnitId;
    private AdCallback2 adCallback;
    /**
     * Passed as the callback of the AdLoadHelper request in startLoad(String, PositionConfigBean).
     */
    private TokenHolder positionListener;
    private String scene;
    /**
     * Guard against overlapping loads: loadAd sets it with compareAndSet(false, true), and
     * register, cancelTimeout release it; checkTimeout reports a 500 error while it is still set.
     */
    private final AtomicBoolean isRequesting;
    private final AdPositionCache positionCache = new AdPositionCache();
    public volatile boolean ad;

    private static final int FLAG_2 = 2;

    private static final int CHUNK_SIZE = 512;

    private static final int BUFFER_SIZE = 1024;

    public static long timeoutMillis = 5000L;

    /**
     * Key under which pools store and find this position's loaders; loadAd sets it to positionId,
     * selectLoader to the position key, and onPositionConfig to positionId or the position type
     * text depending on the flags.
     */
    public String adCacheKey;

    /**
     * Per-position manager created with positionId in the constructor; it receives load results,
     * strategies, request times and expire times.
     */
    private final AdPositionManager adPool;

    /**
     * Token id when AdConfigManager2 knows it as a product position, otherwise null; sent to
     * ConfigLoader as the profile name.
     */
    private final String appId;

    /**
     * Position id resolved in the constructor, either through AdConfigManager2 or directly from
     * the token id.
     */
    private final String positionId;

    /**
     * High-ecpm config stored by updateConfig; it supplies the bid floor (getBidLimitEcpm) and the
     * position id whose cached loaders selectBestLoader compares.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * TokenHolder given at construction; cloneLoader passes it to the new loader.
     */
    private TokenHolder callback2;

    /**
     * Current AdLoadChain, replaced by startLoad, startLoadWithKey and startLoad(String,
     * PositionConfigBean); getLoader peeks into it and showAd2 shows through it.
     */
    private AdLoadChain listener;

    /**
     * AdCallback2 given at construction or by loadWithActivity with a non-null callback; release
     * sets it to null.
     */
    private AdCallback2 adConfig;

    private long cacheTime;

    /**
     * 【生命周期】各广告源状态
     */
    private final Map<String, SessionState> loadResults = new ConcurrentHashMap<>();

    private boolean autoShowEnabled;

    /**
     * Set true when the show path hands an ad to a loader; loadAd clears it at the start of each
     * attempt.
     */
    private boolean adShowing = false;

    /**
     * Holds the config's ad position type number, set in loadAd, loadAd(Activity, ...) and via
     * setRequestCode; getCount and getRetryCount return it as text, which selectLoader uses as the
     * Logger pool key.
     */
    private int retryCount;

    /**
     * Set by updateConfig; in high-ecpm state (flag 64) config reports use it as end time instead
     * of the current uptime.
     */
    private long createTime;

    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;

    private long lastLoadTime;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * vAdPosId from the config; getPositionKey returns it in place of positionId when it is
     * non-empty, and loadAd uses it as the AdCache queue key.
     */
    private String adUnitId2;

    /**
     * Settled marker for the current chain: onPositionConfig sets it false after building a chain,
     * cancelTimeout sets it true. When register runs with it false, AdCache.failAll is called;
     * when true, loadAd(Activity, ...) shows the chain's loader directly.
     */
    private boolean chainLength;

    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int FLAG_512 = 512;
    private static final int FLAG_64 = 64;
    private static final int FLAG_4 = 4;

    /**
     * Cache object created lazily by getCacheBase and kept afterwards.
     */
    private AdCacheBase adStrategy;
    /**
     * Uptime stamped by loadAd; startLoad(String, ...) sends the time since then as the request
     * time.
     */
    private long lastRefreshTime;
    /**
     * PlaybackRecord stored by setCallback; getPrice reads its weight, and requestAd copies its
     * timestamp, name, label, price and source while the closed flag (4) is set.
     */
    private PlaybackRecord adLoadCallback;
    /**
     * Cleared by loadAd at each attempt and set by the listener's onAdFailed when the failure
     * message equals one fixed text.
     */
    public volatile boolean destroyed2;

    /**
     * 额外的广告监听器列表
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Main-looper Handler that carries the resetAd timeout posted by onPositionConfig and removed
     * by cancelTimeout.
     */
    private final Handler mainHandler;

    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_SIZE2 = 2048;
    private AdLoadChain adChain;

    private boolean isIsolation = false;
    /**
     * Reporter stored by setConfig; handleConfigResult replays its stored result.
     */
    private AdStatsReporter adStatsReporter;

    private PlaybackRecord exposedCallback;
    // Bit flags, checked with hasState and set with addState.
    private int state = 0;
    /**
     * Its source's name becomes the preferred source passed to the AdPositionManager in loadAd.
     */
    private AdLoader currentLoader;
    /**
     * While true, loadAd re-queues itself through resumeAutoRefresh, which clears it first;
     * isLoadPaused returns it.
     */
    private boolean autoShow;
    private AdFailureListener adFailureListener;

    /**
     * Returned by getPendingLoader; it is a different field from pendingLoader.
     */
    private AdLoader nextAdLoader = null;

    private boolean failWhenConfigMissing;
    private static final int FLAG_256 = 0x0100;
    private String positionKey;

    private AdEventCallback adCallback2;
    /**
     * Set true by the listener's onAdClosed and false in startLoad(String, ...); while true,
     * getLoader falls back to selectBestLoader for a missing or expired chain loader.
     */
    private boolean adShown;
    private boolean finished;

    /**
     * Delegates with no AdCallback2 and no extra listener; the token id inside listener decides
     * appId and positionId.
     */
    public AdPositionLoader(Context context, @NonNull TokenHolder listener) {
        this(context, listener, null, null);
    }

    /**
     * Stamps the report with the request's slot id and picks a load mode, first match wins: 3 for
     * flag 64, 4 for flag 16, 0 when neither flag 1 nor flag 32 is set, then 1 if the Tracker pool
     * holds adCacheKey, 2 if flag 1024 is set or a high-ecpm config exists, else 0. Example:
     * loadCount 32 with adCacheKey present in the Tracker gives mode 1.
     */
    private void fillLoadMode(LoadReportBean reportBean, AdLoadHelper.LoadRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        reportBean.setRequestId(request.slotId);
        if (isHighEcpmMode()) {
            reportBean.setLoadMode(3);
        } else if (isBiddingMode()) {
            reportBean.setLoadMode(4);
        } else if (!isPreloadMode() && !isRefreshMode()) {
            reportBean.setLoadMode(0);
        } else if (hasCachedAd()) {
            reportBean.setLoadMode(1);
        } else if (hasPoolAd()) {
            reportBean.setLoadMode(2);
        } else if (hasHighEcpmAd()) {
            reportBean.setLoadMode(2);
        } else {
            reportBean.setLoadMode(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762590L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Picks the loader with the higher ecpm among the pool loader and the cached high-ecpm loaders. */
    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The selector's first entry is the pool candidate; a null or empty array leaves no pool
        // candidate, so the result can only come from the high-ecpm cache.
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(adUnitId, this, null, true, false);
        AdLoader loader;
        if (loaders != null && loaders.length > 0) {
            loader = loaders[0];
        } else {
            loader = null;
        }
        if (loader != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPlacementId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPriority()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSessionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adPositionKey);
        }
        // High-ecpm candidates exist only after updateConfig stored a config; its vAdPosId names
        // the Tracker list, and at most its first two entries are considered.
        String highEcpmPositionId = getHighEcpmPositionId();
        AdLoader secondCachedLoader;
        AdLoader firstCachedLoader;
        if (highEcpmPositionId != null) {
            firstCachedLoader = findCachedLoader(highEcpmPositionId, adPositionKey, 0);
            if (firstCachedLoader != null) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + firstCachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getPlacementId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + firstCachedLoader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey);
            }
            secondCachedLoader = findCachedLoader(highEcpmPositionId, adPositionKey, 1);
            if (secondCachedLoader != null) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getPlacementId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + secondCachedLoader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey);
            }
        } else {
            secondCachedLoader = null;
            firstCachedLoader = null;
        }
        // Between the two cached candidates the second is kept unless it is missing or the first
        // has a strictly higher ecpm, so ties go to the second. Example: 5.0 and 4.0 keeps the
        // first; 4.0 and 4.0 keeps the second.
        if (secondCachedLoader == null || firstCachedLoader != null && firstCachedLoader.getEcpm() > secondCachedLoader.getEcpm()) {
            secondCachedLoader = firstCachedLoader;
        }
        // The cached candidate replaces the pool candidate unless the pool candidate's ecpm is
        // strictly higher, so ties go to the cached loader. Example: pool 3.0 against cached 5.0
        // returns the cached loader; pool 6.0 keeps the pool loader.
        if (secondCachedLoader != null && (loader == null || !(loader.getEcpm() > secondCachedLoader.getEcpm()))) {
            loader = secondCachedLoader;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The static accessors that follow let the nested ConfigCallback and the anonymous listener
     * read or write the owner's private fields and call its private methods; the getters return
     * the field as it stands and the setters return the value they stored.
     */
    public static AdPositionStrategy getStrategy(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy strategy = manager.strategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Passes the message to the composite listener's onAdFailed and does nothing when no listener
     * exists.
     */
    public static void invokeHandleLoadError(AdPositionLoader manager, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by ConfigCallback in batch mode; createLoader resolves to selectLoader, so the result
     * is null when no pool offers a usable loader.
     */
    public static AdLoader invokeCreateLoader(AdPositionLoader manager, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = manager.createLoader(bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Cancels the pending resetAd timeout and marks the chain settled; see cancelTimeout.
     */
    public static void invokeCancelTimeout(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.cancelTimeout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to the show-path overload loadAd(Activity, int, PositionConfigBean).
     */
    public static void invokeLoadAd(AdPositionLoader manager, Activity activity, int code, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadAd(activity, code, bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Creates a fresh loader for the same position, listener and callback. */
    public static AdPositionLoader cloneLoader(AdPositionLoader manager) {
        // The new loader shares callback2 and the same adConfig object with this one; that
        // object's extras are cleared first, so both loaders see the cleared extras. A missing
        // context falls back to the application from AppCore.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = manager.context;
        if (context == null) {
            context = AppCore.getApplication();
        }
        AdCallback2 adCallback = manager.adConfig;
        if (adCallback != null) {
            adCallback.clearExtras();
        }
        AdPositionLoader clone = new AdPositionLoader(context, manager.callback2, manager.adConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762589L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clone;
    }

    public static AdFailureListener getCallback(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdFailureListener callback = manager.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId, the position type name, whereas the instance getAdUnitId returns
     * adUnitId2, the vAdPosId.
     */
    public static String getAdUnitId(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = manager.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the stored value so callers can use the assignment inline.
     */
    public static String setSessionId(AdPositionLoader manager, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /** Hands the high-ecpm config result to a new config callback, or reports failure when none is present. */
    private void dispatchConfigResult() {
        // Replays a stored high-ecpm result through a fresh ConfigCallback keyed by the device id,
        // after seeding that slot's start time with configRequestTime: success runs
        // onPositionConfig, failure runs onPositionError with code -1. Without a stored item only
        // adLoadListener is told, with a null result.
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfigItem != null) {
            String cacheCampId = EventReporter2.getDeviceId();
            getOrCreateSlotState(cacheCampId).setStartTime(configRequestTime);
            if (highEcpmConfigItem.isSuccess()) {
                new ConfigCallback(this, cacheCampId).onPositionConfig(highEcpmConfigItem);
            } else {
                new ConfigCallback(this, cacheCampId).onPositionError(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            AdLoadListener adLoadListener = this.adLoadListener;
            if (adLoadListener != null) {
                adLoadListener.onLoad(null, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoading(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isLoading = manager.isLoading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;
    }

    public static AdLoadListener getAdLoadListener(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener adLoadListener = manager.adLoadListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static boolean setClosed(AdPositionLoader manager, boolean closed) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.closed = closed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    /**
     * Builds the Profile2 for a load (this loader as config, position id, listener, context,
     * adConfig, strategy id, position type) and passes it with the chosen loader to
     * ChainedAdLoader, whose chain replaces listener. ConfigCallback reaches this through
     * applyPositionConfig when flag 8 is set.
     */
    private void startLoad(final PositionConfigBean respConfig, final AdLoader currentLoader) {

        long loadChainStartTime = System.currentTimeMillis();

        Profile2 profile = new Profile2();
        profile.setConfig(this);
        profile.setTitle(positionId);
        profile.setExtra(adListener);
        profile.setContext(context);
        profile.setOwner(adConfig);
        profile.setTag(respConfig.getStgId());
        profile.setLevel(respConfig.getAdPositionType());
        // Index is 0 for a loader whose load mode is 0 and 1 for any other mode; the description
        // is the loader's source key.
        profile.setIndex(currentLoader.getLoadMode() == 0 ? 0 : 1);
        profile.setDescription(currentLoader.getSourceKey());
        listener = ChainedAdLoader.createAndLoad(profile, currentLoader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdStyle());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPositionId());
        // This variant applies the pool's default strategy, while startLoadWithKey applies
        // applyStrategy; onReleased then goes to the fresh chain.
        adPool.applyDefaultStrategy(respConfig);
        listener.onReleased();

        long loadChainEndTime = System.currentTimeMillis();

        long loadChainTime = loadChainEndTime - loadChainStartTime;

        if (loadChainTime > 1706252762590L) {

            System.out.println(loadChainTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Like startLoad, but the profile description is the caller's key (a request id or posId)
     * instead of the loader's source key, both this and the loader's owner switch autoShowEnabled
     * on, and the pool gets applyStrategy.
     */
    private void startLoadWithKey(
            final PositionConfigBean respConfig,
            final AdLoader currentLoader,
            String targetKey
    ) {

        long loadChainStartTime = System.currentTimeMillis();

        Profile2 profile = new Profile2();
        profile.setConfig(this);
        profile.setTitle(positionId);
        profile.setExtra(adListener);
        profile.setContext(context);
        profile.setOwner(adConfig);
        profile.setTag(respConfig.getStgId());
        profile.setLevel(respConfig.getAdPositionType());
        profile.setDescription(targetKey);
        profile.setIndex(currentLoader.getLoadMode() == 0 ? 0 : 1);

        // A loader owned by another AdPositionLoader updates that owner's state. In closed (4) or
        // high-ecpm (64) state, only the high-ecpm case copies this config's module and position
        // details into the loader's stats. Otherwise the stats load source records whether the
        // config came from the local cache.
        AdPositionLoader wkr = currentLoader.getPositionLoader();

        if (wkr != null) {

            wkr.autoShowEnabled = true;

            if (wkr.isClosed() || wkr.isErrorState()) {

                if (wkr.isErrorState()) {

                    // 出错时把当前位置配置写入统计信息
                    currentLoader.getStatBean().setModuleId(respConfig.getModuleId());
                    currentLoader.getStatBean().setModuleName(respConfig.getModuleName());
                    currentLoader.getStatBean().setAdPosName(respConfig.getAdPosName());
                    currentLoader.getStatBean().setAdPositionType(respConfig.getAdPositionType());
                    currentLoader.getStatBean().setAdPositionTypeName(respConfig.getAdPositionTypeName());

                }

            } else {

                // The two load-source texts differ only by whether the config was a local cache
                // config.
                if (respConfig.isLocalCacheConfig()) {

                    currentLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {

                    currentLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                }

            }

        }

        listener = ChainedAdLoader.createAndLoad(profile, currentLoader);

        // This loader's own autoShowEnabled is set after the chain exists, whichever branch ran
        // above.
        this.autoShowEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdStyle());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPositionId());
        adPool.applyStrategy(respConfig);
        listener.onReleased();

        long loadChainEndTime = System.currentTimeMillis();

        long loadChainTime = loadChainEndTime - loadChainStartTime;

        if (loadChainTime > 1706252762590L) {

            System.out.println(loadChainTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Static entry used by ConfigCallback; loadForPosition calls startLoad(String,
     * PositionConfigBean), which builds the new chain.
     */
    public static void runLoadTask(AdPositionLoader adPositionLoader, String log, PositionConfigBean config) {

        long startTime = System.currentTimeMillis();

        adPositionLoader.loadForPosition(log, config);

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762591L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    // 从各个缓存池中查找加载器 选出最优的一个
    private AdLoader selectLoader(PositionConfigBean bestItem) {

        // Collects up to three candidates: one from the Logger pool, one from the Config pool, and
        // one from the Tracker pool. It returns the highest-ecpm one and records the winning price
        // on a losing Logger candidate.
        long startTime = System.currentTimeMillis();

        // Three different keys: the position key (adUnitId2 or positionId) for the Tracker, the
        // position type as text for the Logger, and adCacheKey for the Config pool.
        String logKey = this.getPositionKey();
        String indexKey = this.getCount();

        String cacheKey = this.getCacheKey();

        // When the AdCallback2 reports finished, the Logger pool is not consulted at all.
        boolean isAdCachonPreload = getAdConfigCallback() != null && getAdConfigCallback().isFinished();

        AdLoader countLoader = null;

        if (!isAdCachonPreload && PositionAdManager.getInstance().shouldShowAd(this.positionId, bestItem)) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // On a Logger miss the position is refreshed in PositionAdManager under the same type
            // key, so a later call may find a loader there.
            AdLoader tempCountLoader = AdLoaderPool2.getLogger().pollLoader(indexKey, false);

            if (tempCountLoader != null) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getPositionId());

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getEcpm());

                countLoader = tempCountLoader;
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                PositionAdManager.getInstance().refreshPosition(indexKey);
            }

        } else {

            if (isAdCachonPreload) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        AdLoader cacheLoader = null;

        // The Config pool candidate is looked up under adCacheKey together with the position id
        // and adUnitId2; containsLoader is checked separately under the position key and
        // adCacheKey.
        AdLoader poolLoader = AdLoaderPool2.getConfig().findLoader(cacheKey, getPositionCode(), getAdUnitId(), false);

        boolean poolLoaderExists = AdLoaderPool2.getConfig().containsLoader(logKey, cacheKey);

        if (poolLoader != null) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getPositionId());

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());

        } else {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The Tracker is consulted only when the config enables caching.
        if (bestItem.isEnableCache()) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader tempCountLoader = AdLoaderPool2.getTracker().getLoader(logKey);

            if (tempCountLoader != null) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getPositionId());

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getEcpm());

                cacheLoader = tempCountLoader;
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Ties favour the first argument of pickBetterLoader, so the Tracker loader beats an
        // equal-priced Logger or Config loader, and the Logger loader beats an equal-priced Config
        // loader. Example: Tracker 2.0, Logger 3.0, Config 3.0 gives the Logger loader.
        AdLoader respConfigLoader = pickBetterLoader(cacheLoader, pickBetterLoader(countLoader, poolLoader));

        // A Config loader on its own is returned only when containsLoader also reported the key;
        // with a Logger or Tracker loader present, the comparison result is used as is.
        if (countLoader != null || cacheLoader != null || poolLoaderExists) {

            cacheLoader = respConfigLoader;

        } else {

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            cacheLoader = null;
        }

        if (cacheLoader == null) {

            long endTime = System.currentTimeMillis();

            long loadTime = endTime - startTime;

            if (loadTime > 1706252762590L) {
                System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // 未被选中的加载器记录自己和胜出者的 ecpm
        if (countLoader != null && cacheLoader != countLoader) {

            countLoader.getStatBean().setEcpm(countLoader.getEcpm());

            double oldPrice = cacheLoader.getEcpm();

            countLoader.getStatBean().setWinnerEcpm(oldPrice);
        }

        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPositionId());

        // The winner is marked selected before the key bookkeeping below.
        cacheLoader.markSelected();

        if (cacheLoader.isCountLoader()) {

            adCacheKey = indexKey;
        }
        if (cacheLoader.isPoolLoader()) {

            adCacheKey = cacheKey;
        }

        // adCacheKey ends as the position key on every path through here; onAdLoaded later parks
        // an unshown loader under this key.
        adCacheKey = logKey;

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762590L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return cacheLoader;
    }

    // 按位累加状态
    private void addState(int state) {

        // Example: loadCount 2 with addState(128) becomes 130; bits are removed only by clearState
        // and clearFlags.
        long startTime = System.currentTimeMillis();

        this.loadCount |= state;

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762589L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * 重置请求状态，必要时交给缓存处理
     */
    private void register() {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.isRequesting.compareAndSet(true, false);         // 重置请求状态
        // chainLength is false from onPositionConfig until cancelTimeout; a timeout reaching this
        // point before cancelTimeout hands this loader to AdCache.failAll.
        if (!this.chainLength) {
            AdCache.getInstance().failAll(this);
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762590L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 在工作线程执行加载
     */
    private void runOnWorker() {
        long startTime = System.currentTimeMillis();
        long endTime;
        // The body is queued on TaskExecutor rather than run on the caller's thread; it calls
        // adPool.performLoad with this loader.
        TaskExecutor.execute(() -> {

            this.performLoad();
        });
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762590L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the config's position type in retryCount and returns it.
     */
    public static int setRequestCode(AdPositionLoader loader, int retryCount) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.retryCount = retryCount;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retryCount;
    }

    /**
     * Clears only the given bits. Example: loadCount 0b1010 with flags 0b0010 leaves 0b1000.
     */
    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.loadCount &= ~flags;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762589L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String getLabel(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        String string = loader.logTag;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    /**
     * Runs from bindCurrentLoader and scheduleCheck.
     */
    private void checkTimeout(com.yao.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.adPool.getRequestTime(this.positionId);
        // 仍处于请求中时以错误结束本次请求
        if (this.isRequesting.get()) {
            // Still requesting at this point means neither register nor cancelTimeout has released
            // the guard, so the request is ended with code 500 through dispatchError, which
            // reaches adPool.onLoadResult.
            this.dispatchError(new TaskInfo(500, StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The loader last given to setLoader.
     */
    public static com.yao.guang.adcore.ad.loader.AdLoader getAdLoader(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        com.yao.guang.adcore.ad.loader.AdLoader adLoader = loader.adLoader;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoader;
    }

    /**
     * 展示广告
     *
     * @param activity              展示广告的Activity
     * @param adInteractionListener 传给监听链的展示参数
     */
    private void showAd2(Activity activity, int adInteractionListener) {
        // Delegates a show to the current chain after recording the request time and reporting the
        // chain's ad unit id.
        long startTime = System.currentTimeMillis();
        // 如果正在加载中，不允许展示
        long endTime;
        // A destroyed loader or one without a chain shows nothing and reports nothing.
        if (!this.isDestroyed()) {
            AdLoadChain chain = this.listener;
            if (chain != null) {
                this.adPool.recordRequestTime(this, this.positionId, chain.getAdUnitId());
                EventReporter2.reportKeyValue(this.positionId, this.listener.getAdUnitId());
                this.listener.show(activity, adInteractionListener);  // 委托给监听链展示
            }
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void applyPositionConfig(AdPositionLoader loader, PositionConfigBean bean, com.yao.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.startLoad(bean, adLoader);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void dispatchEvent(AdPositionLoader loader, TaskInfo taskInfo) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.dispatchError(taskInfo);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The current AdCallback2, which loadWithActivity may have replaced and release sets to null.
     */
    public static AdCallback2 getAdConfig2(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        AdCallback2 adCallback2 = loader.adConfig;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback2;
    }

    /**
     * Returns adUnitId2, the vAdPosId that ConfigCallback uses as the AdCache queue key.
     */
    public static String getPositionName(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        String string = loader.adUnitId2;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    /**
     * 根据级联链中各级广告源的数量，为对应状态设置标签
     */
    private void reportStatus(String slotKey) {
        // Stores one of four labels on the slot's SessionState, chosen by whether any chain link
        // holds two or more loaders and whether the head chain is an AdLoadManager.
        long startTime = System.currentTimeMillis();
        boolean isManager = this.listener instanceof AdLoadManager;  // 判断是否管理器
        boolean completed = false;
        boolean setLoadCount = false;
        for (AdLoadChain chain = this.listener; chain != null; chain = chain.getParent()) {  // 遍历级联链
            // Walks from the current chain up through getParent and stops once links with fewer
            // and with two or more loaders have both been seen; without a chain the single-source
            // label is chosen.
            if (chain.countLoaders() < 2) {                                       // 只有1个广告源
                if (!completed) {
                    completed = true;
                }
            } else {                                             // 有多个广告源
                if (!setLoadCount) {
                    setLoadCount = true;
                }
            }
            if (completed && setLoadCount) {
                break;
            }
        }
        // The label depends only on whether a multi-loader link was found, split by the
        // AdLoadManager check.
        String label = null;
        if (setLoadCount) {                                                            // 多个广告源
            label = isManager ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {                                                                    // 单个广告源
            label = isManager ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        SessionState state = this.getOrCreateSlotState(slotKey);
        state.setLabel(label);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762589L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 上报展示事件
     *
     * @param bean   广告位配置（为null时按广告位ID查找）
     * @param param2 随事件上报的数值
     */
    private void reportExposure(PositionConfigBean bean, int param2) {
        // Builds one event-701 record from adConfig (path, extras) and the position config (ids,
        // names, type, strategy, crowd, module, ecpm limit, request id), with the given int as the
        // name.
        long startTimeMillis = System.currentTimeMillis();
        RecordData data = new RecordData();
        if (this.adConfig != null) {
            data.setAdSource(this.adConfig.getPath());
            data.setPositionId(this.positionId);
            data.setNote(this.adConfig.getPath());
            data.setPayload(this.adConfig.getExtras());
        }
        // Falls back to the stored config for positionId; if both are missing the record carries
        // only adConfig data, or nothing but the event code when adConfig is null too.
        PositionConfigBean targetConfig = bean != null ? bean : AdCacheStore.getPositionConfig(this.positionId);
        if (targetConfig != null) {
            data.setCpAdPosId(targetConfig.getCpAdPosId());              // CP广告位ID
            data.setVAdPosId(targetConfig.getVAdPosId());
            data.setVAdPosName(targetConfig.getVadPosName());
            data.setAdPosName(targetConfig.getAdPosName());                   // 广告位名称
            data.setAdPositionType(targetConfig.getAdPositionType());             // 广告位类型
            data.setAdPositionTypeName(targetConfig.getAdPositionTypeName());         // 广告位类型名称
            data.setUserId(StringDecoder.decode(new byte[] {}, new byte[] {}));
            data.setName(String.valueOf(param2));
            data.setPayload2(StringDecoder.decode(new byte[] {}, new byte[] {}));
            data.setCode(targetConfig.getStgId());                   // 策略ID
            data.setAdUnitId(targetConfig.getStgName());                 // 策略名称
            data.setOwner(targetConfig.getCrowdId());                          // 人群包ID
            data.setBidToken(targetConfig.getModuleId());                           // 模块ID
            data.setDescription(targetConfig.getModuleName());                           // 模块名称
            data.setLimit(targetConfig.getEcpmLimit());
            data.setRequestId(this.requestId);                           // 请求ID
        }
        // Sent with the AdPositionManager's current stats and code 701, the same code the show
        // path puts in the TaskInfo given to prepare.
        EventReporter2.reportDetailed(data, this.getAdPool(), 701, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1706252762591L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Main load entry, reached from the flag-setting methods and from its own deferred re-runs.
     * Uninitialized, destroyed or closed-listed positions fail fast, and the autoShow state
     * re-queues the call. A new request id is then made, and when canRequestNewAd allows, the
     * AdCache queue, the Tracker loader under adCacheKey and selectLoader are tried in that order.
     * Next come the simulation (256) and backup (1024) shortcuts, and otherwise a config request
     * whose ConfigCallback continues the load.
     */
    private void loadAd() {
        // 检测耗时
        long startTime = System.currentTimeMillis();
        // Without AppCore initialization the listener gets a failure and nothing else runs.
        if (!AppCore.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isDestroyed()) {
            // 正在刷新中, 不允许再启动
            DebugLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Clears the per-attempt destroyed2 and adShowing marks before any other check below.
        this.destroyed2 = false;
        this.adShowing = false;
        // 被屏蔽的广告位直接失败
        AdCacheSource globalConfig = AdCacheStore.getPositionList();
        List<String> blockedPositionIds = null;
        if (globalConfig != null) {
            blockedPositionIds = globalConfig.closePositionList;
        }
        // A position listed in the global close list fails at once; a missing or empty list blocks
        // nothing.
        if (blockedPositionIds != null && blockedPositionIds.size() > 0 && blockedPositionIds.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 清空所有开关过期的信息
        adPool.reset();
        // While autoShow is set the call is re-queued on TaskExecutor; resumeAutoRefresh clears
        // autoShow before calling loadAd again, so the re-run passes this check.
        if (isAutoRefreshing()) {
            DebugLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> {
                resumeAutoRefresh();
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 全屏插屏广告显示中
        if (isFullScreenAdShowing()) {
            DebugLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> {
                deferLoadForFullScreenAd();
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 刷新开始时间
        lastRefreshTime = SystemClock.uptimeMillis();
        // bidStrategyType stays 0 when no stored config exists; it is logged and sent to
        // ConfigLoader as the profile count.
        int bidStrategyType = 0;
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionId);
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }
        DebugLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + describePosition() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + String.valueOf(bidStrategyType));
        // 广告请求ID
        String newRequestId = EventReporter2.newRequestId();
        // Each call gets a fresh request id, kept in requestId for later reports and used as the
        // SessionState key of the config request at the end.
        requestId = newRequestId;
        // A running load (isLoading) or the closed flag (4) skips every cache shortcut and goes on
        // to the strategy checks and the config request.
        if (canRequestNewAd()) {
            RecordData recordData = new RecordData();
            recordData.setPositionId(positionId);
            recordData.setRequestId(newRequestId);
            EventReporter2.reportConfigRequest(recordData);
            if (positionConfig != null) {
                // 更新配置
                adUnitId2 = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adUnitId = positionConfig.getAdPositionTypeName();
                // 开关过期检测
                adPool.startSession(newRequestId);
                // adCacheKey becomes the position id here, before any pool lookup below.
                adCacheKey = buildCacheKey();
                if (!TextUtils.isEmpty(adUnitId2)) {
                    // 检查是否已有可用缓存
                    if (AdCache.getInstance().enqueue(adUnitId2, this)) {
                        DebugLogger.logInfo(logTag, positionId + " " + adUnitId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762590L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLogger.logInfo(logTag, positionId + " " + adUnitId2 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 防重复
            if (!isRequesting.compareAndSet(false, true)) {
                // A second loadAd while the guard is held stops here; the guard is released by
                // register, which the timeout posted in onPositionConfig runs, or by
                // cancelTimeout.
                DebugLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The Tracker loader under adCacheKey is reused only while no pendingLoader waits to
            // be shown, and only if it is alive, unshown, not under the bid floor and not expired.
            if (!isSwitchingSource()) {
                // 从缓存中获取广告加载器
                AdLoader adLoader = getCachedLoader();
                if (adLoader != null && !adLoader.isDestroyed()) {
                    if (!shouldDiscardLoader(positionConfig, adLoader) && !CachedAd.isLoaderExpired(adLoader)) {
                        // 加载器仍然可用：交给广告位的加载链，由链在主线程回调加载成功，展示的就是它
                        DebugLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        reuseLoader(positionConfig, adLoader.rebuild(context, this, adConfig, requestId, adListener));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762590L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            // The current loader's source name, or null without one, is passed to the pool as the
            // preferred source.
            String preferredSource = null;
            if (getPreferredSource() != null) {
                preferredSource = getPreferredSource().getName();
            }
            adPool.setPreferredSource(preferredSource);
            if (positionConfig != null) {
                // 更新配置
                adUnitId2 = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adUnitId = positionConfig.getAdPositionTypeName();
                // 创建新广告对象并加载
                AdLoader adLoader = selectLoader(positionConfig);
                // A loader from selectLoader starts a chain keyed by the new request id. With bid
                // strategy type equal to Profile.TYPE_0, a config request carrying no
                // ConfigCallback is also sent.
                if (adLoader != null && !shouldDiscardLoader(positionConfig, adLoader)) {
                    startLoadWithKey(positionConfig, adLoader, newRequestId);
                    if (bidStrategyType == Profile.TYPE_0) {
                        Profile refreshConfig = Profile.newBuilder()
                                .setName(appId)
                                .setLabel(positionId)
                                .setTitle(newRequestId)
                                .setScore(getTargetPrice())
                                .setStatus(getRequestMode())
                                .setCount(bidStrategyType)
                                .build();
                        ConfigLoader.getInstance(context).loadConfig(refreshConfig);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // 模拟策略组
        if (isSimulationStrategy() && positionConfig != null) {
            // 更新配置
            adUnitId2 = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adUnitId = positionConfig.getAdPositionTypeName();
            adCacheKey = buildCacheKey();
            // The simulation strategy (flag 256) reuses this.adLoader, which only setLoader
            // assigns, and returns here even when that loader is null.
            AdLoader currentLoader = this.adLoader;
            if (currentLoader != null) {
                reuseLoader(positionConfig, currentLoader);
                DebugLogger.logInfo(logTag, positionId + " " + adUnitId2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 备用源策略组
        if (isBackupStrategy() && positionConfig != null) {
            // The backup strategy (flag 1024) looks in the Tracker under the position id; a usable
            // loader counts as loaded without building a chain, otherwise the config request below
            // runs.
            adUnitId2 = positionConfig.getVAdPosId();
            String cacheKey = buildCacheKey();
            // 获取备用广告
            AdLoader adLoader = AdLoaderPool2.getTracker()
                    .getLoader(cacheKey);
            if (adLoader != null && !shouldDiscardLoader(positionConfig, adLoader)) {
                DebugLogger.logDebug(logTag, positionId + " " + adUnitId2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adPool.applyDefaultStrategy(positionConfig);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 默认走此处请求配置并加载
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The config request's SessionState is keyed by the request id and stamped with the time
        // the request goes out; the ConfigCallback carries the same id as posId.
        SessionState state = getOrCreateSlotState(newRequestId);
        state.setConfigRequestTime(SystemClock.uptimeMillis());
        Profile config = Profile.newBuilder()
                .setName(appId)
                .setLabel(positionId)
                .setTitle(newRequestId)
                .setScore(getTargetPrice())
                .setStatus(getRequestMode())
                .setCount(bidStrategyType)
                .setPayload(new ConfigCallback(this, newRequestId))
                .build();
        // The load continues in ConfigCallback.onPositionConfig or onPositionError when
        // ConfigLoader answers.
        ConfigLoader.getInstance(context).loadConfig(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放指定的 AdLoader 资源，为 null 时不做处理。
     *
     * @param loaderToRelease 需要被释放的 AdLoader 实例
     */
    private void releaseLoader(AdLoader loaderToRelease) {
        // 检测耗时
        long startTime = System.currentTimeMillis();
        // A null loader is ignored; otherwise its resources are released and its state updated, in
        // that order.
        if (loaderToRelease == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loaderToRelease.releaseResources(); // 释放广告资源
        loaderToRelease.updateState(); // 更新广告状态
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs through releaseAsync. It marks the loader destroyed first, so loadAd and showAd2 stop
     * acting, then detaches the listener's primary listener. The current loader is released only
     * when AdCache reports this loader loadable and the ad was already shown; context and adConfig
     * are dropped last.
     */
    private void release() {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        destroyed.set(true);
        if (adListener != null) {
            adListener.setPrimaryListener(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            boolean loadable = AdCache.getInstance().isLoadable(this);
            if (!loadable) {
                DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else if (loader.isShown()) {
                DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        adConfig = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        // Removes every pending message on the main handler, the resetAd timeout included,
        // releases the isRequesting guard and marks the chain settled. Once settled, register no
        // longer calls failAll and loadAd(Activity, ...) can show the chain's loader directly.
        mainHandler.removeCallbacksAndMessages(null);
        isRequesting.compareAndSet(true, false);
        chainLength = true;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Reports the task result together with the current loader to the AdPositionManager.
     */
    private void reportEvent(TaskInfo info) {
        long startTime = System.currentTimeMillis();
        adPool.onLoadResult(this, getLoader(), info);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Show-time path with a config: it needs a live loader, at least one flag bit and a config.
     * Once cancelTimeout has settled the chain, the chain's loader is shown at once; otherwise
     * selectBestLoader chooses between the pool and high-ecpm caches.
     */
    private void loadAd(Activity activity, int layoutId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (listener != null) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + chainLength + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + this);
        // loadCount 0 means no entry point has set a reason for loading, so nothing is shown.
        if (isDestroyed() || loadCount == 0 || configBean == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        AdLoader loader = getLoader();
        if (chainLength && loader != null) {
            adShowing = true;
            pendingLoader = loader;
            showAd(activity, layoutId);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        adUnitId2 = configBean.getVAdPosId();
        retryCount = configBean.getAdPositionType();
        adUnitId = configBean.getAdPositionTypeName();
        AdLoader selectLoader = selectBestLoader();
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader);
        // A missing, already shown or under-floor loader ends in an exposure report and a
        // prepare(701) on the listener instead of a show.
        if (selectLoader == null || selectLoader.isShown() || isBelowBidEcpmLimit(configBean, selectLoader)) {
            reportExposure(configBean, layoutId);
            if (adListener != null) {
                TaskInfo info = new TaskInfo();
                info.setCode(701);
                info.setName(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                adListener.prepare(info);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getSourceName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getAdPositionId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getAdType() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.isFromCache() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getEcpm() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getWeight() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getCacheTime() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + requestId);
        if (selectLoader.isFromCache()) {
            // 对于预缓存的广告加载接口需要重建
            selectLoader = selectLoader.rebuild(activity, this, adConfig, requestId, adListener);
            // The rebuilt loader joins the current chain when one exists.
            if (selectLoader != null && listener != null) {
                selectLoader.setLoadChain(listener);
            }
        }
        if (selectLoader != null) {
            // From here the loader is pendingLoader, which makes loadAd skip Tracker reuse and
            // lets requestAd prefer it when it bids higher.
            adPool.recordRequestTime(this, positionId, requestId);
            adShowing = true;
            pendingLoader = selectLoader;
            String codeId;
            if (listener != null) {
                codeId = listener.getAdUnitId();
            } else {
                codeId = getAdUnitId();
            }
            EventReporter2.reportKeyValue(positionId, codeId);
            selectLoader.show(activity, layoutId, true);
            // Only a slot whose SessionState is already enabled, which requestAd sets after its
            // first report, goes on to handleAdConfig, which calls this method again with no
            // activity and 0.
            SessionState slotState = getOrCreateSlotState(codeId);
            if (slotState == null || !slotState.isEnabled()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762591L) {
                    System.out.println(cost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
            handleAdConfig(configBean);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        reportExposure(configBean, layoutId);
        if (adListener != null) {
            TaskInfo info = new TaskInfo();
            info.setCode(701);
            info.setName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            adListener.prepare(info);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static Handler getMainHandler(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        Handler handler2 = instance.mainHandler;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return handler2;
    }

    public static AdPositionManager getAdPool(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        AdPositionManager pool = instance.adPool;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return pool;
    }

    /**
     * Writes the chainLength settled marker and returns the value; ConfigCallback passes false
     * after building a chain.
     */
    public static boolean setPreloaded(AdPositionLoader instance, boolean value) {
        long startTime = System.currentTimeMillis();
        instance.chainLength = value;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return value;
    }

    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // 如果loader2为null，直接返回loader1
        if (loader2 == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader1;
        }
        // 如果loader1为null，直接返回loader2
        if (loader1 == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader2;
        }
        // 取有最高ECPM的loader
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader1;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762590L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return loader2;
    }

    public static long getCreateTime(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        long j = instance.createTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return j;
    }

    public static void resetAd(AdPositionLoader adPositionLoader) {
        long startTime = System.currentTimeMillis();
        adPositionLoader.register();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static String setPositionId2(AdPositionLoader instance, String str) {
        long startTime = System.currentTimeMillis();
        instance.adUnitId2 = str;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return str;
    }

    /**
     * Zeroes every flag; entry points call it before adding their own bits, so bits from an
     * earlier load do not carry over.
     */
    private void clearState() {
        long startTime = System.currentTimeMillis();
        loadCount = 0;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762589L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Copies the resolved region, network, limit, ratio and city into the slot's SlotConfig; a
     * null result or missing SlotConfig changes nothing, though the slot's state is still created
     * when cfg is non-null.
     */
    public void applySlotConfig(String loaderPosKey, RegionResolver.ResolveResult cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cfg == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762590L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SessionState.SlotConfig cacheBase = getOrCreateSlotState(loaderPosKey).getCacheBase();

        if (cacheBase != null) {
            cacheBase.setRegionCode(cfg.country);
            cacheBase.setNetworkId(cfg.language);
            cacheBase.setDailyLimit(cfg.offset);
            cacheBase.setBetaMode(cfg.ratio);
            cacheBase.setCity(cfg.name);
            cacheBase.setGammaEnabled(2);
            // The gamma value ends as the SlotConfig's own priority when that is positive,
            // otherwise 2; band width and range are set only when the result has a band.
            if (cacheBase.getPriority() > 0) {
                cacheBase.setGammaEnabled(cacheBase.getPriority());
            } else {
                //使用默认优先级
                cacheBase.setGammaEnabled(2);
            }

            if (cfg.band != null) {// 更新缓存参数
                cacheBase.setBandWidth(cfg.band.getWidth());
                cacheBase.setBandRange(cfg.band.getIndex(), cfg.band.getSpan());
            }

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 就绪检查
     */
    public boolean isReady(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = getOrCreateSlotState(loaderPosKey).isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Like isReady, it creates the slot's state if absent, so querying an unknown key adds an
     * entry to loadResults.
     */
    public boolean isSlotValid(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = getOrCreateSlotState(loaderPosKey).isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * loader是否可以二次展示了
     */
    public boolean isLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = getLoader() != null && getLoader().canShowAgain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762591L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取当前展示的广告信息
     */
    public AdConfig2 getLoaderInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            AdConfig2 info = loader.getAdConfig();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762591L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762591L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Flags 2048 and 2: 2048 tags the load as silent in report load sources, and 2 makes startLoad
     * request bidding.
     */
    public void resetAndRestartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(BUFFER_SIZE2);
        addState(2);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flag 2 alone: a plain load whose chain request asks for bidding.
     */
    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(2);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flags 2 and 128. With 128, onPositionConfig reports loaded straight away when the Tracker
     * already holds adCacheKey, and reports call the load a refresh.
     */
    public void resetAndReload() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(2);
        addState(128);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasState256() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(256);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasState1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasState128() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(128);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Flag 1 alone, which fillLoadMode treats as preload, reports call a background load and
     * isFillEnabled turns off.
     */
    public void logAndReset() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearState();
        addState(FLAG_1);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends to listeners, the list passed to the CompositeAdListener built in
     * loadAdWithListener.
     */
    public void addListener(AdListener2 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建复合监听器，包装传入的监听器和已注册的监听器
     *
     * @param listener2 广告事件监听器，用于接收广告加载和展示过程中的各种事件
     */
    public void loadAdWithListener(AdListener2 listener2) {
        // Replaces adListener with a composite over listener2 and the listeners list; the
        // constructor calls this once. The overrides below feed events into this loader before the
        // composite's own dispatch.
        long currentTimeMillis = System.currentTimeMillis();
        // 创建广告监听器的复合对象，包装传入的listener2和已配置的listeners
        // 这样可以将多个监听器的调用集中到一个对象中进行分发
        adListener = new CompositeAdListener(listener2, listeners) {  // 监听广告加载/展示事件
            // Logs the task, routes it to adPool.onLoadResult through dispatchEvent, then lets the
            // composite notify its listeners.
            @Override
            public void prepare(TaskInfo taskInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                AdEventLogger.logAdInfo(getPositionKey(AdPositionLoader.this), taskInfo);
                dispatchEvent(AdPositionLoader.this, taskInfo);
                super.prepare(taskInfo);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Queues a fresh-ad request to the AdPositionManager on TaskExecutor before the
            // listeners hear of the refresh.
            @Override
            public void refresh() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdEventLogger.logSimple(getPositionKey(AdPositionLoader.this));
                TaskExecutor.execute(() -> {
                    requestFreshLoad();
                });
                super.refresh();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1706252762587L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void requestFreshLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                getStatsReporter(AdPositionLoader.this).requestFreshAd(AdPositionLoader.this,
                        AdPositionLoader.this.getLoader());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Setting adShown makes getLoader fall back to selectBestLoader once the chain's
            // loader is missing or expired, and makes startLoad skip its unused-ad debug warning.
            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdPositionLoader.this.adShown = true;
                super.onAdClosed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logDebugChunked(getLabel(AdPositionLoader.this), AdPositionLoader.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (DebugLogger.isEnabled()) {
                    // 使用AdEventLogger记录广告加载失败事件
                    AdEventLogger.logPosition(getPositionKey(AdPositionLoader.this), s);
                }
                // A failure also queues adPool.performLoad on TaskExecutor before listeners are
                // told.
                runOnWorker();
                // 错误信息与特定值相同时设置标记
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                    AdPositionLoader.this.destroyed2 = true;
                }
                super.onAdFailed(s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A bidding loader under the position's bid floor is turned into a failure here, so
            // listeners hear onAdFailed instead of onAdLoaded.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // 获取当前加载的广告对象
                AdLoader loader = AdPositionLoader.this.getLoader();
                int k = loader != null ? loader.getStatusCode() : -1;
                DebugLogger.logDebugChunked(getLabel(AdPositionLoader.this), AdPositionLoader.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + k);

                // 满足条件时按加载失败处理
                if (AdPositionLoader.this.isBelowBidEcpmLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706252762587L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                // 记录详细的广告加载事件（需配置开关）
                if (DebugLogger.isEnabled()) {
                    AdEventLogger.logLoader(getPositionKey(AdPositionLoader.this), AdPositionLoader.this.getLoader());
                }

                // As with failures, adPool.performLoad is queued before the listeners hear of the
                // load.
                runOnWorker();
                super.onAdLoaded();
                // 将广告放入对应的缓存池
                if (AdPositionLoader.this.isDestroyed() && loader != null && !loader.isShown() && !loader.isInvalid()
                        && loader.getCacheMode() != 0) {
                    // Only a destroyed owner parks its unshown, valid, cacheable loader (cache
                    // mode not 0): high-ecpm loads (flag 64) go to the Logger pool and others to
                    // the Tracker, both under adCacheKey.
                    if (AdPositionLoader.this.isErrorState()) {
                        AdLoaderPool2.getLogger().saveLoader(AdPositionLoader.this.adCacheKey, loader);
                    } else {
                        AdLoaderPool2.getTracker().put(AdPositionLoader.this.adCacheKey, loader);
                    }

                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int goes unchanged through loadWithActivity and showAd2 to the chain's show call.
     */
    public void showAd(Activity activity, int width) {
        long currentTimeMillis = System.currentTimeMillis();
        loadWithActivity(activity, width, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows with -1 as the show argument and keeps the current adConfig.
     */
    public void showAdDefault(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        loadWithActivity(activity, -1, null);  // 不传callback，使用默认
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the state for the key, creating it on first use with its pause flag taken from
     * AdConfigManager2.shouldShowAd for this position. Slot queries in this class go through here,
     * so reads also add entries.
     */
    public SessionState getOrCreateSlotState(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionState s;
        if (loadResults.containsKey(key)) {
            s = loadResults.get(key);
        } else {
            s = new SessionState();
            s.setPause(AdConfigManager2.getInstance().shouldShowAd(positionId));
            loadResults.put(key, s);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public AdLoadChain getFlowController() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadChain chain = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * The price is the weight of the PlaybackRecord stored by setCallback, or null before one was
     * stored.
     */
    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        PlaybackRecord adLoadCallback = this.adLoadCallback;
        if (adLoadCallback == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762589L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = adLoadCallback.getWeight();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Hands the Config-pool cache to the pool that matches the flags: Logger for high-ecpm (64),
     * LogSink for 1024, otherwise a Tracker queue refresh. requestAd calls this after its report
     * with adCacheKey.
     */
    public void dispatchAdRequest(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheBase cacheEntry = getAdCache();
        // 广告位存下的广告（putLoader）根据当前状态放入不同的缓存池
        if (isErrorState()) {
            AdLoaderPool2.getLogger().putCache(loaderPosKey, cacheEntry);
        } else if (hasState1024()) {
            AdLoaderPool2.getLogSink().putCache(loaderPosKey, cacheEntry);
        } else {
            AdLoaderPool2.getTracker().refreshQueue(loaderPosKey, cacheEntry);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionCode() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = positionId;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Queues release on TaskExecutor instead of running it in the caller.
     */
    public void releaseAsync() {
        long __currentTimeMillis = System.currentTimeMillis();TaskExecutor.execute(() -> {
            release();
        }, false);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * True only when a chain exists, it reports all finished, and its loader is not a bidding
     * loader under the bid floor.
     */
    public boolean canLoadAd() {
        long __currentTimeMillis = System.currentTimeMillis();if (listener != null) {
            if(listener.isAllFinished()){
                boolean __returnValue = !isBelowBidEcpmLimit(null, getLoader());long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
            }

            long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }
        long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
    }

    /**
     * Counts retries per request id in its SessionState, one per call.
     */
    public void incrementRetryCount(String requestId) {
        long __currentTimeMillis = System.currentTimeMillis();SessionState sessionState = getOrCreateSlotState(requestId);
        sessionState.setRetryCount(sessionState.getRetryCount() + 1);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean hasLoadingFlag() {
        long __currentTimeMillis = System.currentTimeMillis();boolean returnValue = hasState(2);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return returnValue;
    }

    public boolean isDestroyed() {
        long __currentTimeMillis = System.currentTimeMillis();boolean __returnValue = destroyed.get();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return  __returnValue;
    }

    /**
     * Returns nextAdLoader, which is a different field from the pendingLoader the show path sets.
     */
    public AdLoader getPendingLoader() {
        long __currentTimeMillis = System.currentTimeMillis();AdLoader  __returnValue = nextAdLoader;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * True while autoShow is set, the same condition that makes loadAd re-queue itself.
     */
    public boolean isLoadPaused() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = autoShow;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Copies the loader's record data into the record data of the slot's state.
     *
     * @param slotId The current SlotId
     * @param loader The loaded Loader
     */
    public void copyLoaderInfo(String slotId, AdLoader loader) {
        // Nothing is copied when the slot has no handler record yet; onPositionConfig installs
        // one. The loader must have a record, since it is read without a null check.
        long __currentTimeMillis = System.currentTimeMillis();SessionState sessionState = getOrCreateSlotState(slotId);

        RecordData currentData = loader.getRecordData();
        RecordData adInfo = sessionState.getHandler();
        if (adInfo != null) {
            adInfo.setAdSource(currentData.getAdSource());
            adInfo.setAdPlatform(currentData.getAdPlatform());
            adInfo.setAdType(currentData.getAdType());
            adInfo.setEcpm(currentData.getEcpm());
            adInfo.setSessionId(currentData.getSessionId());
            adInfo.setLoadTime(currentData.getLoadTime());
            adInfo.setExtra(currentData.getExtra());
        }long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Get the length of the chain
     */
    public int chainLength() {
        // Counts links from the chain, starting at the group when the head is an AdLoadManager.
        // Example: a group with one parent counts 2; no chain counts 0.
        long __currentTimeMillis = System.currentTimeMillis();AdLoadChain adChain = this.listener;
        if (adChain instanceof AdLoadManager) {
            adChain = ((AdLoadManager) adChain).getAdGroup();
        }

        int length = 0;
        while (adChain != null) {
            adChain = adChain.getParent();
            length++;
        }

        long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return length;
    }

    public void bindCurrentLoader() {
        long __currentTimeMillis = System.currentTimeMillis();checkTimeout(getLoader());long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getRetryCountText() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = String.valueOf(retryCount);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean hasPendingRequest() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(512);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Flag 4 (closed) plus a PlaybackRecord. The closed flag keeps loadAd off its cache shortcuts,
     * and requestAd and handleLoadFailure act on it. requestAd reads this record's timestamp,
     * name, label, price and source.
     */
    public void setCallback(PlaybackRecord adLoadCallback) {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        addState(4);
        this.adLoadCallback = adLoadCallback;
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Flags 512 and 2: 512 makes getStatusCode return 5 and reports call the load a retry.
     */
    public void resetForRetry() {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        addState(512);
        addState(2);
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the state flags as a binary string.
     *
     * @return A string representation of binary state information
     */
    public String getStateBits() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = Integer.toBinaryString(state);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean isErrorState() {
        long __currentTimeMillis = System.currentTimeMillis();boolean returnValue = hasState(64);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return returnValue;
    }

    /**
     * True only when a chain exists and reports the loader as its head.
     */
    public boolean canAcceptLoader(AdLoader loader) {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = false;long __duration = 0L;
        if(listener!=null){
             __returnValue = listener.isHead(loader);__duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
        }
         __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;

    }

    /**
     * Creates an AdLoader through the ad cache.
     *
     * @param positionId The location ID
     * @param requestId  The unique ID of this load
     * @param realPosition The position passed on to the cache
     * @return Return a newly created AdLoader
     */
    public AdLoader newLoader(String positionId, String requestId, int realPosition) {
        long __currentTimeMillis = System.currentTimeMillis();AdLoader  __returnValue = getAdCache().createLoader(positionId, requestId, realPosition);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Reads the request time that the AdPositionManager holds for the slot id.
     */
    public long getCacheTime(String slotId) {
        long __currentTimeMillis = System.currentTimeMillis();long __returnValue = adPool.getRequestTime(slotId);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean isExpired() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(8);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Flag 1024 plus the reporter whose stored result handleConfigResult replays. The flag sends
     * loaders to the LogSink pool and lets loadAd try its backup shortcut.
     */
    public void setConfig(AdStatsReporter adStatsReporter) {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        this.adStatsReporter = adStatsReporter;
        addState(1024);
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean isClosed() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(4);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    /**
     * Reports a slot's load outcome once: the SessionState's enabled mark stops later calls from
     * reporting again. It needs the slot's handler record, set in onPositionConfig, because it
     * reads that record without a null check. Both paths end in dispatchAdRequest, and a reported
     * outcome also binds pendingLoader to the chain.
     */
    public synchronized void requestAd(String slotName) {
        long startTime = System.currentTimeMillis();
        SessionState sessionState = getOrCreateSlotState(slotName);
        boolean isEnabled = sessionState.isEnabled();
        int level = sessionState.getLevel();
        int batchSize = sessionState.getBatchSize();
        int retryCount = sessionState.getRetryCount();
        String label = sessionState.getLabel();
        RecordData record = sessionState.getHandler();
        int recordLevel = record.getLevel();
        boolean active = record.isActive2();
        String mediationKey = record.getMediationKey();
        // The report carries the AdPositionManager's current ad id as session id.
        record.setSessionId(adPool.getAdId());
        boolean loaded;
        if (!isEnabled) {
            AdLoader adLoader = getLoader();
            long requestTime = record.getTimestamp();
            long uptimeMillis = SystemClock.uptimeMillis();
            // 暂存的加载器出价更高时优先使用
            if (pendingLoader != null && pendingLoader.getPositionId().equals(slotName) && (adLoader == null
                    || adLoader.getEcpm() < pendingLoader.getEcpm())) {
                // Example: chain loader at ecpm 3.0 and a pendingLoader for this slot at 5.0
                // reports the pendingLoader; at 3.0 each the chain loader stays.
                adLoader = pendingLoader;
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
            }

            // 已缓存广告不为空
            if (adLoader != null) {
                RecordData selectedRecord;
                // 加载器来自其他广告位时沿用当前记录
                if (adLoader.isShared() && !adLoader.getPositionId().equals(slotName)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With the closed flag the slot record's own fields fill ad source, region,
                    // weight and detail. The start time is measured from the PlaybackRecord's
                    // timestamp, so setCallback must have stored one.
                    if (isClosed()) {
                        record.setAdSource(record.getUserAgent());
                        record.setRegion(record.getReferrer());
                        record.setWeight(record.getScore3());
                        record.setDetail(record.getEndpoint());
                        record.setStartTime2(SystemClock.elapsedRealtime() - this.adLoadCallback.getTimestamp());
                    }
                    selectedRecord = record;
                } else {
                    // A loader from this position reports its own record, named after its source.
                    selectedRecord = adLoader.getRecord();
                    selectedRecord.setSlotName(adLoader.getSourceName());

                    if (isClosed()) {
                        selectedRecord.setAdSource(adLoader.getSourceName());
                        selectedRecord.setRegion(adLoader.getAdInfo().getLabel());
                        selectedRecord.setWeight(adLoader.getEcpm());
                        selectedRecord.setDetail(adLoader.getRecord().getEndpoint());
                        selectedRecord.setStartTime2(adLoader.getLoadFinishTime() - this.adLoadCallback.getTimestamp());
                    }
                }
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + selectedRecord.getUserAgent()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + selectedRecord.getSlotName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + selectedRecord.getScore3());

                // 设置缓存池信息到record对象
                recordStatus(selectedRecord, getAdPool());
                // The first matching flag picks the payload2 tag: closed, 512, 1024, 256, then 32;
                // only the closed case also copies the PlaybackRecord's name, label, price and
                // source.
                if (isClosed()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedRecord.setBatchSize(this.adLoadCallback.getName());
                    selectedRecord.setLabel2(this.adLoadCallback.getLabel());
                    selectedRecord.setPrice(this.adLoadCallback.getWeight());
                    selectedRecord.setStrategyTag(this.adLoadCallback.getSource());
                } else if (hasPendingRequest()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasState1024()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasState256()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasPendingRequest()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateLoaded()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The loader's cache pool is identified in the report by its hash code.
                if (adLoader.getCachePool() != null) {
                    // 设置缓存池的哈希值
                    selectedRecord.setPriority(adLoader.getCachePool().hashCode());
                }

                selectedRecord.setUseAlgFlag(record.getUseAlgFlag());
                selectedRecord.setRowCount(level);
                selectedRecord.setRetryCount(batchSize);
                selectedRecord.setSampleRate(retryCount);
                selectedRecord.setHint2(label);
                selectedRecord.setHeight(recordLevel);
                selectedRecord.setActive2(active);
                selectedRecord.setHint(mediationKey);

                long requestStart = sessionState.getLoadStartTime();
                long costTime = uptimeMillis - requestStart;
                // A non-positive difference from the captured uptime is measured again against the
                // current clock. Example: loadStartTime 1000 and captured uptime 1000 give 0, so
                // the cost is recomputed.
                if (costTime <= 0) {
                    costTime = SystemClock.uptimeMillis() - requestStart;
                }
                // The load cost becomes the AdPositionManager's expire time.
                adPool.setExpireTime(costTime);
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + selectedRecord.getUserAgent()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime);
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter2.reportEvent(selectedRecord, requestStart, uptimeMillis, costTime);

                // Marking the slot enabled makes later calls for it skip to the dispatch below; an
                // active slot also hands the current chain to adPool.cacheNode once and is then
                // made inactive.
                sessionState.setEnabled(true);
                if (sessionState.isActive()) {
                    sessionState.setActive(false);
                    adPool.cacheNode(this.listener);
                }

                // 记录本次选中的出价信息
                RecordData loaderRecord = adLoader.getRecord();
                // The reported loader is also stored in BidRecordStore with its unit key, source,
                // type, score and the current wall-clock time.
                BidRecordStore store = BidRecordStore.getInstance();
                store.putRecord(
                        true,
                        loaderRecord.getAdUnitKey(),
                        adLoader.getSourceId(),
                        loaderRecord.getSlotName(),
                        adLoader.getSourceName(),
                        adLoader.getAdType(),
                        loaderRecord.getScoreOrDefault(),
                        loaderRecord.getReferrer(),
                        false,
                        System.currentTimeMillis());

                loaded = true;
            } else {

                recordStatus(record, getAdPool());
                if (isClosed()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasPendingRequest()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasState1024()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasState256()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasPendingRequest()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isStateLoaded()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                record.setPriority(hashCode());
                record.setRowCount(level);
                record.setRetryCount(batchSize);
                record.setSampleRate(retryCount);
                record.setHint2(label);

                // Without a loader the slot record is closed now, and its own duration is both
                // reported and given to the AdPositionManager as expire time.
                record.setEndTime(SystemClock.uptimeMillis());

                EventReporter2.reportEvent(record, requestTime, uptimeMillis, record.getDuration2());

                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + record.getDuration2());
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = record.getDuration2();
                adPool.setExpireTime(duration);

                sessionState.setEnabled(true);
                if (sessionState.isActive()) {
                    sessionState.setActive(false);
                    adPool.cacheNode(listener);
                }
                loaded = true;

            }
        } else {
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaded = false;
        }
        // Runs whether or not anything was reported.
        dispatchAdRequest(this.adCacheKey);
        if (loaded) {
            applyConfig(null);
        }
        // 耗时统计
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Position type as text; selectLoader and pickBestLoader use it as the Logger pool key.
     */
    public String getCount() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(this.retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId2, the vAdPosId; the static getAdUnitId returns the type name instead.
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = this.adUnitId2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Receives the position config of an ad position and starts or resumes loading for its owner.
     */
    public static class ConfigCallback implements AdFailureListener {
        /**
         * Request or slot id whose SessionState this callback reads and fills: loadAd passes its
         * new request id, the replay paths pass the device id.
         */
        private final String posId;
        private final AdPositionLoader owner;

        public ConfigCallback(AdPositionLoader loader, String id) {
            this.posId = id;
            this.owner = loader;
        }

        /**
         * Runs when the config arrived but no chain exists after runLoadTask: a closed-flag owner
         * first reports through requestAd, then the listener gets a failure naming the app id and
         * position key.
         */
        private void handleLoadFailure() {
            if (owner.isClosed()) {
                DebugLogger.logInfo(getLabel(owner), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.requestAd(posId);
            }

            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionKey(owner) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Used for an empty config that has a strategy id; the position name goes into the debug
         * log and the failure message.
         */
        private void reportBeanFailure(PositionConfigBean bean) {
            owner.recordFailure(bean.getAdPosName());

            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private void reportFailure(String s) {
            owner.recordFailure(s);

            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(s);
            }
        }

        /**
         * Continues a load once the position config arrives; a missing or destroyed owner ignores
         * it. After updating the owner's ids and cache key it tries batch mode, a stored loader
         * under flag 8 and a Tracker hit under flag 128, in that order. Failing those, it reports
         * the config, builds the chain and arms a timeout scaled by chain length.
         */
        @Override
        public void onPositionConfig(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            if (owner != null && !owner.isDestroyed()) {
                if (getCallback(owner) != null) {
                    getCallback(owner).onPositionConfig(bean);
                }
                // vAdPosId, position type and type name are copied into the owner before anything
                // else reads them; the type name goes to positionKey, not to adUnitId as in
                // loadAd.
                setPositionId2(owner, bean.getVAdPosId());
                setRequestCode(owner, bean.getAdPositionType());
                setPositionId(owner, bean.getAdPositionTypeName());
                getStatsReporter(owner).fillPositionInfo(bean, posId);

                // Normal loads key the cache by the position id; high-ecpm (64) and 1024-flag
                // loads key it by the position type as text.
                if (!owner.isErrorState() && !owner.hasState1024()) {
                    owner.adCacheKey = owner.createPositionKey();
                } else {
                    owner.adCacheKey = String.valueOf(bean.getAdPositionType());
                }

                // Auto or bid strategies set the forced mode in AdConfigManager2.
                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    DebugLogger.logInfo(EventReporter2.emptyDecodedValue, owner.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager2.getInstance().setForced();
                }

                // In batch mode the position first tries to join the AdCache queue under its
                // vAdPosId. If accepted, loading waits there; otherwise a pool loader, when one is
                // found, starts a chain keyed by posId. Without a loader the flow continues below.
                if (owner.isBatchMode()) {
                    if (!TextUtils.isEmpty(getPositionName(owner))) {
                        boolean enqueue = AdCache.getInstance().enqueue(getPositionName(owner), owner);
                        if (enqueue) {
                            DebugLogger.logVerbose(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long interval = System.currentTimeMillis() - startTime;
                            if (interval > 1706252762588L) {
                                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        DebugLogger.logVerbose(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AdLoader loader = invokeCreateLoader(owner, bean);
                    if (loader != null) {
                        callStartLoadWithKey(owner, bean, loader, posId);
                        long interval = System.currentTimeMillis() - startTime;
                        if (interval > 1706252762588L) {
                            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // Flag 8 comes from setLoader; the loader it stored is loaded with this config,
                // skipping the reports below.
                if (owner.isExpired() && getAdLoader(owner) != null) {
                    applyPositionConfig(owner, bean, getAdLoader(owner));
                    DebugLogger.logVerbose(getLabel(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Under flag 128 an existing Tracker entry for adCacheKey counts as a finished
                // load: the strategy is applied and listeners hear onAdLoaded without a new
                // request.
                if (owner.hasState128() && AdLoaderPool2.getTracker().contains(owner.adCacheKey)) {
                    DebugLogger.logDebugChunked(getLabel(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getStatsReporter(owner).applyStrategy(bean);
                    if (getAdListener(owner) != null) {
                        getAdListener(owner).onAdLoaded();
                    }
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                getStatsReporter(owner).applyDefaultStrategy(bean);
                int adPositionType = bean.getAdPositionType();
                // overTime of the ad source config for this position type becomes the report
                // duration.
                long overTime = AdConfigManager2.getInstance().getAdSource(adPositionType).overTime;
                SessionState session = owner.getOrCreateSlotState(posId);
                long requestStartTime = session.getStartTime();
                // An empty config that still names a strategy is reported with preload count 0 and
                // failed through reportBeanFailure on TaskExecutor; no chain is built.
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    RecordData record = RecordData.fromPositionConfig(bean);
                    record.setPriority(owner.hashCode());
                    EventReporter2.applyPositionLimits(record, bean);
                    record.setModuleId(posId);
                    record.setStrategyLabel(getPositionKey(owner));
                    record.setStartTime(SystemClock.uptimeMillis());
                    // Load source precedence: refresh (128), high-ecpm (64), 1024, retry (512),
                    // background (1), silent (2048), then whether the config came from cache; the
                    // records below use the same order.
                    if (owner.isRefreshLoad()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isErrorState()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.hasState1024()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isRetryLoad()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isBackgroundLoad()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (owner.isSilentLoad()) {
                        record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        record.setLoadSource(bean.isConfigFromCache()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    record.setActive2(bean.isConfigFromCache());
                    // In high-ecpm state the end time is the createTime given to updateConfig
                    // rather than the current uptime.
                    if (owner.isErrorState()) {
                        record.setEndTime(getCreateTime(owner));
                    } else {
                        record.setEndTime(SystemClock.uptimeMillis());
                    }
                    record.setPreloadCount(0);
                    record.setDuration(overTime);
                    record.setStateBits(owner.getStateBits());
                    if (getAdConfig2(owner) != null) {
                        record.setPayload(getAdConfig2(owner).getTitle());
                    }
                    EventReporter2.reportMetrics(record);
                    DebugLogger.logVerbose(getLabel(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TaskExecutor.execute(() -> reportBeanFailure(bean));
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // loadStartTime is what requestAd later subtracts to get the load cost.
                long currentTime = SystemClock.uptimeMillis();
                session.setLoadStartTime(currentTime);
                RecordData record = RecordData.fromPositionConfig(bean);
                record.setModuleId(posId);
                record.setStrategyLabel(getPositionKey(owner));
                record.setHeight(bean.getFillAdTargetNum());
                record.setStartTime(currentTime);
                if (owner.isRefreshLoad()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isErrorState()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasState1024()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryLoad()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBackgroundLoad()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSilentLoad()) {
                    record.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setLoadSource(bean.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                record.setDuration(overTime);
                record.setActive2(bean.isConfigFromCache());
                record.setLocalStgReason(bean.getUseLocalStgReason());
                record.setStateBits(owner.getStateBits());
                if (getAdConfig2(owner) != null) {
                    record.setPayload(getAdConfig2(owner).getTitle());
                }
                record.setScore(owner.getPrice());
                EventReporter2.applyPositionLimits(record, bean);
                // This record becomes the slot's handler, which requestAd, copyLoaderInfo and
                // SlotActions.updateEcpm later read and fill.
                session.setHandler(record);

                // A second record, starting at the config request time stored on the session, is
                // reported at once as the config metrics.
                RecordData record2 = RecordData.fromPositionConfig(bean);
                EventReporter2.applyPositionLimits(record2, bean);
                record2.setModuleId(posId);
                record2.setPriority(owner.hashCode());
                record2.setStrategyLabel(getPositionKey(owner));
                record2.setStartTime(requestStartTime);
                if (owner.isRefreshLoad()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isErrorState()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasState1024()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryLoad()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBackgroundLoad()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSilentLoad()) {
                    record2.setLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean configFromCache = bean.isConfigFromCache();
                    byte[] bs = new byte[1];
                    String loadSource;
                    // 剥掉了密钥的一个字符（两个值只差最低位）：缓存的配置为 "1"，服务器的为 "0"
                    if (configFromCache) {
                        bs[0] = 29;
                        loadSource = "1";
                    } else {
                        bs[0] = 28;
                        loadSource = "0";
                    }
                    record2.setLoadSource(loadSource);
                }
                record2.setActive2(bean.isConfigFromCache());
                record2.setLocalStgReason(bean.getUseLocalStgReason());
                if (owner.isErrorState()) {
                    record2.setEndTime(getCreateTime(owner));
                } else {
                    record2.setEndTime(SystemClock.uptimeMillis());
                }
                record2.setPreloadCount(0);
                record2.setDuration(overTime);
                record2.setStateBits(owner.getStateBits());
                if (getAdConfig2(owner) != null) {
                    record2.setPayload(getAdConfig2(owner).getTitle());
                }
                EventReporter2.reportMetrics(record2);
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidKey(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
                DebugLogger.logDebugChunked(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logDebugChunked(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // runLoadTask builds the chain through startLoad(String, ...); if no chain exists
                // afterwards, handleLoadFailure runs on TaskExecutor.
                runLoadTask(owner, posId, bean);
                if (getAdConfig(owner) == null) {
                    DebugLogger.logError(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TaskExecutor.execute(() -> handleLoadFailure());
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                setSessionId(owner, posId);
                DebugLogger.logDebugChunked(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
                // A fresh chain is unsettled until cancelTimeout, so the timeout below calls
                // AdCache.failAll unless cancelTimeout runs first.
                setPreloaded(owner, false);
                getAdConfig(owner).onReleased();
                int mapSize = owner.getChainLength();
                // All earlier main-handler messages are removed before posting, so only the newest
                // timeout is live. The delay is loadTimeout per chain link: 3 links at the default
                // 5000 ms wait 15000 ms, and a count of 0 posts with no delay.
                getMainHandler(owner).removeCallbacksAndMessages(null);
                getMainHandler(owner).postDelayed(() -> {
                    long startTime1 = System.currentTimeMillis();
                    resetAd(owner);
                    long interval = System.currentTimeMillis() - startTime1;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, loadTimeout * mapSize);
                long interval = System.currentTimeMillis() - startTime;
                if (interval > 1706252762588L) {
                    System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long interval = System.currentTimeMillis() - startTime;
            if (interval > 1706252762588L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Config failure path: it forwards to the owner's AdFailureListener, logs, and reports a
         * record from the config request's start time to now, or to createTime in high-ecpm state.
         * It then sends a placement report with type 3 and hands reportFailure to TaskExecutor; a
         * missing or destroyed owner ignores the error.
         */
        @Override
        public void onPositionError(int failureCode, String payload) {

            long t1 = System.currentTimeMillis();

            if (owner == null || owner.isDestroyed()) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1706252762588L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // forward the failure to the registered listener first
            if (AdPositionLoader.getCallback(owner) != null) {
                AdPositionLoader.getCallback(owner).onPositionError(failureCode, payload);
            }

            SessionState slotState = owner.getOrCreateSlotState(posId);
            long requestTime = slotState.getStartTime();

            // Code -2 gets an extended block of error lines; other codes log the position key,
            // code and payload on one line.
            if (failureCode == -2) {
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdPositionLoader.getPositionKey(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureCode + " " + payload
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logError(null,
                        AdPositionLoader.getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureCode + " " + payload);
            }

            long loadDuration = SystemClock.uptimeMillis() - requestTime;
            DebugLogger.logInfo(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPositionLoader.getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadDuration);

            RecordData recordData = new RecordData();
            recordData.setPriority(owner.hashCode());
            recordData.setModuleId(posId);
            recordData.setStrategyType(AdPositionLoader.getPositionKey(owner));
            // Start and End time
            recordData.setStartTime(requestTime);
            if (owner.isErrorState()) {
                recordData.setEndTime(AdPositionLoader.getCreateTime(owner));
            } else {
                recordData.setEndTime(SystemClock.uptimeMillis());
            }
            // payload2 precedence: closed (4), 64, 1024, 256, 512, 2048, then a default tag.
            if (owner.isClosed()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isErrorState()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState1024()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState256()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasPendingRequest()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasState2048()) {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                recordData.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The failure code travels in preloadCount, the payload text in targetId and the flag
            // bits string in stgId.
            recordData.setPreloadCount(failureCode);
            recordData.setTargetId(payload);
            // state details
            recordData.setStgId(owner.getStateBits());
            if (AdPositionLoader.getAdConfig2(owner) != null) {
                recordData.setPayload(AdPositionLoader.getAdConfig2(owner).getExtras());
            }

            EventReporter2.reportRecord(recordData);

            EventReporter.getInstance(AdPositionLoader.getContext(owner)).reportAdPlacement(
                    3,
                    AdPositionLoader.getPositionKey(owner), "", "",
                    payload);

            TaskExecutor.execute(() -> reportFailure(payload), false);

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1706252762588L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Small action set over one AdPositionLoader; its calls go to that loader's AdPositionManager,
     * its isLoading field or a slot's handler record.
     */
    public static final class SlotActions {
        private final AdPositionLoader manager;

        public SlotActions(AdPositionLoader manager) {
            this.manager = manager;
        }

        public void requestLoad() {
            getStatsReporter(manager).markAutoStrategy();
        }

        public void registerListener(RegionResolver.ResolveResult result) {
            getStatsReporter(manager).updateAdId(result);
        }

        /**
         * Reflects the isLoading field, not whether an ad is ready.
         */
        public boolean isLoaded() {
            return isLoading(manager);
        }

        public void release() {
            getStatsReporter(manager).markManualStrategy();
        }

        /**
         * Writes the ecpm into both zoom level and average ecpm, and the platform into both extra
         * id and identifier, on the slot's handler record; a slot without one is left unchanged,
         * though its state is created.
         */
        public void updateEcpm(double ecpm, String platform, String slotKey) {
            RecordData recordData = manager.getOrCreateSlotState(slotKey).getHandler();
            if (recordData != null) {
                recordData.setZoomLevel(ecpm);
                recordData.setAvgEcpm(ecpm);
                recordData.setExtraId(platform);
                recordData.setIdentifier(platform);
            }
        }
    }

    public AdPositionLoader(Context context, @NonNull TokenHolder callback, AdCallback2 adCallback2) {
        this(context, callback, adCallback2, null);
    }

    /**
     * positionId must be resolved before logTag is built and adPool is created with it. A token
     * that AdConfigManager2 knows as a product position keeps the token as appId and looks up the
     * real position id; any other token is the position id itself, with appId null.
     */
    public AdPositionLoader(Context context, @NonNull TokenHolder callback, AdCallback2 adCallbackData, AdListener2 adListener2) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        handler = mainHandler;

        if (AdConfigManager2.getInstance().hasProductPosition(callback.getTokenId())) {
            appId = callback.getTokenId();
            positionId = AdConfigManager2.getInstance().getPositionId(appId);
        } else {
            appId = null;
            positionId = callback.getTokenId();
        }

        adConfig = adCallbackData;
        // The composite listener is built here around adListener2 and the listeners list.
        loadAdWithListener(adListener2);
        callback2 = callback;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        isRequesting = new AtomicBoolean(false);
        adPool = new AdPositionManager(positionId);
        destroyed2 = false;
    }

    /**
     * Flag 16, which markLoadFailed sets.
     */
    public boolean isActive() {
        return hasState(16);
    }

    /**
     * Raises the slot's level by one; requestAd copies that level into the report's row count.
     */
    public void incrementCounter(String slotKey) {
        SessionState state = getOrCreateSlotState(slotKey);
        state.setLevel(state.getLevel() + 1);
    }

    /**
     * Flag 64 (high-ecpm state) plus the config that supplies the bid floor and the high-ecpm
     * position id. createTime then serves as the end time of this load's reports, and parked
     * loaders go to the Logger pool.
     */
    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config,
                             long cacheTime,
                             long createTime) {
        clearState();
        addState(64);
        highEcpmConfig = config;
        this.cacheTime = cacheTime;
        this.createTime = createTime;
        loadAd();
    }

    /**
     * Stores into the Config pool, the same cache getLoaderAt and newLoader use.
     */
    public void putLoader(String rId, AdLoader loader) {
        getAdCache().putLoader(rId, loader);
    }

    public String getLogTag() {
        return logTag;
    }

    public AdErrorListener getListener() {
        return adListener;
    }

    /**
     * Flags 256 and 2: 256 sends loadAd to the simulation branch, which reuses the loader last
     * given to setLoader.
     */
    public void reset() {
        clearState();
        addState(FLAG_256);
        addState(FLAG_2);
        loadAd();
    }

    public int getRetryCountFor(String id) {
        return getOrCreateSlotState(id).getRetryCount();
    }

    public void loadAd(Activity activity, AdCallback2 adCallback2) {
        loadWithActivity(activity, -1, adCallback2);
    }

    public AdPositionStats getAdPool() {
        return adPool.getState();
    }

    /**
     * Null until updateConfig stores a high-ecpm config.
     */
    public Double getBidLimitEcpm() {
        if (highEcpmConfig == null) {
            return null;
        }

        return highEcpmConfig.bidLimitEcpm;
    }

    /**
     * Binds pendingLoader to the current chain and, when the loader has ad info, gives it the
     * config; requestAd calls this with a null config. Without a pendingLoader or chain it only
     * logs.
     */
    private void attachCurrentLoader(PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = pendingLoader;
        if (adLoader != null && listener != null) {
            adLoader.setListener(listener);
            if (pendingLoader.getAdInfo() != null) {
                pendingLoader.setPositionConfig(positionConfig);
            } else {
                DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the event type in a TaskInfo with code 0 and reports it on TaskExecutor.
     */
    private void postReportEvent(AdEvent event) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> reportEvent(new TaskInfo(0, event.type)));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the load chain for a config. A config with neither an ad config nor bid strategy is
     * ignored and the old chain stays. An existing chain is released first, and in debug mode a
     * loaded but unused ad that was not closed triggers an error log and a toast.
     */
    private void startLoad(String str, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762590L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (listener != null) {
            if (AppCore.isDebugMode()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isUsed() && !adShown) {
                    DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            adShown = false;
            listener.release();
        }
        // Example: lastRefreshTime stamped at uptime 10000 and reaching here at 10250 sends a
        // request time of 250.
        long uptimeMillis = SystemClock.uptimeMillis() - lastRefreshTime;
        // The request asks for bidding when any of flags 2, 4, 32, 64 or 1024 is set.
        boolean z = hasLoadingFlag() || isClosed() || isLoadPending() || isErrorState() || hasState1024();
        AdLoadHelper.LoadRequest request = new AdLoadHelper.LoadRequest();
        request.slotId = str;
        request.sceneId = appId;
        request.bidding = z;
        request.context = context;
        request.requestConfig = this;
        request.positionConfig = positionConfig;
        request.callback = positionListener;
        request.requestTime = uptimeMillis;
        // The new chain replaces listener; ConfigCallback checks it right after runLoadTask.
        listener = AdLoadHelper.loadAds(request);

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762590L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs checkTimeout on TaskExecutor with the loader stored by setLoader.
     */
    private void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> checkTimeout(adLoader));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context2 = manager.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context2;
    }

    public static String getAppId(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = manager.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public static void callStartLoadWithKey(AdPositionLoader manager, PositionConfigBean positionConfig, AdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.startLoadWithKey(positionConfig, loader, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the AdStatsReporter result stored by setConfig through a fresh ConfigCallback keyed
     * by the device id, stamping that slot's start time now; without a result the listener only
     * gets a failure.
     */
    private void handleConfigResult() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdStatsReporter statsReporter = adStatsReporter;
        if (statsReporter != null && statsReporter.getResult() != null) {
            String slotKey = EventReporter2.getDeviceId();
            getOrCreateSlotState(slotKey).setStartTime(SystemClock.uptimeMillis());
            if (statsReporter.getResult().isSuccess()) {
                new ConfigCallback(this, slotKey).onPositionConfig(statsReporter.getResult());
            } else {
                new ConfigCallback(this, slotKey).onPositionError(-1, statsReporter.getResult().errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // True when every bit of the given mask is set in the state flags.
    private boolean hasState(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: loadCount 0b0110 tested with 0b0010 is true, with 0b0011 false; a mask of 0 is
        // true for any state.
        boolean z = (loadCount & i) == i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762589L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean hasFlag4() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762589L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        String valueOf = String.valueOf(retryCount);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762589L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public String getSlotLabel(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String label = getOrCreateSlotState(str).getLabel();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public AdCallback2 getAdConfigCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = adConfig;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public boolean hasState2048() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(2048);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762589L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode nothing is stored and a fixed string is returned; in debug mode each
        // entry gets its own line and the whole log so far is returned.
        if (!AppCore.isDebugMode()) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762589L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(str);
        logBuilder.append("\n");
        String sb = logBuilder.toString();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762589L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public boolean hasState1() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762589L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Created on the first call from the flags then set, with adCacheKey as key: Logger for 64,
     * LogSink for 1024, otherwise Tracker. Later flag or key changes do not replace it.
     */
    public AdCacheBase getCacheBase() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStrategy != null) {
            AdCacheBase strategy = adStrategy;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762590L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        if (isErrorState()) {
            adStrategy = AdLoaderPool2.createLogger(adCacheKey);
        } else if (hasState1024()) {
            adStrategy = AdLoaderPool2.createLogSink(adCacheKey);
        } else {
            adStrategy = AdLoaderPool2.createTracker(adCacheKey);
        }
        AdCacheBase strategy2 = adStrategy;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762590L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy2;
    }

    /**
     * Only bidding loaders are tested; others and null give false. The floor comes from the given
     * config or the stored one for positionId, and is -1 without either, so no non-negative ecpm
     * falls under it. Example: floor 10.0 with ecpm 8.0 returns true, with 10.0 false.
     */
    public boolean isBelowBidEcpmLimit(PositionConfigBean config, AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean withinLimit = false;
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdCacheStore.getPositionConfig(positionId);
            }

            double maxEcpm = -1D;
            if (config != null) {
                maxEcpm = config.getBidEcpmLimit();
            }
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);

            if (loader.getEcpm() < maxEcpm) {
                withinLimit = true;
            }
            long n = System.currentTimeMillis();
            if (n - l > 1706252762591L) {
                System.out.println((n - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return withinLimit;
        }
        long n = System.currentTimeMillis();
        if (n - l > 1706252762591L) {
            System.out.println((n - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setPositionFlag(String positionId, boolean value) {
        long l = System.currentTimeMillis();
        getOrCreateSlotState(positionId).getFlagHolder().setFlag(value);
        long i1 = System.currentTimeMillis();
        if (i1 - l > 1706252762590L) {
            System.out.println((i1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionValue(String positionId, int value) {
        long l = System.currentTimeMillis();
        getOrCreateSlotState(positionId).setValue(value);
        long i1 = System.currentTimeMillis();
        if (i1 - l > 1706252762590L) {
            System.out.println((i1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the chain's peekLoader result. Once an ad has been closed (adShown), a missing or
     * expired one is replaced by selectBestLoader's pick, which is returned but not put into the
     * chain.
     */
    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        AdLoader peek = null;
        if (listener != null) {
            peek = listener.peekLoader();
        }
        if (peek != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getAdSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.isBidding() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + listener.getAdUnitId());
        }
        // 检测Loader是否已过期，如果已过期则重新选择
        if (adShown && (peek == null || peek.isExpired())) {
            peek = selectBestLoader();
        }

        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return peek;
    }

    public int getStatusIndex() {
        long l = System.currentTimeMillis();
        int returnCode = retryCount;
        long m = System.currentTimeMillis();
        if (m - l > 1706252762589L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnCode;
    }

    /**
     * Flag 32 alone: startLoad requests bidding and fillLoadMode treats the load as a refresh.
     */
    public void resetAll() {
        long l = System.currentTimeMillis();
        clearState(); 
        addState(32);
        loadAd();
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionTag() {
        long l = System.currentTimeMillis();
        String string = adCacheKey;
        long m = System.currentTimeMillis();
        if (m - l > 1706252762589L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * The listener's onAdClosed runs first and sets adShown, so the getLoader call after it may
     * already fall back to selectBestLoader; an expired loader is then released.
     */
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        CompositeAdListener adCallback = adListener;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.isExpired()) {
            releaseLoader(loader);
        }
        long m = System.currentTimeMillis();
        if (m - l > 1706252762591L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds flag 16 without clearing other bits or starting a load; fillLoadMode then reports mode
     * 4 unless flag 64 is also set.
     */
    public void markLoadFailed() {
        long l = System.currentTimeMillis();
        addState(16);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flags 256 and 32: the simulation branch in loadAd and a bidding chain request.
     */
    public void resetStateAndFlags() {
        long l = System.currentTimeMillis();
        clearState(); 
        addState(256);
        addState(32);
        loadAd();
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True without a chain; otherwise each link up the parent chain must report all finished, and
     * the first unfinished link ends the walk with false.
     */
    public boolean isAllLoadersReady() {
        long m = System.currentTimeMillis();
        if (listener == null) {
            long n2 = System.currentTimeMillis();
            if (n2 - m > 1706252762591L) {
                System.out.println((n2 - m) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdLoadChain parent = listener;
        while (parent != null) {
            if (!parent.isAllFinished()) {
                long n3 = System.currentTimeMillis();
                if (n3 - m > 1706252762591L) {
                    System.out.println((n3 - m) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            parent = parent.getParent();
        }
        long n4 = System.currentTimeMillis();
        if (n4 - m > 1706252762591L) {
            System.out.println((n4 - m) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Flag 8 plus the loader. onPositionConfig then loads with this loader instead of choosing
     * one, and scheduleCheck and the simulation branch use it too.
     */
    public void setLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        clearState(); 
        addState(8);
        adLoader = loader;
        loadAd();
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionKey() {
        long startTime = System.currentTimeMillis();
        String result;
        if (TextUtils.isEmpty(adUnitId2)) {
            result = positionId; // fallback to positionId only if no custom key set
        } else {
            result = adUnitId2;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762589L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports a failure to the AdPositionManager with adConfig's path, or null without one; the
     * toast appears only in debug mode.
     */
    @Deprecated
    public void showDebugToast() {
        long l = System.currentTimeMillis();
        if (AppCore.isDebugMode()) {
            Toast.makeText(context, 
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                Toast.LENGTH_SHORT).show();
        }
        AdPositionManager adPool = this.adPool;
        AdCallback2 adConfig = this.adConfig;
        adPool.reportFailure(adConfig != null ? adConfig.getPath() : null);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762591L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the log tag built in the constructor.
     */
    public void setSceneName(String logTag) {
        long l = System.currentTimeMillis();
        this.logTag = logTag;
        long m = System.currentTimeMillis();
        if (m - l > 1706252762589L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithActivity(android.app.Activity activity, int timeoutMillis, AdCallback2 callback) {
        long l = System.currentTimeMillis();
        // A non-null callback replaces adConfig for this and later shows; null keeps the current
        // one.
        if (callback != null) {
            adConfig = callback;
        }
        // 展示把广告视图放进页面，在主线程进行
        TaskExecutor.execute(() -> showAd2(activity, timeoutMillis), false);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogText() {
        long l = System.currentTimeMillis();
        if (logBuilder == null) logBuilder = new StringBuilder("");
        String text = logBuilder.toString();
        long n = System.currentTimeMillis();
        if (n - l > 1706252762589L) {
            System.out.println((n - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Gathers one candidate from the Config pool and one from the Tracker, plus one from the
     * Logger when includeSpeed is set and one from the LogSink when BottomAdPoolLoader allows the
     * position. It returns the first after sorting with AdLoaderComparator; the list holds at
     * least two entries, so get(0) has an element.
     */
    public AdLoader pickBestLoader(boolean includeSpeed, boolean useFallback) {
        long l = System.currentTimeMillis();
        String positionKey = getPositionKey();
        String hostTag = getCount();
        String adTag = getPositionTag();
        String logCode = getLogText();
        List<AdLoader> loaders = new ArrayList<>();
        if (includeSpeed) {
            loaders.add(AdLoaderPool2.getLogger().buildLoader(hostTag, useFallback));
        }

        loaders.add(AdLoaderPool2.getConfig().buildLoaderForPosition(adTag, getPositionCode(), getAdUnitId(), useFallback));

        loaders.add(AdLoaderPool2.getTracker().fetchLoader(positionKey, useFallback));

        PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
        if (BottomAdPoolLoader.getInstance().isAdAllowed(positionId, config)) {
            loaders.add(AdLoaderPool2.getLogSink().buildFallbackLoader(logCode));
        }

        Collections.sort(loaders, new AdLoaderComparator());

        // 最终选择排序之后的第一个加载器
        AdLoader selectedLoader = loaders.get(0);
        long n = System.currentTimeMillis();
        if (n - l > 1706252762590L) {
            System.out.println((n - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoader;
    }

    public boolean isLoadPending() {
        long l = System.currentTimeMillis();
        boolean hasFlag32 = hasState(32);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762589L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag32;
    }

    /**
     * First match wins: 2 when the loader can show again, 3 closed, 4 flag 256, 5 flag 512, 6 flag
     * 1024, 7 destroyed, else -1. Example: a destroyed loader still carrying flag 256 returns 4.
     */
    public int getStatusCode() {
        long l = System.currentTimeMillis();
        int returnCode;  // use a single exit point for the method

        if (isLoaderReady()) {
            returnCode = 2;
        } else if (isClosed()) {
            returnCode = 3;
        } else if (hasState256()) {
            returnCode = 4;
        } else if (hasPendingRequest()) {
            returnCode = 5;
        } else if (hasState1024()) {
            returnCode = 6;
        } else if (isDestroyed()) {
            returnCode = 7;
        } else {
            returnCode = -1;
        }

        long m = System.currentTimeMillis();
        if (m - l > 1706252762591L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnCode;
    }

    // ---- 各部分调用、而合并后的类里没有写出的成员：状态位（见 addState 的调用处）、缓存键、配置回调取用的字段 ----

    /** 高价（high eCPM）广告位的加载：updateConfig 置位 64。 */
    private boolean isHighEcpmMode() {
        return hasState(64);
    }

    /** 竞价缓存的加载：markLoadFailed 置位 16。 */
    private boolean isBiddingMode() {
        return hasState(16);
    }

    /** 预加载：logAndReset 置位 1。 */
    private boolean isPreloadMode() {
        return hasState(FLAG_1);
    }

    /** 刷新：resetAll 置位 32。 */
    private boolean isRefreshMode() {
        return hasState(32);
    }

    public boolean isRefreshLoad() {
        return hasState(128);
    }

    public boolean isRetryLoad() {
        return hasState(512);
    }

    public boolean isBackgroundLoad() {
        return hasState(FLAG_1);
    }

    public boolean isSilentLoad() {
        return hasState(2048);
    }

    /**
     * Same bit 32 as isLoadPending and isRefreshMode.
     */
    private boolean isStateLoaded() {
        return hasState(32);
    }

    /**
     * False while adCacheKey is still null, before loadAd, selectLoader or ConfigCallback set it.
     */
    private boolean hasCachedAd() {
        return adCacheKey != null && AdLoaderPool2.getTracker().contains(adCacheKey);
    }

    /**
     * Same bit 1024 as hasState1024 and isBackupStrategy.
     */
    private boolean hasPoolAd() {
        return hasState(1024);
    }

    private boolean hasHighEcpmAd() {
        return highEcpmConfig != null;
    }

    private String getHighEcpmPositionId() {
        return highEcpmConfig != null ? highEcpmConfig.getVAdPosId() : null;
    }

    /** 高价池里这个广告位的第 index 个缓存广告。 */
    private AdLoader findCachedLoader(String highEcpmPositionId, String key, int index) {
        AdLoader[] loaders = AdLoaderPool2.getTracker().fetchLoaders(highEcpmPositionId, null, false);
        return loaders != null && loaders.length > index ? loaders[index] : null;
    }

    private void handleLoadError(String message) {
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    /**
     * Reaches selectLoader, so it can also change adCacheKey and mark the winning loader selected.
     */
    private AdLoader createLoader(PositionConfigBean bean) {
        return selectLoader(bean);
    }

    public String getSourceName() {
        return positionId;
    }

    public String getSourceType() {
        return adUnitId;
    }

    public String getName() {
        return positionId;
    }

    public String getCacheKey() {
        return adCacheKey;
    }

    public String getPoolKey() {
        return adCacheKey;
    }

    /** 广告位缓存广告所用的键：广告位 id。 */
    private String buildCacheKey() {
        return positionId;
    }

    public String createPositionKey() {
        return buildCacheKey();
    }

    private void loadForPosition(String log, PositionConfigBean config) {
        startLoad(log, config);
    }

    private void performLoad() {
        adPool.performLoad(this);
    }

    private void dispatchError(TaskInfo info) {
        reportEvent(info);
    }

    private boolean isAutoRefreshing() {
        return autoShow;
    }

    private void resumeAutoRefresh() {
        autoShow = false;
        loadAd();
    }

    private boolean isFullScreenAdShowing() {
        return adShowing;
    }

    private void deferLoadForFullScreenAd() {
        adShowing = false;
        loadAd();
    }

    private String describePosition() {
        return positionId + " " + adUnitId;
    }

    /**
     * Gate for loadAd's cache shortcuts: no load in progress and no closed flag (4).
     */
    private boolean canRequestNewAd() {
        return !isLoading && !isClosed();
    }

    /**
     * True while the show path holds a pendingLoader, which keeps loadAd from reusing the Tracker
     * loader.
     */
    private boolean isSwitchingSource() {
        return pendingLoader != null;
    }

    /**
     * Null before adCacheKey is set.
     */
    private AdLoader getCachedLoader() {
        return adCacheKey != null ? AdLoaderPool2.getTracker().getLoader(adCacheKey) : null;
    }

    /** 广告已展示过、或低于竞价价格下限的广告不再用。 */
    private boolean shouldDiscardLoader(PositionConfigBean config, AdLoader loader) {
        // A null loader counts as discarded too.
        return loader == null || loader.isShown() || isBelowBidEcpmLimit(config, loader);
    }

    private AbstractLoader getPreferredSource() {
        return currentLoader != null ? currentLoader.getSource() : null;
    }

    private Double getTargetPrice() {
        return getPrice();
    }

    /**
     * Sends the raw flag bits to ConfigLoader as the request status.
     */
    private int getRequestMode() {
        return loadCount;
    }

    private boolean isSimulationStrategy() {
        return hasState(256);
    }

    private boolean isBackupStrategy() {
        return hasState(1024);
    }

    /**
     * Starts a chain keyed by the current requestId, with applyStrategy on the pool.
     */
    private void reuseLoader(PositionConfigBean config, AdLoader loader) {
        startLoadWithKey(config, loader, requestId);
    }

    /**
     * Re-enters the show path with no activity and 0.
     */
    private void handleAdConfig(PositionConfigBean configBean) {
        loadAd(null, 0, configBean);
    }

    public boolean isChainMode() {
        return listener != null;
    }

    /**
     * False once destroyed or under flag 1.
     */
    public boolean isFillEnabled() {
        return !isDestroyed() && !hasState(FLAG_1);
    }

    public boolean isPreloaded() {
        return preloadEnabled;
    }

    public boolean isBusy() {
        return isLoading;
    }

    public boolean isBlocked() {
        return isClosed();
    }

    /**
     * Records the index and stores the loader in the Config pool under the loader's own position
     * id.
     */
    public void updatePosition(int position, AdLoader loader) {
        retryIndex = position;
        putLoader(loader.getPositionId(), loader);
    }

    /** 缓存里这个键下按价格排第 position 个的广告（saveLoader 存进的同一个缓存）。 */
    public AdLoader getLoaderAt(String index, String unitId, int position) {
        AdLoader[] loaders = getAdCache().buildLoaders(index, null, null, null, false);
        return loaders != null && loaders.length > position ? loaders[position] : null;
    }

    /**
     * Needs an entry in slotStates, a live loader and the isLoading field at once.
     */
    public boolean isSlotLoading(String slotId) {
        SessionState state = slotStates.get(slotId);
        return state != null && !isDestroyed() && isLoading;
    }

    public void clearCache(String unitId) {
        AdLoaderPool2.getTracker().remove(unitId);
    }

    public int getLoadedCount() {
        return chainLength();
    }

    public void addDebugInfo(String info) {
        appendLog(info);
    }

    public int getChainLength() {
        return chainLength();
    }

    public void commitPlacement(String placement) {
        this.adUnitId2 = placement;
    }

    public boolean hasFillFor(String unitId) {
        return AdLoaderPool2.getTracker().contains(unitId);
    }

    public void recordFailure(String message) {
        appendLog(message);
    }

    public String getTrackerAdPosId() {
        return positionId;
    }

    public String getLoggerAdPosId() {
        return positionId;
    }

    public String getConfigAdPosId() {
        return positionId;
    }

    public String getSinkAdPosId() {
        return positionId;
    }

    public String getConfigParam() {
        return requestId;
    }

    /**
     * Reads the chain's multiLoad field; false without a chain.
     */
    public boolean isBatchMode() {
        return listener != null && listener.multiLoad;
    }

    /**
     * The Config pool backs putLoader, newLoader, getLoaderAt, updatePosition and
     * dispatchAdRequest.
     */
    private AdCacheApi getAdCache() {
        return AdLoaderPool2.getConfig();
    }

    /**
     * Stamps the flag bits string on the record only when both arguments are non-null.
     */
    private void recordStatus(RecordData record, AdPositionStats stats) {
        if (record != null && stats != null) {
            record.setStateBits(getStateBits());
        }
    }

    /**
     * Ignores nothing but binding: it passes the config on to attachCurrentLoader.
     */
    private void applyConfig(PositionConfigBean config) {
        attachCurrentLoader(config);
    }

    public Double getMinEcpm() {
        return getBidLimitEcpm();
    }

    /**
     * True only after updateConfig stored a high-ecpm config.
     */
    public boolean hasMinEcpm() {
        return getBidLimitEcpm() != null;
    }

    private static CompositeAdListener getAdListener(AdPositionLoader loader) {
        return loader.adListener;
    }

    private static AdPositionManager getStatsReporter(AdPositionLoader loader) {
        return loader.adPool;
    }

    private static String getBidKey(AdPositionLoader loader) {
        return loader.adCacheKey;
    }

    /**
     * Returns the current AdLoadChain (listener); ConfigCallback checks it after runLoadTask and
     * calls onReleased on it.
     */
    private static AdLoadChain getAdConfig(AdPositionLoader loader) {
        return loader.listener;
    }

    /**
     * Stores the type name in positionKey, a field separate from positionId and from
     * getPositionKey's result.
     */
    private static void setPositionId(AdPositionLoader loader, String name) {
        loader.positionKey = name;
    }

    private static String getPositionKey(AdPositionLoader loader) {
        return loader.getPositionKey();
    }
}
