package unnamed;

/**
 * 值集合里延迟取值的项：取值时才给出值（{@link ValueSetBuilder.SparseValueSet} 读到这类项时调用 {@link #get()}）。
 */
public interface ValueGetter<T> {

    T get();
}
