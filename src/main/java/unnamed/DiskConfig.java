/*
 * Factory helpers that build default Universal Image Loader parts: thread pools, disk and memory
 * caches, file name generators, a decoder and a downloader. createDiskCache picks an LRU disk
 * cache when a size or file-count limit is given. It falls back to an unlimited FileStore when no
 * limit is set or the LRU cache cannot be opened. createMemoryCache sizes itself from the app's
 * memory class when given 0. Every executor takes its threads from NamedThreadFactory, which
 * numbers pools and threads and forces non-daemon threads at a set priority.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskConfig {

    /**
     * API 11 is where the large-heap calls used below become available.
     */
    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= 11;
    }

    /**
     * The pool has a fixed size because core and maximum are both poolSize. LIFO uses a deque so
     * the newest task runs first; any other type gives FIFO order.
     */
    public static Executor createExecutor(int poolSize, int threadPriority, QueueProcessingType type) {
        BlockingQueue taskQueue;
        boolean lifo = type == QueueProcessingType.LIFO;
        if (lifo) {
            taskQueue = new LIFOLinkedBlockingDeque();
        } else {
            taskQueue = new LinkedBlockingQueue();
        }
        return new ThreadPoolExecutor(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, taskQueue, createThreadFactory(threadPriority, ""));
    }

    @TargetApi(11)
    private static boolean isLargeHeapApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }

    public static DiskCache createDiskCache(Context context, FileNameGenerator nameGenerator, long maxCacheSize, int maxFileCount) {
        File diskCacheDir = createDiskCacheDir(context);
        // Either limit being positive is enough to choose the LRU cache; when both are zero or
        // negative, no limit applies.
        if (maxCacheSize > 0 || maxFileCount > 0) {
            File reserveCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(reserveCacheDir, diskCacheDir, nameGenerator, maxCacheSize, maxFileCount);
            } catch (IOException e) {
                L.e(e);
            }
        }
        File individualCacheDir = StorageUtils.getCacheDirectory(context);
        return new FileStore(individualCacheDir, diskCacheDir, nameGenerator);
    }

    public static MemoryCache createMemoryCache(Context context, int maxSize) {
        // A value of 0 means auto-size to one eighth of the memory class in bytes. Example: a
        // memory class of 64 gives 1024*1024*64/8 = 8,388,608 bytes. The product is computed in
        // int before dividing, so it fits only while memoryClass stays below 2048.
        if (maxSize == 0) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = am.getMemoryClass();
            // The SDK check comes first, so the API 11 calls are reached only on devices that have
            // them.
            if (isHoneycombOrLater() && (isLargeHeapApp(context))) {
                memoryClass = readLargeMemoryClass(am);
            }
            maxSize = 1024 * 1024 * memoryClass / 8;
        }
        return new LruMemoryCache(maxSize);
    }

    @TargetApi(11)
    private static int readLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

    /**
     * Returns a DigestIdGenerator, a FileNameGenerator, rather than a cache instance.
     */
    public static FileNameGenerator createDefaultDiskCache() {
        return new DigestIdGenerator();
    }

    public static ImageDecoder createBooleanDecider(boolean predicate) {
        // In Universal Image Loader this flag turns decoder logging on or off.
        return new BaseImageDecoder(predicate);
    }

    public static ImageDownloader createDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    public static Executor createDefaultExecutor() {
        // Unbounded cached pool whose threads run at priority 5, Thread.NORM_PRIORITY.
        return Executors.newCachedThreadPool(createThreadFactory(5, ""));
    }

    private static File createDiskCacheDir(Context context) {
        // false asks StorageUtils not to prefer external storage.
        File baseDir = StorageUtils.getCacheDirectory(context, false);
        File imageCache = new File(baseDir, "uil-images");
        // The uil-images subfolder is used only if it exists or can be created; otherwise images
        // go straight into the base cache directory.
        if ((imageCache.exists() || imageCache.mkdir())) {
            baseDir = imageCache;
        }
        return baseDir;
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    public static FileNameGenerator createDefaultNameGenerator() {
        return new HashCodeFileNameGenerator();
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by all factories, so each new factory takes the next pool number: the first gets
         * 1, the second gets 2.
         */
        private static final AtomicInteger poolNumber;

        static {
            poolNumber = new AtomicInteger(1);
        }

        private final ThreadGroup group;
        private final String namePrefix;
        private final AtomicInteger threadNumber;
        private final int priority;

        public NamedThreadFactory(int threadPriority, String threadNamePrefix) {
            threadNumber = new AtomicInteger(1);
            this.priority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            // Example: prefix "p" on the second factory gives thread names p2-thread-1,
            // p2-thread-2, and so on.
            this.namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the VM default; the thread joins the group of whichever
            // thread built the factory.
            Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status from the creating thread, so this makes pool
            // threads non-daemon either way.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // setPriority throws for values outside 1 to 10, and the priority is capped at the
            // group's maximum.
            t.setPriority(priority);
            return t;
        }
    }
}
