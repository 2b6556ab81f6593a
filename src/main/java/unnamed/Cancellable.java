/*
 * Declares a task that can be run and can also be cancelled, with no result from either.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    void run();
}
