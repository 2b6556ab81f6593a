/*
 * Process-wide singleton that loads, caches and hands out two kinds of remote configuration: a
 * user config (UserInfo2) and a settings object (Result), each parsed with fastjson and stored in
 * MMKV under a key ending in a hash of the device's source name. requestConfig runs
 * dispatchConfigRequest through TaskExecutor. Callers that arrive while a request is in flight are
 * queued in pendingCallbacks, and the requesting flag lets only one network call start. Each
 * queued non-null listener then gets the result or the error, and the queue is cleared.
 * fetchConfigWithCallback is a separate, unqueued path for settings, while login calls are
 * forwarded to LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdConfigManager {
    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a reference to a half-built instance.
     */
    private static volatile AdConfigManager instance;

    /**
     * In-memory user config; once it is non-null, dispatchConfigRequest answers straight from it
     * and makes no network call.
     */
    private UserInfo2 config;
    /**
     * Listeners waiting on the in-flight request; filled by dispatchConfigRequest and drained and
     * cleared by handleConfigLoaded, onConfigError and notifyFailure.
     */
    private List<ConfigListener> pendingCallbacks = new ArrayList<>();
    /**
     * True from the moment one caller wins compareAndSet in dispatchConfigRequest until a success
     * or failure handler resets it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * In-memory settings, written by cacheSettings and lazily reloaded from MMKV by
     * getCachedSettings.
     */
    private Result cachedSettings;

    private final IPushService pushService;

    private AdConfigManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * When storage has nothing, it retries exactly once after 2000 ms and passes whatever it reads
     * then, even null, to onRawConfig.
     */
    public void initFromStorage() {
        try {
            String json = SharedPrefsStore.getInstance(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(json)) {
                TaskExecutor.executeDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                String json = SharedPrefsStore.getInstance(AppUtils3.getApplication())
                                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                onRawConfig(json);
                            }
                        },
                        2000L
                );
            } else {
                onRawConfig(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRawConfig(String json) {
    }

    private void cacheSettings(Result result) {
        this.cachedSettings = result;
        // The key is a decoded prefix plus the source name's hashCode, so each source gets its own
        // entry; hashCode can be negative, giving a suffix such as "-1234".
        MMKV mmkv = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(cachedSettings).toString();
        String channel = DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), json);
    }

    public Result getCachedSettings() {
        // If the stored entry is missing and the parse yields null, the field stays null and the
        // store is read again on the next call.
        if (cachedSettings == null) {
            String channel = DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode());
            MMKV mmkv = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedSettings = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.hashCode(), null), Result.class);
        }
        return cachedSettings;
    }

    /**
     * Success is handled by handleConfigResponse; a request error is posted through TaskExecutor,
     * but an exception thrown while issuing the request calls onError directly on the caller's
     * thread.
     */
    public void fetchConfigWithCallback(LoadCallback2 callback) {
        try {
            NetworkClient.getInstance().requestJsonWithHandler(
                    jsonObject -> handleConfigResponse(callback, jsonObject),
                    error -> {
                        if (callback != null) {
                            TaskExecutor.execute(
                                    () -> {
                                        callback.onError(error.getMessage());
                                    }
                            );
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The settings are cached before the callback is posted, so getCachedSettings already returns
     * them when onResult runs.
     */
    private void handleConfigResponse(LoadCallback2 callback, JSONObject response) {
        String settingsJson = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Result result = JSON.parseObject(settingsJson, Result.class);
        if (result == null) {
            if (callback != null) {
                TaskExecutor.execute(
                        () -> {
                            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                );
            }
            return;
        }
        cacheSettings(result);
        if (callback != null) {
            TaskExecutor.execute(
                    () -> {
                        callback.onResult(result);
                    }
            );
        }
    }

    public void authorize(Context context, AuthCallback callback) {
        // Each outcome is forwarded as is; callback is not null-checked here, unlike in
        // fetchConfigWithCallback.
        LoginManager.getInstance().startLoginWithCallback(context, new AuthCallback() {
            @Override
            public void onSuccess(ReportInfo data) {
                callback.onSuccess(data);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public void authorizeAlipay(Context context, LoginResultListener callback) {
        LoginManager.getInstance().preload(context, new LoginResultListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public void requestConfig(ConfigListener listener) {
        TaskExecutor.execute(
                () -> {
                    dispatchConfigRequest(listener);
                },
                false
        );
    }

    /**
     * The flag is reset before listeners are notified, so a later requestConfig can start a fresh
     * request.
     */
    private void notifyFailure() {
        requesting.set(false);
        for (ConfigListener callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    public UserInfo2 getConfig() {
        if (config == null) {
            String source = DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode());
            MMKV mmkv = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // saveConfig writes the MD5-suffixed key, so that key is read first; the
            // hashCode-suffixed key is the fallback.
            config = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(source), null), UserInfo2.class);
            // MD5 key 未命中时回退到 hashCode key
            if (config == null) {
                config = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + source.hashCode(), null), UserInfo2.class);
            }
        }
        return config;
    }

    private void clearCache() {
        EventSender.flush();
        ComponentManager.Companion.getInstance().getUserProvider().clearUserData();
    }


    private void handleConfigLoaded(JSONObject data) {
        // Channel defaults to "" when absent, and saveConfig then substitutes the device source
        // name.
        String json = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 loaded = JSON.parseObject(json, UserInfo2.class);
        if (loaded == null) {
            notifyFailure();
            return;
        }
        String channel = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The config is saved and the flag is reset before listeners run, so a listener that calls
        // requestConfig is answered from config without a new request.
        saveConfig(channel, loaded);
        requesting.set(false);
        for (ConfigListener callback : pendingCallbacks) {
            if (callback != null) {
                callback.onResult(loaded);
            }
        }
        pendingCallbacks.clear();
    }


    public void onUserChanged(String userId) {
        // A null id changes nothing; an empty id skips tracking but is still written to
        // preferences.
        if (userId == null) return;
        String oldUserId = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        // The analytics event fires only when the new id differs from the one the user provider
        // currently reports.
        if (!TextUtils.isEmpty(userId) && !userId.equals(oldUserId)) {
            try {
                JSONObject extraJson = new JSONObject();
                extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SharedPrefsStore store = SharedPrefsStore.getInstance(AppUtils3.getApplication());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        store.apply();
    }

    private void dispatchConfigRequest(ConfigListener listener) {
        // Fast path: a cached config is returned synchronously and the listener is never queued.
        if (config != null) {
            if (listener != null) {
                listener.onResult(config);
            }
            return;
        }

        if (listener != null) {
            pendingCallbacks.add(listener);
        }
        // Only the caller that flips the flag from false to true issues the request; everyone else
        // just waits in the queue. A null listener can still trigger the request.
        if (requesting.compareAndSet(false, true)) {
            try {
                NetworkClient.getInstance().requestJson(
                        this::onConfigResponse,
                        this::postConfigError
                );
            } catch (Exception e) {
                // A synchronous failure still goes through TaskExecutor, so queued listeners are
                // told of it on the same path as network errors.
                TaskExecutor.execute(
                        this::notifyFailure
                );
            }
        }
    }

    private void postConfigError(VolleyError error) {
        // Volley's error callback is handed to TaskExecutor, so the queue is drained there and not
        // on the network callback's thread.
        TaskExecutor.execute(
                () -> {
                    onConfigError(error);
                }
        );
    }

    private void onConfigError(VolleyError error) {
        requesting.set(false);
        for (ConfigListener callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void onConfigResponse(JSONObject response) {
        // The response is handed off the same way, so pendingCallbacks is only drained through
        // TaskExecutor.
        TaskExecutor.execute(
                () -> {
                    handleConfigLoaded(response);
                }
        );
    }


    private void saveConfig(String source, UserInfo2 loaded) {
        config = loaded;
        // The event user id is set from every freshly loaded config before it is persisted.
        EventSender.setUserId(loaded.userId);
        MMKV mmkv = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(loaded).toString();
        if (TextUtils.isEmpty(source)) {
            source = DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(source), json);
    }

    public static synchronized void clearInstance() {
        // Dropping the reference discards config, cachedSettings and any queued listeners; the
        // next getInstance builds an empty manager that rereads from MMKV.
        if (instance != null) {
            instance = null;
        }
    }
}
