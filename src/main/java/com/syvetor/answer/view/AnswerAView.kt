/*
 * Shows an HTML-formatted title and description above a bar that fills from 0 to 1000 over a
 * configurable time. bind() sets the texts and creates the animator, or rebuilds it, but never
 * starts it. Attaching to a window restarts it from 0 and detaching cancels it, so bind must run
 * before attach for the bar to move.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var animator: ValueAnimator? = null
    /**
     * Fill time in milliseconds, 5000 by default; bind replaces it only with a positive value that
     * differs from it.
     */
    private var progressDurationMillis = 5 * 1000L

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        progressBar?.max = 1000
    }

    private fun restartAnimator() {
        animator?.cancel()
         animator?.start()
    }

    fun bind(localData: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(localData.title ?: "")
        descView?.text = Html.fromHtml(localData.desc ?: "")

        val progressTimeMillis: Long = localData.progressTimeMillis
        // For example, 3000 against 5000 rebuilds the animator, while 0, a negative value or 5000
        // keeps the current one.
        val shouldResetAnimator = progressTimeMillis > 0 && progressDurationMillis != progressTimeMillis;
        if (shouldResetAnimator) {
            progressDurationMillis = progressTimeMillis;
        }
        if (animator == null || shouldResetAnimator) {
            animator?.cancel()
            // Animates up to the bar's max, which is 1000 from init; the 1000 fallback applies
            // only when the bar is absent.
            animator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000).setDuration(progressDurationMillis)
            animator?.addUpdateListener { progressBar?.progress = it.animatedValue as Int }

            animator?.interpolator=DecelerateInterpolator()
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        restartAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
