package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimatableValue implements KeyframeTrack<PointF, PointF> {
    private final List<Keyframe2<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe2<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public Pipe<PointF, PointF> createAnimation() {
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
