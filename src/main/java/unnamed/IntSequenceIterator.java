/*
 * Infinite int iterator that yields the seed, then each stepper result applied to the previous
 * value.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * 由步进函数逐项生成的无限整数序列迭代器.
 */
public class IntSequenceIterator extends PrimitiveIterator.OfInt {
    private final IntStepper stepper;
    private int current;
    public IntSequenceIterator(int seed, IntStepper stepper){
        this.stepper=stepper;
        this.current=seed;
    }
    /**
     * Returns the stored value before stepping, so seed 1 with a doubling step gives 1, 2, 4.
     */
    @Override
    public int nextInt() {
        int temp=current;
        current=stepper.step(temp);
        return temp;
    }
    @Override
    public boolean hasNext() {
        return true;
    }
}
