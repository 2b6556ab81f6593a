/*
 * Keeps report-template sections in the MMKV store named by storeName, each saved as a fastjson
 * string under its title, plus a comma-joined list of titles under keyListKey. loadCache first
 * tries a soft-referenced copy in memoryCache, and otherwise rebuilds a ReportTemplate from the
 * store with every stored section placed in its backup list. cacheAndPersist sets the memory copy
 * at once, then rewrites the title list on TaskExecutor and deletes entries and strategy files for
 * titles that dropped out. saveAsync and updateRecord write single sections in the background.
 * hasCachedData reports whether a title list is stored.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvRecordCache {
    /**
     * MMKV store id passed to MmkvFactory.openMmkv by every read and write in this class.
     */
    public static final String storeName = "ad_strategy";
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key into memoryCache; hasCachedData also reads it from MMKV, and since its text equals
     * keyListKey, that read returns the stored title list.
     */
    public static final String cacheKey = "strategy_keys";
    /**
     * Holds the millis of the last title-list rewrite, set only in writeAll.
     */
    public static final String lastUpdateKey = "strategy_update_time";
    /**
     * Comma-joined section titles; loadFromDisk splits it on ',' to find which entries to read, so
     * a title that contains a comma is read back as two keys.
     */
    private static final String keyListKey = "strategy_keys";
    // Soft-referenced in-memory copy of the loaded template
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Stores one section under its title in the background and logs its title and row count; it
     * updates neither memoryCache nor the title list, so loadFromDisk finds the section only if
     * writeAll has already listed its title.
     */
    public static void saveAsync(ReportTemplate.Section record) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long t = System.currentTimeMillis();
            writeRecord(MmkvFactory.openMmkv(storeName), record);
            long cost = System.currentTimeMillis() - t;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // check follows each timed block below.
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getRows().size());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762549L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the title list is missing or empty; otherwise every stored section goes
     * into backupSections and the primary sections stay unset. Titles whose entry is empty are
     * skipped, so list "a,b" with only "a" stored yields one backup section.
     */
    private static ReportTemplate loadFromDisk() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.openMmkv(storeName);
        long t = System.currentTimeMillis();
        ReportTemplate result = null;
        try {
            try {
                String keyList = mmkv.decodeString(keyListKey);
                String[] keys = TextUtils.isEmpty(keyList) ? null : keyList.split(",");
                if (keys == null || keys.length == 0) {
                    return null;
                }
                result = new ReportTemplate();
                ArrayList<ReportTemplate.Section> backSections = new ArrayList<>();
                result.setBackupSections(backSections);
                for (String key : keys) {
                    String json = mmkv.decodeString(key);
                    if (!TextUtils.isEmpty(json)) {
                        backSections.add(JSON.parseObject(json, ReportTemplate.Section.class));
                    }
                }
            } catch (Exception e) {
                // A read or parse failure is reported with the exception message; result keeps
                // what was built so far, so a partly filled template can be returned, or null if
                // the list read itself failed.
                FeedbackResult feedbackResult = new FeedbackResult();
                feedbackResult.resultInfo = e.getMessage();
                feedbackResult.errorType = StringDecoder.decode(new byte[]{-59, -65, -127, -36, -66, -82, -39, -66, -101, -41, -77, -123, -44, -70, -81, -42, -107, -89, -34, -92, -105}, new byte[]{});
                EventReporter2.report(feedbackResult);
            }
        } finally {
            // The finally block also runs on the early null return, so the debug log and timing
            // happen on every path.
            DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - t));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Replaces the rows of each cached section whose title matches record's, then persists that
     * section in the background. Sections and backups are merged in a HashSet, so entries equal
     * under Section's equals are handled once. With no cached data or no matching title, nothing
     * is changed or written.
     */
    public static void updateRecord(ReportTemplate.Section record) {
        long startTime = System.currentTimeMillis();
        ReportTemplate cache = loadCache();
        Set<ReportTemplate.Section> sourceSet = new HashSet<>();
        if (cache != null) {
            if (cache.getSections() != null) {
                sourceSet.addAll(cache.getSections());
            }
            if (cache.getBackupSections() != null) {
                sourceSet.addAll(cache.getBackupSections());
            }
        }
        if (sourceSet.size() > 0) {
            for (ReportTemplate.Section v : sourceSet) {
                if (record.getTitle().equals(v.getTitle())) {
                    // v is the same object held by the template in memoryCache, so later loadCache
                    // calls see the new rows without a disk read.
                    v.setRows(record.getRows());
                    TaskExecutor.execute(() -> {
                        long t = System.currentTimeMillis();
                        writeRecord(MmkvFactory.openMmkv(storeName), v);
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1706252762549L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + v.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getRows().size());
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762549L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the section's JSON under its title, the same key loadFromDisk reads for that title
     * and removeStaleKeys deletes.
     */
    @WorkerThread
    private static void writeRecord(MMKV mmkv, ReportTemplate.Section record) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(record);
        mmkv.encode(record.getTitle(), json);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762549L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rewrites only the title list and update time, not the section entries; titles come from
     * sections first and then backups, so sections A and backup B give "A,B". Errors are logged
     * and not rethrown.
     */
    @WorkerThread
    private static void writeAll(ReportTemplate template) {
        long startTime = System.currentTimeMillis();
        if (template == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvFactory.openMmkv(storeName);
        mmkv.remove(indexKey);
        StringBuilder builder = new StringBuilder();
        List<ReportTemplate.Section> sourceList = new ArrayList<>();
        if (template.getSections() != null) {
            sourceList.addAll(template.getSections());
        }
        if (template.getBackupSections() != null) {
            sourceList.addAll(template.getBackupSections());
        }
        try {
            for (int i = 0; i < sourceList.size(); i++) {
                builder.append(sourceList.get(i).getTitle());
                // Commas go only between titles, so the list has no trailing empty key when split.
                if (i != sourceList.size() - 1) {
                    builder.append(",");
                }
            }
            String key = builder.toString();
            // The previous list is read before it is overwritten so removeStaleKeys can compare
            // old and new titles.
            String oldValue = mmkv.decodeString(keyListKey);
            mmkv.encode(keyListKey, key);
            mmkv.encode(lastUpdateKey, System.currentTimeMillis());
            removeStaleKeys(mmkv, oldValue, key);
            DebugLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1706252762549L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries the memory copy first; the soft reference can be cleared under memory pressure, after
     * which the template is rebuilt from disk. A null disk result is not cached, so each call
     * rereads the store while it is empty.
     */
    public static ReportTemplate loadCache() {
        long startTime = System.currentTimeMillis();
        SoftReference<Object> ref = memoryCache.get(cacheKey);
        Object cached = ref != null ? ref.get() : null;
        if (cached instanceof ReportTemplate) {
            ReportTemplate result = (ReportTemplate) cached;
            long cost2 = System.currentTimeMillis() - startTime;
            if (cost2 > 1706252762549L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        ReportTemplate result2 = loadFromDisk();
        if (result2 != null) {
            memoryCache.put(cacheKey, new SoftReference<>(result2));
        }
        long cost22 = System.currentTimeMillis() - startTime;
        if (cost22 > 1706252762549L) {
            System.out.println(cost22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    // Removes stored entries whose keys are missing from the new key list
    private static void removeStaleKeys(MMKV mmkv, String oldKeyList, String newKeyList) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldKeyList)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each old title is searched linearly in the new list; old "a,b,c" against new "a,c"
        // removes only "b", both its MMKV entry and its strategy file in AdStrategyManager.
        String[] oldKeys = oldKeyList.split(",");
        String[] newKeys = newKeyList.split(",");
        for (String oldKey : oldKeys) {
            boolean exists = false;
            int length = newKeys.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (oldKey.equals(newKeys[i])) {
                    exists = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!exists) {
                mmkv.remove(oldKey);
                AdStrategyManager manager = AdStrategyManager.getInstance();
                manager.deleteFile(manager.getValidStrategyFile(oldKey));
            }
        }
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1706252762549L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing for a null template or one with no backup sections, even if primary sections
     * are set. The memory copy is set before the background write so loadCache returns this
     * template right away.
     */
    public static void cacheAndPersist(ReportTemplate template) {
        long startTime = System.currentTimeMillis();
        if (template == null || template.getBackupSections() == null || template.getBackupSections().isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        memoryCache.put(cacheKey, new SoftReference<>(template));
        TaskExecutor.execute(() -> {
            long t = System.currentTimeMillis();
            writeAll(template);
            long cost2 = System.currentTimeMillis() - t;
            if (cost2 > 1706252762549L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1706252762549L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the string under cacheKey is non-empty, i.e. a title list is stored; a read
     * failure is reported and yields false.
     */
    public static boolean hasCachedData() {
        long startTime = System.currentTimeMillis();
        String jsonStr = null;
        boolean empty;
        try {
            jsonStr = MmkvFactory.openMmkv(storeName).decodeString(cacheKey, null);
            empty = TextUtils.isEmpty(jsonStr);
        } catch (Exception e) {
            FeedbackResult feedbackResult = new FeedbackResult();
            feedbackResult.resultInfo = jsonStr;
            feedbackResult.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.report(feedbackResult);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762549L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean hasData = !empty;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762549L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData;
    }
}
