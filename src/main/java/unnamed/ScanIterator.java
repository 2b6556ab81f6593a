package unnamed;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Iterator;

/**
 * An iterator that transforms a source iterator by using an {@link BiFunction} function and a seed,
 * and returns the intermediate results.
 *
 * @param <T> The input iterator type
 * @param <R> The result iterator type
 */
public class ScanIterator<T, R> extends LsaExtIterator<R> {

    private final Iterator<? extends T> source;
    private final R seed;
    private final BiFunction<? super R, ? super T, ? extends R> accumulator;

    /**
     * Constructs a new iterator over a sequence of elements with a given seed.
     *
     * @param source the source sequence
     * @param seed the seed of the sequence
     * @param accumulator the accumulator/transformer function
     */
    public ScanIterator(
        Iterator<? extends T> source,
        R seed,
        BiFunction<? super R, ? super T, ? extends R> accumulator
    ) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void nextIteration() {
        if (!isInit) {
            hasNext = true;
            next = seed;
            return;
        }

        if ((hasNext = source.hasNext())) {
            T item = source.next();
            next = accumulator.apply(next, item);
        }
    }
}
