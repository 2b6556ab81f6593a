/*
 * Lays a two-option quiz over the video from BaseAnswerVideoView, whose shared fields
 * (currentExam, completed, showCover, looping, autoPlay, resetRequested, dataReady, lock) carry
 * its state. The constructor inflates the option layout and binds the current exam. bindExam puts
 * the first two answers into the slots in random order and, when VideoRewardState allows, turns on
 * auto play and marks one option with an icon. A click goes through onAnswerSelected, which either
 * only syncs state to the page through ExamWebBridge or grades the answer, plays a result and
 * flags a reset, so the next enable of auto-next loads a new exam. Playback callbacks start or
 * stop a finger hint over the correct option.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ExamWebBridge
import unnamed.StringDecoder
import unnamed.TokenPool
import unnamed.VideoRewardState

/**
 * 答题视频视图：在视频上叠加问题和两个选项
 */
@Suppress("ViewConstructor")
class AnswerVideoView(context: Context, webView: WebView, bean: VideoInitBean) : BaseAnswerVideoView(context, webView, bean), View.OnClickListener {

    /**
     * These lookups run on first access and keep their result, so they must not be read before
     * selectionView is set; a null read that early would stay null for the view's lifetime.
     */
    private val questionContainer by lazy { selectionView?.findViewById<View>(R.id.question_container) }
    private val questionNumView by lazy { selectionView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv) }
    private val questionContentView by lazy { selectionView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv) }
    private val selection1View by lazy { selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv) }
    private val selection2View by lazy { selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv) }
    private val selection1RedPocketIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv by lazy { selectionView?.findViewById<ImageView>(R.id.selection_2_finger_iv) }

    private var selectionView: View? = null

    /**
     * The slide animation, fallback icon and both animator sets are built on first use and reused
     * afterwards.
     */
    private var slideAnimation: Animation? = null
    private var redPocketIcon: Drawable? = null
    private var lightAnimatorSet: AnimatorSet? = null
    private var fingerAnimatorSet: AnimatorSet? = null

    /**
     * The layout must be added before bindExam, because binding writes through the lazy view
     * lookups.
     */
    init {
        addSelectionLayout()
        sessionActive = true

        currentExam?.let {
            bindExam(it)
        }
    }

    /**
     * 添加问题选项布局
     */
    private fun addSelectionLayout() {
        // selectionView is assigned before the two setOnClickListener calls, which are the first
        // reads of the lazy lookups.
        selectionView = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(selectionView, layoutParams)
    }

    override fun bindExam(exam: ExamGroupDto.Exam) {
        // The shown number comes from the shared VideoRewardState counter, not from the exam
        // itself.
        questionNumView?.text = VideoRewardState.getInstance().getNextExamNumber().toString()
        questionContentView?.text = exam.question ?: ""
        var isSelection1Right = false //选项1 是否为错误答案
        //当时选择反馈布局需要绑定问题和选项数据
        val answerVos = exam.answerVos
        // Only the first two answers are used. With trueIndex 1, slot 1 shows answerVos[1] and
        // slot 2 shows answerVos[0]. With fewer than two answers, the slot texts keep their old
        // values and the flag stays false.
        if (answerVos != null && answerVos.size >= 2) {
            val trueIndex: Int = (0 until 2).random()
            selection1View?.text = answerVos[trueIndex].answerName
            selection2View?.text = answerVos[if (trueIndex == 0) 1 else 0].answerName
            // The flag is true when the answer placed in slot 1 is not marked correct. The branch
            // below then puts the icon on slot 2 when it is true, and on slot 1 when it is false.
            isSelection1Right = answerVos[trueIndex].correct != true
        }
        // Clears the right/wrong marking left on the slots by the previous exam.
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        if (VideoRewardState.getInstance().shouldShowAdVideo()) {
            autoPlay = true //显示自问答才开启自动播放

            // The local drawable is loaded once and only serves as the Glide error image for the
            // ad icon.
            if (redPocketIcon == null) {
                redPocketIcon = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }

            if (!isSelection1Right) {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.apply {
                    visibility = View.VISIBLE //设置可见性
                    if (drawable == null) {//避免重复加载
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context).load(VideoRewardState.getInstance().getAdIconUrl()).override(width, height).error(redPocketIcon).into(this)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.apply {
                    visibility = View.VISIBLE //设置可见性
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context).load(VideoRewardState.getInstance().getAdIconUrl()).override(width, height).error(redPocketIcon).into(this)
                    }
                }
            }
        } else {
            // Without the ad video there is no auto play and neither option shows an icon.
            autoPlay = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }
    }

    /**
     * 选择作答
     */
    private fun onAnswerSelected(selection: Int, answer: String) {
        // Setting completed early blocks repeat taps while an answer is being handled.
        if (completed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val content = currentExam ?: return
        val answerVos = content.answerVos
        if (answerVos.isNullOrEmpty()) return
        completed = true

        // pos ends as the index of the last entry whose name equals the tapped text, and
        // trueAnswer as the name of the last correct entry. pos stays 0 when nothing matches.
        var pos = 0
        var trueAnswer = ""
        answerVos.forEachIndexed { index, it ->
            if (it.answerName == answer) {
                pos = index
            }
            if (it.correct == true) {
                trueAnswer = it.answerName
            }
        }
        // completed is cleared again so a later tap, once the cover shows, can still be graded.
        if (!showCover) {//未显示封面时只同步状态，不作答
            ExamWebBridge.pushState(webView, content, pos, false, autoPlay, looping)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            completed = false
            return
        }

        // Grading compares names, so two answers with the same name would both count as right.
        val isRight = trueAnswer == answer
        if (selection == 0) {
            selection1View?.onAnswerClick(isRight)
        } else {
            selection2View?.onAnswerClick(isRight)
        }
        if (isRight) {
            // A right answer plays with the primary token and 3; a wrong one uses the secondary
            // token and 4.
            playExam(TokenPool.getInstance().pickPrimaryToken(), 3)
        } else {
            playExam(TokenPool.getInstance().pickSecondaryToken(), 4)
        }
        ExamWebBridge.pushState(webView, currentExam, pos, true, autoPlay, looping)
        // resetRequested makes setAutoNextEnabled(true) load the next exam instead of replaying
        // this one. The auto timer and hint animations stop because the question is settled.
        resetRequested.set(true)
        disposeAutoTimer()
        stopAnimations()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Slot 0 or 1 is passed with its displayed text, which onAnswerSelected matches against
        // answerName. The click is always reported to the tracking helper.
        when (v?.id) {
            R.id.selection_1_stv -> onAnswerSelected(0, selection1View?.text?.toString() ?: "")
            R.id.selection_2_stv -> onAnswerSelected(1, selection2View?.text?.toString() ?: "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * 问题是从右侧 滑进来的
     */
    private fun startSlideAnimation() {
        if (slideAnimation == null) {
            // Starts one full own-width to the right and moves to its place on the x axis only,
            // over 500 ms.
            slideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
            slideAnimation?.duration = 500
        }
        questionContainer?.startAnimation(slideAnimation)
    }


    /**
     * 控制提示动画
     *
     * @param show 显示
     */
    override fun onPlaybackStateChanged(show: Boolean) {
        // Hints only run while the cover shows and the question is unanswered.
        if (!showCover || completed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // A hint that is already running is not restarted.
        if (show && (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (show) {
            val answerVos = currentExam?.answerVos
            if (!answerVos.isNullOrEmpty()) {
                // Finds the first correct entry and points at slot 0 if its name matches the slot
                // 1 text, else at slot 1. If no entry is correct, the hint stays on slot 0.
                var selectIndex = 0
                val option1 = selection1View?.text?.toString() ?: ""
                for (answerVo in answerVos) {
                    if (answerVo.correct == true) {
                        selectIndex = if (option1 == answerVo.answerName) {
                            0
                        } else {
                            1
                        }
                        break
                    }
                }
                showFingerAnimation(selectIndex)
            }
        } else {
            stopAnimations()
        }
    }

    override fun loadNextExams() {
        super.loadNextExams()
        // Each newly loaded exam slides its question in from the right.
        startSlideAnimation()
    }

    override fun setAutoNextEnabled(enabled: Boolean) {
        super.setAutoNextEnabled(enabled)
        if (enabled) {
            // After an answer, the next exam loads only if dataReady holds under lock. Otherwise
            // the current exam resumes playing.
            if (resetRequested.get()) {
                synchronized(lock) {
                    if (dataReady.get()) {
                        loadNextExams()
                    }
                }
            } else {
                playCurrentExam()
            }
        } else {
            pauseVideo()//暂停自问答
        }
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Resuming restarts the player rather than continuing the paused one.
        restartVideo()//恢复时重新播放器
    }

    /**
     * 停止提示动画
     */
    private fun stopAnimations() {
        // looping is set only by showFingerAnimation, so with no hint shown there is nothing to
        // stop.
        if (looping) {
            looping = false
            disposeTimer()
            val isAnimationStarted = fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true
            // With neither set started, it returns before the hint views are hidden.
            if (!isAnimationStarted) {
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The !! calls rely on both sets being created together in showFingerAnimation, so one
            // started set means both exist.
            fingerAnimatorSet!!.cancel()
            lightAnimatorSet!!.cancel()
            //全部设置不可见
            selection1FingerLightIv?.visibility = View.GONE
            selection1FingerIv?.visibility = View.GONE
            selection2FingerLightIv?.visibility = View.GONE
            selection2FingerIv?.visibility = View.GONE
        }
    }

    /**
     * 显示响应的的动画
     */
    private fun showFingerAnimation(selection: Int) {
        // Setting looping lets stopAnimations know a hint is active.
        looping = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        // The same two animator sets are retargeted onto the chosen slot's finger and light views,
        // so only one slot animates at a time.
        if (selection == 0) {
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

}
