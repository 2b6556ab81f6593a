/*
 * Runs a timed two-choice quiz over a video: it inflates a selection layout into this view, binds
 * each exam's question and its two answers in random order, counts down each question and grades a
 * tap or a timeout. onVideoInit loads exams and binds the current one, and onVideoReady or
 * setAutoNextEnabled(true) starts playback and the countdown. loadNextExams slides the question
 * in, and the end of that slide starts the countdown. When the countdown runs out, submitAnswer is
 * called with retryLimit. A tap calls it with 0 or 1. onPlaybackStateChanged shows or stops a
 * finger hint on the correct choice. lock2, dataReady2 and pendingActions hold back start requests
 * until onVideoInit has finished binding.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ExamWebBridge
import unnamed.StringDecoder
import unnamed.TokenPool
import unnamed.VideoRewardState

class ChallengeAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * The lookups run against inflatedView. A lazy value keeps whatever it first found, null
     * included, so these views must not be read before inflateSelectionLayout in init has set
     * inflatedView.
     */
    private val questionContainer: View? by lazy {
        inflatedView?.findViewById<View>(R.id.question_container)
    }
    private val questionNumContainer: View? by lazy {
        inflatedView?.findViewById<View>(R.id.question_num_cl)
    }
    private val answerTimeoutProgressBar: TimeOutProgressBarView? by lazy {
        inflatedView?.findViewById<TimeOutProgressBarView>(R.id.answer_timeout_progress_bar)
    }
    private val timeOutSecondTv: TextView? by lazy {
        inflatedView?.findViewById<TextView>(R.id.time_out_second_tv)
    }
    private val questionContentView: TextView? by lazy {
        inflatedView?.findViewById<TextView>(R.id.question_content_stv)
    }

    /**
     * selection1View stands for attempt index 0 and selection2View for index 1, both in onClick
     * and in submitAnswer's result display.
     */
    private val selection1View: SelectionStrokeTextView2? by lazy {
        inflatedView?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv)
    }
    private val selection2View: SelectionStrokeTextView2? by lazy {
        inflatedView?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv)
    }
    private val selection1FingerLightIv: ImageView? by lazy {
        inflatedView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv: ImageView? by lazy {
        inflatedView?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv: ImageView? by lazy {
        inflatedView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv: ImageView? by lazy {
        inflatedView?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    /**
     * onVideoInit sets this to true. setAutoNextEnabled(true) clears it with compareAndSet, so
     * only the first enable after an init goes through the locked path that may defer.
     */
    private val videoShowPending = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * lock2 guards dataReady2 checks and pendingActions together. A start request either sees the
     * data as ready or queues an action, and onVideoInit runs and clears that queue inside the
     * same lock.
     */
    private val lock2 = Any()
    private val dataReady2 = java.util.concurrent.atomic.AtomicBoolean(false)
    private val pendingActions = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()


    private var inflatedView: View? = null

    /**
     * Each animation is built on first use and reused on later calls.
     */
    private var slideAnimation: Animation? = null
    private var viewScaleAnimation: Animation? = null
    private var pulseAnimation: Animation? = null
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    private var countdownObservable: Observable<Long>? = null
    private var countdownDisposable: Disposable? = null


    /**
     * Inflation must come first so the lazy view lookups used by bindExam find their views.
     */
    init {
        inflateSelectionLayout()
        autoAdvance = false
        sessionActive = false
        currentExam?.let(::bindExam)
        SoundPoolManager.instance.loadSound()


    }

    /**
     * Slides the question container in from one of its own widths to the right over 500 ms. Its
     * start resets the countdown display and its end starts the countdown, so the timer does not
     * run during the slide.
     */
    private fun playSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
            slideAnimation?.duration = 500
            slideAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    startCountdown()
                }

                override fun onAnimationStart(p0: Animation?) {
                    resetCountdownView()
                }

            })
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    /**
     * Grows the question number container to 1.25 times its size around its centre in 300 ms. It
     * then plays the sound and shrinks back in another 300 ms. It is called on ticks with 1 to 3
     * seconds left.
     */
    private fun playScaleAnimation() {
        questionNumContainer?.let {
            if (viewScaleAnimation == null) {
                viewScaleAnimation = ScaleAnimation(
                    1f,
                    1.25f,
                    1f,
                    1.25f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                viewScaleAnimation?.duration = 300
                viewScaleAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        SoundPoolManager.instance.playSound()

                        if (pulseAnimation == null) {
                            pulseAnimation = ScaleAnimation(
                                1.25f,
                                1f,
                                1.25f,
                                1f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f
                            )
                            pulseAnimation?.duration = 300
                        }
                        it.startAnimation(pulseAnimation)

                    }

                    override fun onAnimationStart(p0: Animation?) {

                    }

                })
            }
            it.startAnimation(viewScaleAnimation)
        }
    }

    /**
     * The progress bar animates over the full timeout while intervalRange(1, time, …) emits the
     * values 1 to time, one per second. For time = 10, ticks 1 to 10 show 9 down to 0. Ticks 7, 8
     * and 9 (3, 2 and 1 left) pulse the number, and tick 10 submits with retryLimit.
     */
    private fun startCountdown() {
        answerTimeoutProgressBar?.startAnimation(
            VideoRewardState.getInstance().answerTimeoutSec.toInt(),
            0
        )
        val time = VideoRewardState.getInstance().answerTimeoutSec

        countdownObservable = Observable.intervalRange(1, time, 1L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The previous subscription is disposed before the new one is made, so a restart does not
        // leave two timers ticking.
        countdownDisposable?.dispose()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time
        countdownDisposable = countdownObservable!!.subscribe {
            val tick = it
            val formatValue = time - tick

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatValue

            timeOutSecondTv?.text = formatValue.toString()

            if (it >= time) {
                submitAnswer(retryLimit, "")
            } else if (formatValue in 1..3) {
                playScaleAnimation()
            }
        }
    }

    private fun resetCountdownView() {
        timeOutSecondTv?.text = VideoRewardState.getInstance().answerTimeoutSec.toString()
        answerTimeoutProgressBar?.resetSweep()
    }

    /**
     * remainingAttempts is 0 or 1 for a tap on the first or second selection and retryLimit for a
     * timeout. answerIndex is the last answer whose name matches answerText and stays 0 when none
     * matches. correctAnswerName is the last answer marked correct.
     */
    private fun submitAnswer(remainingAttempts: Int, answerText: String) {
        if (completed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        stopCountdown()
        val exam = currentExam ?: return
        val answers = exam.answerVos ?: return
        if (answers.isEmpty()) return
        var correctAnswerName = ""
        var answerIndex = 0
        for ((index, answer) in answers.withIndex()) {
            if (answer.answerName == answerText) {
                answerIndex = index
            }
            if (answer.correct) {
                correctAnswerName = answer.answerName
            }
        }
        val correct = correctAnswerName == answerText
        // Without the cover, the state is pushed with false and completed stays unset, so later
        // taps or a timeout reach this method again.
        if (!showCover) {
            ExamWebBridge.pushState(
                webView, exam, answerIndex, false, autoPlay, looping
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Once set, any later tap or tick returns at the top of this method.
        completed = true

        // Timeout: both selections get showResult(false) and the senary token is played, but the
        // state is not pushed and resetRequested is not set.
        if (remainingAttempts == retryLimit) {
            playExam(TokenPool.getInstance().pickSenaryToken(), 7)
            selection1View?.showResult(false)
            selection2View?.showResult(false)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else {
            // The tapped selection gets showResult(true) and the other gets false. For example, a
            // tap on the second selection (1) marks selection2View.
            if (remainingAttempts == 0) {
                selection1View?.showResult(true)
                selection2View?.showResult(false)

            } else {
                selection1View?.showResult(false)
                selection2View?.showResult(true)

            }

            if (correct) {
                playExam(TokenPool.getInstance().pickPrimaryToken(), 3)
            } else {
                playExam(TokenPool.getInstance().pickSecondaryToken(), 4)
            }
            ExamWebBridge.pushState(
                webView, currentExam, answerIndex, true, autoPlay, looping
            )
            resetRequested.set(true)
        }
    }

    /**
     * Sets looping, loads the two animator sets from resources once, then points them at the
     * finger and light images of the chosen selection (0 is the first). The sets are shared, so
     * only one selection carries the hint at a time.
     */
    private fun playFingerAnimation(index: Int) {
        looping = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = AnimatorInflater.loadAnimator(
                context,
                R.animator.finger_animator
            ) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = AnimatorInflater.loadAnimator(
                context,
                R.animator.light_animator
            ) as AnimatorSet
        }
        if (index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)

            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Acts only while looping: it clears the flag and calls disposeTimer. If neither set has
     * started, it returns before cancelling them or hiding the images.
     */
    private fun stopFingerAnimation() {
        if (looping) {
            looping = false
            disposeTimer()
            if (fingerAnimatorSet?.isStarted != true && lightAnimatorSet?.isStarted != true) {
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fingerAnimatorSet!!.cancel()
            lightAnimatorSet!!.cancel()
            selection1FingerLightIv?.visibility = View.GONE
            selection1FingerIv?.visibility = View.GONE
            selection2FingerLightIv?.visibility = View.GONE
            selection2FingerIv?.visibility = View.GONE
        }
    }

    /**
     * Disposing the subscription stops further ticks, so a timeout cannot reach submitAnswer after
     * this. The progress bar is paused, not reset.
     */
    private fun stopCountdown() {
        countdownDisposable?.dispose()
        answerTimeoutProgressBar?.pauseAnimator()
    }

    /**
     * The layout is inflated without attaching and then added with MATCH_PARENT in both
     * directions, so it fills this view. Click listeners are set only after the views exist.
     */
    private fun inflateSelectionLayout() {
        inflatedView = LayoutInflater.from(context).inflate(
            R.layout.gz_answer_challenge_selection_layout, this, false
        )
        addView(
            inflatedView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)

    }

    /**
     * Returns without acting when there is no cover, when the exam is completed, or while a hint
     * is already running during playback, so the hint is not restarted. A pause stops the hint.
     */
    override fun onPlaybackStateChanged(playing: Boolean) {
        if (!showCover || completed || playing && (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (!playing) {
            stopFingerAnimation()
            return
        }
        val exam = currentExam ?: return
        val answers = exam.answerVos ?: return
        if (answers.isEmpty()) return
        val currentText = selection1View?.getAnswerText().orEmpty()
        // Point at the selection that shows the correct answer
        var index = 0
        // With answers [A correct, B] and selection1View showing B, index becomes 1. If no answer
        // is marked correct, index stays 0.
        for (answer in answers) {
            if (answer.correct) {
                index = if (currentText == answer.answerName) 0 else 1
                break
            }
        }
        playFingerAnimation(index)
    }

    /**
     * A null bean returns right after super. Otherwise, inside the lock, exams are set up, the
     * bean is stored in VideoRewardState, the exam is bound and then queued actions run before
     * reset() and the ready flag.
     */
    override fun onVideoInit(bean: VideoInitBean?) {
        super.onVideoInit(bean)
        bean ?: return
        videoShowPending.set(true)
        dataReady2.set(false)
        val latest: VideoInitBean = bean
        synchronized(lock2) {
            setupExams(latest, false)
            VideoRewardState.getInstance().setVideoInit(latest)
            currentExam?.let(::bindExam)
            for (action in pendingActions) {
                action.invoke()
            }
            pendingActions.clear()
            reset()
            dataReady2.set(true)
        }
    }

    /**
     * Play and countdown start only when a current exam exists. reset() runs in either case.
     */
    override fun onVideoReady() {
        super.onVideoReady()

        reset()
        currentExam?.let {
            bindExam(it)
            playCurrentExam()
            startCountdown()
        }
    }

    /**
     * Enabling starts play and the countdown, while disabling only pauses the video. The first
     * enable after an init either runs now, if the data is ready, or is queued for onVideoInit.
     */
    override fun setAutoNextEnabled(enabled: Boolean) {
        super.setAutoNextEnabled(enabled)
        if (enabled) {
            if (videoShowPending.compareAndSet(true, false)) {
                synchronized(lock2) {
                    if (dataReady2.get()) {
                        playCurrentExam()
                        startCountdown()
                    } else {
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                playCurrentExam()
                startCountdown()
            }
        } else {
            pauseVideo()
        }
    }

    /**
     * After the base class advances, the slide animation runs, and its end starts the countdown
     * for the new question.
     */
    override fun loadNextExams() {
        super.loadNextExams()
        playSlideAnimation()
    }

    /**
     * Resets the timer text and both selections, and reads autoPlay from shouldShowAnswerAd. With
     * fewer than two answers, the selections stay reset. Otherwise firstIndex is 0 or 1 at random.
     * For example, 1 puts answers[1] on selection1View and answers[0] on selection2View. Answers
     * beyond the second are not shown.
     */
    override fun bindExam(exam: ExamGroupDto.Exam) {
        timeOutSecondTv?.text = VideoRewardState.getInstance().answerTimeoutSec.toString()
        questionContentView?.text = exam.question ?: ""
        autoPlay = VideoRewardState.getInstance().shouldShowAnswerAd()
        SelectionStrokeTextView2.initSharedDelay()
        selection1View?.resetState()
        selection2View?.resetState()
        val answers = exam.answerVos
        if (answers == null || answers.size < 2) return
        (0..1).random().let { firstIndex ->
            val firstAnswer = answers[firstIndex]
            selection1View?.setAnswer(firstAnswer.answerName, firstAnswer.correct)
            val secondAnswer = answers[if (firstIndex == 0) 1 else 0]
            selection2View?.setAnswer(secondAnswer.answerName, secondAnswer.correct)
        }
    }

    /**
     * Each selection id maps to its attempt index. The click is passed to the analytics tracker
     * whether or not it matched a selection.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.selection_1_stv -> submitAnswer(0, selection1View?.getAnswerText().orEmpty())
                R.id.selection_2_stv -> submitAnswer(1, selection2View?.getAnswerText().orEmpty())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Set by checkTopActivity after a pause. onResume skips restartVideo once when it is true,
     * then clears it.
     */
    private var isOtherAppActivity = false

    /**
     * The 500 ms delay gives the next activity time to come to the top before it is inspected.
     */
    override fun onPause() {
        super.onPause()
        ThreadUtils.runOnUiThreadDelayed({
            checkTopActivity()
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        if (!isOtherAppActivity) {
            restartVideo()
        }
        isOtherAppActivity = false
    }


    /**
     * A top activity whose canonical class name does not start with "com.syvetor" counts as
     * foreign. A null canonical name becomes "" and so also counts as foreign. With no top
     * activity, the flag is left unchanged.
     */
    private fun checkTopActivity() {
        ActivityUtils.getTopActivity()?.let {
            val activityName = it.javaClass.canonicalName ?: ""
            if (!activityName.startsWith("com.syvetor")) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.javaClass.canonicalName
                isOtherAppActivity = true
            } else {
                isOtherAppActivity = false
            }
        }
    }
}
