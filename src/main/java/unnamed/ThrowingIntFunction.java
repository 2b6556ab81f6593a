/*
 * Function from an int to a result that may throw the checked type E.
 */
package unnamed;

public interface ThrowingIntFunction<R, E extends Throwable> {
    R apply(int i) throws E;
}
