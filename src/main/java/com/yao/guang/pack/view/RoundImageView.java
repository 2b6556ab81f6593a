/*
 * An ImageView that clips its drawing either to a circle on the short side or to a rounded
 * rectangle with a separate radius per corner. On each draw the clip path is rebuilt from the
 * current size and the corner array. The canvas is then clipped around ImageView's normal drawing
 * and restored afterwards. The setters only store values and invalidate. When autoCircle is on,
 * the corner radii are ignored.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片视图：整圆（自动圆角）、统一圆角或四角分别设置的圆角，绘制时按圆角路径裁剪。
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /** 左上、右上、右下、左下圆角半径（px） */
    private final float[] corners = new float[4];
    /**
     * When true, the per-corner radii are not used.
     */
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否按短边裁成整圆。
     */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    /**
     * 四个角使用同一个圆角半径。
     */
    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /**
     * 四个角分别设置圆角半径。
     */
    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // The order top-left, top-right, bottom-right, bottom-left matches the order
        // Path.addRoundRect expects for its radii.
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are taken from the current size on every draw, so the clip follows size
        // changes without any size callback.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (autoCircle) {
            // The short side sets the radius: a 200x120 view gets a circle of radius 60 at its
            // centre, and the extra width is cut off.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        } else {
            // Each radius is repeated for x and y to make circular corners; all zeros give a plain
            // rectangle.
            clipPath.addRoundRect(bounds, new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]}, Path.Direction.CW);
        }
        // Saving and restoring to this count limits the clip to the image, so anything drawn after
        // onDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
