package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 关键帧动画的通用接口
 *
 * @param <K> 关键帧值的类型
 * @param <A> 动画值的类型
 */
public interface KeyframeTrack<K, A> {

    /**
     * 获取所有关键帧列表
     *
     * @return 关键帧列表
     */
    List<Keyframe<K>> getKeyframes();

    /**
     * 获取从 K 到 A 的动画值
     *
     * @return 动画值对象
     */
    Pipe<K, A> getValue();

    /**
     * 检查动画是否为静态的
     *
     * @return true 表示动画是静态的
     */
    boolean isStatic();
}
