/*
 * Wraps a double iterator and drops its first count values lazily: nothing is skipped until
 * hasNext is first called, so callers must call hasNext before nextDouble.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class SkipIterator extends PrimitiveIterator.OfDouble {

    private final long skipCount;
    private final PrimitiveIterator.OfDouble source;
    private long position;

    public SkipIterator(PrimitiveIterator.OfDouble source, long count) {
        this.source = source;
        skipCount = count;
        position = 0;
    }

    @Override
    public double nextDouble() {
        // Does not skip anything itself and relies on hasNext having run first.
        return source.nextDouble();
    }

    @Override
    public boolean hasNext() {
        // position keeps its value across calls, so the skip happens only once, and a source
        // shorter than count is drained and reports false; for a count of 2 over 1, 2, 3, the
        // first hasNext consumes 1 and 2 and nextDouble then returns 3.
        while (source.hasNext() && position != skipCount) {
            source.nextDouble();
            position++;
        }
        return source.hasNext();
    }

}
