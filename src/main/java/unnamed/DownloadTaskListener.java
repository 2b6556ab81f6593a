/*
 * Abstract callbacks for download stages with int byte counts, covering pending, connected,
 * paused, retry and warn. Both constructors do nothing, so the id argument has no effect.
 */
package unnamed;

/**
 * 下载任务各阶段的回调（字节数为 int 的版本）。
 */
public abstract class DownloadTaskListener {

    public DownloadTaskListener() {
    }

    /**
     * @param downloadId 任务编号，不再使用
     */
    public DownloadTaskListener(int downloadId) {
    }

    public abstract void onPending(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onConnected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);

    public abstract void onPaused(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onRetry(DownloadTask task, Throwable throwable, int retryingTimes, int soFarBytes);

    public abstract void onWarn(DownloadTask task, int soFarBytes, int totalBytes);
}
