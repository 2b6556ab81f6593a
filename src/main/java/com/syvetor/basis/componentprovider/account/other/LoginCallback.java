/*
 * Callbacks a login flow uses to report its chosen style, a failure or a success; WEIXIN is the
 * only style.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * 登录过程的回调：选定的登录方式、成功、失败。
 */
public interface LoginCallback {

    /** 登录方式。 */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();

    void onSuccess();
}
