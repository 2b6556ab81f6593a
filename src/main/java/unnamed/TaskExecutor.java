/*
 * Routes runnables to three places: the cached pool built at class load for background work, the
 * main-thread handler for UI work, and a WorkerHandlerPool for delayed background work. Most
 * public methods are aliases of execute, post or postDelayed, and schedule and runDelayed go to
 * the main thread, not to the workers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程工具：主线程任务交给主线程 Handler（HandlerHolder），后台任务交给线程池（ThreadPoolFactory），
 * 延时的后台任务交给工作线程（WorkerHandlerPool）。
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final ThreadPoolExecutor POOL = ThreadPoolFactory.newCachedPool("task-executor");
    private static WorkerHandlerPool workers;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Created and started once under the class lock, on the first executeDelayed or cancel call.
     */
    private static synchronized WorkerHandlerPool workers() {
        if (workers == null) {
            workers = new WorkerHandlerPool();
            workers.startThreads();
        }
        return workers;
    }

    private static Handler main() {
        return HandlerHolder.getMainHandler();
    }

    // ---- 后台线程 ----

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        workers().postDelayed(runnable, delayMillis);
    }

    // ---- 主线程 ----

    /**
     * 在主线程执行；forcePost 为 false 且已在主线程时立即执行。
     */
    public static void execute(Runnable runnable, boolean forcePost) {
        // On the main thread with forcePost false, the runnable runs synchronously before this
        // returns; from any other thread, or with forcePost true, it is queued.
        if (!forcePost && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        // Always queues, even when called on the main thread.
        main().post(runnable);
    }

    public static void post(Runnable runnable, boolean forcePost) {
        execute(runnable, forcePost);
    }

    public static void runOnMain(Runnable runnable) {
        execute(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable) {
        execute(runnable, false);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        // Runs on the main thread after the delay; a delayed background task needs executeDelayed.
        postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * 回调在主线程执行；为空时不做任何事。
     */
    public static void runCallback(Runnable callback) {
        if (callback != null) {
            post(callback);
        }
    }

    // ---- 取消 ----

    public static void removeCallbacks(Runnable runnable) {
        // Removes main-thread posts only; tasks given to executeDelayed or to the pool are left
        // alone.
        main().removeCallbacks(runnable);
    }

    public static void cancelOnMain(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
        // Also clears the worker queue, which builds the worker pool if no delayed task has
        // created it yet.
        workers().removeCallbacks(runnable);
    }
}
