package unnamed;

import java.util.List;

public class IntegerPipeImpl extends AbstractMultiLoader<Integer> {

    public IntegerPipeImpl(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    public int interpolateInt(Keyframe2<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (this.valueCallback != null) {
            Integer value = this.valueCallback.getValue(
                    keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue,
                    keyframeProgress,
                    getStartProgress(), getEndProgress());
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.getStartValue(), keyframe.getEndValue(), keyframeProgress);
    }

    public int getCurrentValue() {
        return interpolateInt(getCurrentKeyframe(), getProgress());
    }

    @Override
    public Integer getValue(Keyframe2<Integer> keyframe, float progress) {
        return interpolateInt(keyframe, progress);
    }
}
