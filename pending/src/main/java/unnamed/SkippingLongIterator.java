package unnamed;

public class SkippingLongIterator extends LongIterator {

    private final LongIterator source;
    
    private final long skipCount;
    private long skipped;
    
    public SkippingLongIterator(LongIterator iterator, long skipCount) {
        this.source = iterator;
        this.skipCount = skipCount;
        this.skipped = 0;
    }
    
    @Override
    public long nextLong() {
        return source.nextLong();
    }

    @Override
    public boolean hasNext() {
        while(source.hasNext() && skipped != skipCount) {
            source.nextLong();
            skipped++;
        }
        return source.hasNext();
    }
    
}
