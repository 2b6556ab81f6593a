/*
 * Yields ints from the source iterator while the predicate accepts them and stops at the first
 * rejected one: source 1, 2, 5, 3 with x < 4 yields 1, 2.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;

public class IteratorTask extends PrimitiveExtIterator.OfInt {
    private final PrimitiveIterator.OfInt iterator;
    private final IntFilter predicate;

    public IteratorTask(PrimitiveIterator.OfInt iterator, IntFilter predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void nextIteration() {
        // The && short-circuits, so next is read only while the source still has elements.
        hasNext = iterator.hasNext() && predicate.test(next = iterator.next());
    }
}
