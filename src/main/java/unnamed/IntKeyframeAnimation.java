/*
 * Animates integer keyframe values by blending each keyframe's start and end integers with
 * ColorUtils.blendColor, treating them as colours. A LottieValueCallback set on the base class may
 * supply the value instead. Blending is used only when there is no callback or when the callback
 * returns null.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class IntKeyframeAnimation extends AbstractMultiLoader<Integer> {
    public IntKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    /**
     * f is the keyframe progress. It is clamped to 0..1 before blending, so 1.3 blends as 1.0 and
     * -0.2 as 0.0, while the callback receives it unclamped along with the linear and overall
     * progress.
     */
    public int evaluateValue(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        LottieValueCallback<Integer> interpolator2 = this.valueCallback;
        if (interpolator2 != null) {
            Integer value = interpolator2.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value.intValue();
            }
        }
        return ColorUtils.blendColor(MiscUtils.clamp(f, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }

    public int evaluateCurrent() {
        // Uses the interpolated (eased) progress of the current keyframe, not the linear one.
        return evaluateValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override // unnamed.AbstractMultiLoader
    public Integer getValue(Keyframe<Integer> keyframe, float f) {
        // Boxes the primitive result for the generic base class.
        return Integer.valueOf(evaluateValue(keyframe, f));
    }
}
