/*
 * Combines AdLoadListener and AdStatusListener into one type without adding members.
 */
package unnamed;

public interface ExtendedAdListener extends AdLoadListener, AdStatusListener {
}
