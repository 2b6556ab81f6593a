package unnamed;

import java.util.NoSuchElementException;

public class PredicateIterator extends IntIterators.AbstractIntIterator {
    private final IndexedIterators.IntStepIterator source;

    private final PairFilter predicate;

    private int nextValue;

    private boolean hasNextValue;

    private boolean peeked;


    public PredicateIterator(IndexedIterators.IntStepIterator intIterator, PairFilter predicate) {
        this.source = intIterator;
        this.predicate = predicate;
    }

    private void advanceToMatch () {
        while (source.hasNext()) {
            int position = source.getPosition();
            int nextValue =  source.next();
            if (predicate.test(position, nextValue)) {
                this.nextValue = nextValue;
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public int nextInt() {
        if (!peeked) {
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        peeked = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!peeked) {
            advanceToMatch();
            peeked = true;
        }
        return hasNextValue;
    }
}
