package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 用户服务（由 ComponentRegistry 提供）：当前用户的信息。
 */
public interface UserService extends ApiEventHandler {

    UserInfo getUserInfo();
}
