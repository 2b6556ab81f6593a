/*
 * Wraps an IntStepIterator and yields only the values whose position and value pass an
 * IndexedIntPredicate. hasNext advances the source to the next match, caches it and sets peeked,
 * so repeated hasNext calls consume nothing more. nextInt returns the cached value and clears
 * peeked.
 */
package unnamed;

import com.annimon.stream.function.IndexedIntPredicate;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class PredicateIterator extends PrimitiveIterator.OfInt {
    private final StepIterators.IntStepIterator source;

    private final IndexedIntPredicate predicate;

    private int nextValue;

    private boolean hasNextValue;

    private boolean peeked;


    public PredicateIterator(StepIterators.IntStepIterator intIterator, IndexedIntPredicate predicate) {
        this.source = intIterator;
        this.predicate = predicate;
    }

    private void advanceToMatch () {
        while (source.hasNext()) {
            // The position is read before next, so the predicate sees the index of the value being
            // tested. With source 5,8,3 and an even-index predicate, the iterator yields 5 and
            // then 3.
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
        // Clearing peeked makes the following hasNext look ahead again.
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
