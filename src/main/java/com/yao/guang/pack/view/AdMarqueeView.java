/*
 * Draws a sweep-gradient stroke around the view's edge and advances its rotation on every
 * animation frame while the view is visible and attached. Each onDraw builds a new gradient from
 * the current colour set, rotates it about the centre by the accumulated angle, and strokes a
 * rounded rectangle inset by half the stroke width. It then advances the angle and schedules the
 * next frame. The setters only change state and invalidate. The angle and the alternate flag carry
 * over between frames, and the colour set flips after each full turn when an alternate set is
 * present.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告跑马灯边框：沿视图边缘画一圈渐变描边并不断旋转。
 * 样式 2 为胶囊形边框，其它样式为小圆角矩形；颜色可设一组，或两组每转一圈交替。
 */
public class AdMarqueeView extends View {

    /**
     * The last colour repeats the first, so the sweep wraps round without a hard edge where it
     * meets itself.
     */
    private static final int[] DEFAULT_COLORS = {0xFFFF9A3C, 0xFFFFE066, 0xFFFF9A3C};
    /** 每帧旋转角度 */
    private static final float STEP_DEGREES = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();
    private int style;
    private int[] colors = DEFAULT_COLORS;
    private int[] alternateColors;
    private boolean useAlternate;
    private float degrees;

    public AdMarqueeView(Context context) {
        super(context);
        init();
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        // Three dp converted to pixels, for example density 2 gives a 6 px stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置跑马灯样式。
     */
    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    /**
     * 使用一组颜色。
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        this.alternateColors = null;
        invalidate();
    }

    /**
     * 在两组颜色之间每转一圈交替一次。
     */
    public void setMultiColors(int[] colors, int[] alternateColors) {
        this.colors = colors;
        this.alternateColors = alternateColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of a stroke falls outside its path, so insetting by half keeps the whole line
        // inside the view: a 6 px stroke gives a 3 px inset.
        float inset = paint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The alternate set is used only on every other turn and only while it is non-null;
        // setColors clears it.
        int[] current = useAlternate && alternateColors != null ? alternateColors : colors;
        // Null positions spread the colours evenly round the circle; SweepGradient needs at least
        // two colours and throws otherwise.
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, current, null);
        matrix.setRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // Style 2 uses half the height, so the short ends become semicircles; any other style uses
        // an eighth, e.g. 80 px tall gives 10 px corners.
        float radius = style == 2 ? getHeight() / 2f : getHeight() / 8f;
        canvas.drawRoundRect(bounds, radius, radius, paint);
        // The loop continues only while the view is shown and attached; once it stops, only a
        // later redraw resumes the rotation.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            degrees += STEP_DEGREES;
            // Wrapping keeps the angle in [0, 360); at 4 degrees per frame a turn takes 90 frames,
            // and each completed turn toggles the colour set.
            if (degrees >= 360f) {
                degrees -= 360f;
                useAlternate = !useAlternate;
            }
            // Requests the next redraw on the next display frame, which drives the animation
            // without a separate timer.
            postInvalidateOnAnimation();
        }
    }
}
