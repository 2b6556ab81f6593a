/*
 * Keyframe animation base: setProgress clamps the shared progress, getCurrentKeyframe finds and
 * caches the keyframe that covers it, and getValue feeds that keyframe and its interpolated
 * progress into the subclass's getValue.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * 关键帧动画基类（Lottie BaseKeyframeAnimation）：按进度找当前关键帧并给出插值后的值。
 */
public abstract class Pipe<K, A> {
    private final List<? extends Keyframe<K>> keyframes;
    /**
     * Cached result of the last lookup, reused while it still contains the current progress.
     */
    private Keyframe<K> currentKeyframe;
    protected float progress = 0f;
    protected LottieValueCallback<A> valueCallback;

    Pipe(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        // With no keyframes the progress stays as it is; the lookups below need at least one
        // keyframe.
        if (keyframes.isEmpty()) {
            return;
        }
        float start = keyframes.get(0).getStartProgress();
        float end = keyframes.get(keyframes.size() - 1).getEndProgress();
        // Progress is clamped to the span of all keyframes; for example, keyframes covering 0.1 to
        // 0.8 turn 0.95 into 0.8.
        this.progress = Math.max(start, Math.min(end, progress));
    }

    public float getProgress() {
        return progress;
    }

    protected Keyframe<K> getCurrentKeyframe() {
        if (currentKeyframe != null && currentKeyframe.containsProgress(progress)) {
            return currentKeyframe;
        }
        // The search starts at the last keyframe and scans backwards only when progress lies
        // before its start; if no keyframe contains progress, the loop ends on the first one.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        currentKeyframe = keyframe;
        return keyframe;
    }

    /** 当前关键帧内的线性进度（0..1） */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: for a keyframe from 0.2 to 0.6 at progress 0.3, this gives 0.1 / 0.4 = 0.25.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** 当前关键帧内经插值器变换后的进度 */
    protected float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // Static keyframes and keyframes without an interpolator report a progress of 0.
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
