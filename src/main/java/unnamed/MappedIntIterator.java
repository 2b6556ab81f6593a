/*
 * Adapts a long iterator into an int iterator by converting each long with the given mapper as it
 * is pulled, so it yields exactly as many elements as the source.
 */
package unnamed;

import com.annimon.stream.function.LongToIntFunction;
import com.annimon.stream.iterator.PrimitiveIterator;

public class MappedIntIterator extends PrimitiveIterator.OfInt {
    private final PrimitiveIterator.OfLong source;
    private final LongToIntFunction mapper;

    public MappedIntIterator(final PrimitiveIterator.OfLong source, final LongToIntFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        // Each call consumes one source element, and what happens to longs outside int range
        // depends only on the mapper.
        return mapper.applyAsInt(source.nextLong());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
