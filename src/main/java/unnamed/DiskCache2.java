/*
 * Chooses a download file. resolveFile sends daemon configs to getFileForKey and all others to
 * getFile, and subclasses implement both.
 */
package unnamed;

import java.io.File;

/**
 * 下载文件的存放位置：普通检查与守护检查各用一个文件，避免冲突。
 */
public abstract class DiskCache2 {
    public abstract File getFile(UpdateInfo updateInfo);

    public abstract File getFileForKey(UpdateInfo updateInfo);

    public final File resolveFile(UpdateInfo updateInfo, AdConfig config) {
        return config.isDaemon() ? getFileForKey(updateInfo) : getFile(updateInfo);
    }
}
