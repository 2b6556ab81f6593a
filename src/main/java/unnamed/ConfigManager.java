/*
 * Keeps one per-process copy of the user session (token, flag, source type, switch, user flag),
 * first read from the "yg_user_config" store, and fetches two kinds of remote answers: a session
 * result (AdLoadData) handed to a queue of UserInfoListener, and a daily config (AdDataBean)
 * handed to a single ConfigCallback. Events passed to scheduleFetch set privacyAccepted and
 * initialized, and setActive sets foreground or disables the manager; fetchConfig sends only when
 * all three gates are open, and after a success it does not send again that calendar day. Every
 * result goes through saveConfig, which updates the fields, pushes the token to the global config
 * and can persist them. The requesting, fetching and refreshing flags stop duplicate requests in
 * flight, and each request path retries once on a network error before answering with code 500.
 * The static helpers taking an instance let other classes reach the singleton's private state and
 * steps.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器
 */
public class ConfigManager {
    /**
     * Session token from the last saved result or from the store; while it is non-empty,
     * requestConfig without forceRefresh answers from memory instead of the network.
     */
    private String token;
    /**
     * Last switch state passed to saveConfig, which compares it with the new value to detect an
     * off-to-on change before overwriting it.
     */
    public boolean flagEnabled;
    /**
     * Null until a Requester result or a stored "user_flag" sets it; when non-null it decides
     * isReady instead of cachedFlag.
     */
    public Boolean userFlag;
    private ConfigCallback callback;
    /**
     * Last parsed daily config, replaced by each fetchConfig response or by setConfig; reportError
     * reads its filterList.
     */
    private AdDataBean config;
    /**
     * Set only by setActive(false); afterwards loadConfig, and requestConfig when the policy is
     * not agreed, answer code -2 without a request.
     */
    private boolean disabled;
    /**
     * True while a fetchConfig request is in flight; cleared in handleConfigLoaded, in the error
     * handler, or through setRefreshing.
     */
    private boolean refreshing;
    /**
     * Set together with lastCheckTime by markStarted; fetchConfig and checkDailyReset compare that
     * time with today to allow one successful load per calendar day.
     */
    private boolean dateChecked;
    private long lastCheckTime;
    public int sourceType;

    // Retry and error counters
    private int failCount = 0;
    /**
     * errorCount allows one retry of fetchBackup and retryCount one retry of fetchRemote, as
     * failCount does for fetchConfig; this class never resets them, so each path retries only on
     * its first error in the instance's life.
     */
    private int errorCount = 0;
    private int retryCount = 0;
    /**
     * Makes loadFromPrefs read the store only once per instance.
     */
    private boolean loaded = false;
    /**
     * True means switch-on handling is still owed: either the stored switch was on at startup or
     * saveConfig had to defer it.
     */
    private boolean started = false;
    /**
     * Stored or last received flag, default true when nothing is stored; isReady falls back to it
     * when userFlag is null.
     */
    private boolean cachedFlag;
    /**
     * Guards fetchRemote; stays true from the send until applyResult, the final error branch or
     * setRequesting clears it.
     */
    private boolean requesting;
    /**
     * Guards fetchBackup; cleared by applyConfig, by the final error branch or through
     * setFetching.
     */
    private boolean fetching;
    /**
     * True while the delayed midnight refresh is posted; onDelayedRefresh clears it.
     */
    private boolean timerScheduled;
    private boolean foreground = false;
    /**
     * One of the three gates of fetchConfig; set in the constructor on API 29+ or when the
     * permission is held, otherwise by network states 1 or 2.
     */
    private boolean privacyAccepted = false;
    /**
     * Second gate of fetchConfig, and needed before a deferred or backup session request is sent;
     * set by network states 3 or 4.
     */
    private boolean initialized = false;
    /**
     * Marks a session request that was queued but not sent; handleNetworkState and setActive send
     * it later, and dispatchResult clears it.
     */
    private boolean pendingRefresh;
    /**
     * Minute 0..9 after midnight for this device's delayed refresh; 0 also means not computed yet,
     * so a device whose value is 0 recomputes the same value each time.
     */
    private int scheduledMinute;

    private SharedPrefsStore prefs;
    /**
     * Posts the delayed midnight refresh, so onDelayedRefresh and the fetchConfig it calls start
     * on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ApiClient2 requestHelper;
    private static volatile ConfigManager instance;
    /**
     * Listeners waiting for the next session result; dispatchResult answers every one with the
     * same data and then empties the list.
     */
    private List<UserInfoListener> callbacks;

    /**
     * Runs once through getInstance; the store must be created before loadFromPrefs, which reads
     * it, and on API 29 or higher the permission lookup is skipped because the condition
     * short-circuits.
     */
    private ConfigManager() {
        // Android 10+ 或已授予权限时直接置位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(AppCore.getApplication(),
                        StringDecoder.decode(
                                new byte[] {  },
                                new byte[] {  }
                        )) == PackageManager.PERMISSION_GRANTED) {
            privacyAccepted = true;
        }

        prefs = new SharedPrefsStore(AppCore.getApplication(),
                "yg_user_config");
        callbacks = new CopyOnWriteArrayList<>();
        loadFromPrefs();
    }

    public void loadConfig(int state, ConfigCallback callback) {
        // dateChecked alone is tested here, without comparing the day, so the in-memory config is
        // returned until fetchConfig clears the flag on a later day.
        if (dateChecked) {
            callback.onConfigResult(config);
            return;
        }

        // 检测网络是否可用，离线直接返回缓存的配置或默认配置
        if (!DeviceInfo2.isNetworkConnected(AppCore.getApplication().getApplicationContext())) {
            // Reads the JSON that saveConfigAsync wrote; a missing or unparsable entry gives null
            // and a default config with code -1.
            AdDataBean cached = loadCachedConfig();
            if (cached == null) {
                // 构建离线默认配置
                cached = new AdDataBean();
                cached.code = -1;  // 离线状态返回 -1
            }
            callback.onConfigResult(cached);
            return;
        }

        // 已被禁用时直接返回错误码-2，不进行网络请求
        if (disabled) {
            AdDataBean blackListConfig = new AdDataBean();
            blackListConfig.code = -2;
            callback.onConfigResult(blackListConfig);
            return;
        }

        // 保存回调并启动拉取
        this.callback = callback;
        scheduleFetch(state);
    }

    /**
     * Example: userFlag false and cachedFlag true gives false; with userFlag null the result is
     * cachedFlag, which defaults to true when nothing was stored.
     */
    public boolean isReady() {
        if (userFlag != null) {
            return userFlag;
        }
        return cachedFlag;
    }

    public String getToken() {
        return token;
    }

    /**
     * 通知后端操作错误日志
     */
    public void reportError(int errorCode, String errorMsg) {
        // Filtering applies only when a loaded config carries a non-empty filterList. Example:
        // with ["1001"], code 1002 is only logged locally and through AdEventLogger, while 1001 is
        // uploaded; a null or empty list uploads every code.
        Application app = AppCore.getApplication();
        if (app == null) {
            return;
        }

        // 错误码不在配置列表内时仅本地记录，不上报
        if (config != null && config.filterList != null && !config.filterList.isEmpty()) {
            if (!config.filterList.contains(String.valueOf(errorCode))) {
                DebugLogger.logError(StringDecoder.decode(
                        new byte[] { },
                        new byte[] {  }
                ), StringDecoder.decode(
                        new byte[] { },
                        new byte[] {  }
                ) + errorCode + StringDecoder.decode(
                        new byte[] { },
                        new byte[] { }
                ));
                AdEventLogger.logAdType(errorCode, errorMsg, true, false);
                return;
            }
        }

        // 通过 ApiRequester 上报
        new ApiRequester(app).uploadEvent(errorCode, errorMsg);
    }

    /**
     * 上报激活数
     */
    public void report(int count) {
        Application app = AppCore.getApplication();
        if (app == null) {
            return;
        }

        new ApiRequester(app).uploadCount(count);
    }

    /**
     * 调度一次网络状态处理
     */
    public void scheduleFetch(final int state) {
        // Moves the state handling onto the TaskExecutor instead of the calling thread; the state
        // values 1 to 4 are read by handleNetworkState.
        TaskExecutor.post(() -> handleNetworkState(state));
    }

    /**
     * 请求用户信息与配置，支持强制刷新和令牌缓存机制
     */
    public void requestConfig(UserInfoListener listener, boolean forceRefresh) {
        // 检查强制刷新与缓存令牌
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            // Checks run in order: cached token, network, policy agreed, disabled, then
            // foreground. With forceRefresh false and a token in memory the listener gets code 200
            // built from the saved fields without any request.
            AdLoadData cached = new AdLoadData();
            cached.code = 200;
            cached.token = token;
            cached.flag = cachedFlag;
            cached.sourceType = sourceType;
            cached.switchOn = flagEnabled;
            listener.onResult(cached);
            return;
        }

        // 检查网络是否可用，无网络时直接返回错误码-1
        if (!DeviceInfo2.isNetworkConnected(AppCore.getApplication().getApplicationContext())) {
            AdLoadData offlineData = new AdLoadData();
            offlineData.code = -1; // 无网络错误码
            listener.onResult(offlineData);
            return;
        }

        // 隐私政策已同意，直接请求远端接口
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            // The listener is queued before any send so that dispatchResult finds it when the
            // result arrives.
            addCallback(listener);
            // In local-config mode the listener stays queued and no request is sent here.
            if (!AppCore.getConfig().isUseLocalConfig()) {
                if (initialized || TokenChecks.EnvironmentCheck.checkPrimaryToken()) {
                    fetchRemote();
                } else {
                    // Sent later by handleNetworkState on state 3 or 4, once initialized becomes
                    // true.
                    pendingRefresh = true;
                }
            }
            return;
        }

        // 已被禁用时直接返回错误码-2，不进行网络请求
        if (disabled) {
            AdLoadData blackListData = new AdLoadData();
            blackListData.code = -2;
            listener.onResult(blackListData);
            return;
        }

        // 未同意隐私：处于前台且已初始化时拉取备份接口，否则等待
        addCallback(listener);
        // Without consent the backup request is used, and only when both foreground and
        // initialized are true.
        if (foreground && initialized) {
            fetchBackup();
        } else {
            // The listener stays queued until setActive, handleNetworkState or a later dispatch
            // answers it.
            pendingRefresh = true;
            if (!foreground) {
                // 未处于前台时仅拉取用户信息
                ComponentRegistry.get(UserService.class).fetchUserInfo(
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object o) {
                                onUserInfo((UserInfo) o);
                            }

                            public void onUserInfo(UserInfo userInfo) {
                                // 不进行远端拉取
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // 不进行远端拉取
                            }
                        }
                );
            }
        }
    }

    /**
     * 触发远端接口拉取配置
     */
    private void fetchRemote() {
        // Success path: parse the body, force code 200, report the session, then hand the data to
        // fetchWithCallback either at once or after a blackBox request. A non-empty blackBox
        // result sets data.flag to true.
        if (requesting) return;
        requesting = true;

        new ApiRequester(AppCore.getApplication().getApplicationContext())
                .postRequest(
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                handleResponse((JSONObject) response);
                            }

                            public void handleResponse(JSONObject json) {
                                // 记录响应
                                DebugLogger.logDebugChunked(
                                        StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ), StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ) + json
                                );
                                // The code is overwritten with 200 whatever the parser set, so
                                // dispatchResult treats every parsed answer as a success.
                                AdLoadData data = ConfigParser.parseItem(json);
                                data.code = 200;
                                // 保存远程返回的状态信息
                                saveUserSession(StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ), data.token, data.flag,
                                        data.sourceType,
                                        data.switchOn);
                                // 满足条件时直接处理，否则先取同盾 blackBox
                                if (TokenChecks.EnvironmentCheck.checkEmptyToken()) {
                                    fetchWithCallback(data);
                                } else {
                                    BlackBoxManager.requestBlackBox(url -> onPageLoaded(data, url));
                                }
                            }

                            private void onPageLoaded(AdLoadData data, String url) {
                                // 返回内容非空时置位 flag
                                if (!TextUtils.isEmpty(url)) {
                                    data.flag = true;
                                }
                                fetchWithCallback(data);
                            }
                        },
                        new Response.ErrorListener() {
                            // First failure: report a config_error event and send again; any later
                            // failure dispatches code 500 to all queued listeners.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // 记录远程请求错误日志和服务端错误上报
                                DebugLogger.logError(
                                        StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ),
                                        StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ) + error.getMessage()
                                );
                                recordEventInternal(
                                        StringDecoder.decode(
                                                new byte[] {  },
                                                new byte[] {  }
                                        ),
                                        error.getMessage()
                                );
                                // 首次失败重试一次，否则返回错误码 500
                                if (retryCount == 0) {
                                    retryCount++;
                                    DebugLogger.logError(
                                            StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ),
                                            StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            )
                                    );
                                    // Must be cleared before the recursive call, or the guard at
                                    // the top would return at once and no retry would be sent.
                                    requesting = false;
                                    fetchRemote();
                                } else {
                                    AdLoadData errData = new AdLoadData();
                                    errData.code = 500;
                                    dispatchResult(errData);
                                    requesting = false;
                                }
                            }
                        }
                );
    }

    /**
     * 执行已加载的配置并保存状态
     */
    private void applyConfig(AdDataBean cfg, Boolean debug) {
        // Finishes the backup path. The flag decides persistence: flag true updates memory only,
        // flag false also writes the store; the result then goes to every queued listener.
        LoginStateManager.getInstance().onLoginResponse(cfg);
        markRefreshed();
        String tk = cfg.token;
        boolean flag = cfg.flag;
        saveConfig(tk, flag, cfg.sourceType,
                cfg.switchOn, !flag, debug);
        // 同步用户信息
        UserService service = ComponentRegistry.get(UserService.class);
        if (service != null && cfg.subConfig != null) {
            service.setUserInfo(cfg.subConfig.userInfo);
        }
        dispatchResult(cfg);
        // Cleared only after dispatch, so a fetchBackup called from a listener's onResult returns
        // without sending.
        fetching = false;
    }

    /**
     * 应用获取到的配置结果并分发
     */
    private void applyResult(AdLoadData data, Boolean debug) {
        // Finishes the fetchRemote path with the same rule as applyConfig: the session is written
        // to the store only when flag is false. It also saves the result's timestamp and releases
        // the requesting guard.
        String token = data.token;
        boolean flag = data.flag;
        saveConfig(token, flag,
                data.sourceType,
                data.switchOn,
                !flag, debug);
        BlackBoxManager.saveLastUpdate(data.timestamp);
        dispatchResult(data);
        requesting = false;
    }

    /**
     * 配置接口返回后保存配置、通知回调并异步缓存
     */
    private void handleConfigLoaded(AdDataBean cfg, Boolean debug) {
        // Finishes the fetchConfig path. getInstance() is this same singleton, so markStarted
        // blocks further loads today; unlike the session paths, the fields are always persisted
        // here.
        getInstance().markStarted();
        LoginStateManager.getInstance().onLoginResponse(cfg);
        saveConfig(cfg.token, cfg.flag, cfg.sourceType, cfg.switchOn, true, debug);
        markRefreshed();
        UserService service = ComponentRegistry.get(UserService.class);
        if (service != null && cfg.subConfig != null) {
            service.setUserInfo(cfg.subConfig.userInfo);
        }
        // The single callback is answered once and dropped, so a later error or disable does not
        // answer it again.
        if (callback != null) {
            callback.onConfigResult(cfg);
            callback = null;
        }
        refreshing = false;
        // Runs after refreshing is cleared and uses the flags just saved; the loaders are
        // initialized only when isReady is false.
        startInitializer();
        saveConfigAsync(cfg);
    }

    /**
     * 未就绪时启动初始化
     */
    private void startInitializer() {
        if (isReady()) {
            return;
        }
        // Skipped when no global config is available.
        if (AppCore.getConfig() != null) {
            AdLoaderManager.getOrCreate(AppCore.getConfig()).initAllLoaders();
        }
    }

    /**
     * 加载已缓存的配置，失败返回null
     */
    private AdDataBean loadCachedConfig() {
        // Any parse failure is swallowed and gives null, which loadConfig turns into the offline
        // default.
        try {
            String json = prefs.getString(
                    "config_cache"
            );
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, AdDataBean.class);
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * 保存配置数据，异步写入
     *
     */
    private void saveConfigAsync(final AdDataBean data) {
        // Serialization and the store write both run on the TaskExecutor thread, so the caller
        // does not wait; loadCachedConfig reads the same "config_cache" key.
        final long startTime = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final long startTime = System.currentTimeMillis();
                prefs.putString(
                        "config_cache",
                        JSON.toJSONString(data)
                );
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1706252762633L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762640L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
    }

    /**
     * 定时器触发后的刷新逻辑
     */
    private void onDelayedRefresh() {
        // Cleared before fetching so that a later checkDailyReset in the midnight window can post
        // a new timer.
        timerScheduled = false;
        fetchConfig();
    }

    /**
     * 确认应用数据是否有效并通知回调
     */
    private void dispatchResult(AdLoadData data) {
        // Clears the pending request marker first. When the policy manager is enabled, a code 200
        // answer whose data is not valid sets the agreement back to false.
        pendingRefresh = false;
        // 返回码 200 但数据无效时撤销同意状态
        if (PrivacyPolicyManager.getInstance().isEnabled()) {
            if (data.code == 200 && !data.isValid()) {
                PrivacyPolicyManager.getInstance().setAgreed(false, true);
            }
        }
        if (callbacks != null) {
            // Every queued listener gets the same object. Example: two requestConfig calls made
            // during one fetchRemote are both answered by the single result, then the queue is
            // emptied.
            for (UserInfoListener li : callbacks) {
                li.onResult(data);
            }
            callbacks.clear();
        }
    }

    /**
     * 网络状态改变时的入口
     */
    private void handleNetworkState(int state) {
        // States 1 and 2 set privacyAccepted once and try fetchConfig; states 3 and 4 set
        // initialized once, send any deferred session request, then try fetchConfig. Repeated
        // states and other values do nothing.
        if (state == 1 || state == 2) {
            if (!privacyAccepted) {
                privacyAccepted = true;
                fetchConfig();
            }
            return;
        }

        if (state == 3 || state == 4) {
            if (!initialized) {
                initialized = true;
                // Example: state 3 with a pending request and policy agreed sends fetchRemote; not
                // agreed but in foreground sends fetchBackup; otherwise the listeners stay queued.
                if (pendingRefresh) {
                    if (PrivacyPolicyManager.getInstance().isAgreed()) {
                        fetchRemote();
                    } else if (foreground) {
                        fetchBackup();
                    }
                }
                fetchConfig();
            }
        }
    }

    /**
     * 调用业务方提供的 Requester，若不存在则直接应用结果
     */
    private void fetchWithCallback(AdLoadData data) {
        // The outside Requester gets the data and a ReloadCallback for this instance; without a
        // Requester the debug value is null, so saveConfig sets userFlag to null and isReady falls
        // back to cachedFlag.
        if (AppCore.getConfig().getRequester() != null) {
            AppCore.getConfig().getRequester().requestResult(data, new ReloadCallback(this, data));
        } else {
            applyResult(data, null);
        }
    }

    /**
     * 在本地记录已刷新标记
     */
    private void markRefreshed() {
        // Same key that isPrivacyAccepted reads.
        prefs.putBoolean(
                "config_refreshed",
                true
        );
    }

    /**
     * 保存会话数据并上报
     */
    private void saveUserSession(String status, String tk, boolean flag,
                                 int type, boolean rate) {
        // A JSONException is only printed, so whatever fields were put before it are still sent as
        // the user_session event.
        JSONObject body = new JSONObject();
        try {
            body.put("status",
                    status);
            body.put(StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ),
                    StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ));
            body.put("token",
                    tk);
            body.put("flag",
                    flag);
            body.put("source_type",
                    type);
            body.put("switch_on",
                    rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLogger.logInfo(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ) + body.toString());

        EventReporter.getInstance(AppCore.getApplication())
                .sendEvent("user_session", body);
    }

    /**
     * 上报错误日志
     */
    public static void recordEvent(ConfigManager instance, String type, String msg) {
        // Static forwarders like this one let other classes call private steps of the singleton.
        instance.recordEventInternal(type, msg);
    }

    /**
     * 加载本地缓存的 token 信息
     */
    public void loadFromPrefs() {
        // The store is read only on the first call. flag defaults to true when missing, and
        // userFlag stays null unless "user_flag" was stored.
        if (!loaded) {
            String tk = prefs.getString(
                    "token"
            );
            boolean flag = prefs.getBoolean(
                    "flag",
                    true
            );
            token = tk;
            cachedFlag = flag;
            sourceType = prefs.getInt(
                    "source_type"
            );
            flagEnabled = prefs.getBooleanOrFalse(
                    "switch_on"
            );
            // 存下的开关已打开：本进程里开关的处理还没做过，待第一次打开的答复时做
            started = flagEnabled;
            if (prefs.contains("user_flag")) {
                userFlag = prefs.getBooleanOrFalse(
                        "user_flag"
                );
            }
            loaded = true;
        }
        // 已缓存 token 时同步到全局配置
        if (!TextUtils.isEmpty(token) && AppCore.getConfig() != null) {
            AppCore.getConfig().applyToken(token);
        }
    }

    /**
     * 保存会话数据并上报
     */
    public static void saveSession(ConfigManager instance, String transId, String token, boolean adChanged,
                                   int sourceType, boolean switchOn) {
        instance.saveUserSession(transId, token, adChanged, sourceType, switchOn);
    }

    /**
     * 保存配置信息，persist 为 true 时写入本地
     */
    private void saveConfig(String token, boolean adChanged, int sourceType,
                            boolean flagOverride, boolean persist, Boolean debug) {
        // Example: stored switch off, new value on, no deferral: onSwitchOn runs and started
        // becomes false. If deferral is needed, started becomes true, and the next call with the
        // switch on runs the handler even though flagEnabled is already true. A new value of off
        // changes nothing here.
        this.token = token;
        this.cachedFlag = adChanged;
        this.sourceType = sourceType;
        // 开关由关转开（或上次被推迟）时触发处理，无法立即处理则推迟
        if (flagOverride && (!flagEnabled || started)) {
            if (!AppCore.shouldDeferSwitch()) {
                SwitchHandler.getInstance().onSwitchOn();
                started = false;
            } else {
                started = true;
            }
        }
        // Must come after the comparison above, which needs the previous value.
        this.flagEnabled = flagOverride;
        // Set even when null, which clears an earlier userFlag in memory; the store keeps its old
        // "user_flag" because null is not written.
        this.userFlag = debug;

        // 同步到全局配置
        if (!TextUtils.isEmpty(token) && AppCore.getConfig() != null) {
            AppCore.getConfig().applyToken(token);
        }

        // With persist false only memory changes, and loadFromPrefs in a new process returns the
        // older stored values.
        if (persist) {
            // An empty token is not written, so the previously stored token survives while the
            // other keys are overwritten.
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(
                        "token",
                        token
                );
            }
            prefs.putBoolean(
                    "flag",
                    adChanged
            );
            prefs.putInt(
                    "source_type",
                    sourceType
            );
            prefs.putBoolean(
                    "switch_on",
                    flagOverride
            );
            if (debug != null) {
                prefs.putBoolean(
                        "user_flag",
                        debug
                );
            }
        }
    }

    /**
     * 获取 prefs
     */
    public static SharedPrefsStore getPrefs(ConfigManager instance) {
        return instance.prefs;
    }

    /**
     * 增加 retryCount
     */
    public static int incrementRetryCount(ConfigManager instance) {
        // Post-increment: returns the count before adding one, e.g. 0 on the first call.
        return instance.retryCount++;
    }

    /**
     * 设置 refreshing 标志
     */
    public static boolean setRefreshing(ConfigManager instance, boolean value) {
        // Returns the value just assigned.
        return instance.refreshing = value;
    }

    /**
     * 设置 fetching 标志
     */
    public static boolean setFetching(ConfigManager instance, boolean value) {
        return instance.fetching = value;
    }

    /**
     * 读取本地保存的布尔标记
     */
    public boolean isPrivacyAccepted() {
        // Returns the config_refreshed marker that markRefreshed writes, which is false until
        // applyConfig or handleConfigLoaded has run once with this store.
        return prefs.getBoolean(
                "config_refreshed",
                false
        );
    }

    /**
     * 设置 callback
     */
    public static ConfigCallback setCallback(ConfigManager instance, ConfigCallback cb) {
        return instance.callback = cb;
    }

    /**
     * 获取 callback
     */
    public static ConfigCallback getCallback(ConfigManager instance) {
        return instance.callback;
    }

    /**
     * 获取 errorCount
     */
    public static int getErrorCount(ConfigManager instance) {
        return instance.errorCount;
    }

    /**
     * 获取 retryCount
     */
    public static int getRetryCount(ConfigManager instance) {
        return instance.retryCount;
    }

    /**
     * 设置 requesting 标志
     */
    public static boolean setRequesting(ConfigManager instance, boolean value) {
        return instance.requesting = value;
    }

    /**
     * 获取 failCount
     */
    public static int getFailCount(ConfigManager instance) {
        return instance.failCount;
    }

    /**
     * 获取 config 对象
     */
    public AdDataBean getConfig() {
        return config;
    }

    /**
     * 获取指定实例的 config 对象
     */
    public static AdDataBean configOf(ConfigManager instance) {
        return instance.config;
    }

    /**
     * 设置前台状态；为 false 时禁用并以错误码 -2 通知所有回调
     */
    public void setActive(boolean foreground) {
        // With true: sets foreground, sends a deferred backup request if initialized, then tries
        // fetchConfig. With false: sets disabled, leaves foreground unchanged, and answers every
        // queued listener and the single callback with code -2.
        if (foreground) {
            this.foreground = true;
            if (pendingRefresh && initialized) {
                fetchBackup();
            }
            fetchConfig();
        } else {
            disabled = true;
            AdLoadData disabledData = new AdLoadData();
            disabledData.code = -2;
            dispatchResult(disabledData);
            AdDataBean blackListConfig = new AdDataBean();
            blackListConfig.code = -2;
            if (callback != null) {
                callback.onConfigResult(blackListConfig);
                callback = null;
            }
        }
    }

    /**
     * 记录本日已完成拉取及其时间
     */
    public void markStarted() {
        // Uses the device clock; isSameDay later compares this time with the current time by
        // calendar date.
        dateChecked = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * 提交请求并回调结果
     */
    public void loginWithCallback(String username, LoginCallback callback) {
        // The ApiClient2 is created on first use and reused afterwards; a null callback is
        // allowed, and the switch event is still logged with true or false.
        Application app = AppCore.getApplication();
        if (app == null) {
            return;
        }
        if (requestHelper == null) {
            requestHelper = new ApiClient2(app);
        }
        requestHelper.postJson(username, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                onSuccess((JSONObject) o);
            }

            public void onSuccess(JSONObject response) {
                AdEventLogger.logSwitch(username, true);
                if (callback != null) {
                    callback.onLoginResult(true, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdEventLogger.logSwitch(username, false);
                if (callback != null) {
                    callback.onLoginResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * 触发远端接口拉取
     */
    public static void fetchRemoteStatic(ConfigManager instance) {
        instance.fetchRemote();
    }

    /**
     * Null listeners are ignored and duplicates are kept, so a listener added twice is answered
     * twice by dispatchResult.
     */
    private void addCallback(UserInfoListener listener) {
        if (listener == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(listener);
    }

    /**
     * 触发配置请求与启动流程
     */
    public void checkDailyReset() {
        // Returns early if a load already succeeded today.
        if (dateChecked && isSameDay(System.currentTimeMillis(), lastCheckTime)) return;

        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int min = Calendar.getInstance().get(Calendar.MINUTE);
        // 零点后 10 分钟内按设备分散延迟拉取
        if (now == 0 && min <= 10) {
            // A timer is already posted, so this call only logs and returns.
            if (timerScheduled) {
                DebugLogger.logError(StringDecoder.decode(
                                new byte[] {  },
                                new byte[] {  }
                        ),
                        StringDecoder.decode(
                                new byte[] {  },
                                new byte[] {  }
                        ));
                return;
            }
            if (scheduledMinute == 0) {
                // hashCode() % 10 lies in -9..9, so the absolute value gives 0..9.
                scheduledMinute = Math.abs(
                        DeviceInfo2.getUniqueId(AppCore.getApplication()).hashCode() % 10);
            }
            int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
            long delayMs = (scheduledMinute < min
                    ? 0
                    : (scheduledMinute - min) * 60L * 1000L);
            if (delayMs < 0) delayMs = 0;
            DebugLogger.logError(StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ),
                    StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ) + min +
                            StringDecoder.decode(
                                    new byte[] {  },
                                    new byte[] {  }
                            ) + currentSecond);
            DebugLogger.logError(StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ),
                    StringDecoder.decode(
                            new byte[] {  },
                            new byte[] {  }
                    ) + delayMs);
            mainHandler.postDelayed(() -> onDelayedRefresh(), delayMs);
            timerScheduled = true;
            return;
        }
        // Outside the window the fetch is tried immediately.
        fetchConfig();
    }

    /**
     * 内部拉取配置实现
     */
    public void fetchConfig() {
        DebugLogger.logError(StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ),
                StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                ));
        // Returns while a request is in flight, or when a load already succeeded today; on a new
        // day the marker is cleared. Without foreground, privacyAccepted and initialized it does
        // nothing, and setActive or handleNetworkState try again later.
        if (refreshing) return;
        if (dateChecked) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) return;
            dateChecked = false;
        }
        if (foreground && privacyAccepted && initialized) {
            refreshing = true;
            new EventReporter3(AppCore.getApplication().getApplicationContext())
                    .sendStats(
                            new Response.Listener() {
                                private void onReloaded(String s) {
                                    if (!TextUtils.isEmpty(s)) {
                                        // A non-empty blackBox result sets the flag on the shared
                                        // config before it is saved.
                                        config.flag = true;
                                    }
                                    if (AppCore.getConfig().getRequester() != null) {
                                        // With a Requester, its answer is stored as cacheValid and
                                        // handleConfigLoaded is posted to the TaskExecutor with
                                        // that value; without one it runs at once with null.
                                        AppCore.getConfig().getRequester().requestResult(config, new ResultRequester.ResultListener() {
                                            @Override
                                            public void onResult(boolean value) {
                                                config.cacheValid = value;
                                                TaskExecutor.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        handleConfigLoaded(config, value);
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        handleConfigLoaded(config, null);
                                    }
                                    // Runs right after the Requester call is made, possibly before
                                    // its answer arrives.
                                    AdEventLogger.logConfigState(config.flag);
                                }

                                @Override
                                public void onResponse(Object o) {
                                    handleResponse((JSONObject) o);
                                }

                                public void handleResponse(JSONObject json) {
                                    DebugLogger.logDebugChunked(StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ),
                                            StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ) + json);
                                    // The field is replaced before the blackBox request, and
                                    // onReloaded later reads and saves the field, not a local
                                    // copy.
                                    config = ConfigParser.parseConfig(json);
                                    config.code = 200;
                                    saveUserSession(StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ),
                                            config.token, config.flag,
                                            config.sourceType, config.switchOn);
                                    BlackBoxManager.requestBlackBox(s -> onReloaded(s));
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    DebugLogger.logError(StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ),
                                            StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ) + error.getMessage());
                                    recordEventInternal(StringDecoder.decode(
                                                    new byte[] {  },
                                                    new byte[] {  }
                                            ),
                                            error.getMessage());
                                    // Cleared before the retry, otherwise fetchConfig would return
                                    // at its guard.
                                    refreshing = false;
                                    if (failCount == 0) {
                                        failCount++;
                                        DebugLogger.logError(StringDecoder.decode(
                                                        new byte[] {  },
                                                        new byte[] {  }
                                                ),
                                                StringDecoder.decode(
                                                        new byte[] {  },
                                                        new byte[] {  }
                                                ));
                                        fetchConfig();
                                    } else if (callback != null) {
                                        AdDataBean data = new AdDataBean();
                                        data.code = 500;
                                        callback.onConfigResult(data);
                                        callback = null;
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * 增加 errorCount
     */
    public static int incrementErrorCount(ConfigManager instance) {
        return instance.errorCount++;
    }

    /**
     * 拉取备份接口，失败时重试一次
     */
    private void fetchBackup() {
        // A successful answer goes to AdResponseHandler with this instance, and fetching stays
        // true until applyConfig or setFetching clears it. On error, the first failure retries
        // once and later failures dispatch code 500 to the queued listeners.
        if (fetching) return;
        fetching = true;
        new EventReporter3(AppCore.getApplication().getApplicationContext())
                .sendStats(new AdResponseHandler(this), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DebugLogger.logError(StringDecoder.decode(
                                        new byte[] {  },
                                        new byte[] {  }
                                ),
                                StringDecoder.decode(
                                        new byte[] {  },
                                        new byte[] {  }
                                ) + error.getMessage());
                        recordEventInternal(StringDecoder.decode(
                                        new byte[] {  },
                                        new byte[] {  }
                                ),
                                error.getMessage());
                        if (errorCount == 0) {
                            errorCount++;
                            DebugLogger.logError(StringDecoder.decode(
                                            new byte[] {  },
                                            new byte[] {  }
                                    ),
                                    StringDecoder.decode(
                                            new byte[] {  },
                                            new byte[] {  }
                                    ));
                            // Cleared before the recursive call so the guard lets the retry
                            // through.
                            fetching = false;
                            fetchBackup();
                        } else {
                            AdLoadData data = new AdLoadData();
                            data.code = 500;
                            dispatchResult(data);
                            fetching = false;
                        }
                    }
                });
    }

    /**
     * 保存最新的配置信息并分发
     */
    public static void applyResultWithFlag(ConfigManager instance, AdLoadData data, Boolean debug) {
        instance.applyResult(data, debug);
    }

    /**
     * 转发结果到回调
     */
    public static void forwardResult(ConfigManager instance, AdLoadData data) {
        instance.dispatchResult(data);
    }

    /**
     * 应用配置并触发回调
     */
    public static void applyConfigAndNotify(ConfigManager instance, AdDataBean cfg, Boolean flag) {
        instance.applyConfig(cfg, flag);
    }

    /**
     * 处理配置接口返回的配置
     */
    public static void notifyConfigFetched(ConfigManager instance, AdDataBean cfg, Boolean flag) {
        instance.handleConfigLoaded(cfg, flag);
    }

    /**
     * 经 Requester 处理结果
     */
    public static void requestWithCallback(ConfigManager instance, AdLoadData data) {
        instance.fetchWithCallback(data);
    }

    /**
     * 检查是否为同一天
     */
    private boolean isSameDay(long time1, long time2) {
        // Compares yyyyMMdd strings in the device's default time zone. Example: 23:59 and 00:01 of
        // the next day give different strings and count as different days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * 增加失败计数并返回
     */
    public static int incrementFailCount(ConfigManager instance) {
        return instance.failCount++;
    }

    /**
     * 调度一次备份接口拉取
     */
    public static void triggerFetch(ConfigManager instance) {
        instance.fetchBackup();
    }

    /**
     * 设置 config 对象
     */
    public static AdDataBean setConfig(ConfigManager instance, AdDataBean data) {
        // Returns the same object it stores.
        instance.config = data;
        return data;
    }

    /**
     * 内部记录事件并发送
     */
    private void recordEventInternal(String type, String msg) {
        // A null message is replaced by a fixed text so the field is never empty; the body is sent
        // as a config_error event even if a put fails.
        JSONObject body = new JSONObject();
        try {
            body.put("type",
                    type);
            if (msg == null) {
                msg = StringDecoder.decode(
                        new byte[] {  },
                        new byte[] {  }
                );
            }
            body.put("msg",
                    msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLogger.logInfo(StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ), StringDecoder.decode(
                new byte[] {  },
                new byte[] {  }
        ) + body.toString());

        EventReporter.getInstance(AppCore.getApplication())
                .sendEvent("config_error", body);
    }

    /**
     * 获取实例
     */
    public static ConfigManager getInstance() {
        // Double-checked locking on the volatile field creates one instance; the constructor needs
        // AppCore.getApplication() because it reads the permission state and the store.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;

    }

}
