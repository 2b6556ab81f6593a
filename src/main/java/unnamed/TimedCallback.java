/*
 * Delivers a fallback result if no real one arrives in time. The constructor schedules a task that
 * calls onResult with the given result after delayMs. A direct onResult call asks TaskExecutor to
 * drop that task before forwarding to the delegate. The Runnable from setCallback runs only on the
 * timeout path, after the delegate has been notified.
 */
package unnamed;

/**
 * Timed wrapper for ResultCallback with cancellable execution
 */
public class TimedCallback<T> implements StateListener2<T> {
    private final StateListener2<T> delegate;
    private Runnable callback;
    private final Runnable task;

    public TimedCallback(StateListener2<T> delegate, int delayMs, T result) {
        this.delegate = delegate;
        
        // Kept in a field so onResult can name the exact instance that was posted.
        task = () -> runTask(result);
        
        TaskExecutor.postDelayed(task, delayMs);
    }

    private void runTask(Object result) {
        long startTime = System.currentTimeMillis();
        
        onResult((T) result);
        
        // callback is read only when the timeout fires, so setCallback takes effect only if it is
        // called before then.
        if (callback != null) {
            callback.run();
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        
        TaskExecutor.removeCallbacks(task);
        
        if (delegate != null) {
            delegate.onResult(result);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(Runnable callback) {
        long startTime = System.currentTimeMillis();
        
        this.callback = callback;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
