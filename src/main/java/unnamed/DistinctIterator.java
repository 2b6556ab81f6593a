package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The DistinctIterator class is an iterator that filters out duplicate elements.
 * It maintains a set of seen elements to ensure that each element is only returned once.
 *
 * @param <T> The type of elements returned by this iterator.
 */
public class DistinctIterator<T> extends LsaExtIterator<T> {
    private final Iterator<? extends T> iterator;
    private final Set<T> seenValues;

    /**
     * Constructs a new DistinctIterator with the given iterator as its source.
     *
     * @param iterator The source iterator.
     */
    public DistinctIterator(Iterator<? extends T> iterator) {
        this.iterator = iterator;
        this.seenValues = new HashSet<>();
    }

    /**
     * Computes the next distinct element to be returned by this iterator.
     * It skips duplicate elements by checking if the element has been seen before.
     */
    @Override
    public void nextIteration() {
        while (hasNext = iterator.hasNext()) {
            next = iterator.next();
            if (seenValues.add(next)) {
                break;
            }
        }
    }
}
