/*
 * Animated integer value that blends its begin and end values using Lottie's linear interpolation.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class IntegerTween extends AnimatedValue<Integer> {
    public IntegerTween(Integer begin, Integer end) {
        super(begin, end);
    }

    public IntegerTween(Integer begin, Integer end, Interpolator interpolator) {
        super(begin, end, interpolator);
    }

    /**
     * Both ends are unboxed, so a null end throws; lerp(0, 10, 0.5f) gives 5.
     */
    @Override
    public Integer interpolate(Integer start, Integer end, float fraction) {
        return MiscUtils.lerp(start, end, fraction);
    }
}
