package unnamed;

import com.annimon.stream.function.Supplier;

/**
 * 表示一个无限长度的值源迭代器类
 *
 * @param <T> 迭代器将返回的元素类型
 */
public class SupplierIterator<T> extends BaseIterator<T> {

    private final Supplier<T> supplier; // 值源

    /*
     * 创建新的 SupplierIterator
     *
     * @param supplier 值源，被转换为无限迭代器
     */
    public SupplierIterator(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T computeNext() {
        // 返回值源的下一个元素
        return supplier.get();

    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
