/*
 * Checks a download file. prepare must run first with the update info and the target file.
 * isCached then asks the subclass whether an existing file can be reused, and onDownloaded
 * verifies the file once the download finishes.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 下载文件校验：下载前判断已有文件可否直接使用，下载后校验文件。
 */
public abstract class BaseUpdater {
    protected UpdateInfo updateConfig;
    protected File apkFile;

    public final void prepare(UpdateInfo updateInfo, File file) {
        this.updateConfig = updateInfo;
        this.apkFile = file;
    }

    /**
     * 已有可用的文件时不必再下载
     */
    public final boolean isCached() {
        // A missing file is never treated as cached, so the subclass check only runs on a file
        // that exists.
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        try {
            return isUpdateValid();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 下载完成后校验，不通过时抛出异常
     */
    public final void onDownloaded() throws Exception {
        if (apkFile == null || !apkFile.exists()) {
            throw new FileNotFoundException("The downloaded file is missing");
        }
        // The subclass verifies the file and may delete it; any exception it throws reaches the
        // caller.
        verifyOrDelete();
    }

    public abstract boolean isUpdateValid() throws Exception;

    public abstract void verifyOrDelete() throws Exception;
}
