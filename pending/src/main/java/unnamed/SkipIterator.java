package unnamed;

public class SkipIterator extends IteratorBase.DoubleIteratorBase {

    private final long skipCount;
    private final IteratorBase.DoubleIteratorBase source;
    private long position;

    public SkipIterator(IteratorBase.DoubleIteratorBase source, long count) {
        this.source = source;
        skipCount = count;
        position = 0;
    }

    @Override
    public double nextDouble() {
        return source.nextDouble();
    }

    @Override
    public boolean hasNext() {
        while (source.hasNext() && position != skipCount) {
            source.nextDouble();
            position++;
        }
        return source.hasNext();
    }

}
