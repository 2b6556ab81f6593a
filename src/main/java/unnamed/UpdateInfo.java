/*
 * Holds one update-check answer; UpdateInfoLoader fills it by parsing JSON into this class, and
 * UpdateDialogBase reads it when the user picks a button.
 */
package unnamed;

/**
 * 更新信息：检查接口返回的新版本（下载地址、版本号、说明、是否强制、是否可忽略、md5）。
 */
public class UpdateInfo {
    /**
     * Fields missing from the JSON keep Java defaults: null strings, versionCode 0 and both flags
     * false.
     */
    private String url;
    /**
     * The number UpdateDialogBase adds to the ignore store when the user ignores this version.
     */
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forceUpdate;
    private boolean neutralEnabled;
    private String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 是否允许忽略此版本（更新对话框的中间按钮）
     */
    public boolean isNeutralEnabled() {
        return neutralEnabled;
    }

    public void setNeutralEnabled(boolean neutralEnabled) {
        this.neutralEnabled = neutralEnabled;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 下载文件名所用的键：版本名
     */
    public String getKey() {
        // Same value as getVersionName, so builds sharing a version name share a key; null if the
        // answer had none.
        return versionName;
    }
}
