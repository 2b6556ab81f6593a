package unnamed;

/** Maps an object to an {@code int} value. */
public interface IntMapper<T> {
    int apply(T value);
}
