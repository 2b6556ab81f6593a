/*
 * DownloadEngine that drives FileDownloader's shared main-process service through direct calls.
 * bindService starts the service, in the foreground when FileDownloadUtils requires it, and queues
 * an optional callback. When the service calls onConnected, it hands over its
 * FDServiceSharedHandler; that handler is stored and the queued callbacks run. Every task
 * operation goes to the handler when one is held and to DownloadServiceNotConnectedHelper
 * otherwise, so calls made before connecting, or after a disconnect or unbind, take the helper
 * path.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FDServiceSharedHandler;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;
import com.liulishuo.filedownloader.util.ExtraKeys;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载服务与应用同进程时的实现：服务启动后把处理器交过来，操作直接调用它。
 */
public class MultiProcessDownloader implements DownloadEngine, FDServiceSharedHandler.FileDownloadServiceSharedConnection {
    /**
     * Callbacks waiting for the next onConnected. bindService skips a Runnable that is already
     * queued, so binding twice with the same one runs it once.
     */
    private final ArrayList<Runnable> connectedRunnables = new ArrayList<>();
    /**
     * Null means not connected; every operation checks this field to choose between the handler
     * and the helper.
     */
    private volatile FDServiceSharedHandler handler;
    /**
     * Recomputed on each bindService and returned by isServiceReady.
     */
    private boolean runInForeground;

    @Override
    public void onConnected(FDServiceSharedHandler handler) {
        this.handler = handler;
        // Copies the list and clears it before running the callbacks. A callback that calls
        // bindService again then adds to the emptied list instead of changing the list being
        // iterated, which would throw ConcurrentModificationException.
        List<Runnable> runnables = new ArrayList<>(connectedRunnables);
        connectedRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onDisconnected() {
        handler = null;
    }

    @Override
    public void bindService(Context context, Runnable connectedRunnable) {
        if (connectedRunnable != null && !connectedRunnables.contains(connectedRunnable)) {
            connectedRunnables.add(connectedRunnable);
        }
        Intent intent = new Intent(context, FileDownloadService.SharedMainProcessService.class);
        // Also passed to the service under IS_FOREGROUND, so the service is told the same
        // foreground choice used to start it.
        runInForeground = FileDownloadUtils.needMakeServiceForeground(context);
        intent.putExtra(ExtraKeys.IS_FOREGROUND, runInForeground);
        if (runInForeground) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void unbindService(Context context) {
        // Drops the handler before stopping the service, so calls made after this go to the
        // not-connected helper.
        handler = null;
        context.stopService(new Intent(context, FileDownloadService.SharedMainProcessService.class));
    }

    @Override
    public void startService(Context context) {
        // Starting is binding without a callback; the null is skipped when queuing.
        bindService(context, null);
    }

    @Override
    public boolean isConnected() {
        return handler != null;
    }

    @Override
    public boolean isServiceReady() {
        return runInForeground;
    }

    @Override
    public boolean isTaskAlive(int id) {
        // A task counts as alive when FileDownloadStatus.isIng accepts its status, which comes
        // from whichever path getStatus picks.
        return FileDownloadStatus.isIng(getStatus(id));
    }

    @Override
    public byte getStatus(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getStatus(id) : handler.getStatus(id);
    }

    @Override
    public long getSoFarBytes(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getSofar(id) : handler.getSofar(id);
    }

    @Override
    public boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                               int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                               FileDownloadHeader header, boolean isWifiRequired) {
        if (handler == null) {
            // With no handler, only url, path and the directory flag reach the helper. The
            // progress, retry, header and Wi-Fi arguments are not passed, and the helper's result
            // is returned.
            return DownloadServiceNotConnectedHelper.start(url, path, pathAsDirectory);
        }
        handler.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, header, isWifiRequired);
        // With a handler, the start is handed over and true is returned.
        return true;
    }

    @Override
    public long getTotalBytes(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.getTotal(id) : handler.getTotal(id);
    }

    @Override
    public boolean isIdle() {
        return handler == null ? DownloadServiceNotConnectedHelper.isIdle() : handler.isIdle();
    }

    @Override
    public boolean isDownloading(int id) {
        // Narrower than isTaskAlive: only the progress status counts here.
        return getStatus(id) == FileDownloadStatus.progress;
    }

    @Override
    public boolean hasTempFile(String url, String path) {
        // Both paths answer whether this url and path pair is already being downloaded.
        return handler == null ? DownloadServiceNotConnectedHelper.isDownloading(url, path) : handler.checkDownloading(url, path);
    }

    @Override
    public void shutdownEngine() {
        if (handler == null) {
            // Only clears task data through the active path. The service is not stopped here;
            // unbindService does that.
            DownloadServiceNotConnectedHelper.clearAllTaskData();
        } else {
            handler.clearAllTaskData();
        }
    }

    @Override
    public boolean pause(int id) {
        return handler == null ? DownloadServiceNotConnectedHelper.pause(id) : handler.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
        } else {
            handler.pauseAllTasks();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
        } else {
            handler.startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (handler == null) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
        } else {
            handler.stopForeground(removeNotification);
        }
    }
}
