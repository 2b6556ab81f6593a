/*
 * Two login entry points, each taking a Context and reporting the outcome through an AuthCallback.
 */
package unnamed;

import android.content.Context;

/**
 * 微信登录服务：取微信用户资料登录、解除微信授权。
 */
public interface LoginService2 {

    void startLoginWithCallback(Context context, AuthCallback callback);

    void startBind(Context context, AuthCallback callback);
}
