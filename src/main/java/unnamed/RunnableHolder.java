/*
 * Mutable holder for one task that code can replace later.
 */
package unnamed;

public class RunnableHolder {
    public Runnable task;

    public RunnableHolder(Runnable task) {
        this.task = task;
    }
}
