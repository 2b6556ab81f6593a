package unnamed;

import java.util.List;

/**
 * @ClassName IntegerChain
 */
public class IntegerChain extends TaskChain<Integer, Integer> {

    public IntegerChain(List<Keyframe2<Integer>> keyframe2List) {
        super(keyframe2List);
    }

    @Override
    public Pipe<Integer, Integer> createChain() {
        return new IntegerPipeImpl(keyframes);
    }
}
