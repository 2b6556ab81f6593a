/*
 * Adds a stop operation to the Cancellable contract.
 */
package unnamed;

public interface StoppableTask extends Cancellable {
    void stop();
}
