/*
 * Answer-option text view that switches among three looks (default, correct and wrong), each
 * setting text colour, border stroke colour and background drawable together, and shows the
 * default look once inflation finishes. onAnswerClick chooses between correct and wrong from the
 * caller's flag, and resetAnswerState returns to the default. Two 80 ms scale animators grow the
 * view to 1.2x and shrink it back. Each cancels the other before starting, and the shrink starts
 * from whatever scale the view has at that moment.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView : CustomStrokeTextView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val defaultStrokeTextColor = Color.parseColor("#FFFFFF")
    private val correctStrokeTextColor = Color.parseColor("#FFFFFF")
    private val wrongStrokeTextColor = Color.parseColor("#FFFFFF")
    private val defaultTextColor = Color.parseColor("#333333")
    private val correctTextColor = Color.parseColor("#43A047")
    private val wrongTextColor = Color.parseColor("#E53935")

    /**
     * Both animators are created on first use and reused for every later start.
     */
    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null

    /**
     * Scale captured on the first frame of the shrink; the shrink blends from these values back to
     * 1.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    // 点击时的背景
    private val correctDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Applying the default look here means a view inflated from XML shows it without any outside
     * call.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

    // 外部点击事件接收[isCorrect]决定是否为正确答案
    fun onAnswerClick(isCorrect: Boolean) {
        // Only the flag decides the look; a later call overwrites the earlier state, and
        // resetAnswerState restores the default.
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            // Animates 0 to 1, so the scale runs from 1.0 to 1.2, for example 1.1 at value 0.5;
            // every start begins again at 1.0.
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                val value = it.animatedValue as Float
                this.scaleX = 1 + 0.2f * value.toFloat()
                this.scaleY = 1 + 0.2f * value.toFloat()
            }
        }

        // Stopping the shrink first keeps both listeners from writing the scale in the same frame.
        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator?.cancel()
        }

        if (touchDownAnimator != null) {
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator?.cancel()
            }
            touchDownAnimator?.start()
        }
    }

    private var isStartTouchUpAnimatorInOneTouch = false
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                val value = it.animatedValue as Float

                // 动画开始时记录当前缩放值，从该值缩回原始大小
                if (value == 1f) {
                    touchUpStartScaleX = this.scaleX
                    touchUpStartScaleY = this.scaleY
                }

                // Linear blend toward 1: starting from 1.2, value 0.5 gives 1 + 0.2 * 0.5 = 1.1,
                // and value 0 gives exactly 1.
                this.scaleX = (1 + (touchUpStartScaleX - 1) * value)
                this.scaleY = (1 + (touchUpStartScaleY - 1) * value)
            }
        }

        // Cancelling the grow leaves the scale where it stopped, and the shrink then captures that
        // scale as its start.
        if (touchDownAnimator != null && touchDownAnimator!!.isRunning) {
            touchDownAnimator?.cancel()
        }

        if (touchUpAnimator != null) {
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator?.cancel()
            }
            touchUpAnimator?.start()
        }
    }
}
