/*
 * Implements drop-while over an int iterator. The first call to nextIteration discards values
 * while the predicate accepts them and keeps the first rejected value as next. After that, each
 * source value passes through unchanged.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;

public class IntFilterIterator extends PrimitiveExtIterator.OfInt {

    private final PrimitiveIterator.OfInt source;
    private final IntFilter predicate;

    public IntFilterIterator(PrimitiveIterator.OfInt iterator, IntFilter predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    @Override
    public void nextIteration() {
        if (!isInit) {
            // skip leading values while the predicate holds
            while (hasNext = source.hasNext()) {
                // Each read is stored in next, so the first rejected value becomes the current
                // element without an extra read; for example, source 1,2,5,3 with value<3 yields
                // 5,3.
                int value = next = source.next();
                if (!predicate.test(value)) {
                    return;
                }
            }
        }
        // Later calls read one value each, and once hasNext turns false it stays false.
        hasNext = hasNext && source.hasNext();
        if (!hasNext) {
            return;
        }
        next = source.next();
    }
}
