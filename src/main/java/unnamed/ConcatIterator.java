package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;
import java.util.Iterator;

/**
 * Iterator implementation that concatenates two sources in sequence.
 * 采用串联的方式，先遍历 first 迭代器的所有元素，然后再遍历 second 迭代器的元素，
 * 自动管理切换逻辑，对外表现为一个统一的迭代器。
 *
 * @param <T> The element type produced by the iterator
 */
public class ConcatIterator<T> extends LsaExtIterator<T> {
    private final Iterator<? extends T> first;
    private final Iterator<? extends T> second;
    private boolean firstActive;

    public ConcatIterator(Iterator<? extends T> first, Iterator<? extends T> second) {
        this.first = first;
        this.second = second;
        this.firstActive = true;
    }

    @Override
    public void nextIteration() {
        // 优先从 first 迭代器中获取数据
        if (firstActive) {
            if (first.hasNext()) {
                next = first.next();
                hasNext = true;
                return;
            }
            // first 已经遍历完，切换到 second
            firstActive = false;
        }
        // 从 second 中遍历
        if (second.hasNext()) {
            next = second.next();
            hasNext = true;
        } else {
            hasNext = false;
        }
    }
}
