package unnamed;

import java.util.Arrays;

public class SortedDoubleIterator extends ExtendedIterators.AbstractDoubleIterator {
    private final PrimitiveIterators.DoubleIteratorBase source;
    private double[] values;
    private int position;

    public SortedDoubleIterator(PrimitiveIterators.DoubleIteratorBase source) {
        this.source = source;
        this.position = 0;
    }

    // On the first call all source values are collected and sorted, then handed out one by one
    @Override
    public void computeNext() {
        if (!initialized) {
            values = IteratorUtils.toDoubleArray(source);
            Arrays.sort(values);
        }

        hasNext = position < values.length;
        if (hasNext) {
            AdRequestTask = values[position++];
        }
    }
}
