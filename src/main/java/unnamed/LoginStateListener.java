package unnamed;

/**
 * 监听登录状态的变化
 */
public interface LoginStateListener {

    /**
     * 登录状态发生变化
     *
     * @param isLoginSuccess 是否登录成功?<br>
     *                       true: 登录成功<br>
     *                       false: 登录失败
     */
    void onStateChanged(boolean isLoginSuccess);

    /**
     * 关闭了登录页面.<BR>
     */
    void onClosed();

}
