package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoaderManager {
    private static final int FLAG_4 = 1 << 2;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_256 = 1 << 8;
    private final String appId;
    private int loadCount = 0;
    private int retryCount;
    private String adUnitId2;
    private Context context;
    private AdCallback2 adConfig;
    private AdListener adLoadCallback;
    private AdCallback adListener;
    private AdLoader pendingLoader = null;

    private AdEventCallback adCallback2;
    private AdConfig3 config;
    private AdBase listener;
    private final Map<String, AdPositionState> loadResults = new ConcurrentHashMap<>();

    private final AdCacheStore adPool;
    private boolean autoShowEnabled;
    private long lastRefreshTime;
    public String adCacheKey;
    private AdLoadCallback adStrategy;
    private long createTime;
    private boolean adShown;
    private StringBuilder logBuilder;
    private String logTag;

    private void attachCurrentLoader(PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = pendingLoader;
        if (adLoader != null && listener != null) {
            adLoader.setListener(listener);
            if (pendingLoader.getAdInfo() != null) {
                pendingLoader.setInfo(pendingLoader.getAdInfo().getInfo());
            } else {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postReportEvent(AdEvent event) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> reportEvent(event));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            if (AppInfo2.isDebugMode()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isUsed() && !adShown) {
                    Logger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            adShown = false;
            listener.release();
        }
        long uptimeMillis = SystemClock.uptimeMillis() - lastRefreshTime;
        boolean z = hasLoadingFlag() || isClosed() || isLoadPending() || isErrorState() || hasState1024();
        AdRequestBuilder.LoadRequest request = new AdRequestBuilder.LoadRequest();
        request.positionId = str;
        request.appId = appId;
        request.stateFlagged = z;
        request.context = context;
        request.manager = this;
        request.positionConfig = positionConfig;
        request.eventCallback = adCallback2;
        request.elapsedMillis = uptimeMillis;
        listener = AdRequestBuilder.loadAds(request);

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762590L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> checkLoadTimeout());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762590L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoaderManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context2 = manager.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context2;
    }

    public static String getAppId(AdLoaderManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = manager.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public static void callStartLoadWithKey(AdLoaderManager manager, PositionConfigBean positionConfig, AdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.startLoadWithKey(positionConfig, loader, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762591L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfigResult() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdConfig3 adConfig3 = config;
        if (adConfig3 != null && adConfig3.getResult() != null) {
            String schedule = DeviceUtils.getDeviceId();
            AdPositionState slotState = getOrCreateSlotState(schedule);
            slotState.setStartTime(SystemClock.uptimeMillis());
            if (config.getResult().isSuccess()) {
                ConfigCallback callback = new ConfigCallback(this, schedule);
                callback.onConfigReceived(config.getResult());
            } else {
                ConfigCallback callback = new ConfigCallback(this, schedule);
                callback.onEvent(-1, config.getResult().errorMsg);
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
        if (!AppInfo2.isDebugMode()) {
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

    public AdLoadCallback getCacheBase() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adStrategy != null) {
            AdLoadCallback strategy = adStrategy;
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
        AdLoadCallback strategy2 = adStrategy;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762590L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy2;
    }
}
