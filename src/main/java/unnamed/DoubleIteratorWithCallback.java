/*
 * Wraps a primitive double iterator so that each value returned by nextDouble is first passed to a
 * consumer. hasNext simply delegates, so this iterator ends exactly when the wrapped source ends.
 */
package unnamed;

import com.annimon.stream.function.DoubleConsumer;
import com.annimon.stream.iterator.PrimitiveIterator;

public class DoubleIteratorWithCallback extends PrimitiveIterator.OfDouble {

    private final PrimitiveIterator.OfDouble source;
    private final DoubleConsumer consumer;

    public DoubleIteratorWithCallback(PrimitiveIterator.OfDouble source, DoubleConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public double nextDouble() {
        double result = source.nextDouble();
        // The consumer sees each value before the caller does; if it throws, that value is already
        // consumed from the source.
        consumer.accept(result);
        return result;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
