/*
 * Keeps the current user's profile: it loads the profile from the server or from an MMKV store,
 * holds it in memory and hands it to waiting callers. getUserInfoAsync is the main entry point.
 * The first caller registers listeners and either applies a recent stored copy or starts a fetch,
 * while callers that arrive during that fetch only join the callback lists. updateUserInfo and
 * onUserInfoError resolve those lists and clear them, so the next call starts a new round. The
 * login paths parse the server reply, persist it in the background and record ctime, and
 * getTimestamp combines ctime with the sessionTime that the constructor reads back from storage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.Account.AccountOptions;

public class UserInfoManager {
    /**
     * Every key below lives in the one MMKV instance opened under this name. ctimeKey and
     * sessionTimeKey hold longs, userInfoKey holds the profile as JSON, and lastSyncKey holds the
     * wall-clock millis of the last persist.
     */
    private static final String storeName = "user";
    private static final String ctimeKey = "ctime";
    private static final String sessionTimeKey = "session_time";
    private static final String userInfoKey = "user_info";
    private static final String lastSyncKey = "last_sync";
    /**
     * Both values are read from storage in the constructor, where an unset key reads as 0. The
     * setters refuse 0, so a real stored value is never overwritten by it.
     */
    private long ctime, sessionTime;
    private final RequestClient api;
    private UserInfo userInfo;
    /**
     * These listeners wait for the profile load in flight. When both lists are empty, no load is
     * outstanding, and getUserInfoAsync uses that to decide whether to start one. Copy-on-write
     * lists let callers add entries while another thread iterates them.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    /**
     * loadFailed is set only when a fetch fails and no stored copy is usable, which lets
     * addUserInfoListener fail fast. pendingRefresh marks that a stored copy was served and a
     * server fetch is still owed through retryPendingRefresh.
     */
    private boolean loadFailed = false, pendingRefresh = false;
    /**
     * Holds the subscribers from addUserInfoListener. Unlike the callback lists, this list is
     * never cleared here, so each subscriber is told again on every later updateUserInfo or
     * failure.
     */
    private List<AdEventListener> pendingListeners;

    /**
     * Login success handler. It parses the reply into userInfo, persists it (which stamps the
     * device id), stores its ctime, and sets bindWeixin when the profile says it is bound. It only
     * ever sets bindWeixin to true, leaves bindAli alone and does not touch the queued callbacks.
     */
    private void saveUserInfo(JSONObject response) {
        long _dt = System.currentTimeMillis();
        try {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            userInfo = JSON.parseObject(response.toString(), UserInfo.class);
            persistUserInfo(userInfo);
            saveCtime(userInfo.getCtime());

            if (userInfo != null && userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success path of the fetch started by getUserInfoAsync. It passes the parsed profile to
     * updateUserInfo as a server copy (fromLocal false), so server time, ctime and storage are
     * refreshed and the queued callbacks fire.
     */
    private void applyRemoteUserInfo(JSONObject response) {
        long _dt = System.currentTimeMillis();
        try {
            updateUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the same steps as saveUserInfo, then reports the parsed profile to the single listener
     * given to requestUserInfo. The queued successCallbacks and pendingListeners are not notified
     * on this path.
     */
    private void handleUserInfoResponse(Response.Listener<UserInfo> listener, JSONObject response) {
        long _dt = System.currentTimeMillis();
        try {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            userInfo = JSON.parseObject(response.toString(), UserInfo.class);
            persistUserInfo(userInfo);
            saveCtime(userInfo.getCtime());

            if (userInfo != null && userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
            if (listener != null) {
                listener.onResponse(userInfo);
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A 0 is ignored, so a profile without a creation time keeps the previously stored value.
     * Otherwise the field and storage are updated together, so the constructor reads the same
     * value on the next start.
     */
    private void saveCtime(long ctime) {
        long _dt = System.currentTimeMillis();
        try {
            if (ctime == 0) {
                return;
            }
            this.ctime = ctime;
            KeyValueStorage.getMmkv(storeName).encode(ctimeKey, this.ctime);
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resolves the current load round. With a non-null profile it marks ConfigManager active,
     * copies both bind flags, and for a server copy only, syncs ServerClock, stores ctime and
     * persists. A local copy came from storage and is not written back. It then calls
     * DeviceIdManager's retryPending and notifies every queued success listener.
     */
    void updateUserInfo(UserInfo newInfo, boolean fromLocal) {
        long _dt = System.currentTimeMillis();
        try {
            userInfo = newInfo;

            if (userInfo != null) {
                ConfigManager.getInstance().setActive(true);
                bindWeixin = userInfo.isBindWeixinFlag();
                bindAli = userInfo.isBindAliFlag();
                if (!fromLocal) {
                    // Skipped for local copies, whose currentTimeStamp loadCachedUserInfo has
                    // replaced with the device clock.
                    ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                    saveCtime(userInfo.getCtime());
                    persistUserInfo(userInfo);
                }
                DeviceIdManager.getInstance().retryPending();

                for (Response.Listener<UserInfo> listener : successCallbacks) {
                    if (listener != null) {
                        listener.onResponse(userInfo);
                    }
                }
            }

            // Both lists are emptied even when newInfo is null, so error listeners queued for this
            // round are cleared without being called. Empty lists tell getUserInfoAsync that no
            // load is in flight. Without this step, later callers would join a round that has
            // already ended.
            successCallbacks.clear();
            errorCallbacks.clear();

            // This loop sits outside the null check, so subscribers receive the profile even when
            // it is null.
            if (pendingListeners != null) {
                for (AdEventListener listener : pendingListeners) {
                    listener.onUserInfo(userInfo);
                }
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Handles a failed fetch. If a stored copy passes loadCachedUserInfo's checks, the round
     * resolves as a local success. Only when no stored copy is usable does it set loadFailed,
     * deactivate ConfigManager and pass the error to each queued error listener and subscriber.
     */
    private void onUserInfoError(VolleyError error) {
        long _dt = System.currentTimeMillis();
        try {
            UserInfo cached = loadCachedUserInfo();
            if (cached != null) {
                updateUserInfo(cached, true);
            } else {
                loadFailed = true;
                ConfigManager.getInstance().setActive(false);
                for (Response.ErrorListener listener : errorCallbacks) {
                    if (listener != null) {
                        listener.onErrorResponse(error);
                    }
                }
                if (pendingListeners != null) {
                    for (AdEventListener listener : pendingListeners) {
                        listener.onError(error.getMessage());
                    }
                }
            }
            // On the stored-copy branch, updateUserInfo has already cleared these lists. On the
            // other branch, this is what lets the next getUserInfoAsync start a new fetch.
            successCallbacks.clear();
            errorCallbacks.clear();
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored profile only if it exists, parses, and either has no device id or was
     * saved under the current channel id. Any exception yields null. For example, a copy saved
     * under channel "A" and read while the app reports "B" returns null, so the caller fetches
     * instead.
     */
    private UserInfo loadCachedUserInfo() {
        long _dt = System.currentTimeMillis();
        try {
            String stored = KeyValueStorage.getMmkv(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(stored)) {
                return null;
            }
            UserInfo info = JSON.parseObject(stored, UserInfo.class);
            if (TextUtils.isEmpty(info.getDeviceId()) || info.getDeviceId().equals(AppCore.getChannelId(AppCore.getApplication()))) {
                // Stamps the copy with the device clock, so readers of currentTimeStamp see the
                // present time rather than the moment it was saved.
                info.setCurrentTimeStamp(System.currentTimeMillis());
                return info;
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the device id to the current channel id before saving; loadCachedUserInfo later
     * compares against this value. That change to info happens at once, while the write is handed
     * to TaskExecutor and info is serialized only when the task runs. lastSyncKey is written in
     * the same task, so the 30-minute check in getUserInfoAsync measures from this write.
     */
    private void persistUserInfo(UserInfo info) {
        long _dt = System.currentTimeMillis();
        try {
            info.setDeviceId(AppCore.getChannelId(AppCore.getApplication()));
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long _dt = System.currentTimeMillis();
                    try {
                        MMKV storage = KeyValueStorage.getMmkv(storeName);
                        storage.encode(userInfoKey, JSON.toJSONString(info));
                        storage.encode(lastSyncKey, System.currentTimeMillis());
                    } finally {
                        if (System.currentTimeMillis() - _dt > 1706252762711L) {
                            System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by retryPendingRefresh. It replaces the in-memory profile and bind flags and syncs
     * ServerClock. Unlike updateUserInfo, it does not persist, store ctime or notify any listener.
     * A null parse result leaves the old profile in place.
     */
    private void updateUserInfoFromJson(JSONObject response) {
        long _dt = System.currentTimeMillis();
        try {
            UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
            if (info != null) {
                userInfo = info;
                bindWeixin = info.isBindWeixinFlag();
                bindAli = userInfo.isBindAliFlag();
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Restores ctime and sessionTime from storage. userInfo is not loaded here and stays null
     * until a login or getUserInfoAsync sets it.
     */
    public UserInfoManager(Context ctx) {
        this.api = new RequestClient(ctx);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV storage = KeyValueStorage.getMmkv(storeName);
        this.ctime = storage.decodeLong(ctimeKey);
        this.sessionTime = storage.decodeLong(sessionTimeKey);
        this.pendingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * As in saveCtime, 0 is ignored, so getTimestamp keeps its current fallback. A non-zero value
     * is kept in memory and in storage.
     */
    public void setSessionTime(long ts) {
        long _dt = System.currentTimeMillis();
        try {
            if (ts == 0) {
                return;
            }
            this.sessionTime = ts;
            KeyValueStorage.getMmkv(storeName).encode(sessionTimeKey, this.sessionTime);
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Needs a loaded profile. Without one, errorListener is called synchronously before any
     * request, so it must be non-null in that case. The form carries one field holding token.
     */
    public void requestWithToken(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long _dt = System.currentTimeMillis();
        try {
            if (userInfo == null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            Map<String, String> form = new HashMap<>();
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            api.postForm(form, listener, errorListener);
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fetches a fresh profile and passes the parsed result straight to listener. userInfo, storage
     * and the bind flags are not updated. An error is logged and forwarded only when errorListener
     * is present.
     */
    public void refreshUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long _dt = System.currentTimeMillis();
        try {
            api.refresh(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long _dt = System.currentTimeMillis();
                    try {
                        if (listener != null) {
                            listener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
                        }
                    } finally {
                        if (System.currentTimeMillis() - _dt > 1706252762711L) {
                            System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long _dt = System.currentTimeMillis();
                    try {
                        if (errorListener != null) {
                            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            errorListener.onErrorResponse(error);
                        }
                    } finally {
                        if (System.currentTimeMillis() - _dt > 1706252762711L) {
                            System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same precondition and one-field form post as requestWithToken, including the synchronous
     * error when no profile is loaded.
     */
    public void requestWithValue(String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long _dt = System.currentTimeMillis();
        try {
            if (userInfo == null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            Map<String, String> form = new HashMap<>();
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            api.postForm(form, listener, errorListener);
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prefers the session time and falls back to the creation time. With sessionTime 0 and ctime
     * 1700 it returns 1700; with sessionTime 1800 it returns 1800 whatever ctime is. It returns 0
     * when neither has been set.
     */
    public long getTimestamp() {
        long _dt = System.currentTimeMillis();
        try {
            return sessionTime > 0 ? sessionTime : ctime;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getCtime() {
        long _dt = System.currentTimeMillis();
        try {
            return this.ctime;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs in with an account. A null account is reported through errorListener, or ignored when
     * that listener is null too. On success, handleUserInfoResponse saves the profile and reports
     * only to this listener.
     */
    public void requestUserInfo(Account account, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long _dt = System.currentTimeMillis();
        try {
            if (account == null) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                return;
            }
            AccountOptions config = account.getSettings();
            // Settings are optional; without them both values are empty strings rather than null.
            final String code = config != null ? config.getCode() : "";
            final String secret = config != null ? config.getNote() : "";

            // The note goes in the first slot and the code in the second, the same order as token
            // and session in login.
            api.login(secret, code, account.getSecret(), account.getRegion(), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            handleUserInfoResponse(listener, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long _dt = System.currentTimeMillis();
                            try {
                                DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                                if (errorListener != null) {
                                    errorListener.onErrorResponse(error);
                                }
                            } finally {
                                if (System.currentTimeMillis() - _dt > 1706252762711L) {
                                    System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null until some path has set the profile. Callers that need to wait should use
     * getUserInfoAsync or addUserInfoListener.
     */
    public UserInfo getUserInfo() {
        long _dt = System.currentTimeMillis();
        try {
            return userInfo;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the server fetch deferred when getUserInfoAsync served a recent stored copy. The flag
     * is cleared before the request, so a later call does not repeat a failed fetch, and errors
     * are ignored. On success, updateUserInfoFromJson applies the result without persisting or
     * notifying anyone.
     */
    public void retryPendingRefresh() {
        long _dt = System.currentTimeMillis();
        try {
            if (pendingRefresh) {
                pendingRefresh = false;
                api.fetchUserInfo(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        updateUserInfoFromJson(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long _dt = System.currentTimeMillis();
                        if (System.currentTimeMillis() - _dt > 1706252762711L) {
                            System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reflects the last profile applied or a successful login, not a live server check.
     */
    public boolean isBindWeixin() {
        long _dt = System.currentTimeMillis();
        try {
            return bindWeixin;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBindAli() {
        long _dt = System.currentTimeMillis();
        try {
            return bindAli;
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing when userId is empty or no profile is loaded. The change stays in memory only
     * because persistUserInfo is not called, so a restart reads the old bind state from storage.
     */
    public void setAliUserId(String userId) {
        long _dt = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(userId) && userInfo != null) {
                userInfo.setAliUserId(userId);
                userInfo.setBindAliFlag(true);
                bindAli = true;
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Written by the profile paths. login checks bindWeixin to skip its request.
     */
    private boolean bindWeixin;
    private boolean bindAli;

    /**
     * When already bound to Weixin, it only logs and returns. Otherwise it logs in, and on success
     * saveUserInfo replaces the profile. Failures are only logged, since there is no caller
     * callback.
     */
    public void login(String token, String session, String value, String ua) {
        long _dt = System.currentTimeMillis();
        try {
            if (bindWeixin) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            api.login(token, session, value, ua,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            saveUserInfo(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long _dt = System.currentTimeMillis();
                            try {
                                DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            } finally {
                                if (System.currentTimeMillis() - _dt > 1706252762711L) {
                                    System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delivers the profile at once if one exists, and fails at once if the last load failed.
     * Otherwise it queues the listener for the next resolution. It never starts a load itself.
     */
    public void addUserInfoListener(AdEventListener listener) {
        long _dt = System.currentTimeMillis();
        try {
            if (userInfo != null) {
                listener.onUserInfo(userInfo);
            } else if (loadFailed) {
                listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (pendingListeners != null) {
                pendingListeners.add(listener);
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Entry point for waiting on the profile. The fast path returns the in-memory copy. If no
     * round is in flight, it registers the listeners and, outside debug mode, uses a stored copy
     * written less than 30 minutes ago, setting pendingRefresh. Otherwise it fetches, and
     * applyRemoteUserInfo or onUserInfoError resolves the round.
     */
    public void getUserInfoAsync(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        long _dt = System.currentTimeMillis();
        try {
            if (userInfo != null) {
                if (listener != null) {
                    listener.onResponse(userInfo);
                }
                return;
            }
            // Empty lists mean no load is in flight. Registering first makes this caller part of
            // the round about to start, even when that round resolves synchronously from the
            // stored copy.
            if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
                if (listener != null) {
                    successCallbacks.add(listener);
                }
                if (errorListener != null) {
                    errorCallbacks.add(errorListener);
                }
                if (!AppCore.isDebugMode()) {
                    UserInfo cached = loadCachedUserInfo();
                    long lastSync = KeyValueStorage.getMmkv(storeName).decodeLong(lastSyncKey);
                    // a cached copy younger than 30 minutes is used directly and refreshed later
                    if (cached != null && System.currentTimeMillis() - lastSync < 30 * 60 * 1000) {
                        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pendingRefresh = true;
                        updateUserInfo(cached, true);
                        return;
                    }
                }
                // Reset before each fetch so addUserInfoListener stops failing fast while a new
                // attempt runs.
                loadFailed = false;

                api.fetchUserInfo(new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                applyRemoteUserInfo(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                onUserInfoError(error);
                            }
                        });
            } else {
                // A round is already pending, so these listeners only join it and no second fetch
                // starts; that round's resolution will call them.
                if (listener != null) {
                    successCallbacks.add(listener);
                }
                if (errorListener != null) {
                    errorCallbacks.add(errorListener);
                }
                DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            if (System.currentTimeMillis() - _dt > 1706252762711L) {
                System.out.println(System.currentTimeMillis() - _dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
