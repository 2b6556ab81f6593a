/*
 * Logs download progress and completion for download-type ads through the ad SDK's download
 * listener; it writes debug lines only and keeps no state.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲下载类广告的下载监听：记录应用下载的进度和完成。
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private static final String TAG = "AdDownloadListener";

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as current over total bytes, for example 512/2048.
        DebugLogger.logInfo(TAG, "downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        DebugLogger.logInfo(TAG, "downloaded " + appName + " to " + fileName);
    }
}
