/*
 * Declares RecordCallback as an interface with no methods of its own.
 */
package unnamed;

public interface RecordCallback {
}
