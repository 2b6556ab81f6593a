/*
 * Functional interface that converts a value of type T to a primitive long.
 */
package unnamed;

public interface ToLongConverter<T> {
    long toLong(T value);
}
