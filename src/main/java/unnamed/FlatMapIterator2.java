/*
 * Flattens a source iterator into one run of ints. Each source element is passed to mapper, and
 * the ints of the resulting IntStream are yielded in order before the next element is mapped.
 * nextIteration overrides the PrimitiveExtIterator.OfInt hook that fetches each value. It reports
 * through the inherited next and hasNext fields, and currentIterator carries a partly drained
 * inner iterator between calls.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Iterator;

public class FlatMapIterator2<T> extends PrimitiveExtIterator.OfInt {

    private final Iterator<? extends T> source;
    private final SafeFunction<? super T, ? extends IntStream> mapper;
    /**
     * Inner iterator being drained; null until the first source element has been mapped.
     */
    private PrimitiveIterator.OfInt currentIterator;

    public FlatMapIterator2(Iterator<? extends T> source, SafeFunction<? super T, ? extends IntStream> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void nextIteration() {
        PrimitiveIterator.OfInt iterator = currentIterator;
        if (iterator != null && iterator.hasNext()) {
            int next = currentIterator.next();
            this.next = next;
            hasNext = true;
            return;
        }

        // Reaching here means currentIterator is null or exhausted, so the first pass always maps
        // a new element.
        while (source.hasNext()) {
            // 内层 Iterator 用完了，取外层下一个元素映射出新的内层 Iterator
            if (currentIterator == null || !currentIterator.hasNext()) {
                T next = source.next();
                IntStream apply = mapper.apply(next);
                // A null stream leaves the old, already exhausted iterator in place, so that
                // element is skipped and the loop maps the next one; an empty stream is skipped
                // the same way.
                if (apply != null) {
                    currentIterator = apply.iterator();
                }
            }

            // 内层 Iterator 有数据
            // 拿了返回
            PrimitiveIterator.OfInt iterator2 = currentIterator;
            if (iterator2 != null && iterator2.hasNext()) {
                int next = currentIterator.next();
                this.next = next;
                hasNext = true;
                return;
            }
        }
        hasNext = false;
    }
}
