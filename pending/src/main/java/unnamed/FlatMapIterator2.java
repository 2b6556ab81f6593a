package unnamed;

import java.util.Iterator;

public class FlatMapIterator2<T> extends IteratorSupport.LookaheadIterator {

    private final Iterator<? extends T> source;
    private final SafeFunction<? super T, ? extends Sequence> mapper;
    private IteratorBase.AbstractIteratorBase currentIterator;

    public FlatMapIterator2(Iterator<? extends T> source, SafeFunction<? super T, ? extends Sequence> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        IteratorBase.AbstractIteratorBase iterator = currentIterator;
        if (iterator != null && iterator.hasNext()) {
            Object next = currentIterator.next();
            nextValue = next;
            hasNextValue = true;
            return;
        }

        while (source.hasNext()) {
            // 内层 Iterator 用完了，取外层下一个元素映射出新的内层 Iterator
            if (currentIterator == null || !currentIterator.hasNext()) {
                T next = source.next();
                Sequence apply = mapper.apply(next);
                if (apply != null) {
                    currentIterator = apply.iterator();
                }
            }

            // 内层 Iterator 有数据
            // 拿了返回
            IteratorBase.AbstractIteratorBase iterator2 = currentIterator;
            if (iterator2 != null && iterator2.hasNext()) {
                Object next = currentIterator.next();
                nextValue = next;
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
