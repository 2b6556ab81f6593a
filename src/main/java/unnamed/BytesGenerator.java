/*
 * Callback interface that produces a byte array from a given string argument.
 */
package unnamed;

public interface BytesGenerator {
    byte[] generate(String temporalUnit);
}
