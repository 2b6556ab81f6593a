/*
 * Holds the keyframe list shared with subclasses and answers KeyframeTrack queries; isStatic is
 * true for no keyframes or for one static keyframe, so two keyframes count as animated even when
 * they are equal.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 带关键帧的可动画值基类（Lottie BaseAnimatableValue），由子类创建对应的关键帧动画。
 */
public abstract class TaskChain<V, O> implements KeyframeTrack<V, O> {
    final List<Keyframe<V>> keyframes;

    TaskChain(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
