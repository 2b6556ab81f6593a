/*
 * Callback contract reporting ad load success or an error code and message, plus integer
 * load-status constants.
 */
package unnamed;

public interface AdEventListener2 {
    void onAdLoaded();

    void onError(int code, String msg);
    interface AdStatus {
        int STATUS_IDLE = 0;   // 初始空闲状态
        int STATUS_LOADING = 1; // 广告加载中
        int STATUS_LOADED = 2;  // 加载成功
        int STATUS_FAILED = 3;  // 加载失败
    }
}
