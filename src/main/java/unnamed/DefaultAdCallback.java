/*
 * Adds no members of its own to RecordCallback and relies only on what that interface provides.
 */
package unnamed;

public class DefaultAdCallback implements RecordCallback {
}
