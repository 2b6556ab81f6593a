/*
 * Sorts the source lazily: the first call to nextIteration drains the whole unsorted iterator into
 * a list and sorts it with the comparator, then each call hands out the next sorted element
 * through the base iterator's hasNext and next fields.
 */
package unnamed;

import com.annimon.stream.internal.Operators;
import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SortedIterator<T> extends LsaExtIterator<T> {
    private final Iterator<? extends T> unsorted;
    private final Comparator<? super T> comparator;
    private Iterator<T> sorted;

    public SortedIterator(Iterator<? extends T> unsorted, Comparator<? super T> comparator) {
        this.unsorted = unsorted;
        this.comparator = comparator;
    }

    @Override
    public void nextIteration() {
        // isInit is false only on the first call, so the source is read and sorted just once;
        // Collections.sort keeps equal elements in their source order.
        if (!isInit) {
            List<T> toSort = Operators.toList(unsorted);
            Collections.sort(toSort, comparator);
            sorted = toSort.iterator();
        }
        hasNext = sorted.hasNext();
        if (hasNext) {
            next = sorted.next();
        }
    }
}
