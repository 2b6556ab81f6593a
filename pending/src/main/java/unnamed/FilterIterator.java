package unnamed;

import java.util.Iterator;

/**
 * Iterator over [source] that, while not yet [matched], skips the items
 * accepted by [predicate].
 */
public class FilterIterator<T> extends BufferedIterator<T> {
    private final Iterator<? extends T> source;
    private final ValuePredicate<? super T> predicate;

    public FilterIterator(Iterator<? extends T> source, ValuePredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Stores the next item to be returned.
     */
    @Override
    public void computeNext() {
        //skip accepted items and stop at the first item the predicate rejects
        if (!matched) {
            while (hasNextValue = source.hasNext()) {
                nextValue = source.next();
                if (!predicate.test(nextValue))
                    return;
            }
        }
        //otherwise take the next item as is, if any
        hasNextValue = hasNextValue && source.hasNext();
        if (!hasNextValue) return;
        nextValue = source.next();
    }
}
