/*
 * Yields source elements while the predicate accepts each index and element, and stops at the
 * first rejection even if later elements would pass.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;
import com.annimon.stream.iterator.LsaExtIterator;

public class ConsecutivePairFilterIterator<T> extends LsaExtIterator<T> {

    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> pairPredicate;

    public ConsecutivePairFilterIterator(IndexedIterator<? extends T> source, IndexedPredicate<? super T> pairPredicate) {
        this.source = source;
        this.pairPredicate = pairPredicate;
    }

    /**
     * The && short-circuits, so an exhausted source is never asked for next(). For [a, b, c] where
     * b at index 1 is rejected, only a is yielded.
     */
    @Override
    public void nextIteration() {
        // the index is read before the element is taken from the source
        hasNext = source.hasNext() && pairPredicate.test(source.getIndex(), next = source.next());
    }
}
