package unnamed;

import androidx.annotation.NonNull;

public class FloatValueProvider extends BaseKeyframeAnimation<Float> {
    public FloatValueProvider() {
    }

    public FloatValueProvider(@NonNull Float value) {
        super(value);
    }

    public Float getStaticValue(Keyframe<Float> keyframe) {
        Float staticValue = this.staticValue;
        if (staticValue == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }

        return staticValue;
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe) {
        return MathUtils.lerp(
                keyframe.getStartValue(),
                keyframe.getEndValue(),
                keyframe.getEndProgress()
        ) + getStaticValue(keyframe);
    }
}
