package unnamed;

public class FilteringIterator4<T> extends BufferedIterator<T> {
    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public FilteringIterator4(IndexedIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        ready = source.hasNext() && (!done || !predicate.test(source.index(), nextValue));
        if (ready) {
            nextValue = source.next();
        }
    }
}
