package unnamed;

import com.annimon.stream.internal.Operators;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Arrays;

public class SortedDoubleIterator extends PrimitiveExtIterator.OfDouble {
    private final PrimitiveIterator.OfDouble source;
    private double[] values;
    private int position;

    public SortedDoubleIterator(PrimitiveIterator.OfDouble source) {
        this.source = source;
        this.position = 0;
    }

    // On the first call all source values are collected and sorted, then handed out one by one
    @Override
    public void nextIteration() {
        if (!isInit) {
            values = Operators.toDoubleArray(source);
            Arrays.sort(values);
        }

        hasNext = position < values.length;
        if (hasNext) {
            next = values[position++];
        }
    }
}
