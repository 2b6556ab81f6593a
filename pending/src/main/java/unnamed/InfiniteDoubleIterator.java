package unnamed;

public class InfiniteDoubleIterator extends IteratorBase.DoubleIteratorBase {

    private final DoubleSource source;

    public InfiniteDoubleIterator(DoubleSource source) {
        this.source = source;
    }

    @Override
    public double nextDouble() {
        return source.next();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
