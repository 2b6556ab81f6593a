package unnamed;

import java.io.File;

/**
 * 下载监听的包装：回调都转到主线程。
 */
public class DownloadListenerWrapper implements DownloadListener {

    private final DownloadListener listener;

    public DownloadListenerWrapper(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        TaskExecutor.runOnMainThread(listener::onStart);
    }

    @Override
    public void onProgress(long progress, long max) {
        TaskExecutor.runOnMainThread(() -> listener.onProgress(progress, max));
    }

    @Override
    public void onComplete(File file) {
        TaskExecutor.runOnMainThread(() -> listener.onComplete(file));
    }

    @Override
    public void onError(Throwable error) {
        TaskExecutor.runOnMainThread(() -> listener.onError(error));
    }
}
