/*
 * Single-method boolean supplier, evaluated each time getAsBoolean is called.
 */
package unnamed;

public interface Condition {
    boolean getAsBoolean();
}
