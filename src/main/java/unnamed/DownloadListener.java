/*
 * Callbacks for a download's start, progress against a maximum, finished file, or failure.
 */
package unnamed;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(long progress, long max);

    void onComplete(File file);

    void onError(Throwable error);
}
