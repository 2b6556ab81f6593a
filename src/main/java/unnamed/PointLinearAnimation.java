/*
 * Point animation that moves along the cubic path built from each keyframe's start point, end
 * point and control points, measuring distance along the path instead of blending coordinates.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 点沿关键帧给出的贝塞尔路径运动的动画（Lottie PathKeyframeAnimation）。
 */
public class PointLinearAnimation extends AbstractMultiLoader<PointF> {
    /**
     * This object is reused for every computed result, so a returned point changes on the next
     * call; callers that keep it must copy it.
     */
    private final PointF point = new PointF();
    private final float[] pos = new float[2];
    private final PathMeasure pathMeasure = new PathMeasure();

    public PointLinearAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // Missing or identical endpoints skip the path work and return the start value itself,
        // which may be null.
        if (start == null || end == null || start.equals(end.x, end.y)) {
            return start;
        }
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end,
                    getLinearCurrentKeyframeProgress(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }
        Path path = Utils.createPath(start, end, keyframe.pathCp1, keyframe.pathCp2);
        pathMeasure.setPath(path, false);
        // The distance is the eased progress times the path length; for example, 0.25 on a path
        // 200 units long samples the point 50 units in.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        return point;
    }
}
