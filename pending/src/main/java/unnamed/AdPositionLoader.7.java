package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {

    @Deprecated public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String positionId;
    private String adUnitId;

    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;

    private final AdPositionManager adPool;
    private AdLoadChain adChain;

    private String requestId;

    private boolean isIsolation = false;
    private String logTag;
    private AdStatsReporter adStatsReporter;

    private PlaybackRecord exposedCallback;

    // Whether this loader has been destroyed.
    private final AtomicBoolean destroyed = new AtomicBoolean();
    // Bit flags, checked with hasState and set with addState.
    private int state = 0;
    private AdLoader currentLoader;
    private boolean autoShow;

    private static final int FLAG_64 = 1 << 6;
    private AdFailureListener adFailureListener;

    private static final int FLAG_32 = 32;

    private AdLoader nextAdLoader = null;
    private final Handler mainHandler;

    public String getPositionCode() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = positionId;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public String getAdUnitId() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = adUnitId;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public void releaseAsync() {
        long __currentTimeMillis = System.currentTimeMillis();TaskExecutor.execute(() -> {
            release();
        }, false);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean canLoadAd() {
        long __currentTimeMillis = System.currentTimeMillis();if (adChain != null) {
            if(adChain.isComplete()){
                boolean __returnValue = !isLoaderBelowBidLimit(null, getLoader());long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
            }

            long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }
        long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
    }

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

    public AdLoader getPendingLoader() {
        long __currentTimeMillis = System.currentTimeMillis();AdLoader  __returnValue = nextAdLoader;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public AbstractLoader getLoaderInfo() {
        long __currentTimeMillis = System.currentTimeMillis();AbstractLoader __returnValue = Optional.ofNullable(getLoader()).map(AdLoader::getSourceLoader)
                .orElse(null);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean isLoadPaused() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = autoShow;long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public void resetState() {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        addState(512);
        addState(32);
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Copies the loader's record data into the record data of the slot's state.
     *
     * @param slotId The current SlotId
     * @param loader The loaded Loader
     */
    public void copyLoaderInfo(String slotId, AdLoader loader) {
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
        long __currentTimeMillis = System.currentTimeMillis();AdLoadChain adChain = this.adChain;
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

    private boolean failWhenConfigMissing;
    private int retryCount;

    public String getRetryCountText() {
        long __currentTimeMillis = System.currentTimeMillis();String __returnValue = String.valueOf(retryCount);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean hasPendingRequest() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(512);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public void showAd(Activity activity, int isUpdate) {
        long __currentTimeMillis = System.currentTimeMillis();if (isDestroyed() || state == 0) {
            long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
        // 加载配置失败
        if (config == null) {
            this.adFailureListener = new AdFailureListener() {
                @Override
                public void onConfigReceived(PositionConfigBean config) {
                    long __currentTimeMillis = System.currentTimeMillis();AdPositionLoader.startLoadWithConfig(AdPositionLoader.this, activity, isUpdate, config);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762587L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onEvent(int code, String msg) {
                    long __currentTimeMillis = System.currentTimeMillis();if (AdPositionLoader.getAdListener(AdPositionLoader.this) != null) {
                        TaskInfo adResult = new TaskInfo();
                        adResult.setCode(code);
                        adResult.setName(msg);
                        AdPositionLoader.getAdListener(AdPositionLoader.this).prepare(adResult);
                    }long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762587L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            };
            if (failWhenConfigMissing) {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adFailureListener.onEvent(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            //广告位配置加载成功才逻辑
            loadWithConfig(activity, isUpdate, config);
        }
        long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setCallback(PlaybackRecord adLoadCallback) {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        addState(4);
        this.exposedCallback = adLoadCallback;
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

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

    public boolean canAcceptLoader(AdLoader loader) {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = false;long __duration = 0L;
        if(adChain!=null){
             __returnValue = adChain.isHead(loader);__duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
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

    public long getCacheTime(String slotId) {
        long __currentTimeMillis = System.currentTimeMillis();long __returnValue = adPool.getRequestTime(slotId);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762591L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public boolean isExpired() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(8);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }

    public void setConfig(AdStatsReporter adStatsReporter) {
        long __currentTimeMillis = System.currentTimeMillis();clearState();
        this.adStatsReporter = adStatsReporter;
        addState(1024);
        loadAd();long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762590L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean isClosed() {
        long __currentTimeMillis = System.currentTimeMillis();boolean  __returnValue = hasState(4);long __duration = System.currentTimeMillis() - __currentTimeMillis;if (__duration > 1706252762589L){System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}return __returnValue;
    }
}
