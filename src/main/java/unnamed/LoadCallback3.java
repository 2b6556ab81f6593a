package unnamed;

/**
 * 更新检查回调。
 */
public interface LoadCallback3 {
    /** 开始检查 */
    void onFinish();

    /** 有新版本 */
    void onProgress(UpdateInfo info);

    /** 没有新版本 */
    void onStart2();

    /** 检查出错 */
    void onError2(Throwable throwable);

    /** 用户取消更新 */
    void onCancel();

    /** 用户忽略此版本 */
    void onSuccess(UpdateInfo info);
}
