package unnamed;

import java.util.NoSuchElementException;

@SuppressWarnings("WeakerAccess")
public class FlatMapIterator3 extends IteratorBase.LongIterator {

    private IteratorBase.LongIterator currentIterator;
    private final IteratorBase.LongIterator sourceIterator;
    private final SourceFactory<? extends ClosableIterable> factory;
    private ClosableIterable currentSource;

    public FlatMapIterator3(IteratorBase.LongIterator sourceIterator, SourceFactory<? extends ClosableIterable> factory) {
        this.sourceIterator = sourceIterator;
        this.factory = factory;
    }

    @Override
    public long nextLong() {
        if (currentIterator == null) throw new NoSuchElementException();
        return currentIterator.nextLong();
    }

    @Override
    public boolean hasNext() {
        if (currentIterator != null && currentIterator.hasNext()) return true;
        while (sourceIterator.hasNext()) {
            if (currentSource != null) {
                currentSource.close();
                currentSource = null;
            }
            long nextId = sourceIterator.nextLong();
            ClosableIterable newSrc = factory.create(nextId);
            if (newSrc == null) continue;
            currentSource = newSrc;
            if (currentSource.iterator().hasNext()) {
                currentIterator = currentSource.iterator();
                return true;
            }
        }
        if (currentSource != null) {
            currentSource.close();
            currentSource = null;
        }
        return false;
    }
}
