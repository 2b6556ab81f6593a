/*
 * Keeps a single shared prefetcher that downloads remote files into a local file store through
 * UrlPrefetcher tasks. preload hands each request to a single-thread file executor, which runs
 * downloadFile. downloadFile skips URLs already cached, records a prefetcher in the
 * insertion-ordered entries map and, while enabled, enqueues it on a separate single-thread
 * download executor. Pausing cancels tracked prefetchers but keeps them so resuming can re-enqueue
 * the ones still not cached. Every method that reads or changes entries or enabled is synchronized
 * on the instance.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdCacheManager {
    private static AdCacheManager instance;
    private final String cacheDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private LinkedHashMap<String, UrlPrefetcher> entries = new LinkedHashMap<>();
    private ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService fileExecutor = Executors.newSingleThreadExecutor();
    private VideoFileStore fileStore;
    /**
     * Size a partial file must reach before isCached counts it as enough: 2097152 bytes, which is
     * 2 MiB.
     */
    public final int maxCacheBytes = 2097152;
    private boolean enabled = true;

    /**
     * A complete file counts only if it is at least 1024 bytes and is not a directory; anything
     * smaller is deleted so it gets downloaded again. With no complete file, the part file
     * decides: a 3 MB part file returns true, a 1 MB one returns false.
     */
    private boolean isCached(String key) {
        File saved = this.fileStore.getFile(key);
        if (saved.exists()) {
            if (saved.length() < 1024 || saved.isDirectory()) {
                saved.delete();
                return false;
            } else {
                return true;
            }
        }
        File saved2 = this.fileStore.getPartFile(key);
        if (!saved2.exists()) {
            return false;
        }
        long fileSize = saved2.length();
        return fileSize >= ((long) this.maxCacheBytes);
    }

    private AdCacheManager(Context context) {
        this.fileStore = FileStoreFactory.create(context);
    }

    /**
     * Created on first call with the application context from AppUtils3; the second null check
     * inside the class lock stops two threads that both saw null from each building an instance.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(AppUtils3.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * Runs on fileExecutor, so the file checks in isCached stay off the caller's thread. A second
     * call for the same URL replaces its map entry with a new prefetcher. While disabled, the
     * entry is only recorded, and resumeDownloads starts it later.
     */
    private synchronized void downloadFile(String url, int priority) {
        if (!isCached(url)) {
            UrlPrefetcher item = new UrlPrefetcher();
            item.url = url;
            item.taskId = priority;
            item.resolver = this.fileStore;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
            this.entries.put(url, item);
            if (this.enabled) {
                item.enqueue(this.downloadExecutor);
            }
        }
    }

    /**
     * Returns at once, and requests are handled one at a time in the order they were submitted.
     */
    public void preload(String url, int priority) {
        this.fileExecutor.execute(() -> downloadFile(url, priority));
    }

    /**
     * Only asks the store for the path; it does not check that the file exists.
     */
    public String getLocalPath(String url) {
        return this.fileStore.getPath(url);
    }

    /**
     * enabled is cleared before cancelling, so any downloadFile that runs afterwards only records
     * its entry; cancelled entries stay in the map for resumeDownloads.
     */
    public synchronized void pauseDownloads() {
        DebugLogger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.enabled = false;
        Iterator<Map.Entry<String, UrlPrefetcher>> itemMap = this.entries.entrySet().iterator();
        while (itemMap.hasNext()) {
            itemMap.next().getValue().cancel();
        }
    }

    /**
     * Removing through the iterator empties the map during the walk without a
     * ConcurrentModificationException; enabled is left as it was.
     */
    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, UrlPrefetcher>> itemMap = this.entries.entrySet().iterator();
        while (itemMap.hasNext()) {
            itemMap.next().getValue().cancel();
            itemMap.remove();
        }
    }

    /**
     * Walks every tracked entry and uses isCached to skip those whose file is already complete or
     * large enough.
     */
    public synchronized void resumeDownloads() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        this.enabled = true;
        Iterator<Map.Entry<String, UrlPrefetcher>> itemMap = this.entries.entrySet().iterator();
        while (itemMap.hasNext()) {
            UrlPrefetcher prefetcher = itemMap.next().getValue();
            if (!isCached(prefetcher.url)) {
                prefetcher.enqueue(this.downloadExecutor);
            }
        }
    }

    public synchronized void removeEntry(String url) {
        UrlPrefetcher entry = this.entries.get(url);
        if (entry != null) {
            entry.cancel();
            this.entries.remove(url);
        }
    }

    /**
     * Same cancel-and-drop as removeEntry, but it always returns the store path for the URL, even
     * when no entry was tracked.
     */
    public synchronized String removeAndGetPath(String url) {
        UrlPrefetcher entry = this.entries.get(url);
        if (entry != null) {
            entry.cancel();
            this.entries.remove(url);
        }
        return this.fileStore.getPath(url);
    }
}
