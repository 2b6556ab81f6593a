/*
 * Renders one answer choice as a framed row with a text, correct and wrong icons, a percentage
 * label and a horizontal bar, and restyles it once the result is revealed. The percentages come
 * from companion state shared by every instance: one random correct share of 800 to 900 out of
 * 1000, and a wrong share that is the remainder. Call setAnswer first so the view knows whether it
 * is the right choice, then showResult to reveal, and resetState to return to the neutral look.
 * The scale-pulse animators only change the view's own scaleX and scaleY.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.syvetor.answer.R

import unnamed.StringDecoder

/**
 * Children are looked up in onFinishInflate, so every view field stays null until then and each
 * use goes through a safe call.
 */
class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var answerText: TextView? = null
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var percentText: TextView? = null
    private var rootView: View? = null
    private var progressBar: ProgressBar? = null

    /**
     * Set by setAnswer; false until then, so showResult treats an unset view as a wrong choice.
     */
    private var correct = false
    private var pending = false

    /**
     * Scale captured on the hide animation's first frame, so the shrink starts from wherever the
     * grow left off.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f

    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    private val defaultTextColor = Color.parseColor("#333333")
    private val correctTextColor = Color.parseColor("#43A047")
    private val fallbackColor = Color.parseColor("#999999")
    private val percentTextColor = Color.parseColor("#666666")

    private val correctPercentColor = Color.parseColor("#43A047")
    private val wrongPercentColor = Color.parseColor("#E53935")

    private val correctBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

    private val correctProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)


    /**
     * One animator is reused for every bar fill; its listener is swapped on each call so the
     * latest showDelay flag wins.
     */
    private var progressAnimator: ValueAnimator? = null
    private var progressListener: ValueAnimator.AnimatorUpdateListener? = null


    companion object {
        /**
         * The bar's maximum, chosen to equal the 1000 that shares are split from, so a share of
         * 850 fills the bar to 85 percent.
         */
        const val MAX_PROGRESS = 1000


        /**
         * When b is true the value goes to secondaryProgress, the layer used while the result is
         * not yet revealed; otherwise it goes to the main progress.
         */
        private fun updateProgress(
            b: Boolean,
            selectionStrokeTextView: SelectionStrokeTextView2,
            valueAnimator: ValueAnimator
        ) {
            if (b) {
                selectionStrokeTextView.progressBar?.secondaryProgress =
                    valueAnimator.animatedValue as Int
                return
            }
            selectionStrokeTextView.progressBar?.progress = valueAnimator.animatedValue as Int
        }

        /**
         * Maps the animated 0 to 1 onto a scale of 1.0 to 1.2; at 0.5 the view is at 1.1.
         */
        private fun updateShowScale(
            selectionStrokeTextView: SelectionStrokeTextView2,
            valueAnimator: ValueAnimator
        ) {
            selectionStrokeTextView.scaleX =
                0.2f * (valueAnimator.animatedValue as Float) + 1.0f
            selectionStrokeTextView.scaleY =
                0.2f * (valueAnimator.animatedValue as Float) + 1.0f
        }

        /**
         * Eases the scale from the saved value back to 1.0 as the animated value falls from 1 to
         * 0.
         */
        private fun updateHideScale(
            selectionStrokeTextView: SelectionStrokeTextView2,
            valueAnimator: ValueAnimator
        ) {
            // The first frame of a 1 to 0 animator is exactly 1.0; that is when the current scale
            // is stored.
            if ((valueAnimator.animatedValue as Float) == 1.0f) {
                selectionStrokeTextView.savedScaleX =
                    selectionStrokeTextView.scaleX
                selectionStrokeTextView.savedScaleY =
                    selectionStrokeTextView.scaleY
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(selectionStrokeTextView.savedScaleX).append(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).append(selectionStrokeTextView.savedScaleY).toString()
            }
            // With a saved scale of 1.2 and an animated value of 0.5 this gives 0.2 times 0.5 plus
            // 1, which is 1.1.
            selectionStrokeTextView.scaleX =
                (selectionStrokeTextView.savedScaleX - 1.0f) * (valueAnimator.animatedValue as Float) + 1.0f
            selectionStrokeTextView.scaleY =
                (selectionStrokeTextView.savedScaleY - 1.0f) * (valueAnimator.animatedValue as Float) + 1.0f
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(selectionStrokeTextView.savedScaleX).append(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).append(valueAnimator.animatedValue as Float).toString()
        }

        private val logTag =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * These live in the companion, so every instance in the process reads and writes the same
         * shares.
         */
        private var randomDelay = 0
        private var sharedDelay = 0

        // The wrong share is what the correct share leaves of 1000, never below 0.
        private fun getWrongDelay(): Int {
            // With a correct share of 850 this stores and returns 150; the share range keeps it
            // between 100 and 200.
            randomDelay = (1000 - getCorrectDelay()).coerceAtLeast(0)
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(randomDelay).toString()
            return randomDelay
        }

        /**
         * Draws a fresh correct share, which later showResult calls use and so change the
         * percentages of every instance.
         */
        fun initSharedDelay() {
            getRandomDelay().apply {
                sharedDelay = this.coerceAtLeast(0)
            }
        }

        // Picks the correct share once and reuses it until it is reset.
        private fun getCorrectDelay(): Int {
            // Zero marks "not picked yet", which is why a share is drawn lazily on first use.
            if (sharedDelay == 0) {
                sharedDelay = getRandomDelay().coerceAtLeast(0)
            }
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(sharedDelay).toString()
            return sharedDelay
        }

        /**
         * Inclusive on both ends, so shares run from 800 to 900 and show as 80.0% to 90.0%.
         */
        private fun getRandomDelay(): Int {
            return (800..900).random()
        }

    }

    /**
     * The layout is inflated into this FrameLayout itself, so the returned view is this and the
     * lookups search its new children.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true).let {
            rootView = it.findViewById(R.id.answer_root_view)
            // Setting max here lets the raw share values be passed to the bar without scaling.
            progressBar = it.findViewById<ProgressBar?>(R.id.progress_bar)?.apply {
                this.max = MAX_PROGRESS
            }
            answerText = it.findViewById(R.id.answer_text_tv)
            correctIcon = it.findViewById(R.id.answer_result_correct_iv)
            wrongIcon = it.findViewById(R.id.answer_result_wrong_iv)
            percentText = it.findViewById(R.id.select_percent_tv)
        }
        // Starts every freshly inflated view in the neutral look with icons, label and bar hidden.
        resetState()
    }

    /**
     * Fills the bar toward the given value over 500 milliseconds, writing either the main or the
     * secondary layer.
     */
    private fun animateProgress(progress: Int, showDelay: Boolean) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
            }
        }
        progressAnimator?.let {
            progressListener?.let { listener ->
                it.removeUpdateListener(listener)
            }
            progressListener = ValueAnimator.AnimatorUpdateListener { updateProgress(showDelay,this,it) }
            it.addUpdateListener(progressListener)
            // Cancelling before the new target is set stops a fill that is still running from
            // finishing with the old value.
            it.cancel()
            it.setIntValues(progress)
            it.start()
        }
    }

    /**
     * Grows the view to 1.2 times over 80 milliseconds, stopping any running shrink first so the
     * two never fight over the scale.
     */
    private fun playShowAnimation() {
        if (showAnimator == null) {
            showAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
                addUpdateListener { updateShowScale(this@SelectionStrokeTextView2,it) }
            }
        }
        // Cancelling the shrink first stops its listener from writing scale values alongside the
        // grow.
        hideAnimator?.takeIf { it.isRunning }?.cancel()
        showAnimator?.let { animator ->
            if (animator.isRunning) animator.cancel()
            animator.start()
        }
    }

    /**
     * Shrinks back to normal size over 80 milliseconds, after stopping any running grow.
     */
    private fun playHideAnimation() {
        if (hideAnimator == null) {
            hideAnimator =
                ValueAnimator.ofFloat(1f, 0f).setDuration(80).apply {
                    addUpdateListener { updateHideScale(this@SelectionStrokeTextView2,it) }
                }
        }
        showAnimator?.takeIf { it.isRunning }?.cancel()
        hideAnimator?.let { animator ->
            if (animator.isRunning) animator.cancel()
            animator.start()
        }
    }

    @SuppressLint("")
    fun setAnswer(
        answer: String,
        isCorrect: Boolean,
    ) {
        // Only the text and the flag change; the look is updated later by showResult or
        // resetState.
        answerText?.text = answer
        correct = isCorrect
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(answer).append(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).append(isCorrect).toString()
    }

    /**
     * Undoes everything showResult sets apart from the bar's current drawable and progress, which
     * showResult sets again on the next reveal.
     */
    fun resetState() {
        rootView?.background = defaultBackground
        correctIcon?.visibility = GONE
        wrongIcon?.visibility = GONE
        answerText?.setTextColor(defaultTextColor)
        percentText?.visibility = GONE
        progressBar?.visibility = GONE
    }

    /**
     * Returns an empty string before inflation, when the text view is still missing.
     */
    fun getAnswerText(): String {
        return answerText?.text?.toString() ?: ""
    }

    /**
     * With showCorrect true the row is styled as right or wrong with the matching icon and colors;
     * with false it keeps its look and only shows its share in a neutral color on the secondary
     * bar layer.
     */
    @SuppressLint("")
    fun showResult(
        showCorrect: Boolean,
    ) {
        if (showCorrect) {
            if (correct) {
                rootView?.background = correctBackground
                correctIcon?.visibility = VISIBLE
                wrongIcon?.visibility = GONE
                answerText?.setTextColor(correctTextColor)
                // The cached share divides by 10 to a percent; 850 becomes "85.0%", and the second
                // call below returns the same share, so text and bar agree.
                percentText?.text = (getCorrectDelay()/10.0).toString()+"%"
                percentText?.setTextColor(correctPercentColor)
                percentText?.visibility = VISIBLE
                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    secondaryProgress = 0
                    progress=0
                    visibility = VISIBLE
                    // Progress is zeroed just above so the fill animates on a bar that starts
                    // empty.
                    animateProgress(getCorrectDelay(),false)
                }
            } else {
                rootView?.background = wrongBackground
                correctIcon?.visibility = GONE
                wrongIcon?.visibility = VISIBLE
                answerText?.setTextColor(defaultTextColor)
                percentText?.text =  (getWrongDelay()/10.0).toString()+"%"
                percentText?.setTextColor(wrongPercentColor)
                percentText?.visibility = VISIBLE
                progressBar?.apply {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress=0
                    visibility = VISIBLE
                    // The bar never fills less than 150 even though the label keeps the real
                    // share; a wrong share of 120 shows "12.0%" with a bar at 150 of 1000.
                    animateProgress(getWrongDelay().coerceAtLeast(150),false)
                }
            }
        } else {
            // Picks this view's own share by its correct flag, so a right choice with share 850
            // shows "85.0%" and a wrong one "15.0%".
            percentText?.text = ((if (correct) getCorrectDelay() else getWrongDelay())/10.0).toString()+"%"
            percentText?.setTextColor(percentTextColor)
            percentText?.visibility = VISIBLE
            progressBar?.apply {
                progress = 0
                progressDrawable = wrongProgressDrawable
                // Passing true routes the fill to secondaryProgress, leaving the main progress at
                // the zero set above.
                animateProgress(if (correct) getCorrectDelay() else getWrongDelay(),true)
                visibility = VISIBLE
            }
        }
    }
}
