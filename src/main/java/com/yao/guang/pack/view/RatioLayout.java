/*
 * A FrameLayout that, when given a positive width-to-height ratio, replaces the height spec with
 * an exact height derived from the width spec's size before normal measuring.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比定高的帧布局：比例大于 0 时高度 = 宽度 / 比例。
 */
public class RatioLayout extends FrameLayout {

    /**
     * The default of 0, or any negative value, leaves measuring entirely to FrameLayout.
     */
    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置宽高比（宽 / 高）。
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            // Takes the width spec's size whatever its mode; example: width 720 and ratio 1.6 give
            // 720 / 1.6 = 450, and fractions are truncated by the cast.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
