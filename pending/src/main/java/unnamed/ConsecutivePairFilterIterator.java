package unnamed;

public class ConsecutivePairFilterIterator<T> extends BufferedIterator<T> {

    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> pairPredicate;

    public ConsecutivePairFilterIterator(IndexedIterator<? extends T> source, IndexedPredicate<? super T> pairPredicate) {
        this.source = source;
        this.pairPredicate = pairPredicate;
    }

    @Override
    public void computeNext() {
        // the index is read before the element is taken from the source
        ready = source.hasNext() && pairPredicate.test(source.getIndex(), nextValue = source.next());
    }
}
