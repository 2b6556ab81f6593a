package unnamed;

import java.util.Iterator;

/**
 * An iterator that transforms a source iterator by using an {@link Accumulator} function and a seed,
 * and returns the intermediate results.
 *
 * @param <T> The input iterator type
 * @param <R> The result iterator type
 */
public class ScanIterator<T, R> extends BufferedIterator<R> {

    private final Iterator<? extends T> source;
    private final R seed;
    private final Accumulator<? super R, ? super T, ? extends R> accumulator;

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
        Accumulator<? super R, ? super T, ? extends R> accumulator
    ) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        if (!hasStarted) {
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
