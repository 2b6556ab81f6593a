/*
 * Accumulates per-day ad revenue statistics from successful ad loads and persists them in an MMKV
 * store. onLoadSuccess takes the source type and eCPM from the loader, recordEcpm converts the
 * eCPM to BigDecimal through dispatchDecimal, and recordRevenue updates the show count, eCPM sum
 * and derived ARPU under a write lock. The counters live in one shared singleton. They are
 * restored from cached JSON in the constructor, reset when the cached day differs from today, and
 * written back to the store after each record.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmRequester implements AdCountPolicy {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String fallbackKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Key for the first recorded date; only isFirstToday reads or writes it.
     */
    private static final String lastDateKey = "last_date";

    /**
     * Key holding the CacheData JSON that the constructor reads and recordRevenue writes.
     */
    private static final String statsKey = "ecpm_stats";

    public static EcpmRequester getInstance() {
        EcpmRequester t = SingletonHolder.getInstance();
        return t;
    }

    /**
     * The write lock is held for all of recordRevenue, so the count, sums, day and stored JSON
     * change together.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Formats to the day, so two timestamps give equal strings only when they fall on the same
     * local calendar date.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
    );

    private final MMKV store = KeyValueStorage.getMmkv("ad_ecpm");

    private int adShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeARPU;
    /**
     * Date string of the last record, compared with today to decide whether the daily totals
     * reset.
     */
    private String cacheDay;

    /**
     * Restores counters from the stored JSON. When nothing is stored or parsing yields null, both
     * sums start at zero and cacheDay stays null, so the first record resets and begins a new day.
     */
    private EcpmRequester() {
        String cacheStr = store.getString(
                statsKey,
                null
        );

        if (!TextUtils.isEmpty(cacheStr)) {

            CacheData t = JSON.parseObject(cacheStr, CacheData.class);
            if (t != null) {
                this.adShowCount = t.adShowCount;
                this.accumulativeEcpm = new BigDecimal(t.accumulativeEcpm);
                this.accumulativeARPU = new BigDecimal(t.accumulativeARPU);
                this.cacheDay = t.cacheDayARPU;
            }
        }

        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }

        if (this.accumulativeARPU == null) {
            this.accumulativeARPU = new BigDecimal(0);
        }
    }

    private boolean isSameDay(String cacheDay) {

        // A missing day counts as a different day, which forces the reset branch in recordRevenue.
        if (TextUtils.isEmpty(cacheDay)) {

            return false;
        }

        String today = dateFormat.format(System.currentTimeMillis());

        boolean isSameDay = cacheDay.equals(today);

        return isSameDay;
    }

    /**
     * 首次调用时记下当天日期，之后判断记下的日期是否为今天
     */
    private boolean isFirstToday() {
        String dd = store.getString(lastDateKey, null);

        // The date is written only when absent, so afterwards the result is true only on that same
        // calendar date.
        if (TextUtils.isEmpty(dd)) {
            dd = dateFormat.format(System.currentTimeMillis());
            store.putString(lastDateKey, dd);
            return true;
        } else {
            return dd.equals(dateFormat.format(System.currentTimeMillis()));
        }
    }

    public interface RevenueCallback {
        void onRevenueValue(BigDecimal amount);
    }

    /**
     * JSON shape of the persisted stats. The JSONField names set the stored keys; for example,
     * adShowCount is saved as currentAdShowCount.
     */
    public static class CacheData {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayARPU;

        private CacheData() {

        }

        /**
         * Sums are passed as BigDecimal strings so the constructor can reload them exactly with
         * new BigDecimal.
         */
        public static String toJson(
                int adShowCount,
                String accumulativeEcpm,
                String accumulativeARPU,
                String cacheDayARPU
        ) {
            CacheData t = new CacheData();
            t.adShowCount = adShowCount;
            t.accumulativeEcpm = accumulativeEcpm;
            t.accumulativeARPU = accumulativeARPU;
            t.cacheDayARPU = cacheDayARPU;

            String s = JSON.toJSONString(t);

            return s;
        }
    }

    /**
     * 累计当天的展示次数与ecpm，换算ARPU，变化时回调给业务方，并缓存结果
     *
     * @param adType
     * @param callback
     * @param dayEcpm
     */
    private void recordRevenue(String adType, Callback2 callback, final BigDecimal dayEcpm) {
        lock.writeLock().lock();
        try {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adType);

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dayEcpm);

            // Evaluated before any state changes, so the check uses the day of the previous
            // record.
            boolean isSameDay = this.isSameDay(this.cacheDay);

            // 跨天后清零当天累计数据
            if (!isSameDay) {
                this.adShowCount = 0;
                this.accumulativeEcpm = new BigDecimal(0);
                this.accumulativeARPU = new BigDecimal(0);
            }

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeARPU.toString());

            this.adShowCount++;
            this.accumulativeEcpm = this.accumulativeEcpm.add(dayEcpm);

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adShowCount);
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulativeEcpm.toString());

            // 累计ecpm * 100 / 1000，保留三位小数并向上取整
            BigDecimal decimal = this.accumulativeEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            // Example: a sum of 12.3456 becomes 1234.56, then 1234.56 / 1000 = 1.23456, which
            // rounds up at three places to 1.235.
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());

            if (isFirstToday()) {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The callback fires only when the new ARPU differs from the previous one.
                // compareTo compares by value, so 1.230 and 1.23 count as equal. The callback
                // receives the ARPU as a string through onError.
                if (decimal.compareTo(accumulativeARPU) != 0) {
                    DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (callback != null) {
                        callback.onError(decimal.toString());
                    }
                }
            } else {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Assigned after the comparison, so the next call compares against this value.
            this.accumulativeARPU = decimal;
            // Refreshing cacheDay marks today as recorded, so later records on the same day do not
            // reset the totals.
            this.cacheDay = dateFormat.format(System.currentTimeMillis());

            String cacheStr = CacheData.toJson(
                    this.adShowCount,
                    this.accumulativeEcpm.toString(),
                    this.accumulativeARPU.toString(),
                    this.cacheDay
            );

            // Written on every record, so a restart resumes the day's totals.
            store.putString(statsKey, cacheStr);
        } finally {
            // Released in finally, so an exception from logging, JSON or the store never leaves
            // the lock held.
            lock.writeLock().unlock();
        }
    }

    /**
     * The lambda runs synchronously inside dispatchDecimal, so recordRevenue finishes before this
     * method returns.
     */
    private void recordEcpm(String adType, double ecpm, Callback2 callback) {

        dispatchDecimal(ecpm, (finalARPU -> {
            recordRevenue(adType,callback, finalARPU);

        }));

    }

    @Override
    public void onLoadSuccess(AdLoader loader, Callback2 callback) {

        // A null loader records nothing and never invokes the callback.
        if (loader == null) {
            return;
        }

        recordEcpm(loader.getSourceType(), loader.getEcpm(), callback);

    }

    @Override
    public void setFailureListener(Callback2 callback) {
    }

    public void dispatchDecimal(double ecpm, RevenueCallback callback) {
        // BigDecimal.valueOf uses the double's shortest string form, so an eCPM of 0.1 becomes
        // exactly 0.1 rather than its binary expansion.
        callback.onRevenueValue(BigDecimal.valueOf(ecpm));
    }

    @Override
    public int getPriority() {
        return 10;
    }

    public BigDecimal getAccumulativeARPU() {
        return this.accumulativeARPU;
    }

    /**
     * The holder class delays construction, and with it the store read, until the first
     * getInstance call. Class initialization guarantees the instance is built once.
     */
    public static class SingletonHolder {
        private final static EcpmRequester instance = new EcpmRequester();

        private SingletonHolder() {
        }

        public static EcpmRequester getInstance() {
            return instance;
        }
    }
}
