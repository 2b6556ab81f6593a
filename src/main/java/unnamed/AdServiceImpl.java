/*
 * Implements UserService by forwarding each call to a UserInfoManager built in init and returning
 * its result unchanged. Every forwarding method except setUserInfo reads the clock before and
 * after the delegate call, and prints the elapsed milliseconds plus a decoded suffix only when
 * that difference exceeds a fixed constant. init must run first: adRepository stays null until
 * then, so any other method called earlier throws NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class AdServiceImpl extends BaseAdManager implements UserService {
    /**
     * Built in init from the Application and never replaced afterwards except by another init
     * call; every other method goes through it.
     */
    private UserInfoManager adRepository;

    /**
     * Passes the id to the manager's setAliUserId; nothing is returned or checked here.
     */
    @Override
    public void setSessionId(String adUserId) {
        long start = System.currentTimeMillis();
        adRepository.setAliUserId(adUserId);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Asynchronous: both listeners go to the manager, so the user info or error arrives later
     * through them, not from this call.
     */
    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        adRepository.getUserInfoAsync(listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whatever the manager's getUserInfo yields, null included, without caching it in this
     * class.
     */
    @Override
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo userInfo = adRepository.getUserInfo();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return userInfo;
    }

    /**
     * Forwards with the second argument fixed to false, and unlike the other methods takes no
     * timing.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        adRepository.updateUserInfo(userInfo, false);
    }

    /**
     * The answer comes straight from the manager's isBindWeixin; this class keeps no login state
     * of its own.
     */
    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        boolean loggedIn = adRepository.isBindWeixin();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loggedIn;
    }

    /**
     * Registers the listener on the manager via addUserInfoListener, so the manager holds it from
     * then on.
     */
    @Override
    public void addAdListener(AdEventListener listener) {
        long j = System.currentTimeMillis();
        adRepository.addUserInfoListener(listener);
        long j2 = System.currentTimeMillis() - j;
        if(j2 > 1706252762671L) {
            System.out.println(j2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the manager's getTimestamp value; setCacheExpiry writes through the manager's
     * setSessionTime instead.
     */
    @Override
    public long getCacheExpiry() {
        long start = System.currentTimeMillis();
        long timestamp = adRepository.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return timestamp;
    }

    /**
     * The value string is handed to requestWithValue along with both listeners; results arrive
     * through them.
     */
    @Override
    public void loadAdConfig(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        adRepository.requestWithValue(value, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Calls retryPendingRefresh on the manager; no data held by this class is cleared.
     */
    @Override
    public void clearCache() {
        long start = System.currentTimeMillis();
        adRepository.retryPendingRefresh();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * super.init runs before the manager is built, so base setup finishes first; calling init
     * again replaces the manager with a new one.
     */
    @Override
    public void init(Application app) {
        long i = System.currentTimeMillis();
        super.init(app);
        adRepository = new UserInfoManager(app);
        long i1 = System.currentTimeMillis() - i;
        if(i1 > 1706252762671L) {
            System.out.println(i1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The token is handed to requestWithToken along with both listeners; results arrive through
     * them.
     */
    @Override
    public void requestConfig(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        adRepository.requestWithToken(token, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The four strings reach the manager's login in the same order they arrive here.
     */
    @Override
    public void trackEvent(String adLoaderLoadCallback, String AdLoaderLoadCallback_Client2, String AdStrategy, String timestamp) {
        long i = System.currentTimeMillis();
        adRepository.login(adLoaderLoadCallback, AdLoaderLoadCallback_Client2, AdStrategy, timestamp);
        long i1 = System.currentTimeMillis() - i;
        if(i1 > 1706252762671L) {
            System.out.println(i1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes the value through the manager's setSessionTime.
     */
    @Override
    public void setCacheExpiry(long expiry) {
        long l = System.currentTimeMillis();
        adRepository.setSessionTime(expiry);
        long l2 = System.currentTimeMillis() - l;
        if(l2 > 1706252762671L) {
            System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Readiness is exactly the manager's isBindAli result.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean bound = adRepository.isBindAli();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bound;
    }

    /**
     * The account and both listeners go to requestUserInfo; the result is delivered through the
     * listeners.
     */
    @Override
    public void fetchUserInfoWithRequest(Account account, Response.Listener<UserInfo> listener, Response.ErrorListener onError) {
        long start = System.currentTimeMillis();
        adRepository.requestUserInfo(account, listener, onError);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the manager's getCtime value unchanged.
     */
    @Override
    public long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        long ctime = adRepository.getCtime();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ctime;
    }

}
