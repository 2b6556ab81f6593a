/*
 * Keeps one bid record per integer slot in a sorted concurrent map and mirrors the whole map as
 * JSON in an MMKV store, so records survive restarts. The single instance is built on first use
 * through the nested holder, and its constructor loads any saved JSON before returning. putRecord
 * stores or replaces a slot's record, and buildInfoMap turns a live record into a string map,
 * pruning it once it is older than a day. markShowed flags a record whose source session matches.
 * Every change queues a background save of the full map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String reservedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key for the JSON snapshot inside the store; the store itself is opened under a separate,
     * identical literal, so changing one leaves the other untouched.
     */
    private static final String cacheKey = "bid_records";
    /**
     * Keyed by slot number; the concurrent map lets callers and the background save thread read
     * and write at once, and it rejects null keys and values.
     */
    private final Map<Integer, BidRecordBean> bidRecords;
    private final MMKV kvStore;

    /**
     * Holder idiom: the JVM creates instance once, thread-safely, when Holder is first
     * initialized, which happens on the first get call.
     */
    public static final class Holder {
        private static final BidRecordStore instance = new BidRecordStore();

        private Holder() {
        }

        public static BidRecordStore get() {
            long currentTimeMillis = System.currentTimeMillis();
            BidRecordStore bidRecordStore = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762611L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bidRecordStore;
        }
    }

    /**
     * True when ConfigLookup returns a non-null adapter for the decoded name.
     */
    private boolean setLocalExtensionParams0() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = ConfigLookup.findAdapter(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    public static BidRecordStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BidRecordStore bidRecordStore = Holder.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bidRecordStore;
    }

    /**
     * Serializes the entire map, not just the changed slot, so each save overwrites the stored
     * string with a full snapshot; iteration over the concurrent map is weakly consistent, so
     * changes made during serialization may or may not be included.
     */
    private void saveRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        String jSONString = JSON.toJSONString(this.bidRecords);
        DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + jSONString);
        this.kvStore.encode(cacheKey, jSONString);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The empty default means a first run, or a missing key, leaves the map empty; the
     * TypeReference turns the JSON's string keys back into Integer slots and the values into
     * BidRecordBean.
     */
    private void loadRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        String decodeString = this.kvStore.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(decodeString)) {
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + decodeString);
            Map map = JSON.parseObject(decodeString, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // A null or empty parse result adds nothing, so the in-memory map keeps whatever it
            // already holds.
            if (map != null && !map.isEmpty()) {
                this.bidRecords.putAll(map);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Both fields must be set before loadRecords, which reads kvStore and fills bidRecords.
     */
    private BidRecordStore() {
        this.bidRecords = new ConcurrentSkipListMap();
        this.kvStore = KeyValueStorage.getMmkv("bid_records");
        loadRecords();
    }

    /**
     * Runs the save off the calling thread; quick successive changes each queue a save, and since
     * each one writes the current full snapshot, the last to run decides what is stored.
     */
    private void scheduleSave() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BidRecordStore.this.saveRecords();
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 86400000 ms is 24 hours and the test is strictly greater: a record requested exactly
     * 86400000 ms ago is still live, and one millisecond later it is expired.
     */
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    public void putRecord(boolean z, String str, String str2, String str3, String str4, int i, double d, String str5, boolean z2, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + str2 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + d + StringDecoder.decode(new byte[]{},
                new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                new byte[]{}) + str3 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + str4 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + str5 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + z + StringDecoder.decode(new byte[]{},
                new byte[]{}) + str + StringDecoder.decode(new byte[]{},
                new byte[]{}) + z2 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + j);
        // Nothing is stored or saved unless both str2 and str4 are non-null.
        if (str2 != null && str4 != null) {
            BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(i));
            if (bidRecordBean != null && DebugLogger.isEnabled()) {
                DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(bidRecordBean));
            }
            // Replacement happens when the slot is empty, the old record is expired, the session
            // differs or the new ecpm is higher; e.g. stored ecpm 5.0 in the same session keeps
            // its record for d = 4.0 or 5.0 and is replaced for d = 6.0. Since str.equals runs
            // only after the null and expiry checks, str must be non-null whenever a live record
            // exists.
            if (bidRecordBean == null || isExpired(bidRecordBean) || !str.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < d) {
                this.bidRecords.put(Integer.valueOf(i), new BidRecordBean(str, str2, str3, str4, i, d, str5, z2, j));
                scheduleSave();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762611L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762611L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null when slot i has no record or its record has expired; the expired case also
     * removes the record and queues a save, so reading prunes the store.
     */
    public ArrayMap<String, String> buildInfoMap(int i, boolean z) {
        ArrayMap<String, String> arrayMap;
        long currentTimeMillis = System.currentTimeMillis();
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(i));
        if (bidRecordBean != null) {
            if (!isExpired(bidRecordBean)) {
                ArrayMap<String, String> arrayMap2 = new ArrayMap<>();
                // Exactly one of these entries is added, chosen by sourceType; any other value,
                // including null, falls through to the final branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Price is (minimum price + ecpm) × 100, truncated toward zero by the int cast;
                // e.g. 0.5 + 1.234 = 1.734 gives 173.4, stored as "173".
                arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ((int) ((AdConfigManager2.getInstance().getMinPrice().doubleValue() + bidRecordBean.ecpm) * 100.0d)));
                // Entry whose value is one of two decoded strings chosen by the caller's flag z.
                arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Entry reflecting whether markShowed has flagged this record.
                arrayMap2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayMap = arrayMap2;
            } else {
                this.bidRecords.remove(Integer.valueOf(i));
                scheduleSave();
                arrayMap = null;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762611L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return arrayMap;
        }
        arrayMap = null;
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1706252762611L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return arrayMap;
    }

    /**
     * Only str2 decides the match against the record's sourceSessionId; str is only logged.
     */
    public void markShowed(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + str2 + StringDecoder.decode(new byte[]{},
                new byte[]{}) + i + StringDecoder.decode(new byte[]{},
                new byte[]{}) + str);
        BidRecordBean bidRecordBean = this.bidRecords.get(Integer.valueOf(i));
        // A null str2 never matches, and a missing slot is ignored.
        if (bidRecordBean != null && str2 != null && str2.equals(bidRecordBean.sourceSessionId)) {
            // The bean is changed in place inside the map rather than re-put, so the queued save
            // serializes this same object with the flag set.
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762611L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
