/*
 * An iterator that never ends: each nextLong asks the LongSupplier for a fresh value, and hasNext
 * is always true, so callers must limit how many values they take.
 */
package unnamed;

import com.annimon.stream.function.LongSupplier;
import com.annimon.stream.iterator.PrimitiveIterator;

public class LongSequence extends PrimitiveIterator.OfLong {

    private final LongSupplier source;

    public LongSequence(LongSupplier source) {
        this.source = source;
    }


    @Override
    public long nextLong() {
        return source.getAsLong();
    }


    @Override
    public boolean hasNext() {
        return true;
    }
}
