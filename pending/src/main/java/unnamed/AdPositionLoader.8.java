package unnamed;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位加载器：为广告位挑选可用的加载器并记录加载结果。
 */
public class AdPositionLoader {

    private final AdPositionManager adPool;

    private static final int FLAG_8 = 8;

    private final String positionId;

    private String adUnitId2;

    private PlaybackRecord adLoadCallback;

    private AdLoadChain listener;

    private boolean autoShowEnabled;

    private int retryCount;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private AdLoader pendingLoader = null;

    public String adCacheKey;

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
        record.setSessionId(adPool.getAdId());
        boolean loaded;
        if (!isEnabled) {
            AdLoader adLoader = getLoader();
            long requestTime = record.getTimestamp();
            long uptimeMillis = SystemClock.uptimeMillis();
            // 暂存的加载器出价更高时优先使用
            if (pendingLoader != null && pendingLoader.getPositionId().equals(slotName) && (adLoader == null
                    || adLoader.getEcpm() < pendingLoader.getEcpm())) {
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
                    DebugLogger.logInfoChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isClosed()) {
                        record.setAdSource(record.getUserAgent());
                        record.setRegion(record.getReferrer());
                        record.setWeight(record.getScore3());
                        record.setDetail(record.getEndpoint());
                        record.setStartTime2(SystemClock.elapsedRealtime() - this.adLoadCallback.getTimestamp());
                    }
                    selectedRecord = record;
                } else {
                    selectedRecord = adLoader.getRecord();
                    selectedRecord.setSlotName(adLoader.getSourceName());

                    if (isClosed()) {
                        selectedRecord.setAdSource(adLoader.getSourceName());
                        selectedRecord.setRegion(adLoader.getAdInfo().getRegion());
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
                if (isClosed()) {
                    selectedRecord.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedRecord.setBatchSize(this.adLoadCallback.getName());
                    selectedRecord.setLabel2(this.adLoadCallback.getLabel());
                    selectedRecord.setPrice(this.adLoadCallback.getWeight());
                    selectedRecord.setStrategyTag(this.adLoadCallback.getSource());
                } else if (hasState512()) {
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

                long requestStart = sessionState.getSequence();
                long costTime = uptimeMillis - requestStart;
                if (costTime <= 0) {
                    costTime = SystemClock.uptimeMillis() - requestStart;
                }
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

                sessionState.setEnabled(true);
                if (sessionState.isActive()) {
                    sessionState.setActive(false);
                    adPool.cacheNode(this.listener);
                }

                // 记录本次选中的出价信息
                RecordData loaderRecord = adLoader.getRecord();
                BidRecordStore store = BidRecordStore.getInstance();
                store.putRecord(
                        true,
                        loaderRecord.getAdUnitKey(),
                        adLoader.getSourceId(),
                        loaderRecord.getSlotName(),
                        adLoader.getSourceName(),
                        adLoader.getPlatform(),
                        loaderRecord.getScoreOrDefault(),
                        loaderRecord.getReferrer(),
                        false,
                        System.currentTimeMillis());

                loaded = true;
            } else {

                recordStatus(record, getAdPool());
                if (isClosed()) {
                    record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasState512()) {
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

    public String getCount() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(this.retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = this.adUnitId2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
