package unnamed;

public class SizedBuffer extends ValueHolder<NamedValue> {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * 构造函数
     */
    public SizedBuffer() {
    }

    /**
     * 构造函数
     *
     * @param capacity 容量
     */
    public SizedBuffer(int capacity) {
        super(capacity);
    }

    /**
     * 构造函数
     *
     * @param capacity     容量
     * @param defaultValue 值
     */
    public SizedBuffer(int capacity, NamedValue defaultValue) {
        super(capacity, defaultValue);
    }

}
