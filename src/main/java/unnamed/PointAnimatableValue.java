package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe track for PointF values that picks an animation from its keyframes. getValue returns a
 * spline animation when the first keyframe is static and a linear one otherwise. isStatic holds
 * only for exactly one static keyframe.
 */
public class PointAnimatableValue implements KeyframeTrack<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public Pipe<PointF, PointF> getValue() {
        // Only the first keyframe is checked, so the list must hold at least one entry.
        if (this.keyframes.get(0).isStatic()) {
            return new PointSplineAnimation(this.keyframes);
        }
        return new PointLinearAnimation(this.keyframes);
    }

    @Override
    public boolean isStatic() {
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }
}
