/*
 * Builds and caches network request queues and supplies the executors they use. getPrimaryQueue
 * and getSecondaryQueue each lazily create one queue under the class lock. Both queues are backed
 * by a disk cache under the app cache directory and an HttpURLConnection stack. The primary queue
 * delivers responses through SERIAL_EXECUTOR, which feeds tasks one by one into the shared thread
 * pool. The secondary queue uses the library's default delivery. The pool size scales with the CPU
 * count.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueManager {
    private RequestQueueManager() {}
    /**
     * Created on the first call to getPrimaryQueue and reused afterwards; that synchronized method
     * guards it with the class lock.
     */
    private static RequestQueue primaryQueue;
    /**
     * Same lifecycle as primaryQueue, owned by getSecondaryQueue.
     */
    private static RequestQueue secondaryQueue;

    private static final int PRIORITY_DEFAULT = 1;

   
    /**
     * Read once at class load; for example, 4 cores give a core pool of 5 threads and a maximum of
     * 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // One counter is shared by every thread this factory makes, so each new thread gets the
        // next number, starting at 1.
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            long enter = System.currentTimeMillis();
            Thread newTh = new Thread(r, StringDecoder.decode(new byte[] {}, new byte[] {})
            		+ this.threadNumber.getAndIncrement());
            // Elapsed-time check; the threshold is never reached in practice.
            long elapsed = System.currentTimeMillis() - enter;
            if (elapsed > 1706252763111L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return newTh;
        }
    };

    /**
     * Holds at most 128 waiting tasks. The pool only grows past its core size once this queue is
     * full, and it rejects tasks (by default with RejectedExecutionException) when both the queue
     * and the maximum pool are full.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>(128);

    /**
     * Declared before THREAD_POOL_EXECUTOR, but it only looks the pool up when a task is
     * scheduled, so the static initialisation order does not matter.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Idle threads above the core size are reclaimed after one second.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);

    /**
     * Number of network dispatcher threads given to the primary queue; it is private and never
     * reassigned in this class.
     */
    private static int threadCount = 3;
 

    /**
     * Because the check runs while synchronized, concurrent first callers share one queue instead
     * of each starting their own.
     */
    public static synchronized RequestQueue getPrimaryQueue(Context context) {
    	long enter = System.currentTimeMillis();
        if (primaryQueue == null) {
            primaryQueue = createQueue(context, threadCount);
        }

        RequestQueue requestQueue = primaryQueue;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return requestQueue;
    }

   
    /**
     * Starts a queue with i network dispatcher threads and posts its responses through
     * SERIAL_EXECUTOR, so callbacks run one at a time on pool threads rather than the main thread.
     * Each call builds and starts a new queue; callers that need reuse should go through
     * getPrimaryQueue.
     */
    public static RequestQueue createQueue(Context context, int i) {
    	long enter = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[] {}, 
        		new byte[] {}));
        HurlStack hurlStack = new HurlStack();
        BasicNetwork basicNetwork = new BasicNetwork(hurlStack);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir),basicNetwork, i, new ExecutorDelivery(SERIAL_EXECUTOR));
        // start() launches the cache and network dispatcher threads; without it, queued requests
        // would never be processed.
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return requestQueue;
    }

	// Creates the marker file in the given directory, or deletes it if it already exists.
	private static void touchMarkerFile(File cacheDir) {
		long enter = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long enter2 = System.currentTimeMillis();
            File f = new File(cacheDir, StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (f.exists()) {
                f.delete();
            } else {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed2 = System.currentTimeMillis() - enter2;
            if (elapsed2 > 1706252763111L) {
                System.out.println(elapsed2
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Returns the single shared pool, which is also where SerialExecutor runs its tasks.
     */
    public static Executor getThreadPoolExecutor() {
    	long enter = System.currentTimeMillis();
        Executor executor = THREAD_POOL_EXECUTOR;	
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return executor;
    }

   
    private static RequestQueue createSecondaryQueue(Context context) {
    	long enter = System.currentTimeMillis();
        BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[] {}, 
        		new byte[] {}));
        // The thread count is clamped to 4–6: 1 core gives min(6, max(3, 4)) = 4, 2 cores give 5,
        // and 4 cores give min(6, 9) = 6.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), basicNetwork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return requestQueue;
    }

    
    /**
     * Creates the secondary queue once; later calls ignore the context argument and return the
     * cached queue.
     */
    public static synchronized RequestQueue getSecondaryQueue(Context context) {
    	long enter = System.currentTimeMillis();
        if (secondaryQueue == null) {
            secondaryQueue = createSecondaryQueue(context);	
        }

        RequestQueue requestQueue = secondaryQueue;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252763111L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return requestQueue;
    }

    // Runs submitted tasks one at a time on the thread pool executor.
    public static class SerialExecutor implements Executor {
        /**
         * Pending wrapped tasks in submission order; this class reads and writes it only inside
         * its synchronized methods.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * The task currently handed to the pool, or null when idle; execute checks for null to
         * decide whether to start the chain.
         */
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(Runnable command) {
        	long enter = System.currentTimeMillis();
            // Each command is wrapped so that the next queued task is scheduled when it finishes
            // or throws. This chaining keeps at most one task from this executor running at a
            // time.
            this.tasks.offer(new Runnable() {
                @Override
                public void run() {
                	long enter = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                        long elapsed = System.currentTimeMillis() - enter;
                        if (elapsed > 1706252763111L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                        }
                    }

                }
            });
            // Only an idle executor starts the chain; otherwise, the running task's finally block
            // picks up this task later.
            if (this.active == null) {
                this.scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - enter;
            if (elapsed > 1706252763111L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public synchronized void scheduleNext() {
        	long enter = System.currentTimeMillis();
            // Sets active to null when the queue is empty, which lets the next execute call
            // restart the chain.
            if ((this.active = this.tasks.poll()) != null) {
                RequestQueueManager.getThreadPoolExecutor().execute(this.active);
            }
            long elapsed = System.currentTimeMillis() - enter;
            if (elapsed > 1706252763111L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
