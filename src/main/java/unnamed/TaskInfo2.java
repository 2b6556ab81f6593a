/*
 * Read-only view of a download task's identity, progress, state, retry count and error, for code
 * that tracks or displays downloads.
 */
package unnamed;

public interface TaskInfo2 {

    int getId();

    String getUrl();

    String getFileName();

    long getDownloadedBytes();

    long getTotalBytes();

    int getPercent();

    boolean isResumable();

    boolean isPaused();

    boolean isCompleted();

    Throwable getError();

    int getRetryCount();

    byte getStatus();

    int getPriority();
}
