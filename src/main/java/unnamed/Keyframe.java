/*
 * Holds one animation segment: start and end frames, the value at each end, the start and end
 * progress, and one extra float. setValues fills all of them in a single call, and the getters
 * read them back with nothing computed.
 */
package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 动画帧
 */
public class Keyframe<T> {
    private float startFrame;
    private float endFrame;
    private float startProgress;
    private float endProgress;

    private T startValue;
    private T endValue;

    /**
     * Filled from the durationFrames argument of setValues, not from endValue.
     */
    private float endValueFloat;

    public float getEndProgress() {
        return endProgress;
    }

    public T getEndValue() {
        return endValue;
    }

    public T getStartValue() {
        return startValue;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getEndValueFloat() {
        return endValueFloat;
    }

    public float getStartFrame() {
        return startFrame;
    }

    /**
     * Overwrites every field and returns this, so a caller can refill a reused instance and pass
     * it on in one expression. No ranges are checked, so startFrame may exceed endFrame. Usage is
     * restricted to the same library.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Keyframe<T> setValues(float startFrame,
                                 float endFrame,
                                 T startValue,
                                 T endValue,
                                 float startProgress,
                                 float endProgress,
                                 float durationFrames) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.endValueFloat = durationFrames;
        return this;
    }

    public float getStartProgress() {
        return startProgress;
    }

}
