/*
 * Draws outlined text by keeping a second, unattached TextView whose paint only strokes glyph
 * edges, and drawing it beneath this view's filled text. Stroke colour and width come from the
 * CustomStrokeTextView attributes and default to white and 0. Text, layout params, measure and
 * layout are each copied onto the inner view so both draw the same glyphs.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 描边TextView
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    var mStrokeColor = Color.WHITE
    private var mStrokeWidth = 0F
    var borderText: TextView? = null

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(
                R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE
            )
            mStrokeWidth = typedArray.getFloat(
                R.styleable.CustomStrokeTextView_customStrokeWidth, 0f
            )
            typedArray.recycle()
        }
        // Built from the same attrs and style, so the inner view reads the same text size and text
        // attributes; only its paint and colour are then changed.
        borderText = TextView(context, attrs, defStyle).apply {
            with(paint) {
                style = Paint.Style.STROKE // 描边效果
                strokeWidth = mStrokeWidth
            }
            setTextColor(mStrokeColor)
            gravity = this@CustomStrokeTextView.gravity
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so the fill painted by super covers its inner half.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // setText calls made during the superclass constructor run before borderText exists, so
        // text is copied here whenever the two differ.
        val borderContent = borderText!!.text
        if (borderContent == null || borderContent != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }


    /**
     * 设置描边颜色
     * @param strokeColor
     */
    fun setBorderStrokeColor(strokeColor: Int) {
        // Changes only the inner view's colour; mStrokeColor keeps its earlier value.
        borderText?.setTextColor(strokeColor)
    }

}
