/*
 * Yields source elements up to and including the first one for which the indexed predicate holds.
 * With predicate "value > 2" on 1, 3, 5 it yields 1 and 3. The first element is always yielded,
 * untested.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;
import com.annimon.stream.iterator.LsaExtIterator;

public class FilteringIterator4<T> extends LsaExtIterator<T> {
    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public FilteringIterator4(IndexedIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void nextIteration() {
        hasNext = source.hasNext() && (!isInit || !predicate.test(source.getIndex(), next));
        if (hasNext) {
            next = source.next();
        }
    }
}
