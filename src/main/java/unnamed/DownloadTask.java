/*
 * One download task. Its id comes from FileKeyHasher over url and path. start hands the task to
 * DownloadManager2 and records whether enqueueing succeeded, cancel pauses it by id, and the
 * setters store state and progress reported back. The mutable fields are volatile so that writes
 * made on one thread are seen on others.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 一个下载任务：交给下载服务开始与停止，记下服务报来的状态与进度。
 */
public class DownloadTask {
    private final String url;
    private final String path;
    private final int id;
    private volatile int state;
    private volatile boolean running;
    private volatile int soFarBytes;
    private volatile int totalBytes;

    public DownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
        this.id = new FileKeyHasher().generateId(url, path, false);
    }

    public int getId() {
        return id;
    }

    /**
     * 交给下载服务开始下载
     */
    public void start() {
        // Read in DownloadEngine.enqueueTask order, the arguments mean: the path is a file, 100
        // progress callbacks with no minimum interval, no auto retry, no forced re-download, no
        // headers, and not Wi-Fi only. running holds whether the task was accepted.
        running = DownloadManager2.getInstance().enqueueTask(url, path, false, 100, 0, 0, false, null, false);
    }

    /**
     * 停止下载
     */
    public void cancel() {
        DownloadManager2.getInstance().pause(id);
        // running is cleared whatever pause returned.
        running = false;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setProgress(int soFarBytes, int totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }

    public boolean isCompleted() {
        // Only the state set from outside decides this; the byte counts are not checked.
        return state == FileDownloadStatus.completed;
    }
}
