/*
 * Point animation that moves in a straight line between each keyframe's start and end values,
 * unless the value callback supplies a point.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 点的关键帧动画，在起止点之间直线插值（Lottie PointKeyframeAnimation）。
 */
public class PointSplineAnimation extends AbstractMultiLoader<PointF> {
    private final PointF point = new PointF();

    public PointSplineAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            // Both endpoints are required here, unlike the path version, which returns the start
            // value instead.
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Each axis is blended linearly: start (0, 0) and end (10, 20) at progress 0.5 give (5,
        // 10), and the same point object is returned on every call.
        point.set(startPoint.x + keyframeProgress * (endPoint.x - startPoint.x),
                startPoint.y + keyframeProgress * (endPoint.y - startPoint.y));
        return point;
    }
}
