/*
 * Yields the elements of a source iterator but drops any element whose extracted key was already
 * produced, so only the first element for each key passes. The key set grows with every distinct
 * key and is never cleared.
 */
package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 一个扩展了BufferedIterator类的DistinctByIterator类
 * 该类用于对迭代器中的元素进行去重处理，根据某个键提取器来判断元素是否重复
 *
 * @param <T> 迭代器中元素的类型
 * @param <K> 键的类型，用于判断元素是否重复
 */
public class DistinctByIterator<T, K> extends LsaExtIterator<T> {
    // 原始的迭代器，用于遍历元素
    private final Iterator<? extends T> iterator;
    // 键提取器，用于从元素中提取键
    private final SafeFunction<? super T, ? extends K> keyExtractor;
    // 已看到的键的集合，用于判断元素是否重复
    private final Set<K> seenKeys;

    /**
     * 构造函数，初始化DistinctByIterator
     *
     * @param iterator 原始迭代器
     * @param keyExtractor 键提取器
     */
    public DistinctByIterator(Iterator<? extends T> iterator,
                              SafeFunction<? super T, ? extends K> keyExtractor) {
        // The source is only advanced from nextIteration, which reads it lazily as the consumer
        // asks for elements.
        this.iterator = iterator;
        this.keyExtractor = keyExtractor;
        this.seenKeys = new HashSet<>();
    }

    /**
     * 计算下一个元素
     *
     * 它会遍历原始迭代器，直到找到一个在当前上下文中未见过的键的元素
     */
    @Override
    public void nextIteration() {
        // 遍历迭代器，直到找到未见过的键
        while (hasNext = iterator.hasNext()) {
            // 获取下一个元素
            next = iterator.next();
            // 提取元素的键
            K key = keyExtractor.apply(next);
            // Set.add returns false for a key already present, so the loop goes on. For keys a, b,
            // a, c, elements 1, 2 and 4 are produced. A null key counts once, as HashSet holds one
            // null.
            if (seenKeys.add(key)) {
                // 如果键成功添加到已看到的键集合，则跳出循环
                break;
            }
        }
    }
}
