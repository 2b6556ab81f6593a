/*
 * A single eager instance whose clearCache wipes the WebView storage that WebStorage tracks for
 * every origin.
 */
package unnamed;

import android.webkit.WebStorage;

/**
 * SDK 运行时：清除网页的缓存数据。
 */
public class SdkRuntime {

    private static final SdkRuntime instance = new SdkRuntime();

    public static SdkRuntime getInstance() {
        return instance;
    }

    /**
     * 清除网页存储的数据
     */
    public void clearCache() {
        WebStorage.getInstance().deleteAllData();
    }
}
