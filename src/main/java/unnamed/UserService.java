/*
 * Contract for the current user: reading, replacing and fetching the user info through Volley
 * listeners, login and readiness checks, a cache expiry and last update time, config loads and
 * event tracking. Implementations also handle API events through ApiEventHandler.
 */
package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 用户服务（由 ComponentRegistry 提供，AdServiceImpl 实现）：当前用户的信息、登录与绑定状态。
 */
public interface UserService extends ApiEventHandler {

    UserInfo getUserInfo();

    /** 用随配置下发的用户信息替换当前的。 */
    void setUserInfo(UserInfo userInfo);

    void setSessionId(String adUserId);

    void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void fetchUserInfoWithRequest(Account account, Response.Listener<UserInfo> listener, Response.ErrorListener onError);

    boolean isLoggedIn();

    boolean isReady();

    void addAdListener(AdEventListener listener);

    long getCacheExpiry();

    void setCacheExpiry(long expiry);

    long getLastUpdateTime();

    /**
     * Both config loads answer with a raw JSONObject, while fetchUserInfo answers with a parsed
     * UserInfo.
     */
    void loadAdConfig(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void requestConfig(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void clearCache();

    void trackEvent(String token, String session, String value, String ua);
}
