package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoaderManager {
    private final String positionId;
    private AdLoader adLoader;
    private Context context;
    private AdCallback adListener;
    // 初始值 0
    private int retryCount;
    private final AdCacheStore adPool;
    private AdLoadCallback adStrategy;
    private boolean adShown = false;
    public String adCacheKey;
    private int loadCount = 0;
    private AdBase listener;
    private AdCallback3 callback;
    private boolean finished;
    private long lastLoadTime;
    private String adUnitId2;
    private AdCallback2 adConfig;

    private String logTag;
    private StringBuilder logBuilder;

    public boolean isBelowBidEcpmLimit(PositionConfigBean config, AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean withinLimit = false;
        if (loader != null && loader.isBidding()) {
            if (config == null) {
                config = AdConfigRepository.getPositionConfig(positionId);
            }

            double maxEcpm = -1D;
            if (config != null) {
                maxEcpm = config.getBidEcpmLimit();
            }
            Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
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

    public AdLoader getLoader() {
        long l = System.currentTimeMillis();
        AdLoader peek = null;
        if (listener != null) {
            peek = listener.peekLoader();
        }
        if (peek != null) {
            Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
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

    public void onAdClosed() {
        long l = System.currentTimeMillis();
        AdCallback adCallback = adListener;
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

    public void markLoadFailed() {
        long l = System.currentTimeMillis();
        addState(16);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762590L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isAllLoadersReady() {
        long m = System.currentTimeMillis();
        if (listener == null) {
            long n2 = System.currentTimeMillis();
            if (n2 - m > 1706252762591L) {
                System.out.println((n2 - m) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdBase parent = listener;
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

    @Deprecated
    public void showDebugToast() {
        long l = System.currentTimeMillis();
        if (AppInfo2.isDebugMode()) {
            Toast.makeText(context, 
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                Toast.LENGTH_SHORT).show();
        }
        AdCacheStore adPool = this.adPool;
        AdCallback2 adConfig = this.adConfig;
        adPool.reportFailure(adConfig != null ? adConfig.getAdInfo() : null);
        long m = System.currentTimeMillis();
        if (m - l > 1706252762591L) {
            System.out.println((m - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (callback != null) {
            adConfig = callback;
        }
        TaskExecutor.execute(() -> showAd2(activity, timeoutMillis));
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

    public AdLoader pickBestLoader(boolean includeSpeed, boolean useFallback) {
        long l = System.currentTimeMillis();
        String positionKey = getPositionKey();
        String hostTag = getCount();
        String adTag = getAdTag();
        String logCode = getLogCode();
        List loaders = new ArrayList<>();
        if (includeSpeed) {
            loaders.add(AdSourceFactory.getLogger().buildLoader(hostTag, useFallback));
        }

        loaders.add(AdSourceFactory.getConfig().buildLoaderForPosition(adTag, getPositionCode(), getAdUnitId(), useFallback));

        loaders.add(AdSourceFactory.getTracker().buildLoaderForKey(positionKey, useFallback));

        PositionConfigBean config = AdConfigRepository.getPositionConfig(positionId);
        if (AdPolicyManager.getInstance().isSourceEnabled(positionId, config)) {
            loaders.add(AdSourceFactory.getLogSink().buildFallbackLoader(logCode));
        }

        Collections.sort(loaders, new AdLoaderPriorityComparator());

        // 最终选择排序之后的第一个加载器
        AdLoader selectedLoader = (AdLoader) loaders.get(0);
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

    public int getStatusCode() {
        long l = System.currentTimeMillis();
        int returnCode;  // use a single exit point for the method

        if (isReady()) {
            returnCode = 2;
        } else if (isClosed()) {
            returnCode = 3;
        } else if (hasState256()) {
            returnCode = 4;
        } else if (hasPendingRequest()) {
            returnCode = 5;
        } else if (hasState1024()) {
            returnCode = 6;
        } else if (isDisposed()) {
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
}
