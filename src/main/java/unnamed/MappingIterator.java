/*
 * Turns an int iterator into a long iterator lazily: hasNext delegates to the source, and each
 * nextLong pulls one int and converts it through the mapper, so exhaustion and errors come
 * straight from the source.
 */
package unnamed;

import com.annimon.stream.function.IntToLongFunction;
import com.annimon.stream.iterator.PrimitiveIterator;

public class MappingIterator extends PrimitiveIterator.OfLong {
    private final PrimitiveIterator.OfInt source;
    private final IntToLongFunction mapper;

    public MappingIterator(PrimitiveIterator.OfInt source, IntToLongFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(source.nextInt());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
