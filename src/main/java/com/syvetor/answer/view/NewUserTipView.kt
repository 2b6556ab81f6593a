/*
 * Inflates the new-user tip layout into itself and declares callbacks for the tip being shown,
 * clicked and dismissed.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleRes) {


    interface TipListener {
        fun onTipShow()

        fun onTipClick(selfView: View)
        fun onDismiss(selfView: View)
    }


    /**
     * With attachToRoot true, inflate returns this FrameLayout, not the layout's own root.
     */
    private val tipView: View =
        LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
