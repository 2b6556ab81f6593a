package unnamed;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Iterator;

/**
 * Iterator over [source] that, while not yet [matched], skips the items
 * accepted by [predicate].
 */
public class FilterIterator<T> extends LsaExtIterator<T> {
    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilterIterator(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Stores the next item to be returned.
     */
    @Override
    public void nextIteration() {
        //skip accepted items and stop at the first item the predicate rejects
        if (!isInit) {
            while (hasNext = source.hasNext()) {
                next = source.next();
                if (!predicate.test(next))
                    return;
            }
        }
        //otherwise take the next item as is, if any
        hasNext = hasNext && source.hasNext();
        if (!hasNext) return;
        next = source.next();
    }
}
