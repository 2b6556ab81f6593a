/*
 * A Lottie value callback that ignores the keyframed value. It returns a blend between a fixed
 * start and end, driven by the animation's overall progress passed through an interpolator.
 * Subclasses supply the blend for their type.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * 在两个固定值之间按动画总进度插值的值回调（Lottie LottieInterpolatedValue）。
 */
public abstract class AnimatedValue<T> extends LottieValueCallback<T> {
    private final T startValue;
    private final T endValue;
    private final Interpolator interpolator;

    AnimatedValue(T startValue, T endValue) {
        // A linear interpolator passes the overall progress through unchanged.
        this(startValue, endValue, new LinearInterpolator());
    }

    AnimatedValue(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    @Override
    public T getValue(LottieFrameInfo<T> frameInfo) {
        // With linear interpolation, an overall progress of 0.25 produces interpolate(start, end,
        // 0.25).
        float progress = interpolator.getInterpolation(frameInfo.getOverallProgress());
        return interpolate(startValue, endValue, progress);
    }

    /**
     * Receives the interpolated progress, which a non-linear interpolator may push outside 0..1.
     */
    public abstract T interpolate(T startValue, T endValue, float progress);
}
