/*
 * Base download listener that gives the int-sized DownloadTaskListener callbacks empty bodies and
 * adds hooks that take long sizes. Subclasses must implement onDownloading, onSuccess and
 * onFailure; onStart and onError are optional.
 */
package unnamed;

/**
 * 任务监听
 */
public abstract class TaskListener extends DownloadTaskListener {
    public TaskListener(){
        super();
    }
    /**
     * Passes the download id to the parent listener.
     */
    public TaskListener(int downloadId){
        super(downloadId);
    }

    @Override
    public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onConnected(DownloadTask task, String etag, boolean isContinue,
                            int soFarBytes, int totalBytes) {

    }

    public void onStart(DownloadTask task, String etag, boolean isContinue,
                        long soFarBytes, long totalBytes){

    }

    public abstract void onDownloading(DownloadTask task, long soFarBytes, long totalBytes);

    @Override
    public void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    public abstract void onSuccess(DownloadTask task, long soFarBytes, long totalBytes);

    @Override
    public void onRetry(DownloadTask task, Throwable throwable, int retryingTimes, int soFarBytes) {
    }

    @Override
    public void onWarn(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * Empty by default; override it to react to errors.
     */
    public void onError(DownloadTask task, Throwable throwable, int retryingTimes, long soFarBytes){}

    public abstract void onFailure(DownloadTask task, long soFarBytes, long totalBytes);
}
