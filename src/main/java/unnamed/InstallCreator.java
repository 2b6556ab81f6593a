/*
 * Holds the config, update info and downloaded file given through the three final setters. prepare
 * builds a confirm dialog, and start installs the file through AppUtils3. Subclasses may override
 * prepare with their own dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import java.io.File;

/**
 * 下载完成后的安装：直接安装，或先给出确认对话框（子类可换成自己的提示）。
 */
public class InstallCreator {
    protected AdConfig config;
    protected UpdateInfo updateInfo;
    protected File file;

    public final void setConfig(AdConfig config) {
        this.config = config;
    }

    public final void setListener(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public Dialog prepare(Activity activity) {
        // Shows the version name with an OK button that calls start. The dialog can be cancelled
        // only when the update is not forced. setListener must have been called first.
        return new AlertDialog.Builder(activity)
                .setMessage(updateInfo.getVersionName())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> start())
                .setCancelable(!updateInfo.isForceUpdate())
                .create();
    }

    /**
     * 安装下载好的 APK
     */
    public final void start() {
        // setFile must have been called first, or getAbsolutePath throws on null.
        AppUtils3.installApk(file.getAbsolutePath(), AppUtils3.getApplication());
    }
}
