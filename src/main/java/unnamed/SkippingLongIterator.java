/*
 * Skips the first skipCount values of a long iterator lazily. The skipping happens inside hasNext,
 * so hasNext must be called before nextLong for the skip to take effect.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public class SkippingLongIterator extends PrimitiveIterator.OfLong {

    private final PrimitiveIterator.OfLong source;
    
    private final long skipCount;
    private long skipped;
    
    public SkippingLongIterator(PrimitiveIterator.OfLong iterator, long skipCount) {
        this.source = iterator;
        this.skipCount = skipCount;
        this.skipped = 0;
    }
    
    @Override
    public long nextLong() {
        return source.nextLong();
    }

    @Override
    public boolean hasNext() {
        // skipped persists across calls, so the values are dropped only once; for example, source
        // 1..5 with skipCount 2 yields 3,4,5. If the source ends first, hasNext returns false.
        while(source.hasNext() && skipped != skipCount) {
            source.nextLong();
            skipped++;
        }
        return source.hasNext();
    }
    
}
