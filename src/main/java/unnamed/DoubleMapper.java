package unnamed;

/**
 * A function that produces a double-valued result from its argument.
 */
public interface DoubleMapper<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    double applyAsDouble(T value);
}
