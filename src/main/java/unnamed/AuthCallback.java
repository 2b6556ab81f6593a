package unnamed;

/**
 * 微信授权（取用户资料、解除授权）的回调。
 */
public interface AuthCallback {

    /** 成功，带回微信用户资料（解除授权时为 null）。 */
    void onSuccess(ReportInfo data);

    /** 用户取消。 */
    void onCancel();

    /** 失败。 */
    void onError(String message);
}
