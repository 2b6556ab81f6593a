package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Endless iterator: each call returns the current offset and advances it by the step.
 */
public class OffsetIterator extends PrimitiveIterator.OfLong {
    private final OffsetStep offsetStep;
    private long offset;

    public OffsetIterator(long offset, OffsetStep offsetStep) {
        this.offsetStep = offsetStep;
        this.offset = offset;
    }

    @Override
    public long nextLong() {
        long current = this.offset;
        this.offset = this.offsetStep.apply(current);
        return current;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
