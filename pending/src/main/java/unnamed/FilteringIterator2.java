package unnamed;

import java.util.Iterator;

public class FilteringIterator2<T> extends BufferedIterator<T> {

    private final Iterator<? extends T> source;
    private final ValuePredicate<? super T> predicate;

    public FilteringIterator2(Iterator<? extends T> source, ValuePredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // stops once the previously returned element matches the predicate
        boolean hasNext = source.hasNext() && (!initialized || !predicate.test(nextValue));
        ready = hasNext;
        if (hasNext) {
            nextValue = source.next();
        }
    }
}
