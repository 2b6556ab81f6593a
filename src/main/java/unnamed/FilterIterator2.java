/*
 * Long iterator that yields source elements only while they pass the predicate, ending at the
 * first element that fails.
 */
package unnamed;

import com.annimon.stream.function.LongPredicate;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;

public class FilterIterator2 extends PrimitiveExtIterator.OfLong {
    private final PrimitiveIterator.OfLong source;
    private final LongPredicate filter;

    public FilterIterator2(PrimitiveIterator.OfLong source, LongPredicate filter) {
        this.source = source;
        this.filter = filter;
    }

    /**
     * next is assigned before the test, so the element that fails is pulled from the source and
     * never returned.
     */
    @Override
    public void nextIteration() {
        // 遇到第一个不满足条件的元素即结束
        hasNext = source.hasNext() && filter.test(next = source.next());
    }
}
