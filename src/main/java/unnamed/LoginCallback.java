package unnamed;

/**
 * 切换用户配置（登录）请求的结果回调。
 */
public interface LoginCallback {

    /**
     * @param success 是否成功
     * @param message 失败时的原因
     */
    void onLoginResult(boolean success, String message);
}
