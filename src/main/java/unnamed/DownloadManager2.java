/*
 * Singleton facade whose overridden methods each forward their arguments unchanged to one engine
 * and return its result as is. The engine is picked once, while the singleton is built. It is
 * MultiProcessDownloader when FileDownloadProperties reports processNonSeparate, and
 * FileDownloadIpcManager otherwise. Construction happens on the first getInstance call, so the
 * property is read at that moment and later changes have no effect on this instance.
 * getDownloaderImpl lets callers reach the engine directly as a shared service connection, but
 * only in the MultiProcessDownloader case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FDServiceSharedHandler;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

public class DownloadManager2 implements DownloadEngine {
    /**
     * Lazy load to {@link SingletonHolder#INSTANCE}
     * Used in {@link SingletonHolder}
     * 单例模式
     */
    private DownloadManager2() {
    }

    /**
     * Lazy load the singleton of {@link DownloadManager2}.
     *
     * @return DownloadManager2
     */
    public static DownloadManager2 getInstance() {
        // Touching SingletonHolder here initializes it on first use, and the JVM runs that class
        // initialization only once, even when threads race.
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * Creating the instance also runs the engine field's initializer, which reads the download
         * properties.
         */
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    /**
     * 根据配置选择具体的下载实现：
     * - 配置开启时：使用 MultiProcessDownloader
     * - 否则：使用 FileDownloadIpcManager
     */
    private final DownloadEngine engine = FileDownloadProperties.getImpl().processNonSeparate ? new MultiProcessDownloader() : new FileDownloadIpcManager();

    /**
     * 安全地获取服务连接器实现类
     * @return ServiceConnector实例，如果当前实现不是MultiProcessDownloader则返回null
     */
    public static FDServiceSharedHandler.FileDownloadServiceSharedConnection getDownloaderImpl() {
        // Returns null when the engine is FileDownloadIpcManager, so callers must check the result
        // before using the connection.
        if (getInstance().engine instanceof MultiProcessDownloader) {
            return (FDServiceSharedHandler.FileDownloadServiceSharedConnection) getInstance().engine;
        }
        return null;
    }

    @Override
    public void bindService(Context context, Runnable runnable) {
        // The runnable goes to the engine untouched; when it runs is decided by the engine.
        this.engine.bindService(context, runnable);
    }

    @Override
    public void unbindService(Context context) {
        this.engine.unbindService(context);
    }

    @Override
    public void startService(Context context) {
        this.engine.startService(context);
    }

    @Override
    public boolean isTaskAlive(int taskId) {
        return engine.isTaskAlive(taskId);
    }

    @Override
    public byte getStatus(int id) {
        return engine.getStatus(id);
    }

    @Override
    public boolean isServiceReady() {
        return engine.isServiceReady();
    }

    @Override
    public long getSoFarBytes(int taskId) {
        return engine.getSoFarBytes(taskId);
    }

    @Override
    public boolean enqueueTask(String taskId, String url, boolean isWifiRequired, int autoRetryTimes, int retryIntervalMs, int callbackProgressTimes, boolean optionFlag, FileDownloadHeader header, boolean isForceReDownload) {
        // All nine arguments pass through in the same order. Note that the task id is a String
        // here, while the other methods take an int id.
        return engine.enqueueTask(taskId, url, isWifiRequired, autoRetryTimes, retryIntervalMs, callbackProgressTimes, optionFlag, header, isForceReDownload);
    }

    @Override
    public long getTotalBytes(int id) {
        return engine.getTotalBytes(id);
    }

    @Override
    public boolean isConnected() {
        return engine.isConnected();
    }

    @Override
    public boolean isIdle() {
        return engine.isIdle();
    }

    @Override
    public boolean isDownloading(int id) {
        return engine.isDownloading(id);
    }

    @Override
    public boolean hasTempFile(String url, String filePath) {
        return engine.hasTempFile(url, filePath);
    }

    @Override
    public void shutdownEngine() {
        engine.shutdownEngine();
    }

    @Override
    public boolean pause(int downloadId) {
        return engine.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        engine.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        engine.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        engine.stopForeground(removeNotification);
    }
}
