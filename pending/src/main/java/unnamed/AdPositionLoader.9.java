package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {
    private final Handler mainHandler;
    private final AtomicBoolean isRequesting;
    private String logTag;
    public volatile boolean destroyed2;
    private final AdPositionManager adPool;
    private TokenHolder callback2;
    private String adUnitId2;
    private final String appId;
    private final String positionId;
    private AdCallback2 adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long cacheTime;
    private long createTime;
    private AdLoader adLoader;
    private PlaybackRecord adLoadCallback;
    private Context context;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private CompositeAdListener adListener;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int BATCH_SIZE = 32;

    // State bits handled by addState / hasState
    private static final int FLAG_1 = 0x0001;
    private static final int FLAG_2 = 0x0002;
    private static final int FLAG_4 = 0x0004;
    private static final int FLAG_8 = 0x0008;
    private static final int FLAG_256 = 0x0100;

    public static class ConfigCallback implements AdFailureListener {
        private final String posId;
        private final AdPositionLoader owner;

        public ConfigCallback(AdPositionLoader loader, String id) {
            this.posId = id;
            this.owner = loader;
        }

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
    }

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

        public boolean isLoaded() {
            return isLoadInProgress(manager);
        }

        public void release() {
            getStatsReporter(manager).markManualStrategy();
        }

        public void updateEcpm(double time, String type, String adId) {
            RecordData recordData = manager.getSession(adId).getHandler();
            if (recordData != null) {
                recordData.setZoomLevel(time);
                recordData.setAvgEcpm(time);
                recordData.setExtraId(type);
                recordData.setIdentifier(type);
            }
        }
    }

    public AdPositionLoader(Context context, @NonNull TokenHolder callback, AdCallback2 adCallback2) {
        this(context, callback, adCallback2, null);
    }

    public AdPositionLoader(Context context, @NonNull TokenHolder callback, AdCallback2 adCallbackData, AdListener2 adListener2) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());

        if (AdConfigManager2.getInstance().hasProductPosition(callback.getTokenId())) {
            appId = callback.getTokenId();
            positionId = AdConfigManager2.getInstance().getPositionId(appId);
        } else {
            appId = null;
            positionId = callback.getTokenId();
        }

        adConfig = adCallbackData;
        loadAdWithListener(adListener2);
        callback2 = callback;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId;
        isRequesting = new AtomicBoolean(false);
        adPool = new AdPositionManager(positionId);
        destroyed2 = false;
    }

    public boolean isActive() {
        return hasState(16);
    }

    public void incrementCounter(String adId) {
        SessionState state = getSession(adId);
        state.setLevel(state.getLevel() + 1);
    }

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

    public void putLoader(String rId, AdLoader loader) {
        getAdCache().putLoader(rId, loader);
    }

    public String getLogTag() {
        return logTag;
    }

    public AdErrorListener getListener() {
        return adListener;
    }

    public void reset() {
        clearState();
        addState(FLAG_256);
        addState(FLAG_2);
        loadAd();
    }

    public int getRetryCountFor(String id) {
        SessionState state = getSession(id);
        return state.getRetryCount();
    }

    public void loadAd(Activity activity, AdCallback2 adCallback2) {
        loadWithActivity(activity, -1, adCallback2);
    }

    public ResponseInfo getAdPool() {
        return adPool.getState();
    }

    public Double getBidLimitEcpm() {
        if (highEcpmConfig == null) {
            return null;
        }

        return highEcpmConfig.bidLimitEcpm;
    }

}
