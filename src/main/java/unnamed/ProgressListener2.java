/*
 * Callbacks for video caching: progress, error, resulting URL and completion.
 */
package unnamed;

/**
 * 视频缓存进度的监听。
 */
public interface ProgressListener2 {

    void onProgress(int progress);

    void onError(String error);

    void onResult(String videoUrl);

    void onComplete();
}
