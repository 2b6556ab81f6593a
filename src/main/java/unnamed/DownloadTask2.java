/*
 * Runs one file download on the calling thread and reports its lifecycle to a ResourceLoader on
 * the main thread. run resolves the target file through the client and asks the cache checker
 * whether that file is already present. If it is, run hands the file straight to loadAsync;
 * otherwise it registers the file in a process-wide map and calls the subclass's download.
 * onSuccess and onError post listener callbacks and release the task from that map. setClient and
 * setRequest must be called before run, because run dereferences both without checks.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {
    /**
     * Maps each active task to its target file. registerDownload rejects a second task for an
     * equal file until onSuccess or onError removes the first one.
     */
    private static Map<DownloadTask2, File> pendingDownloads = Collections.synchronizedMap(new HashMap<>());
    public AdConfig client;
    private ResourceLoader listener;
    public UpdateInfo request;
    private void registerDownload(File file) {
        // Locks the synchronized map itself so the containsValue check and the put form one atomic
        // step across threads.
        synchronized (pendingDownloads) {
            if (pendingDownloads.containsValue(file)) {
                throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            }
            pendingDownloads.put(this, file);
        }
    }

    public static Map getPendingDownloads() {
        return pendingDownloads;
    }

    public static ResourceLoader getListener(DownloadTask2 task) {
        return task.listener;
    }

    /**
     * Forwards both values unchanged to the listener on the main thread, and does nothing if no
     * listener is set at call time.
     */
    public final void onProgress(final long j, final long j2) {
        if (this.listener == null) {
            return;
        }
        HandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Reads the listener again when the posted runnable executes, since setListener
                // may have replaced or cleared it after posting.
                if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    return;
                }
                DownloadTask2.getListener(DownloadTask2.this).onProgress(j, j2);
            }
        });
    }

    public abstract void download(String str, File file) throws Exception;

    public final void setClient(AdConfig client) {
        this.client = client;
    }

    /**
     * The cache checker is told about the finished file first. If that throws, the task is
     * reported through onError instead and no completion callbacks run.
     */
    public final void onSuccess(final File file) {
        try {
            this.client.getCacheChecker().onDownloaded();
        } catch (Exception e) {
            onError(e);
            return;
        }
        // With no listener there is nothing to post, so the map entry is released right away.
        if (this.listener == null) {
            pendingDownloads.remove(this);
            return;
        }
        HandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    return;
                }
                // onComplete comes before loadAsync, and the map entry is removed only after both,
                // on the main thread.
                DownloadTask2.getListener(DownloadTask2.this).onComplete(file);
                DownloadTask2.getListener(DownloadTask2.this).loadAsync(file);
                DownloadTask2.getPendingDownloads().remove(DownloadTask2.this);
            }
        });
    }

    /**
     * Without a listener the entry is removed at once; otherwise it is removed on the main thread
     * after onError has been delivered.
     */
    public final void onError(final Throwable th) {
        if (this.listener == null) {
            pendingDownloads.remove(this);
            return;
        }
        HandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    return;
                }
                DownloadTask2.getListener(DownloadTask2.this).onError(th);
                DownloadTask2.getPendingDownloads().remove(DownloadTask2.this);
            }
        });
    }

    public final void setListener(ResourceLoader filePullListener) {
        this.listener = filePullListener;
    }

    public final void onStart() {
        if (this.listener == null) {
            return;
        }
        HandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    return;
                }
                DownloadTask2.getListener(DownloadTask2.this).onStart();
            }
        });
    }

    public final void setRequest(UpdateInfo fileDownloadRequest) {
        this.request = fileDownloadRequest;
    }

    @Override
    public final void run() {
        try {
            File file = this.client.getFileResolver().resolveFile(this.request, this.client);
            this.client.getCacheChecker().prepare(this.request, file);
            if (!this.client.getCacheChecker().isCached()) {
                // Registering before onStart means a duplicate file throws here and reaches
                // onError before any start callback.
                registerDownload(file);
                onStart();
                String url = this.request.getUrl();
                // Creates missing parent directories so download can write the file; the result of
                // mkdirs is not checked.
                file.getParentFile().mkdirs();
                download(url, file);
                return;
            }
            // A cached file skips registration and onStart, and it is passed to loadAsync on the
            // current thread rather than the main thread.
            this.listener.loadAsync(file);
        } catch (Throwable th) {
            // Catches every Throwable, including those from registerDownload and download, and
            // routes it to onError.
            onError(th);
        }
    }
}
