/*
 * Drives a WebView page by running its JavaScript functions notifyGroupChanged and pushState, each
 * with one JSON argument built by fastjson. notifyGroupChanged compares the exam's playUrl with
 * the last one seen to set isSameGroup, and records the time whenever the group changes. pushState
 * later reports the time elapsed since that change. The last group and the change time live on the
 * object, so calls for different WebViews share them. Each script URL is loaded and then passed to
 * SensorsDataAutoTrackHelper.loadUrl2.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamWebBridge {

    /**
     * Last non-empty playUrl seen; a null or empty playUrl never replaces it.
     */
    private var lastGroupId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Zero means no group change has been seen yet, and pushState leaves out timeSinceChange until
     * then.
     */
    private var lastChangeTime = 0L

    // 在这里notifyGroupChanged是切换考试组信息
    fun notifyGroupChanged(webView: WebView?, exam: ExamGroupDto.Exam?, isFirst: Boolean) {
        // A null view or exam sends nothing and leaves the stored group and change time as they
        // were.
        if (webView == null || exam == null) {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 考试组未变化时为true，变化时记录切换时间
        val isSameGroup = (exam.playUrl ?: "") == lastGroupId
        if (!isSameGroup) {
            lastChangeTime = System.currentTimeMillis()
        }

        try {
            val bean = JSON.toJSON(exam)
            val json = JSONObject()
            json.put("exam", bean)
            json.put("isFirst", isFirst)
            json.put("isSameGroup", isSameGroup)
            // The JSON text is spliced in as the call argument, so the page receives an object
            // literal such as
            // notifyGroupChanged({"exam":{...},"isFirst":true,"isSameGroup":false}).
            val url = "javascript:notifyGroupChanged(" + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The update runs after the script call, so this call's isSameGroup was measured against
        // the previous group; it also runs when a JSONException was caught.
        if (!exam.playUrl.isNullOrEmpty()) {
            lastGroupId = exam.playUrl
        }

    }

    // 在这里pushState是推送考试组状态信息
    fun pushState(webView: WebView?, exam: ExamGroupDto.Exam?, videoState: Int, isVideoError: Boolean, isInBackground: Boolean, isVideoChange: Boolean, isFullscreen: Boolean = false
    ) {
        if (webView == null || exam == null) {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Reads the stored change time but never updates it or the last group; isFullscreen is
        // false when a caller leaves it out.
        try {
            val bean = JSON.toJSON(exam)
            val json = JSONObject()
            json.put("exam", bean)
            json.put("videoState", videoState)
            json.put("isVideoError", isVideoError)
            json.put("isInBackground", isInBackground)
            json.put("isVideoChange", isVideoChange)
            json.put("isFullscreen", isFullscreen)

            // A change at 1000 ms followed by a push at 4500 ms sends timeSinceChange 3500.
            if (lastChangeTime > 0) {
                json.put("timeSinceChange", System.currentTimeMillis() - lastChangeTime)
            }

            val url = "javascript:pushState(" + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 拼出的内容未输出
    private fun logPayload(tag: String, json: JSONObject) {
        // The tag passed in is itself a decoded string at every call site.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val content = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + JsonUtils.formatJson(json.toJSONString())
    }

}
