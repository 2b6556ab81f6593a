package unnamed;

import com.annimon.stream.iterator.IndexedIterator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 一个“过滤”迭代器，它遍历传入的 {@link IndexedIterator}，并返回那些
 * 在给定 {@link IndexedPredicate} 下被认为满足条件的元素。
 *
 * @param <T> 迭代元素的类型
 */
public class FilteringIterator<T> implements Iterator<T> {

    /** 底层的带索引迭代器。 */
    private final IndexedIterator<? extends T> source;

    /** 用于判断元素是否通过筛选的谓词（带有索引和元素）。 */
    private final IndexedPredicate<? super T> predicate;

    /**
     * 在调用 {@link #hasNext()} 或 {@link #next()} 之后，标志位表示是否已经
     * 从底层迭代器获取了“下一个可用元素”。
     */
    private boolean nextFetched;

    /**
     * 标志位：在已经获取了下一个元素的前提下，{@link #hasNext()} 是否返回
     * {@code true}。
     */
    private boolean hasNextValue;

    /**
     * 最近一次从底层迭代器取出的元素。当 {@link #nextFetched} 为 {@code true} 且
     * {@link #hasNextValue} 为 {@code true} 时，这里保存待返回的值。
     */
    private T nextValue;

    /**
     * 创建一个新的过滤迭代器。
     *
     * @param source    底层源迭代器
     * @param predicate 用来判断元素是否被保留的断言（接受当前元素的索引和值）
     */
    public FilteringIterator(IndexedIterator<? extends T> source,
                             IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * 前进到下一个满足谓词的元素。若找到，则设置 {@link #nextValue} 并将
     * {@link #hasNextValue} 置为 {@code true}；若底层元素都不满足或没有更多元素，
     * 则将 {@link #hasNextValue} 置为 {@code false}。
     */
    private void advance() {
        while (source.hasNext()) {
            int index = source.getIndex();
            nextValue = source.next();
            // 对当前索引和元素进行谓词判定
            if (predicate.test(index, nextValue)) {
                hasNextValue = true;
                return;
            }
        }
        // 底层没有更多元素可供返回
        hasNextValue = false;
    }

    /**
     * 判断是否还有下一个满足条件的元素。
     *
     * @return 如果存在下一个元素则返回 {@code true}，否则 {@code false}
     */
    @Override
    public boolean hasNext() {
        if (!nextFetched) {
            // 第一次被调用或上次已返回元素，因此尝试获取下一个
            advance();
            nextFetched = true;
        }
        return hasNextValue;
    }

    /**
     * 返回过滤后迭代器中的下一个元素。
     *
     * @return 对应的下一个元素
     * @throws NoSuchElementException 如果没有更多元素
     */
    @Override
    public T next() {
        if (!nextFetched) {
            // 直接调用 next 前也需要确保已经尝试获取了下一个元素
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        nextFetched = false;
        return nextValue;
    }

    /**
     * 不支持删除操作。
     *
     * @throws UnsupportedOperationException 永远抛出
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
