package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String positionId;
    private final String appId;
    private Context context;
    public String adCacheKey;
    private boolean chainLength;
    private AdLoadChain listener;
    private long lastLoadTime;
    public static long timeoutMillis = 5000;
    private AdCacheBase adStrategy;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private long lastRefreshTime;
    private String requestId;
    private int retryCount;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private long createTime;
    private String adUnitId;
    private String adUnitId2;
    private AdLoader adLoader;
    private static final int BUFFER_SIZE = 1024;
    private static final int BUFFER_SIZE2 = 2048;
    private static final int CHUNK_SIZE = 512;
    private static final int BATCH_SIZE = 32;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;

    /**
     * Receives the position config of an ad position and starts or resumes loading for its owner.
     */
    public static class ConfigCallback implements AdFailureListener {
        private final String posId;
        private final AdPositionLoader owner;

        public ConfigCallback(String posId, AdPositionLoader owner) {
            this.posId = posId;
            this.owner = owner;
        }

        @Override
        public void onConfigReceived(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            if (owner != null && !owner.isRunning()) {
                if (getCallback(owner) != null) {
                    getCallback(owner).onConfigReceived(bean);
                }
                setPositionId2(owner, bean.getVAdPosId());
                setRequestCode(owner, bean.getAdPositionType());
                setPositionId(owner, bean.getAdPositionTypeName());
                getStatsReporter(owner).logBlockTag(bean, posId);

                if (!owner.isErrorState() && !owner.hasState1024()) {
                    owner.adCacheKey = owner.createPositionKey();
                } else {
                    owner.adCacheKey = String.valueOf(bean.getAdPositionType());
                }

                if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                    DebugLogger.logInfo(EventReporter2.emptyDecodedValue, owner.getPositionCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfigManager2.getInstance().setForced();
                }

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
                    AdLoader loader = buildLoader(owner, bean);
                    if (loader != null) {
                        attachLoader(owner, bean, loader, posId);
                        long interval = System.currentTimeMillis() - startTime;
                        if (interval > 1706252762588L) {
                            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                if (owner.isExpired() && getAdLoader(owner) != null) {
                    applyPositionConfig(owner, bean, getAdLoader(owner));
                    DebugLogger.logVerbose(getLabel(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (owner.hasState128() && AdTracker.getTracker().track(owner.adCacheKey) != null) {
                    DebugLogger.logDebugChunked(getLabel(owner), getPositionKey(owner) + " " + getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getStatsReporter(owner).reportCachedAd(bean);
                    if (getAdListener(owner) != null) {
                        getAdListener(owner).onAdLoaded();
                    }
                    long interval = System.currentTimeMillis() - startTime;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                getStatsReporter(owner).reportConfig(bean);
                int adPositionType = bean.getAdPositionType();
                int sampleRatio = AdConfigManager2.getInstance().getAdSource(adPositionType).sampleRatio;
                SessionState session = owner.getOrCreateSlotState(posId);
                long shownTimestamp = session.getOffset();
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    RecordData record = RecordData.fromPositionConfig(bean);
                    record.setPriority(owner.hashCode());
                    EventReporter2.applyPositionLimits(record, bean);
                    record.setModuleId(posId);
                    record.setStrategyLabel(getPositionKey(owner));
                    record.setStartTime(SystemClock.uptimeMillis());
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
                    if (owner.isErrorState()) {
                        record.setEndTime(getCreateTime(owner));
                    } else {
                        record.setEndTime(SystemClock.uptimeMillis());
                    }
                    record.setPreloadCount(0);
                    record.setDuration(sampleRatio);
                    record.setStateBits(owner.getStateBits());
                    if (getAdConfig2(owner) != null) {
                        record.setPayload(getAdConfig2(owner).getPrice());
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
                long currentTime = SystemClock.uptimeMillis();
                session.setSequence(currentTime);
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
                record.setDuration(sampleRatio);
                record.setActive2(bean.isConfigFromCache());
                record.setLocalStgReason(bean.getUseLocalStgReason());
                record.setStateBits(owner.getStateBits());
                if (getAdConfig2(owner) != null) {
                    record.setPayload(getAdConfig2(owner).getPrice());
                }
                record.setScore(owner.getPrice());
                EventReporter2.applyPositionLimits(record, bean);
                session.setHandler(record);

                RecordData record2 = RecordData.fromPositionConfig(bean);
                EventReporter2.applyPositionLimits(record2, bean);
                record2.setModuleId(posId);
                record2.setPriority(owner.hashCode());
                record2.setStrategyLabel(getPositionKey(owner));
                record2.setStartTime(shownTimestamp);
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
                    if (configFromCache) {
                        bs[0] = 29;
                        loadSource = StringDecoder.decode(bs, new byte[]{});
                    } else {
                        bs[0] = 28;
                        loadSource = StringDecoder.decode(bs, new byte[]{});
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
                record2.setDuration(sampleRatio);
                record2.setStateBits(owner.getStateBits());
                if (getAdConfig2(owner) != null) {
                    record2.setPayload(getAdConfig2(owner).getPrice());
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
                setUnitId(owner, posId);
                DebugLogger.logDebugChunked(getLabel(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
                setPreloaded(owner, false);
                getAdConfig(owner).release();
                int mapSize = owner.getChainLength();
                getMainHandler(owner).removeCallbacksAndMessages(null);
                getMainHandler(owner).postDelayed(() -> {
                    long startTime1 = System.currentTimeMillis();
                    resetAd(owner);
                    long interval = System.currentTimeMillis() - startTime1;
                    if (interval > 1706252762588L) {
                        System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, getAdConfig(owner).getTimeout() * mapSize);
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
    }
}
