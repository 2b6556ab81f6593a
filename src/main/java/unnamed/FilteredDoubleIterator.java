/*
 * Yields, in order, only the doubles from a step iterator that an index-aware predicate accepts,
 * keeping one match of lookahead. hasNext() searches for the next match and caches it, and
 * nextDouble() hands out the cached value.
 */
package unnamed;

import com.annimon.stream.function.IndexedDoublePredicate;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class FilteredDoubleIterator extends PrimitiveIterator.OfDouble {
    private final StepIterators.DoubleStepIterator source;
    private final IndexedDoublePredicate predicate;
    private boolean hasNextValue;
    private double currentValue;
    /**
     * This is true while currentValue and hasNextValue hold a lookahead result not yet consumed,
     * so repeated hasNext() calls do not advance the source.
     */
    private boolean hasPeeked;

    public FilteredDoubleIterator(StepIterators.DoubleStepIterator source, IndexedDoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public double nextDouble() {
        if (!hasPeeked) {
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        // Clearing the lookahead makes the next call search again.
        hasPeeked = false;
        return currentValue;
    }

    @Override
    public boolean hasNext() {
        if (!hasPeeked) {
            advance();
            hasPeeked = true;
        }
        return hasNextValue;
    }

    private void advance() {
        while (source.hasNext()) {
            // The position is read before next() moves the source, so the predicate gets the index
            // paired with currentValue.
            int pos = source.getPosition();
            currentValue = source.next();
            if (predicate.test(pos, currentValue)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
