/*
 * Callback pair for a user-info load: the user info on success, a message on failure.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 用户信息加载结果的监听。
 */
public interface AdEventListener {

    void onUserInfo(UserInfo userInfo);

    void onError(String message);
}
