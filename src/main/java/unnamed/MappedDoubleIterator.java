/*
 * Wraps a double step iterator and passes each element through the mapper together with the
 * source's current position, while hasNext is forwarded unchanged.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class MappedDoubleIterator extends PrimitiveIterator.OfDouble {
    private final StepIterators.DoubleStepIterator source;

    private final DoubleFunction mapper;

    public MappedDoubleIterator(final StepIterators.DoubleStepIterator source, final DoubleFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public double nextDouble() {
        // Java evaluates arguments left to right, so getPosition is read before next advances the
        // source.
        return mapper.apply(source.getPosition(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
