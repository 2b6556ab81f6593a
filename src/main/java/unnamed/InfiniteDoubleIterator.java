/*
 * Wraps a DoubleSource as an endless double iterator: hasNext always returns true and each
 * nextDouble pulls a new value from the source.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class InfiniteDoubleIterator extends PrimitiveIterator.OfDouble {

    private final DoubleSource source;

    public InfiniteDoubleIterator(DoubleSource source) {
        this.source = source;
    }

    @Override
    public double nextDouble() {
        return source.getValue();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
