/*
 * Declares a single test on a value that may throw a checked exception of type E.
 */
package unnamed;

public interface ThrowingPredicate<T, E extends Throwable> {
    boolean test(T t) throws E;
}
