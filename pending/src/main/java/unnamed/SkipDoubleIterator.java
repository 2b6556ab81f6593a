package unnamed;

public class SkipDoubleIterator extends IteratorBase.DoubleIteratorBase {
    private final IteratorBase.DoubleIteratorBase source;

    private final int stride;

    public SkipDoubleIterator(final IteratorBase.DoubleIteratorBase source, final int stride) {
        this.source = source;
        this.stride = stride;
    }

    @Override
    public double nextDouble() {
        double result = source.nextDouble();
        for (int i = 1; i < stride && source.hasNext(); i++) {
            source.nextDouble();
        }
        return result;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
