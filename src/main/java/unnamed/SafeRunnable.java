/*
 * Runs a wrapped task, then drops it, and lets nothing thrown escape run.
 */
package unnamed;

public class SafeRunnable implements Runnable {

    private Runnable task;
    public long delayMillis;

    public SafeRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // The task is cleared only after a normal return, so a task that throws stays set
                // and runs again on the next call. A null task makes run do nothing.
                task = null;
            }
        } catch (Throwable ex) {
            // NoClassDefFoundError is swallowed silently; every other Throwable is printed.
            if(!(ex instanceof NoClassDefFoundError))
                ex.printStackTrace();
        }
    }
}
