/*
 * Yields source elements up to and including the first one the predicate accepts, then stops.
 */
package unnamed;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Iterator;

public class FilteringIterator2<T> extends LsaExtIterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilteringIterator2(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * On the first call isInit is false, so the first element is taken untested. For [1, 2, 3]
     * with predicate x == 2, the output is 1, 2.
     */
    @Override
    public void nextIteration() {
        // stops once the previously returned element matches the predicate
        boolean hasNext = source.hasNext() && (!isInit || !predicate.test(next));
        this.hasNext = hasNext;
        if (hasNext) {
            next = source.next();
        }
    }
}
