/*
 * Pairs elements of two iterators in lockstep and applies zipper to each pair. Iteration stops
 * when either iterator runs out, so [1,2,3] with ["a","b"] yields two results.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;
import java.util.Iterator;

/**
 * Zip 迭代器
 */
public class ZipIterator<F, S, R> extends BaseIterator<R> {

    private final Iterator<? extends F> firstIterator;
    private final Iterator<? extends S> secondIterator;
    private final BiFunction<? super F, ? super S, ? extends R> zipper;

    public ZipIterator(
        Iterator<? extends F> firstIterator,
        Iterator<? extends S> secondIterator,
        BiFunction<? super F, ? super S, ? extends R> zipper
    ) {
        this.firstIterator  = firstIterator;
        this.secondIterator = secondIterator;
        this.zipper         = zipper;
    }

    @Override
    public boolean hasNext() {
        // The && short-circuits, so the second iterator's hasNext is not called once the first is
        // exhausted.
        return firstIterator.hasNext() && secondIterator.hasNext();
    }

    @Override
    public R computeNext() {
        // Advances both iterators by one, keeping their positions aligned.
        return zipper.apply(firstIterator.next(), secondIterator.next());
    }
}
