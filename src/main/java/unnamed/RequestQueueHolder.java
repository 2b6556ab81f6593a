/*
 * Builds Volley RequestQueues that send requests through OkHttp and cache responses on disk under
 * the app cache directory. Two lazily built singletons exist: a shared queue with at least 6
 * network threads and an application queue with 1 to 4. Both getters are synchronized, so each
 * queue is created at most once. Every queue is started before it is returned.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueHolder {
    private static RequestQueue applicationQueue;
    private static RequestQueue sharedQueue;
    private static RequestQueue defaultQueue;


    private RequestQueueHolder() {
    }

    public static synchronized RequestQueue getSharedQueue(Context context) {
       int processors = Runtime.getRuntime().availableProcessors();
       if (sharedQueue == null) {
          // For example, 8 processors give max(6, 7) = 7 threads. Only the context from the first
          // call is used.
          sharedQueue = createQueue(context, Math.max(6, processors - 1));
       }

       return sharedQueue;
    }

    public static synchronized RequestQueue getApplicationQueue() {
       int processors = Runtime.getRuntime().availableProcessors();
       if (applicationQueue == null) {
          Application application = AppUtils3.getApplication();
          // For example, 8 processors give min(4, 7) = 4 threads, and 1 processor gives max(1, 0)
          // = 1.
          applicationQueue = createQueue(application, Math.max(1, Math.min(4, processors - 1)));
       }

       return applicationQueue;
    }

    /**
     * Nothing is cached here: each call builds a new client, cache and queue and starts their
     * threads.
     */
    public static RequestQueue createQueue(Context context, int threadPoolSize) {
       File cacheDir = new File(context.getCacheDir(),
           StringDecoder.decode(new byte[0], new byte[0]));
       OkHttpClient client = new OkHttpClient.Builder().build();
       OkHttpStack stack = new OkHttpStack(client);
       BasicNetwork network = new BasicNetwork(stack);
       DiskBasedCache cache = new DiskBasedCache(cacheDir);
       RequestQueue queue = new RequestQueue(cache, network, threadPoolSize,
               new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
       queue.start();
       return queue;
    }
 }
