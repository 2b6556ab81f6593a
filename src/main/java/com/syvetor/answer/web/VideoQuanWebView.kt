package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.AdCacheManager
import unnamed.AnswerWebListener
import unnamed.AnswerWebView
import unnamed.BackPressToggle
import unnamed.DensityUtil
import unnamed.StringDecoder
import unnamed.TokenPool
import unnamed.VideoRewardState
import unnamed.WebConfig

/**
 * @Description: 视频展示页面
 */
class VideoQuanWebView:QuanWebView, AnswerWebView{
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    //视频播放器
    private var videoPlayer: AnswerWebListener? = null

    //视频容器
    private var container: FrameLayout? = null
    private var answerView: ViewGroup? = null

    //是否可交互
    private var interactive: Boolean = false

    //所有禁用区域
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    //禁用区域是否获取到
    private var touchAreasReady = false
    //当前触摸事件是否转发给视频播放器
    private var touchBlocked = false

    private val layoutReady = AtomicBoolean(false)

    // 同步布局就绪状态与视频信息
    private val initLock = Any()
    // 同步视频信息，一旦获取使用过了就要置为 null 防止重复使用
    private var pendingInit: VideoInitBean? = null

    private var fragment: Fragment? = null

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun handleWebCallback(bean: AnswerWebCallbackBean?) {
        videoPlayer?.onAnswerWebCallback(bean)
    }

    override fun setCloseVisible(visible: Boolean) {
        videoPlayer?.onPlaybackStateChanged(visible)
    }

    override fun onWebResume() {
        super.onWebResume()
        videoPlayer?.onResume()
    }


    override fun onWebPause() {
        super.onWebPause()
        videoPlayer?.onPause()
    }

    /**
     * 视频信息初始化：预加载首个视频，并通知播放器
     */
    override fun setNewChallengeData(bean: VideoInitBean?) {
        if(null == bean){
            return
        }
        VideoRewardState.getInstance().setVideoInit(bean)
        bean.examGroupInfo?.exams?.let {
            if(it.size > 0){
                val videoUrl = bean.examGroupInfo.exams[0]?.playUrl ?: ""
                val examId = bean.examGroupInfo.exams[0]?.examId ?:0
                if(videoUrl.isNotEmpty()){
                    //这里开启预加载
                    AdCacheManager.getInstance().preload(videoUrl, examId)
                }
            }
        }

        videoPlayer?.onVideoInit(bean)
    }

    override fun closePage() {
        videoPlayer?.onVideoReady()
    }

    override fun playVideo(videoInit: VideoInitBean?) {
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(if (videoInit == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(videoInit)))
            .toString()
        if(null == videoInit){
            return
        }
        VideoRewardState.getInstance().setVideoInit(videoInit)
        videoInit.examGroupInfo?.commonUrls?.let {
            TokenPool.getInstance().allTokenList = it
        }
        //这里开启预加载功能，以及初始化token池
        handleExamGroup(videoInit)
        synchronized(initLock) {
            if (layoutReady.get() && webView != null) {
                createVideoView(videoInit, webView)
            } else {
                pendingInit = videoInit
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean?) {
        setInteractive(visible!!)
    }

    override fun setFullScreen(enabled: Boolean?) {
        applySoundEnabled(enabled!!)
    }



    fun applySoundEnabled(enabled: Boolean){
        videoPlayer?.setSoundEnabled(enabled)
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        this.disableTouchAreas = areas
        this.touchAreasReady = true
    }

    override fun onLayoutReady() {
        container = findViewById(R.id.container_fl)
        container?.visibility = View.VISIBLE
        super.onLayoutReady()
        answerView = findViewById(R.id.answer_a_view)
        answerView?.visibility = View.GONE
        synchronized(initLock) {
            layoutReady.set(true)
            pendingInit?.let {
                createVideoView(it, webView)
                pendingInit = null
            }
        }
    }

    private fun createVideoView(videoInit: VideoInitBean, view: WebView){
        videoPlayer = if (videoInit.gameType == 3) {
            ChallengeAnswerVideoView(context, view, videoInit)
        }else{
            AnswerVideoView(context, view, videoInit)
        }
        val videoHeight = videoInit.height
        val useHeight = if (videoHeight > 0) {
            DensityUtil.dpToPx(videoHeight.toFloat())
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, useHeight)
        container?.addView(videoPlayer as View, layoutParams)
        interactive = true
    }

    override fun bindWebInterface(config: WebConfig?, backListener: BackPressToggle?) {
        super.bindWebInterface(config, backListener)
        (jsBridge as? VideoWebInterface)?.setContainer(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN) {
            updateTouchBlocking(x, y)
        }

        if (touchAreasReady && event.action == MotionEvent.ACTION_MOVE) {
            updateTouchBlocking(x, y)
            if (!touchBlocked) {
                val now = SystemClock.uptimeMillis()
                val cancel = MotionEvent.obtain(event.downTime, now, MotionEvent.ACTION_CANCEL, x, y, 0)
                videoPlayer?.dispatchTouch(cancel)
            }
        }
        if (null != videoPlayer && touchBlocked) {
            videoPlayer?.dispatchTouch(event)
        }
        return super.dispatchTouchEvent(event)
    }

    private fun updateTouchBlocking(x: Float, y: Float) {
        touchBlocked = false
        if (null == videoPlayer) {
            return
        }
        if (!interactive) {
            return
        }
        touchBlocked = true
        for (bean in disableTouchAreas) {
            val left = DensityUtil.dpToPx(bean.x.toFloat()).toFloat()
            val right = DensityUtil.dpToPx(bean.w.toFloat()) + left
            val top = DensityUtil.dpToPx(bean.y.toFloat()).toFloat()
            val bottom = DensityUtil.dpToPx(bean.h.toFloat()) + top
            if (x > left && x < right && y > top && y < bottom) {
                touchBlocked = false
                break
            }
        }
    }

    override fun getContainerSize(): String {
        val height: Int = webContainer?.height ?: return ""
        val width: Int = webContainer?.width ?: return ""

        try {
            val jsonObject = JSONObject()
            jsonObject.put("height",  if (height > 0) DensityUtil.pxToDp(height.toFloat()) else 0)
            jsonObject.put("width",  if (width > 0) DensityUtil.pxToDp(width.toFloat()) else 0)
            return jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun getContentContainer(): ViewGroup? {
        return answerView
    }

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
        videoPlayer?.setAutoNextEnabled(interactive)
    }

    private fun handleExamGroup(videoInit: VideoInitBean){
        //预加载首个题目的视频
        videoInit.examGroupInfo?.let{examGroupInfo ->
            examGroupInfo.exams?.takeIf { it.size > 0 }?.let{exams ->
                val videoUrl = exams[0]?.playUrl ?: ""
                val examId = exams[0]?.examId ?: 0
                if(videoUrl.isNotEmpty()){
                    //这里开启预加载
                    AdCacheManager.getInstance().preload(videoUrl, examId)
                }
            }
        }

        // 开启token池功能
        TokenPool.getInstance().flushOneOfEach()
        TokenPool.getInstance().flushQuinaryAndQuaternary()
    }
}
