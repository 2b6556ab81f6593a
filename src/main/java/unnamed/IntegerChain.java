/*
 * Specializes TaskChain for integer keyframes; getValue builds a new IntegerPipeImpl over the
 * inherited keyframes on every call, so no pipe is cached or shared.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * @ClassName IntegerChain
 */
public class IntegerChain extends TaskChain<Integer, Integer> {

    public IntegerChain(List<Keyframe<Integer>> keyframe2List) {
        super(keyframe2List);
    }

    @Override
    public Pipe<Integer, Integer> getValue() {
        return new IntegerPipeImpl(keyframes);
    }
}
