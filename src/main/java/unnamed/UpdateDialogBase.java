/*
 * Base for the new-version prompt: a subclass builds the Dialog and wires its update, ignore and
 * cancel buttons to the three final action methods, which act on the config and update info set
 * beforehand.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * 有新版本时的提示：子类创建对话框，按钮分别为更新、忽略此版本、取消。
 */
public abstract class UpdateDialogBase {
    protected AdConfig config;
    protected UpdateInfo updateInfo;

    public final void setConfig(AdConfig config) {
        this.config = config;
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public abstract Dialog createDialog(Activity activity);

    /**
     * 更新：开始下载
     */
    public final void onPositiveAction() {
        ActivityRouter.getInstance().open(updateInfo, config);
    }

    /**
     * 忽略此版本：记入忽略列表
     */
    public final void onNeutralAction() {
        // setUpdateInfo and setConfig must come first; a null updateInfo throws here.
        UpdateIgnoreStore.addIgnoredVersion(updateInfo.getVersionCode());
        config.getCheckProxy().onSuccess(updateInfo);
    }

    /**
     * 取消
     */
    public final void onNegativeAction() {
        config.getCheckProxy().onCancel();
    }
}
