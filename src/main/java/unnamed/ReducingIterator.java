/*
 * Turns a source iterator into a running reduction: the first element is emitted unchanged and
 * each later element is reducer(previous result, element), so 1, 2, 3 with addition yields 1, 3,
 * 6.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Iterator;

public class ReducingIterator<T> extends LsaExtIterator<T> {

    private final Iterator<? extends T> source;
    private final BiFunction<T, T, T> reducer;

    public ReducingIterator(Iterator<? extends T> iterator, BiFunction<T, T, T> reducer) {
        this.source = iterator;
        this.reducer = reducer;
    }


    @Override
    public void nextIteration() {
        if (hasNext = source.hasNext()) {
            T value = source.next();
            if (isInit) {
                next = reducer.apply(next, value);
            } else {
                next = value;
            }
        }
    }
}
