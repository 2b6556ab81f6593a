/*
 * Walks a double array front to back as a primitive double iterator, with index marking the next
 * unread slot.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class DoubleArrayIterator extends PrimitiveIterator.OfDouble {

    private final double[] values;
    private int index;

    public DoubleArrayIterator(double[] values) {
        this.values = values;
        this.index = 0;
    }

    @Override
    public double nextDouble() {
        // Reads, then advances; past the end this throws ArrayIndexOutOfBoundsException, so check
        // hasNext first.
        return values[index++];
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

}
