package unnamed;

/** 把一个对象映射为 {@code int} 值。 */
public interface IntMapper<T> {
    int apply(T value);
}
