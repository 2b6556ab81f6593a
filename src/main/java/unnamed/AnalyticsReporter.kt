/*
 * Builds small JSON funnel events and hands each one to EventSender under the "funnel" channel.
 * Every payload carries a name, a numeric type from 1 to 6 that marks the step, and a flag taken
 * from EventTracker3. The start, detail and notice reports each have their own AtomicBoolean, so
 * each is sent at most once per process, even when callers race. Index state, progress and flag
 * reports are sent on every call.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsReporter {
    /**
     * compareAndSet sets the flag before the send, so a racing second caller sends nothing; none
     * of these flags is ever reset.
     */
    private val sentStartOnce = AtomicBoolean(false)
    private val sentDetailOnce = AtomicBoolean(false)
    private val sentNoticeOnce = AtomicBoolean(false)
    private val sentFinalOnce = AtomicBoolean(false)

    fun reportStartOnce() {
        if (sentStartOnce.compareAndSet(false, true)) {
            val pay = buildPayload("start", 1)
            EventSender.send("funnel", pay)
        }
    }

    fun reportDetailOnce(userIdOrToken: String) {
        if (sentDetailOnce.compareAndSet(false, true)) {
            val pay = buildPayload(userIdOrToken, 2)
            EventSender.send("funnel", pay)
        }
    }

    fun reportNoticeOnce(userIdOrToken: String) {
        if (sentNoticeOnce.compareAndSet(false, true)) {
            val pay = buildPayload(userIdOrToken, 3)
            EventSender.send("funnel", pay)
        }
    }

    fun reportIndexState(index: Int, isLoading: Boolean) {
        val status = if (isLoading) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The type 4 name is the index, then a decoded separator, then the status picked by
        // isLoading; index 3 starts the name with "3".
        val pay = buildPayload("$index${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$status", 4)
        EventSender.send("funnel", pay)
    }

    fun reportProgress(ms: Int) {
        // The type 5 name is a decoded prefix followed by ms, so 250 adds "250" at the end.
        val pay = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ms, 5)
        EventSender.send("funnel", pay)
    }

    fun reportFlags(cacheIndex: Int, commoReq: Boolean, preCache: Boolean, preCache1: Boolean) {
        // cacheIndex, a decoded separator, then the three booleans joined by underscores; true,
        // false, true ends the name in "true_false_true".
        val s = "$cacheIndex" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + commoReq + "_" + preCache + "_" + preCache1
        val pay = buildPayload(s, 6)
        EventSender.send("funnel", pay)
    }

    /**
     * A JSONException is printed, not thrown, so the caller still gets and sends the object,
     * holding only the keys put before the failure.
     */
    private fun buildPayload(name: String, type: Int): JSONObject {
        val pay = JSONObject()
        try {
            pay.put("name", name)
            pay.put("type", type)
            pay.put("flag", EventTracker3.loadCachedFlag())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return pay
    }
}
