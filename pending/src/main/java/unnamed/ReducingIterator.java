package unnamed;

import java.util.Iterator;

public class ReducingIterator<T> extends BufferedIterator<T> {

    private final Iterator<? extends T> source;
    private final Accumulator<T, T, T> reducer;

    public ReducingIterator(Iterator<? extends T> iterator, Accumulator<T, T, T> reducer) {
        this.source = iterator;
        this.reducer = reducer;
    }


    @Override
    public void advance() {
        if (hasNextItem = source.hasNext()) {
            T value = source.next();
            if (initialized) {
                current = reducer.apply(current, value);
            } else {
                current = value;
            }
        }
    }
}
