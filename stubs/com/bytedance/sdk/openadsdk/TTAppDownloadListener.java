package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's app-download listener: when an ad that opens a download is clicked, the stand-in
 * reports the download running and then finished (nothing is downloaded or installed).
 */
public interface TTAppDownloadListener {

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);
}
