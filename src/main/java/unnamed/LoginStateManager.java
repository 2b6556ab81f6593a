/*
 * Tracks whether the account is blocked or must show a logout tip, and holds callers back on those
 * flags. The flags are restored from shared preferences when the single instance is created.
 * runWhenLoggedIn answers each LoginStateListener at once from the cached flags, or parks it in
 * pendingCallbacks until onLoginResponse delivers the server result. onLoginResponse saves the new
 * flags, opens the unusable-notice or logout-tip screen for parked listeners, and then notifies
 * them. Listeners moved into waitingCallbacks, and any activity registered through attachActivity,
 * are settled later by reset.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginStateManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by getInstance, and every caller shares it.
     */
    private static LoginStateManager instance;
    /**
     * True when the account is flagged unusable. It mirrors the "blocked" preference and is
     * rewritten from shakeEnabled on each successful response.
     */
    private boolean blocked;
    /**
     * Set from the response's showClose flag. Together with blocked, it makes isBlocked return
     * true.
     */
    private boolean showLogoutTip;
    /**
     * Set from the response's showLogo flag. When false, listeners are not kept for reset and
     * attachActivity stores nothing.
     */
    private boolean interceptable;
    /**
     * Held only between attachActivity and reset. When it is non-null, reset runs the privacy
     * policy flow instead of calling onClosed.
     */
    private Activity activity;
    private AdStatusListener callback;
    /**
     * Stays null until a response with code 200 arrives. runWhenLoggedIn parks listeners only
     * while it is null.
     */
    private AdDataBean response;
    /**
     * Set to true whenever a notice or logout-tip screen is launched, and cleared only through
     * setHandled.
     */
    private boolean handled;
    // Listeners waiting for the first server response
    private List<LoginStateListener> pendingCallbacks;
    // Listeners to notify once the logout tip has been dismissed
    private List<LoginStateListener> waitingCallbacks;

    /**
     * Restores flags saved by earlier runs, each defaulting to false when nothing was stored, so a
     * blocked account is held back before any server response.
     */
    private LoginStateManager() {
        this.blocked = false;
        this.handled = false;
        final SharedPrefsStore prefs = new SharedPrefsStore(
                AppCore.getApplication(),
                "yg_account_state"
        );
        this.blocked = prefs.getBoolean(
                "blocked",
                false
        );

        final SharedPrefsStore configPrefs = new SharedPrefsStore(
                AppCore.getApplication(),
                "yg_logout_tip"
        );
        this.showLogoutTip = configPrefs.getBoolean(
                "logout_tip",
                false
        );
        this.interceptable = configPrefs.getBoolean(
                "need_logout",
                false
        );

        // The wrapped lists make each single add or clear call synchronized on the list.
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.waitingCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Launches the logout tip screen from the application context and records that a screen was
     * shown. As in every method here, elapsed time is printed only when it exceeds the fixed
     * threshold.
     */
    private void startLogoutTipActivity() {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.handled = true;
        LogoutTipActivity.start(AppCore.getApplication());
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like startLogoutTipActivity, but opens the notice that the app is unusable.
     */
    private void startUnusableNotice() {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.handled = true;
        AppUnusableNoticeActivity.start(AppCore.getApplication());
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies showClose and showLogo into showLogoutTip and interceptable through saveLoginFlags. A
     * null expireTime is passed as 0.
     */
    private void applyResponseState(AdDataBean loginResponse) {
        final long startTime = System.currentTimeMillis();
        this.saveLoginFlags(
                loginResponse.showClose,
                loginResponse.showLogo,
                loginResponse.expireTime != null ? loginResponse.expireTime : 0
        );
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists. The second
     * null check stops two threads that both passed the first check from each building one.
     */
    public static LoginStateManager getInstance() {
        final long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LoginStateManager.class) {
                    if (instance == null) {
                        instance = new LoginStateManager();
                    }
                }
            }
            return instance;
        } finally {
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the blocked flag in memory and in the "yg_account_state" preferences, along with the
     * block description and icon URL.
     */
    private void applyLoginState(boolean blocked) {
        final long startTime = System.currentTimeMillis();
        this.blocked = blocked;
        final SharedPrefsStore prefs = new SharedPrefsStore(
                AppCore.getApplication(),
                "yg_account_state"
        );
        prefs.putBoolean(
                "blocked",
                blocked
        );
        // Reads the response field, not a parameter, so onLoginResponse must assign this.response
        // before calling this method.
        prefs.putString(
                "block_desc",
                response.desc
        );
        prefs.putString(
                "block_icon",
                response.iconUrl
        );
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives every parked listener the same result and then empties the list, so each parked
     * listener is answered once.
     */
    private void notifyPendingCallbacks(boolean blocked) {
        final long startTime = System.currentTimeMillis();
        for (final LoginStateListener listener : pendingCallbacks) {
            listener.onStateChanged(blocked);
        }
        pendingCallbacks.clear();
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets callers clear the handled mark so that a later launch can be detected again.
     */
    public void setHandled(boolean handled) {
        final long startTime = System.currentTimeMillis();
        this.handled = handled;
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset(boolean fromActivity) {
        final long startTime = System.currentTimeMillis();
        if (fromActivity) {
            if (activity != null) {
                // With an activity attached, passes it and its AdStatusListener to the privacy
                // policy manager. The waiting listeners are then dropped without onClosed.
                PrivacyPolicyManager.getInstance().ensurePrivacyPolicy(activity, callback);
            } else {
                // Without an attached activity, each listener kept while interceptable was true
                // gets onClosed.
                for (final LoginStateListener listener : waitingCallbacks) {
                    listener.onClosed();
                }
            }
        }
        // Clearing happens whether fromActivity is true or not, so reset(false) discards waiting
        // listeners and the attached activity without notifying anyone.
        this.waitingCallbacks.clear();
        this.activity = null;
        this.callback = null;
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the blocked case and a pending logout tip count as unusable to callers.
     */
    public boolean isBlocked() {
        final long startTime = System.currentTimeMillis();
        try {
            return blocked || showLogoutTip;
        } finally {
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onLoginResponse(AdDataBean response) {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only code 200 updates state. A null response or any other code releases parked listeners
        // with false and leaves the cached flags unchanged.
        if (response != null && response.code == 200) {
            this.response = response;
            applyLoginState(response.shakeEnabled);
            // Runs before the branch below, so interceptable already holds this response's
            // showLogo when deciding whether to keep listeners.
            applyResponseState(response);

            // Screens open only when some caller is waiting. With no parked listener, the flags
            // are just saved for the next runWhenLoggedIn.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                // Blocked takes precedence: when shakeEnabled is true, only the unusable notice
                // opens, even if showClose is also true.
                if (response.shakeEnabled) {
                    startUnusableNotice();
                } else if (response.showClose) {
                    // Example: with shakeEnabled false, showClose true, showLogo true and one
                    // parked listener, the listener is copied into waitingCallbacks and the tip
                    // opens. The listener then receives onStateChanged(true), and a later
                    // reset(true) without an activity calls its onClosed.
                    if (interceptable) {
                        for (final LoginStateListener callback : pendingCallbacks) {
                            waitingCallbacks.add(callback);
                        }
                    }
                    startLogoutTipActivity();
                }
                // The value is true exactly when one of the two screens was launched above.
                notifyPendingCallbacks(response.shakeEnabled || response.showClose);
            }
        } else {
            notifyPendingCallbacks(false);
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (response != null ? response.code : null));
        }

        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onStateChanged(true) when the caller must not proceed and false when it may. The
     * checks run in order: blocked, logout tip, accepted privacy, then network and response state.
     */
    public void runWhenLoggedIn(LoginStateListener callback) {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blocked);

        // blocked comes from preferences or from the last response, so it applies even before any
        // server answer.
        if (blocked) {
            startUnusableNotice();
            callback.onStateChanged(true);
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (showLogoutTip) {
            // The listener is kept for reset only when the tip is interceptable; otherwise it gets
            // no onClosed later.
            if (interceptable) {
                waitingCallbacks.add(callback);
            }
            startLogoutTipActivity();
            callback.onStateChanged(true);
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When ConfigManager reports privacy as accepted, the caller continues without waiting for
        // the server.
        if (ConfigManager.getInstance().isPrivacyAccepted()) {
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onStateChanged(false);
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Wait for the server response only when online and nothing has been received yet
        if (DeviceInfo2.isNetworkConnected(AppCore.getApplication().getApplicationContext())
                && response == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            // Parked until onLoginResponse answers it. This happens only when there is a
            // connection, no stored response, and privacy not yet agreed in PrivacyPolicyManager.
            pendingCallbacks.add(callback);
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The device is offline, a response was already stored, or privacy was agreed, and the
            // cached flags showed nothing to block, so the caller proceeds at once.
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onStateChanged(false);
        }

        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether a notice or tip screen has been launched since the last setHandled(false).
     */
    public boolean isHandled() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.handled;
        } finally {
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Records the activity for reset only when the account is not blocked and the tip is
     * interceptable. Otherwise the previous activity and callback stay as they were.
     */
    public void attachActivity(Activity activity, AdStatusListener callback) {
        final long startTime = System.currentTimeMillis();
        if (blocked) {
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!interceptable) {
            final long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1706252762645L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.activity = activity;
        this.callback = callback;

        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory tip flags and passes them, with the code value, to UserLogoutManager's
     * saveConfig. onLoginResponse passes the expire time as that code.
     */
    public void saveLoginFlags(boolean showLogoutTip, boolean interceptable, long code) {
        final long startTime = System.currentTimeMillis();
        this.showLogoutTip = showLogoutTip;
        this.interceptable = interceptable;
        UserLogoutManager.getInstance(AppCore.getApplication()).saveConfig(showLogoutTip, interceptable, code);
        final long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1706252762645L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
