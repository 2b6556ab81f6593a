/*
 * Plays a queue of exam videos in a full-size player with a cover image layered over it, and keeps
 * a web view told about the current exam group. The constructor builds the views and fills
 * `examQueue` from the init bean. From then on, the player's state callbacks drive the flow. State
 * 5 runs `onPlaybackCompleted`, which either plays a token URL in switch mode or marks the clip as
 * finished. Two atomic flags under `lock` make the view move to the next exam only after the clip
 * has finished and the web callback has delivered data, in either order. Two RxJava timers, of 30
 * and 60 seconds, handle the auto-complete and replay steps.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCacheManager
import unnamed.AnswerWebListener
import unnamed.ExamWebBridge
import unnamed.FeatureFlags2
import unnamed.ImmersiveBarFactory
import unnamed.MediaPlayerWrapper
import unnamed.RenderViewFactory
import unnamed.StringDecoder
import unnamed.TokenPool
import unnamed.VideoRewardState
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Subclasses must implement `bindExam`. The view registers itself with `videoView` through both
 * `i1IIIill` and `II11Il1` in `initViews`, so it receives the player callbacks declared here.
 */
abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : FrameLayout(context), MyVideoView.Il1l,
    AnswerWebListener, MyVideoView.iIiil1 {

    /**
     * Passed as-is to `ExamWebBridge.pushState` when a clip ends in `STATE_COMPLETED`.
     */
    val retryLimit = 5

    var videoView: MyVideoView<MediaPlayerWrapper>? = null

    var coverView: ImageView? = null

    /**
     * Only `setAutoNextEnabled` changes this. It gates `restartVideo`, the autoplay in
     * `loadNextExams` and the action of the 30-second timer.
     */
    var autoNextEnabled: Boolean = true
        private set

    private var autoNextSubscription: Disposable? = null

    private var timerDisposable: Disposable? = null

    var showCover: Boolean = true

    var autoAdvance: Boolean = true

    /**
     * Together with `dataReady`, this is a two-sided handshake. Both flags must be true before
     * `loadNextExams` runs, and that method clears both.
     */
    var examReady = AtomicBoolean(false)

    var dataReady = AtomicBoolean(false)

    /**
     * In this class it is only ever cleared, in `loadNextExams`.
     */
    var resetRequested = AtomicBoolean(false)

    /**
     * Every read and write of the handshake flags that can lead to `loadNextExams` is done while
     * holding this lock.
     */
    val lock = Any()

    /**
     * When false, `playExam` in prepare mode skips the 30-second timer.
     */
    var sessionActive = true

    /**
     * Built once and then reused. `Observable.timer` is cold, so each new subscribe starts a fresh
     * 60-second countdown.
     */
    private var longTimer: Observable<Long>? = null

    private var shortTimer: Observable<Long>? = null

    var webView: WebView? = null

    companion object {
        /**
         * These values are stored in `playState` by `playExam` and read by `onPlaybackCompleted`.
         * They are separate from the raw player states (-1, 3, 5) handled in `onPlayStateChanged`.
         */
        const val MODE_PREPARE = 1
        const val MODE_SWITCH = 2
        const val STATE_PLAYING = 3
        const val MODE_PAUSE = 4
        const val MODE_RETRY = 5
        const val MODE_RESUME = 6
        const val STATE_COMPLETED = 7
    }


    var autoPlay: Boolean = false
    var completed: Boolean = false
    var currentExam: ExamGroupDto.Exam? = null
    var lastExam: ExamGroupDto.Exam? = null

    var looping = false

    var nextExam: ExamGroupDto.Exam? = null

    /**
     * A thread-safe queue. The web callback appends to it with `offer`, while `loadNextExams` and
     * `setupExams` take from it with `poll`.
     */
    val examQueue = LinkedBlockingQueue<ExamGroupDto.Exam>()

    var playState: Int = 0

    var paused: Boolean = false

    /**
     * `initViews` must run first, so that `videoView` exists before any later call uses it.
     * `flush` is true here, so the pending tokens are flushed once at creation.
     */
    init {
        this.webView = webView
        initViews()

        setupExams(videoInitBean, true)
    }

    private fun initViews() {
        // The global player config is set on `VideoViewManager` before the `MyVideoView` instance
        // is built.
        val observable = VideoViewConfig.newBuilder().setLogEnabled(FeatureFlags2.isVerboseMode())
            .setPlayerFactory(ImmersiveBarFactory.create())
            .setRenderViewFactory(RenderViewFactory.create())
        VideoViewManager.setConfig(observable.build())
        videoView = MyVideoView(context)
        videoView?.I1IlII(6)
        videoView?.lliIIliliI(false)
        videoView?.i1IIIill(this)
        videoView?.II11Il1(this)
        addView(
            videoView!!, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        )

        // A FrameLayout draws its children in the order they were added. The cover is added after
        // the player, so it sits on top until `hideCover` runs.
        coverView = ImageView(context)
        coverView?.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView?.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(
            coverView!!, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        )
    }

    /**
     * Disposing the earlier subscription first means each call restarts the 30 seconds. When the
     * timer fires, it sets `completed` only if `autoNextEnabled` is on.
     */
    private fun startAutoNextTimer() {
        if (shortTimer == null) {
            shortTimer = Observable
                .timer(30, TimeUnit.SECONDS)
        }
        timerDisposable?.dispose()
        timerDisposable = shortTimer
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                if (!completed && autoNextEnabled) {
                    completed = true
                }
            }
    }

    private fun showCover() {
        coverView?.visibility = View.VISIBLE
    }


    private fun hideCover() {
        coverView?.visibility = View.GONE
    }


    override fun onVideoInit(video: VideoInitBean?) {

    }

    override fun onVideoReady() {

    }

    override fun onVideoStarted() {

    }

    override fun lliiliI1l(i: Int) {

    }

    override fun setAutoNextEnabled(enabled: Boolean) {
        autoNextEnabled = enabled
    }

    override fun setSoundEnabled(show: Boolean) {
        showCover = show
    }

    /**
     * This does nothing while auto-next is disabled.
     */
    open fun restartVideo() {
        if (autoNextEnabled) {
            videoView?.lilI1II1I()
        }
    }

    abstract fun bindExam(exam: ExamGroupDto.Exam)

    /**
     * `mode` is stored in `playState` before playback, so the later completion callback knows
     * which branch to take. Prepare mode resolves the path with `removeAndGetPath`, and other
     * modes use `getLocalPath`.
     */
    fun playExam(
        url: String,
        mode: Int,
        exam: ExamGroupDto.Exam? = null
    ) {
        val same = videoView?.liIil1lI1() == url
        playState = mode

        val playUrl: String = when (mode) {
            MODE_PREPARE -> AdCacheManager.getInstance().removeAndGetPath(url)
            else -> AdCacheManager.getInstance().getLocalPath(url)
        }

        // If `liIil1lI1` returns the same URL, the player just calls `iiIlil` and the cover is
        // left as it is. Otherwise the cover is shown again and both the resolved path and the
        // original URL are passed to the player.
        if (same) {
            videoView?.iiIlil()
        } else {
            showCover()
            videoView?.li1i1li(playUrl, url)
        }

        // Only prepare mode tells the web view about the group change and starts the 30-second
        // timer.
        if (mode == MODE_PREPARE) {
            ExamWebBridge.notifyGroupChanged(webView, exam, autoPlay)
            if (sessionActive) {
                startAutoNextTimer()
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + playUrl
    }

    /**
     * This is what the 60-second timer runs. It replays the current exam in prepare mode, and does
     * nothing if the exam has no URL.
     */
    fun playCurrentExam() {
        currentExam?.let { exam ->
            val url = exam.playUrl
            if (!url.isNullOrEmpty()) {
                playExam(url, MODE_PREPARE, exam)
            }
        }
    }

    /**
     * Moves the window forward by one. For example, with current = A, next = B and queue [C, D],
     * the result is last = A, current = B, next = C and queue [D], and C is preloaded. If
     * `nextExam` is null, `currentExam` is polled straight from the queue first.
     */
    open fun loadNextExams() {
        examReady.set(false)
        dataReady.set(false)
        resetRequested.set(false)
        completed = false
        lastExam = currentExam

        if (nextExam == null) nextExam = examQueue.poll()
        currentExam = nextExam
        nextExam = examQueue.poll()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(currentExam))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(nextExam))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(JSON.toJSONString(examQueue))

        // `bindExam` runs for every new current exam, but playback starts only when auto-next is
        // enabled.
        currentExam?.let { exam ->
            bindExam(exam)
            val url = exam.playUrl
            if (!url.isNullOrEmpty() && autoNextEnabled) {
                playExam(url, MODE_PREPARE, exam)
            }
        }

        nextExam?.let { next ->
            val url = next.playUrl
            if (!url.isNullOrEmpty()) {
                AdCacheManager.getInstance().preload(url, next.examId)
            }
        }
    }


    /**
     * Copies the reward totals, appends any non-null exams to the queue and marks the data as
     * ready. If the clip has already finished, it moves on right away.
     */
    override fun onAnswerWebCallback(data: AnswerWebCallbackBean?) {
        data?.let {
            VideoRewardState.getInstance().apply {
                setAnswerExamTotal(it.answerExamTotal)
                correctTotal = it.correctTotal
                correctTotalEachChallenge = it.currChallengeCorrect
            }

            if (!it.exams.isNullOrEmpty()) {
                it.exams.forEach { exam ->
                    if (exam != null) examQueue.offer(exam)
                }
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (it.exams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else JsonUtils.formatJson(JSON.toJSONString(it.exams))

            // Both sides set their flag and check the other one under this lock. Whichever side
            // arrives second triggers exactly one `loadNextExams`, and that call resets both
            // flags.
            synchronized(lock) {
                dataReady.set(true)
                if (examReady.get()) {
                    loadNextExams()
                }
            }
        }
    }

    /**
     * The queue is replaced only when the bean carries a non-empty exam list; otherwise the
     * existing queue is kept. If the queue ends up holding a single exam, that exam becomes
     * `currentExam` and `nextExam` keeps its previous value.
     */
    fun setupExams(bean: VideoInitBean, flush: Boolean) {
        bean.examGroupInfo?.exams?.let {
            if (it.isNotEmpty()) {
                examQueue.clear()
                examQueue.addAll(bean.examGroupInfo!!.exams!!)
            }
        }

        examQueue.poll()?.let {
            currentExam = it
        }

        examQueue.poll()?.let {
            nextExam = it
            val url = it.playUrl
            if (!url.isNullOrEmpty()) {
                AdCacheManager.getInstance().preload(url, it.examId)
            }
        }
        if (flush) {
            TokenPool.getInstance().flushPending()
        }
    }

    /**
     * This runs when the player reports state 5. It branches on the mode that the last `playExam`
     * call recorded.
     */
    private fun onPlaybackCompleted() {
        when (playState) {
            MODE_PREPARE -> {
                // After an exam clip in prepare mode, a token URL plays in switch mode. When
                // `autoAdvance` is on, the 60-second timer is also started, which replays the
                // current exam.
                playExam(TokenPool.getInstance().pickTertiaryToken(), MODE_SWITCH)
                if (autoAdvance) {
                    startHideTimer()
                }
            }

            // Each switch clip that ends plays another token URL, until something else calls
            // `playExam`.
            MODE_SWITCH -> {
                playExam(TokenPool.getInstance().pickTertiaryToken(), MODE_SWITCH)
            }

            STATE_PLAYING, MODE_PAUSE -> {
                synchronized(lock) {
                    examReady.set(true)
                    if (dataReady.get()) {
                        loadNextExams()
                    }
                }
            }

            STATE_COMPLETED -> {
                ExamWebBridge.pushState(webView, currentExam, retryLimit, showCover, autoPlay, looping, true)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Disposing the earlier subscription first means each call restarts the 60 seconds.
     */
    fun startHideTimer() {
        if (longTimer == null) {
            longTimer = Observable
                .timer(60, TimeUnit.SECONDS)
        }
        autoNextSubscription?.dispose()
        autoNextSubscription = longTimer
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                playCurrentExam()
            }
    }

    /**
     * This cancels only the 60-second replay timer. The 30-second timer keeps running unless
     * `disposeTimer` is called.
     */
    open fun pauseVideo() {
        disposeAutoTimer()
        videoView?.pause()
    }

    fun disposeTimer() {
        timerDisposable?.dispose()
    }

    fun disposeAutoTimer() {
        autoNextSubscription?.dispose()
    }

    /**
     * `onPlayStateChanged` reads this flag, so a clip that starts while the view is paused is
     * paused straight away.
     */
    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    /**
     * The player is released through `lli1lI1l`. After this, `webView` is null for every later
     * bridge call.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.lli1lI1l()
        webView = null
    }

    override fun Ill1ll(ev: MotionEvent) {
        super.dispatchTouchEvent(ev)
    }

    override fun dispatchTouch(event: MotionEvent) = Ill1ll(event)

    /**
     * Clears the completion flag and the playback side of the handshake, leaving `dataReady`
     * unchanged.
     */
    fun reset() {
        completed = false
        examReady.set(false)
    }

    /**
     * These are the player's raw state numbers. State 3 either pauses the clip or removes the
     * cover, and state 5 hands off to `onPlaybackCompleted`.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            3 -> {
                if (paused){
                    pauseVideo()
                } else {
                    hideCover()
                }
            }
            5 -> {
                onPlaybackCompleted()
            }
        }
    }
}
