/*
 * Circular countdown ring that draws a clockwise arc from 12 o'clock, whose sweep grows from 0 to
 * 360 degrees as a linear ValueAnimator runs. startAnimation builds that animator and wires its
 * repeat and end callbacks. The other public methods pause, resume, restart or cancel the same
 * animator, or change its remaining repeat count. The arc bounds are created in onLayout, so
 * nothing is drawn before layout.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class TimeOutProgressBarView : View {

    private val strokeWidth = DimenUtils.getDimension2(R.dimen.gz_dp_4).toFloat()
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var sweepAngle = 0f
    private val colors = intArrayOf()
    private var animator: ValueAnimator? = null
    /**
     * Set only by cancelAnimator; while true, the repeat and end callbacks are skipped, because
     * cancel() also delivers onAnimationEnd.
     */
    private var cancelled = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * duration is in seconds and repeatCount counts extra cycles: duration 10 with repeatCount 2
     * gives three 10-second sweeps, onRepeat twice and onEnd once. Each call replaces the stored
     * animator.
     */
    fun startAnimation(duration: Int, repeatCount: Int, onRepeat: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { valueAnimator ->
                sweepAngle = valueAnimator.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        return
                    }
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    onRepeat?.invoke()
                }
            })
            // 负的重复次数时只播放一次短动画
            val durationInternal = if (repeatCount < 0) {
                 // A negative count skips setRepeatCount, so the animator keeps its default of no
                 // repeats and ends once after 300 ms.
                 300L
            } else {
                setRepeatCount(repeatCount)
                 duration * 1000L
            }
            setDuration(durationInternal).start()
        }
    }

    fun addRepeatCount() {
        animator?.apply {
            // Raising the count while the animator runs adds one more full cycle, and one more
            // onRepeat, before onEnd.
            repeatCount += 1
        }
    }

    fun removeRepeatCount() {
        animator?.apply {
            val count = repeatCount
            val newCount = count -1
            // Clamped so the count never goes below 0; at 0 the current cycle is the last.
            repeatCount = if (newCount < 0) {
                0
            } else {
                newCount
            }
        }
    }

    fun startAnimator() {
        // Restarts the stored animator from a zero sweep with its existing listeners; does nothing
        // before startAnimation.
        animator?.start()
    }

    fun resetSweep() {
        // Clears the drawn arc without touching the animator, so a running animator overwrites the
        // sweep on its next frame.
        sweepAngle = 0f
        invalidate()
    }

    fun pauseAnimator() {
        animator?.pause()
    }

    fun resumeAnimator() {
        animator?.resume()
    }

    fun cancelAnimator() {
        cancelled = true
        animator?.cancel()
    }

    private var circlePaint: Paint? = null
    private var arcPaint: Paint? = null
    private var arcBounds: RectF? = null

    /**
     * Paints are built on the first call and cached in their nullable fields, so later draws reuse
     * them.
     */
    private fun getCirclePaint() = circlePaint ?: Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#33000000")
    }.also { circlePaint = it }

    private fun getArcPaint() = arcPaint ?: Paint().apply {
        isAntiAlias = true
        strokeWidth = this@TimeOutProgressBarView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFE400")
    }.also { arcPaint = it }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            // arcBounds stays null until onLayout runs, and until then no arc is drawn.
            arcBounds?.let {
                drawArc(it, -90f, sweepAngle, false, getArcPaint())
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f

        // The bounds are inset by half the stroke width so the centred stroke stays inside the
        // view: a view 100px wide with an 8px stroke gets edges at 4 and 96.
        val left = 0 + strokeWidth / 2
        val top = 0 + strokeWidth / 2
        val right = width - strokeWidth / 2
        val bottom = height - strokeWidth / 2
        arcBounds = RectF(left, top, right, bottom)
    }
}
