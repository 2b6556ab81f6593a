package unnamed;

public class LongSequence extends IteratorBase.LongIterator {

    private final LongGenerator source;

    public LongSequence(LongGenerator source) {
        this.source = source;
    }


    @Override
    public long nextLong() {
        return source.generate();
    }


    @Override
    public boolean hasNext() {
        return true;
    }
}
