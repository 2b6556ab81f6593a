/*
 * Keeps a running ad-revenue tally that survives restarts by storing it as JSON in MMKV. The
 * constructor restores the last saved record, or starts at zero. Each successful ad load goes
 * through onLoadSuccess to recordEcpmRevenue, which drops the event if the SyncService's last sync
 * is more than 24 hours old. Otherwise it hands the eCPM to EcpmRequester, whose callback runs
 * recordRevenue. Under a write lock, recordRevenue bumps the show count, adds the revenue, derives
 * a rounded value, reports a change through Callback2.onError and saves the record again.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCountPolicy {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key that recordRevenue writes the record under; the constructor reads with its own decoded
     * key.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write side is taken, in recordRevenue, so each read-modify-persist of the three
     * counters below runs as one unit.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = KeyValueStorage.getMmkv("ad_revenue");
    private int showCount = 0;
    /**
     * Running sum of every revenue value passed to recordRevenue; it is saved under the
     * accumulativeEcpm JSON key.
     */
    private BigDecimal totalRevenue;
    /**
     * Value derived from totalRevenue at the last update, compared against the next one; it is
     * saved under the accumulativeArpu JSON key.
     */
    private BigDecimal lastEcpm;

    /**
     * The annotations fix the stored JSON keys, so renaming these Java fields does not change the
     * saved format or break reading older saves.
     */
    public static class RevenueRecord {
        @JSONField(name = "accumulativeARPU") public String accumulativeArpu;
        @JSONField(name = "currentAdShowCount") public int adShowCount;
        @JSONField(name = "accumulativeEcpm") public String accumulativeEcpm;
        private RevenueRecord() {}

        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long t1 = System.currentTimeMillis();
            
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(record);
            
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1706252762603L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * A missing or empty string, or a parse that yields null, leaves the counters at their
     * defaults, and the checks below make both decimals zero.
     */
    public AdRevenueTracker() {
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueRecord record = JSON.parseObject(json, RevenueRecord.class);
            if (record != null) {
                showCount = record.adShowCount;
                totalRevenue = new BigDecimal(record.accumulativeEcpm);
                lastEcpm = new BigDecimal(record.accumulativeArpu);
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * The count and sum are updated and saved even when userService is null; only the change
     * callback depends on it.
     */
    private void recordRevenue(String adId, SyncService userService, Callback2 callback2, BigDecimal result) {
        long t1 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());
            
            showCount = showCount + 1;
            totalRevenue = totalRevenue.add(result);
            
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            
            // This is the total divided by ten, kept to three decimals and rounded away from zero.
            // For example, a total of 12.3456 gives 1234.56 / 1000 = 1.23456, which becomes 1.235.
            BigDecimal currentEcpm = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm.toString());
            
            if (userService != null) {
                long lastSyncTime = userService.getLastSyncTime();
                long currentTime = System.currentTimeMillis();
                // 86400000 ms is 24 hours; a sync older than that suppresses the callback but not
                // the update.
                if (currentTime - lastSyncTime <= 86400000L) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal and do not trigger
                    // the callback.
                    if (currentEcpm.compareTo(lastEcpm) != 0) {
                        DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback2 != null) {
                            // The new value goes out as a string while the write lock is still
                            // held, so the callback must not call back into recordRevenue on
                            // another thread and wait for it.
                            callback2.onError(currentEcpm.toString());
                        }
                    }
                } else {
                    DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // This updates on every call, whether or not the callback fired, so the next
            // comparison is against this value.
            lastEcpm = currentEcpm;
            
            String json = RevenueRecord.toJson(showCount, totalRevenue.toString(), lastEcpm.toString());
            storage.encode(STORAGE_KEY, json);
            
        } finally {
            lock.writeLock().unlock();
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1706252762603L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void recordEcpmRevenue(String adId, double ecpm, Callback2 callback2) {
        long t1 = System.currentTimeMillis();
        SyncService userService = ComponentRegistry.get(SyncService.class);
        if (userService != null) {
            long lastSyncTime = userService.getLastSyncTime();
            long currentTime = System.currentTimeMillis();
            // A stale sync drops the event completely: no dispatch, no count increment, nothing
            // saved.
            if (currentTime - lastSyncTime > 86400000L) {
                DebugLogger.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - t1;
                if (duration > 1706252762603L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        
        // EcpmRequester turns the eCPM into a decimal revenue. recordRevenue runs when that
        // callback fires and receives the same userService checked here.
        EcpmRequester.getInstance().dispatchDecimal(ecpm, revenue -> recordRevenue(adId, userService, callback2, revenue));
        
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1706252762603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadSuccess(AdLoader adLoader, Callback2 callback2) {
        long t1 = System.currentTimeMillis();
        recordEcpmRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback2);
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1706252762603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFailureListener(Callback2 callback2) {
        long t1 = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1706252762603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long t1 = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - t1;
        if (duration > 1706252762603L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
