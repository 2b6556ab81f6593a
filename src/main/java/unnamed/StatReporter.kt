/*
 * Uploads an integer statistic through StatisticNetModel only when it is greater than the last
 * successfully reported value. That value is kept as a threshold in memory and in the default MMKV
 * instance under thresholdKey. loadThreshold reads MMKV lazily, with -5 marking "not read".
 * saveThreshold runs only from the success callback, so a failed upload leaves the threshold
 * unchanged and the same value can be sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatReporter {
    @JvmField
    val prefKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    
    @JvmField
    val thresholdKey: String = "stat_threshold"
    
    const val CODE_NONE: Int = -1
    const val CODE_NETWORK: Int = -3
    const val CODE_TIMEOUT: Int = -2
    const val CODE_PARSE: Int = -4
    // -5 means the value has not been read from MMKV yet
    private var cachedThreshold: Int = -5
    
    private fun onReportError(code: Int, error: VolleyError?) {
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
    }
    
    private fun loadThreshold(): Int {
        val fallback: Int = -5
        
        // A missing entry returns the sentinel -5, so the next call reads MMKV again. A null
        // default instance also yields -5 through fallback.
        if (cachedThreshold == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedThreshold = mmkv?.getInt(thresholdKey, -5) ?: fallback
        }
        
        return cachedThreshold
    }
    
    private fun onReportSuccess(code: Int, response: JSONObject?) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // The reported value becomes the new threshold. For example, after reporting 7, report(7)
        // or report(5) returns early and report(8) uploads.
        saveThreshold(code)
    }
    
    private fun saveThreshold(value: Int) {
        cachedThreshold = value
        val mmkv = MMKV.defaultMMKV()
        // With a null default instance, only the in-memory threshold changes, so it lasts for this
        // process alone.
        if (mmkv != null) {
            mmkv.putInt(thresholdKey, value)
        }
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + value
    }
    
    /**
     * While the threshold is still the sentinel -5, any value above -5 passes. For example,
     * report(0) uploads when nothing is stored.
     */
    fun report(value: Int) {
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + value + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + loadThreshold()
        
        // Only values above the last reported one are sent
        if (value <= loadThreshold()) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            return
        }
        
        // Exceptions from starting the upload are caught and not rethrown, so report does not
        // throw here.
        try {
            StatisticNetModel.getInstance().uploadValue(
                value,
                { response -> onReportSuccess(value, response) },
                { error -> onReportError(value, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + e
        }
        
    }
}
