/*
 * Operations on the file download service: bind, unbind and start it, enqueue and pause tasks by
 * id, query status and byte counts, and manage the foreground notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * 下载服务的操作（FileDownloader 的服务代理接口）。
 */
public interface DownloadEngine {
    void bindService(Context context, Runnable connectedRunnable);

    void unbindService(Context context);

    void startService(Context context);

    boolean isTaskAlive(int id);

    byte getStatus(int id);

    boolean isServiceReady();

    long getSoFarBytes(int id);

    /**
     * In order, the parameters are: source and target, whether the path is a directory, progress
     * callback count and minimum interval, auto-retry count, forced re-download, headers, and
     * Wi-Fi only.
     */
    boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                        int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                        FileDownloadHeader header, boolean isWifiRequired);

    long getTotalBytes(int id);

    boolean isConnected();

    boolean isIdle();

    boolean isDownloading(int id);

    boolean hasTempFile(String url, String path);

    void shutdownEngine();

    boolean pause(int id);

    void pauseAllTasks();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
