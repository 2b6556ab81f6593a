package unnamed;

import java.util.List;

public class IntKeyframeAnimation extends AbstractMultiLoader<Integer> {
    public IntKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    public int evaluateValue(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Interpolator2<Integer> interpolator2 = this.interpolator;
        if (interpolator2 != null) {
            Integer value = interpolator2.interpolate(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearCurrentProgress(), getEndProgress());
            if (value != null) {
                return value.intValue();
            }
        }
        return ClampUtils.blendColor(MathUtils.clamp(f, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }

    public int evaluateCurrent() {
        return evaluateValue(getCurrentKeyframe(), getCurrentProgress());
    }

    @Override // unnamed.AbstractMultiLoader
    public Integer getValue(Keyframe<Integer> keyframe, float f) {
        return Integer.valueOf(evaluateValue(keyframe, f));
    }
}
