/*
 * Lottie float value callback that offsets the animation's own interpolated value by a fixed
 * amount rather than replacing it. getValue interpolates between the keyframe's start and end
 * values at its progress, then adds the stored static value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class FloatValueProvider extends LottieValueCallback<Float> {
    public FloatValueProvider() {
    }

    public FloatValueProvider(@NonNull Float value) {
        super(value);
    }

    /**
     * Throws when no value was set, which includes the no-argument constructor unless setValue is
     * called later.
     */
    public Float getStaticValue(LottieFrameInfo<Float> keyframe) {
        Float staticValue = this.value;
        if (staticValue == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }

        return staticValue;
    }

    @Override
    public Float getValue(LottieFrameInfo<Float> keyframe) {
        // Example: start 0, end 10, progress 0.5 and stored value 2 give 5 + 2 = 7.
        return MiscUtils.lerp(
                keyframe.getStartValue(),
                keyframe.getEndValue(),
                keyframe.getInterpolatedKeyframeProgress()
        ) + getStaticValue(keyframe);
    }
}
