/*
 * Keeps a daily and an all-time visit count in an MMKV store, as one DailyUsageRecord serialized
 * with fastjson. recordVisit loads the record or starts a new one, resets the daily count when the
 * last visit was not today, raises both counts, stamps the current time and writes the record
 * back.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object DailyUsageStore {
    private val STORE_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val RECORD_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveRecord(record: DailyUsageRecord) {
        // If MMKV returns no instance for the ID, the record is silently not saved.
        val kv = MMKV.mmkvWithID(STORE_ID) ?: return
        kv.encode(RECORD_KEY, JSON.toJSONString(record))
    }

    /**
     * Returns null when the store is missing, the stored string is empty, or parsing throws,
     * because every exception is swallowed.
     */
    fun loadRecord(): DailyUsageRecord? {
        val kv = MMKV.mmkvWithID(STORE_ID)
        try {
            val content = kv?.decodeString(RECORD_KEY, "")
            return if (TextUtils.isEmpty(content)) null else JSON.parseObject(content, DailyUsageRecord::class.java)
        } catch (ignored: Exception) {

        }
        return null
    }

    fun recordVisit() {
        val record = loadRecord() ?: DailyUsageRecord()
        val todayCount = record.visitsToday
        val totalCount = record.visitsTotal
        // The last visit was yesterday with visitsToday 5, so this gives 1; a visit earlier today
        // gives 6. visitsTotal rises either way.
        if (DateUtils.isToday(record.lastVisitMillis)) {
            record.visitsToday = todayCount + 1
        } else {
            record.visitsToday = 1
        }
        record.visitsTotal = totalCount + 1
        record.lastVisitMillis = System.currentTimeMillis()
        saveRecord(record)
    }


}
