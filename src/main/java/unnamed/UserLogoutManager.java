/*
 * Decides whether to send a user to the logout tip screen, and caches the server's answer in the
 * yg_logout_tip preference store. checkLogout answers from the cached need_logout flag when that
 * flag is true. Otherwise it fetches config, and handleConfig saves the flags and reports
 * need_logout. showLogoutTip waits on LoginStateManager and runs that check only when the listener
 * reports not logged in. One instance, built on the first getInstance call, holds the config
 * client, and every preference access opens a new store object on the same name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 用户登出管理类，单例模式
 * 本地缓存登出标识，已缓存时不再请求接口判断。
 */
public class UserLogoutManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static volatile UserLogoutManager instance;

    // 配置加载器
    private final ConfigApiClient configLoader;

    // 回调接口
    public interface Callback2 {
        /**
         * Receives the logout decision, either synchronously from the cache or later from the
         * config response.
         */
        void onResult(boolean isLogout);
    }

    /**
     * 私有构造函数
     * @param context 上下文
     */
    private UserLogoutManager(Context context) {
        // The application context is kept instead of the caller's, so the singleton holds no
        // Activity. Only the first getInstance caller's context is ever used.
        this.configLoader = new ConfigApiClient(context.getApplicationContext());
    }

    /**
     * 保存配置
     * @param enabled 是否启用
     * @param needLogout 是否需要登出
     * @param lastReqAges 接口返回的时间值
     */
    public void saveConfig(boolean enabled, boolean needLogout, long lastReqAges) {
        long startTime = System.currentTimeMillis();
        // isEnabled and checkLogout read back the keys written here.
        SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "yg_logout_tip");
        store.putBoolean("logout_tip", enabled);
        store.putBoolean("need_logout", needLogout);
        store.putLong("last_req_ages", lastReqAges);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过配置加载器请求配置
     * @param responseListener 响应监听器
     * @param errorListener 错误监听器
     */
    public void loadConfig(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Passes both listeners straight to fetchConfigFallback; unlike checkLogout, this method
        // saves nothing from the response.
        configLoader.fetchConfigFallback(responseListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     * @param context 上下文
     * @return UserLogoutManager实例
     */
    public static UserLogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Uses double-checked locking. The volatile field makes a fully built instance visible to
        // other threads, and the second null check stops two racing callers from each building
        // one.
        if (instance == null) {
            synchronized (UserLogoutManager.class) {
                try {
                    if (instance == null) {
                        instance = new UserLogoutManager(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762264L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A constructor failure, such as one from a null context, is rethrown and
                    // leaves instance null, so a later call tries again.
                    throw e;
                }
            }
        }
        UserLogoutManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否启用用户登出功能
     * @return 是否启用
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "yg_logout_tip");
        // Defaults to false until a value has been saved.
        boolean result = store.getBoolean("logout_tip", false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否需要登出
     * @param callback 回调接口
     */
    public void checkLogout(Callback2 callback) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(AppCore.getApplication(), "yg_logout_tip");
        boolean needLogout = store.getBoolean("need_logout", false);

        // Within this class only handleConfig writes need_logout, and it runs only when the cached
        // value is false. So once true is stored, every later call answers true without a request.
        if (needLogout) {
            callback.onResult(true); // 使用缓存，无需远程请求
        } else {
            // No error listener is passed, so this method arranges no callback for a failed
            // request; the callback runs only through handleConfig.
            configLoader.fetchConfig(response -> handleConfig(callback, response), null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示登出提示
     * @param activity 活动上下文
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        LoginStateManager.getInstance().runWhenLoggedIn(new LoginStateListener() {
            @Override
            public void onStateChanged(boolean isLoggedIn) {
                long checkStartTime = System.currentTimeMillis();
                // A logged-in state ends the check; only the not-logged-in case calls checkLogout.
                if (isLoggedIn) {
                    long elapsed = System.currentTimeMillis() - checkStartTime;
                    if (elapsed > 1706252762263L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The activity is captured here and used only when the answer is true, which may
                // arrive after a network round trip.
                UserLogoutManager.this.checkLogout(needLogout -> {
                    long resultStartTime = System.currentTimeMillis();
                    if (needLogout) {
                        // 显示登出提示
                        LogoutTipActivity.start(activity);
                    }
                    long resultElapsed = System.currentTimeMillis() - resultStartTime;
                    if (resultElapsed > 1706252762263L) {
                        System.out.println(resultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - checkStartTime;
                if (elapsed > 1706252762263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onClosed() {
                long failureStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - failureStartTime;
                if (elapsed > 1706252762263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理配置响应
     * @param callback 回调接口
     * @param response 配置响应
     */
    private void handleConfig(Callback2 callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Example: a response with logout_tip false, need_logout true and last_req_ages 500 saves
        // false, true and 0, then reports true to the callback. Missing keys read as false and 0.
        boolean enabled = response.optBoolean("logout_tip", false);
        boolean autoLogout = response.optBoolean("need_logout", false);

        // 保存开关状态
        long lastReqAges = 0;
        if (enabled) {
            // 开关开启时才读取响应中的时间值
            lastReqAges = response.optLong("last_req_ages", 0);
        }
        saveConfig(enabled, autoLogout, lastReqAges);

        // 回调
        callback.onResult(autoLogout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
