/*
 * Lottie rectangle content: it takes position, size and corner-radius animations from the shape,
 * and getPath builds a rounded rectangle from their current values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/**
 * 矩形形状的绘制内容（Lottie RectangleContent）：按当前位置、尺寸和圆角给出路径。
 */
public class RectangleContent implements PathContent {
    private final String name;
    private final Pipe<PointF, PointF> positionAnimation;
    private final Pipe<PointF, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<Float, Float> cornerRadiusAnimation;
    /**
     * This path is reused by each getPath call, so the path returned earlier is overwritten on the
     * next call.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape rectShape) {
        name = rectShape.getName();
        positionAnimation = rectShape.getPosition().getValue();
        sizeAnimation = rectShape.getSize().getValue();
        cornerRadiusAnimation = rectShape.getCornerRadius().createAnimation();
    }

    @Override
    public String getName() {
        return name;
    }

    /** 矩形不使用同组的其他内容 */
    @Override
    public void link(List<NamedNode> parentNodes, List<NamedNode> childNodes) {
    }

    @Override
    public Path getPath() {
        path.reset();
        PointF size = sizeAnimation.getValue();
        PointF position = positionAnimation.getValue();
        // The radius is capped at half the shorter side; for example, a 100 by 40 size with radius
        // 30 gives 20.
        float radius = Math.min(cornerRadiusAnimation.getValue(), Math.min(size.x, size.y) / 2f);
        // Position is the rectangle's center: center (50, 50) with size 100 by 40 gives left 0,
        // top 30, right 100 and bottom 70.
        rect.set(position.x - size.x / 2f, position.y - size.y / 2f, position.x + size.x / 2f, position.y + size.y / 2f);
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        return path;
    }
}
