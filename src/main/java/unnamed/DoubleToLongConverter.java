/*
 * Maps a double to a long; the rounding rule is left to implementations.
 */
package unnamed;

public interface DoubleToLongConverter {

    long convert(double target);
}
