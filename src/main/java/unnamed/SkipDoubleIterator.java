/*
 * Yields every stride-th element of a double iterator, starting with the first. After each
 * returned element it discards the following stride minus one elements.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class SkipDoubleIterator extends PrimitiveIterator.OfDouble {
    private final PrimitiveIterator.OfDouble source;

    private final int stride;

    public SkipDoubleIterator(final PrimitiveIterator.OfDouble source, final int stride) {
        this.source = source;
        this.stride = stride;
    }

    @Override
    public double nextDouble() {
        double result = source.nextDouble();
        // With stride 3 over 1..7 it returns 1, 4 and 7, and a stride of 0 or 1 skips nothing. The
        // hasNext check ends the skipping at the end of the source instead of throwing.
        for (int i = 1; i < stride && source.hasNext(); i++) {
            source.nextDouble();
        }
        return result;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
