/*
 * Flattens a source iterator into one sequence of primitive longs. Each source item is passed
 * through the mapper to get a LongStream, and that stream's iterator is drained before the next
 * item is taken. The base class calls nextIteration to fill next and hasNext, and a null mapper
 * result is skipped.
 */
package unnamed;

import com.annimon.stream.LongStream;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Iterator;

/**
 * flatMap的Iterator
 */
public class FlatMapIterator4<T> extends PrimitiveExtIterator.OfLong {

    /**
     * 要转换的原始迭代器
     */
    private final Iterator<? extends T> sourceIterator;
    /**
     * 转换函数
     */
    private final SafeFunction<? super T, ? extends LongStream> mapper;
    /**
     * 当前迭代器
     */
    private PrimitiveIterator.OfLong innerIterator;

    public FlatMapIterator4(final Iterator<? extends T> sourceIterator, final SafeFunction<? super T, ? extends LongStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void nextIteration() {
        // 1. 当前迭代器还有值,直接取下一个
        if (innerIterator != null && innerIterator.hasNext()) {
            next = innerIterator.next();
            hasNext = true;
            return;
        }

        // 2. 当前迭代器不满足或不存在
        while (sourceIterator.hasNext()) {
            if (innerIterator == null || !innerIterator.hasNext()) {
                // 当前迭代器不满足,从原迭代器取出对象进行转换
                T item = sourceIterator.next();
                // A null stream leaves the old, exhausted innerIterator in place, so the check
                // below fails and the loop moves on to the next source item.
                LongStream iterableSource = mapper.apply(item);
                // 转换结果为null时跳过
                if (iterableSource != null) {
                    // 将迭代器设置为新构造的迭代器
                    innerIterator = iterableSource.iterator();
                }
            }
            if (innerIterator != null && innerIterator.hasNext()) {
                next = innerIterator.next();
                hasNext = true;
                return;
            }
        }
        // Reached only when both the source and the current inner iterator are exhausted.
        hasNext = false;
    }
}
