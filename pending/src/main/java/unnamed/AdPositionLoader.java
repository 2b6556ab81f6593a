package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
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
    public static long loadTimeout = 5000L;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    private AdFailureListener callback;
    private long requestTime;
    private String sessionId;
    private AdPositionStrategy strategy;
    private String adPositionKey;
    private AdLoader adLoader;
    private AdLoadChain loadChain;
    private long loadStartTime;
    private boolean isLoading;
    private AdLoadListener adLoadListener;
    private CompositeAdListener adListener;
    public String requestTag;
    private boolean closed;
    private StringBuilder logBuilder;
    private long configRequestTime;
    private int loadCount;
    private long deadlineMillis;
    private boolean destroyed;
    private AdStatReporter statReporter;
    private String cacheCampId;
    private List<AdCacheListener> cacheListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private int retryIndex = 0;
    private final Map<String, SessionState> slotStates = new ConcurrentHashMap<>();
    private boolean preloadEnabled = false;
    private AdLoader pendingLoader = null;
    private Context context;
    private final Handler handler;
    private final String logTag;
    private final String adUnitId;
    private AdCallback2 adCallback;
    private AdPositionListener positionListener;
    private String scene;
    private final AtomicBoolean isRequesting;
    private final AdPositionCache positionCache;
    public volatile boolean ad;

    public AdPositionLoader(Context context, @NonNull AdPositionListener listener) {
        this(context, listener, null, null);
    }

    private void fillLoadMode(LoadReportBean reportBean, LoadRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        reportBean.setRequestId(request.getRequestId());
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
        AdLoader[] loaders = AdLoaderPool.getLoaders(adUnitId, this, null, true, false);
        AdLoader loader;
        if (loaders != null && loaders.length > 0) {
            loader = loaders[0];
        } else {
            loader = null;
        }
        if (loader != null) {
            AdLog.info(StringDecoder.decode(new byte[]{},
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
        String highEcpmPositionId = getHighEcpmPositionId();
        AdLoader secondCachedLoader;
        AdLoader firstCachedLoader;
        if (highEcpmPositionId != null) {
            firstCachedLoader = findCachedLoader(highEcpmPositionId, adPositionKey, 0);
            if (firstCachedLoader != null) {
                AdLog.info(StringDecoder.decode(new byte[]{},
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
                AdLog.info(StringDecoder.decode(new byte[]{},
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
        if (secondCachedLoader == null || firstCachedLoader != null && firstCachedLoader.getEcpm() > secondCachedLoader.getEcpm()) {
            secondCachedLoader = firstCachedLoader;
        }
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

    public static void invokeHandleLoadError(AdPositionLoader manager, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static void invokeCancelTimeout(AdPositionLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.cancelTimeout();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long currentTimeMillis = System.currentTimeMillis();
        Context context = manager.context;
        if (context == null) {
            context = AppCore.getApplication();
        }
        AdCallback2 adCallback = manager.adCallback;
        if (adCallback != null) {
            adCallback.onPrepareClone();
        }
        AdPositionLoader clone = new AdPositionLoader(context, manager.positionListener, manager.adCallback);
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
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfigItem != null) {
            String cacheCampId = EventReporter2.getDeviceId();
            getOrCreateSlotState(cacheCampId).setStartTime(configRequestTime);
            if (highEcpmConfigItem.isSuccess()) {
                new ConfigCallback(this, cacheCampId).onConfigReceived(highEcpmConfigItem);
            } else {
                new ConfigCallback(this, cacheCampId).onEvent(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            AdLoadListener adLoadListener = this.adLoadListener;
            if (adLoadListener != null) {
                adLoadListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
}
