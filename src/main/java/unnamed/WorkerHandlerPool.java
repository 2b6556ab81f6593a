/*
 * Runs Runnables on a fixed pool of two background HandlerThreads, sending each new task to the
 * worker with the fewest pending messages. startThreads must run before any post or removal, since
 * the worker array starts with null slots that the selection loop and removeCallbacks dereference.
 * A task posted from the chosen worker's own thread may run immediately instead of being queued.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class WorkerHandlerPool {
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final int POOL_SIZE = 2;
    /**
     * Filled only by startThreads, with one slot per background thread.
     */
    private final WorkerHandler[] workers = new WorkerHandler[POOL_SIZE];

    public static class WorkerHandler extends Handler {
        /**
         * Counts messages sent through sendMessageAtTime that have not yet finished dispatching;
         * post and postDelayed both reach it through Handler's send path.
         */
        private int pendingCount = 0;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented only after the message has run, so a message still counts as pending
            // while it executes.
            this.pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            this.pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    /**
     * Strict less-than keeps the earliest worker on ties. For example, counts {2, 2} pick worker
     * 0, and {2, 1} pick worker 1.
     */
    private WorkerHandler leastBusyWorker() {
        if (this.workers.length <= 0) {
            return null;
        }
        WorkerHandler minWorker = this.workers[0];
        for (WorkerHandler workerHandler : this.workers) {
            if (workerHandler.pendingCount < minWorker.pendingCount) {
                minWorker = workerHandler;
            }
        }
        return minWorker;
    }

    public void post(Runnable r) {
        postOnWorker(r, false);
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }
        // A runnable may be queued on either worker, so it is removed from both queues.
        for (WorkerHandler workerHandler : this.workers) {
            workerHandler.removeCallbacks(r);
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        // The worker is chosen by its load when the task is posted, not when the delay ends.
        // Unlike postOnWorker, this never runs the task inline.
        Handler handler = leastBusyWorker();
        if (handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public void startThreads() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {},
                    new byte[] {}) + i);
            // getLooper blocks until the started thread has prepared its Looper, so the handler
            // gets a valid looper.
            handlerThread.start();
            this.workers[i] = new WorkerHandler(handlerThread.getLooper());
        }
    }

    public void postOnWorker(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        Handler handler = leastBusyWorker();
        if (handler == null) {
            return;
        }
        // Example: if worker 1 is the least busy and the caller is already on worker 1's thread, r
        // runs synchronously now unless forcePost is true. From any other thread, it is queued.
        if (Looper.myLooper() == handler.getLooper() && !forcePost) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
