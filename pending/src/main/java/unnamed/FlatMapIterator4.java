package unnamed;

import java.util.Iterator;

/**
 * flatMap的Iterator
 */
public class FlatMapIterator4<T> extends BaseTask.AbstractLongCursor {

    /**
     * 要转换的原始迭代器
     */
    private final Iterator<? extends T> sourceIterator;
    /**
     * 转换函数
     */
    private final SafeFunction<? super T, ? extends IterableSource> mapper;
    /**
     * 当前迭代器
     */
    private IteratorBase.LongIterator innerIterator;

    public FlatMapIterator4(final Iterator<? extends T> sourceIterator, final SafeFunction<? super T, ? extends IterableSource> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // 1. 当前迭代器还有值,直接取下一个
        if (innerIterator != null && innerIterator.hasNext()) {
            nextValue = innerIterator.next();
            hasNextValue = true;
            return;
        }

        // 2. 当前迭代器不满足或不存在
        while (sourceIterator.hasNext()) {
            if (innerIterator == null || !innerIterator.hasNext()) {
                // 当前迭代器不满足,从原迭代器取出对象进行转换
                T item = sourceIterator.next();
                IterableSource iterableSource = mapper.apply(item);
                // 转换结果为null时跳过
                if (iterableSource != null) {
                    // 将迭代器设置为新构造的迭代器
                    innerIterator = iterableSource.iterator();
                }
            }
            if (innerIterator != null && innerIterator.hasNext()) {
                nextValue = innerIterator.next();
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
