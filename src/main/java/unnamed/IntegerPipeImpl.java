/*
 * Animates integer values across keyframes. For a keyframe and a progress value, it first asks an
 * optional value callback and otherwise interpolates linearly between the start and end values.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerPipeImpl extends AbstractMultiLoader<Integer> {

    public IntegerPipeImpl(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int interpolateInt(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends are required, so a keyframe missing either one throws instead of being
        // interpolated.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (this.valueCallback != null) {
            Integer value = this.valueCallback.getValueInternal(
                    keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue,
                    keyframeProgress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            // A null from the callback means no override, so the linear value is used instead.
            if (value != null) {
                return value;
            }
        }
        // Linear blend: for example, start 10, end 20 and progress 0.25 give 12.
        return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    public int getCurrentValue() {
        // The interpolator-adjusted progress drives the blend, while the callback also receives
        // the linear keyframe progress and the overall progress.
        return interpolateInt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float progress) {
        return interpolateInt(keyframe, progress);
    }
}
