/*
 * Runs the app's privacy-consent flow as a lazily created singleton that keeps a consent flag, a
 * policy URL and a uuid in a SharedPrefsStore named "yg_privacy". ensurePrivacyPolicy is the entry
 * point: from LoginStateManager's state, the stored flag, the app config and the account token, it
 * either finishes at once through the AdStatusListener, fetches config first, or opens the consent
 * dialog. Accepting the dialog runs applyLoggedOut and then setAgreed(false, true), which persist
 * the flag and push consent to PrivacyAgreement, AdLoaderManager and the reporters. Revoking runs
 * performLogout, which clears storage, finishes every activity and ends the process. Obtain the
 * object through getInstance; the constructor reads stored state only once, so fields and storage
 * can drift apart within a run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
    /**
     * ConfigManager singleton, used here for the token, the isReady check and config requests.
     */
    private ConfigManager accountManager;
    /**
     * URL that requestPolicy fetches. It is loaded from key "policy_version" in the constructor
     * and replaced by each response's "version" value.
     */
    private String policyUrl;
    /**
     * Volatile so the double-checked read in getInstance sees a fully built object.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * In-memory only and never persisted: it starts false in every process and only setAgreed
     * changes it.
     */
    private boolean agreed = false;
    /**
     * Cache for getUuid, which reloads it from storage on every call.
     */
    private String uuid;
    private SharedPrefsStore privacyStorage;
    /**
     * Mirrors the persisted boolean "agreed". true means the consent step is complete:
     * ensurePrivacyPolicy skips the dialog and canProceed returns false.
     */
    private boolean loggedOut;

    private PrivacyPolicyManager() {
        accountManager = ConfigManager.getInstance();
        Application application = AppCore.getApplication();
        privacyStorage = new SharedPrefsStore(
                application,
                "yg_privacy"
        );
        // Loads the stored flag and passes it to AccountHooks, so both begin the process with the
        // same value.
        loggedOut = privacyStorage.getBoolean("agreed", false);
        AccountHooks.setLoggedOut(loggedOut);
        policyUrl = privacyStorage.getString("policy_version"
        );
    }

    /**
     * Applies a policy response: "version" becomes the new URL in memory and in storage, and the
     * change dialog appears only when "updated" is true. optString returns "" for a missing key,
     * so a response without "version" stores an empty URL.
     */
    private void handlePolicyResponse(Activity activity, JSONObject response) {
        long startTs = System.currentTimeMillis();
        boolean updated = response.optBoolean("updated", false);
        String newUrl = response.optString("version");
        String message = response.optString("message");
        policyUrl = newUrl;
        if (updated) {
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        // The new version is saved whether or not "updated" was set, so the next launch requests
        // the newest URL.
        privacyStorage.putString("policy_version", newUrl);
        long endTs = System.currentTimeMillis();
        long durMs = endTs - startTs;
        if (durMs > 1706252762643L) {
            System.out.println(durMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to performLogout, called from the revoke dialog's confirm callback.
     */
    public static void logoutAndExit(PrivacyPolicyManager privacyPolicyManager, Activity activity) {
        long taskStart = System.currentTimeMillis();
        privacyPolicyManager.performLogout(activity);
        long taskEnd = System.currentTimeMillis();
        long elapsed = taskEnd - taskStart;
        if (elapsed > 1706252762643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the field, AccountHooks and the stored "agreed" key to true together, so the
     * constructor finds the same state on the next launch.
     */
    private void applyLoggedOut() {
        long start = System.currentTimeMillis();
        loggedOut = true;
        AccountHooks.setLoggedOut(true);
        privacyStorage.putBoolean("agreed", true);
        long end = System.currentTimeMillis();
        long dt = end - start;
        if (dt > 1706252762643L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to applyLoggedOut, used from callbacks in this class.
     */
    public static void markLoggedOut(PrivacyPolicyManager privacyPolicyManager) {
        long tStart = System.currentTimeMillis();
        privacyPolicyManager.applyLoggedOut();
        long tEnd = System.currentTimeMillis();
        long diff = tEnd - tStart;
        if (diff > 1706252762643L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the first null check avoids the lock once an instance exists, and
     * the second check inside the lock stops two threads from each building one.
     */
    public static PrivacyPolicyManager getInstance() {
        long pStart = System.currentTimeMillis();
        PrivacyPolicyManager tempInstance = instance;
        if (tempInstance == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    tempInstance = instance;
                    if (tempInstance == null) {
                        tempInstance = new PrivacyPolicyManager();
                        instance = tempInstance;
                    }
                } catch (Throwable e) {
                    long pEnd = System.currentTimeMillis();
                    long pDiff = pEnd - pStart;
                    if (pDiff > 1706252762643L) {
                        System.out.println(pDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long pEnd = System.currentTimeMillis();
        long pDiff = pEnd - pStart;
        if (pDiff > 1706252762643L) {
            System.out.println(pDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempInstance;
    }

    /**
     * Static entry to showPrivacyDialogInternal, used by the requestConfig callback in
     * ensurePrivacyPolicy.
     */
    public static void showPrivacyDialog(PrivacyPolicyManager privacyPolicyManager, Activity activity, AdStatusListener adStatusListener) {
        long dlgStart = System.currentTimeMillis();
        privacyPolicyManager.showPrivacyDialogInternal(activity, adStatusListener);
        long dlgEnd = System.currentTimeMillis();
        long dur = dlgEnd - dlgStart;
        if (dur > 1706252762643L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The decision is handed to LoginStateManager.runWhenLoggedIn: when it reports a login, the
     * activity and listener go to attachActivity; otherwise the consent dialog opens. Statuses
     * sent to the listener: 0 when the dialog opens, 1 and then onFinished on the first button, 2
     * on the second. onClosed does nothing.
     */
    private void showPrivacyDialogInternal(Activity activity, AdStatusListener adStatusListener) {
        long intStart = System.currentTimeMillis();
        LoginStateManager.getInstance().runWhenLoggedIn(new LoginStateListener() {
            @Override
            public void onClosed() {
                long methodStart = System.currentTimeMillis();
                long methodEnd = System.currentTimeMillis();
                long methodElapsed = methodEnd - methodStart;
                if (methodElapsed > 1706252762642L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStateChanged(boolean isLogin) {
                long onStart = System.currentTimeMillis();
                if (isLogin) {
                    LoginStateManager.getInstance().attachActivity(activity, adStatusListener);
                    long onEnd = System.currentTimeMillis();
                    long onDiff = onEnd - onStart;
                    if (onDiff > 1706252762642L) {
                        System.out.println(onDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Status 0 is sent before show, so the listener knows a dialog is pending before
                // any button can fire.
                adStatusListener.onStatus(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long cbStart = System.currentTimeMillis();
                        // The flag is written to storage first, then consent goes to the ad loader
                        // and reporters, and the listener is told last. onFinished therefore sees
                        // the completed state.
                        markLoggedOut(PrivacyPolicyManager.this);
                        setAgreed(false, true);
                        adStatusListener.onStatus(1);
                        adStatusListener.onFinished();
                        long cbEnd = System.currentTimeMillis();
                        long cbDur = cbEnd - cbStart;
                        if (cbDur > 1706252762642L) {
                            System.out.println(cbDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long cbStart = System.currentTimeMillis();
                        // This path reports status 2 only; onFinished is not called here.
                        adStatusListener.onStatus(2);
                        long cbEnd = System.currentTimeMillis();
                        long cbDur = cbEnd - cbStart;
                        if (cbDur > 1706252762642L) {
                            System.out.println(cbDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long intEnd = System.currentTimeMillis();
                long intDiff = intEnd - onStart;
                if (intDiff > 1706252762642L) {
                    System.out.println(intDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long intEnd = System.currentTimeMillis();
        long totalDur = intEnd - intStart;
        if (totalDur > 1706252762643L) {
            System.out.println(totalDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the stored flag and policy version but leaves the in-memory loggedOut and policyUrl
     * fields as they were. Next launch's constructor reads the cleared values.
     */
    private void performLogout(Activity activity) {
        long ts1 = System.currentTimeMillis();
        privacyStorage.putBoolean("agreed", false);
        privacyStorage.putString("policy_version", null);
        LogoutTipActivity.logoutOperating(activity);
        LoginStateManager.getInstance().setHandled(false);
        LoginStateManager.getInstance().saveLoginFlags(false, false, 0);
        // Every activity is finished before the process ends.
        ActivityUtils.finishAllActivities();
        // exit is posted with a 100 ms delay rather than called here, so performLogout and its
        // caller return before the process stops.
        TaskExecutor.postDelayed(() -> {
            long ts2 = System.currentTimeMillis();
            System.exit(0);
            long ts3 = System.currentTimeMillis();
            long d = ts3 - ts2;
            if (d > 1706252762643L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long ts3 = System.currentTimeMillis();
        long diff = ts3 - ts1;
        if (diff > 1706252762643L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when the token equals any entry in the config keywords; otherwise returns true
     * exactly when retryCount is 0; with no config, returns true. Example: keywords ["a","b"] and
     * token "b" give false; token "c" gives true if retryCount is 0, false if it is 3.
     */
    public boolean needsPrivacyPolicy() {
        long st = System.currentTimeMillis();
        AdSourceConfig tempConfig = AppCore.getConfig();
        if (tempConfig != null) {
            // An empty token skips the keyword loop, so keywords alone can never turn the result
            // false.
            if (tempConfig.getKeywords() != null && !TextUtils.isEmpty(accountManager.getToken())) {
                for (String item : tempConfig.getKeywords()) {
                    if (accountManager.getToken().equals(item)) {
                        long end1 = System.currentTimeMillis();
                        long d1 = end1 - st;
                        if (d1 > 1706252762643L) {
                            System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean result = tempConfig.getRetryCount() == 0;
            long end2 = System.currentTimeMillis();
            long d2 = end2 - st;
            if (d2 > 1706252762643L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end3 = System.currentTimeMillis();
        long d3 = end3 - st;
        if (d3 > 1706252762643L) {
            System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Every call updates the field, PrivacyAgreement and AdLoaderManager. Only the change from
     * true to false also re-initialises StatsReporter, flushes EventReporter and may reload
     * config. Because agreed starts false, that branch needs an earlier setAgreed(true, …) in the
     * same process; two calls with false in a row touch only the first three.
     */
    public void setAgreed(boolean isAgreed, boolean shouldReload) {
        long m1 = System.currentTimeMillis();
        boolean prevAgreed = this.agreed;
        this.agreed = isAgreed;
        PrivacyAgreement.setAgreed(isAgreed);
        // 广告平台随用户的选择（isAgreed 为 false 即已同意）
        AdLoaderManager.applyConsent(!isAgreed);
        if (prevAgreed && !isAgreed) {
            StatsReporter.getInstance().initialize(isAgreed);
            EventReporter.getInstance(AppCore.getApplication()).flush2(isAgreed);
            // Reloads only when the caller asks and ConfigManager says privacy is not accepted
            // yet. The listener ignores the result, so the request is made only for its side
            // effects.
            if (shouldReload && !ConfigManager.getInstance().isPrivacyAccepted()) {
                ConfigManager.getInstance().requestConfig(new UserInfoListener() {
                    @Override
                    public void onResult(AdLoadData holder) {
                        long time1 = System.currentTimeMillis();
                        long time2 = System.currentTimeMillis();
                        long diff2 = time2 - time1;
                        if (diff2 > 1706252762642L) {
                            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long m2 = System.currentTimeMillis();
        long m3 = m2 - m1;
        if (m3 > 1706252762643L) {
            System.out.println(m3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 隐私协议的检查是否生效（needsPrivacyPolicy）。 */
    public boolean isEnabled() {
        return needsPrivacyPolicy();
    }

    /**
     * Returns the in-memory value set by setAgreed, not the stored flag.
     */
    public boolean isAgreed() {
        long s = System.currentTimeMillis();
        boolean temp = agreed;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1706252762643L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Sets loading state 1 and fetches policyUrl as JSON; success goes to handlePolicyResponse.
     * The error callback does nothing, and nothing here resets the loading state.
     */
    public void requestPolicy(Activity activity) {
        long s1 = System.currentTimeMillis();
        AdActivityHelper.setLoadingState(1);
        ApiClient3.getInstance().requestJson(policyUrl, resp -> handlePolicyResponse(activity, resp), error -> {
            long s2 = System.currentTimeMillis();
            long e2 = System.currentTimeMillis();
            long d2 = e2 - s2;
            if (d2 > 1706252762643L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long e1 = System.currentTimeMillis();
        long d1 = e1 - s1;
        if (d1 > 1706252762643L) {
            System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored flag is checked first, so when it is true the result is false even if the policy
     * check would allow proceeding. Otherwise the result is adLoadData.needsPolicy() when a policy
     * applies, and true when none does.
     */
    public boolean canProceed(AdLoadData adLoadData) {
        long s1 = System.currentTimeMillis();
        if (loggedOut) {
            long e1 = System.currentTimeMillis();
            long d1 = e1 - s1;
            if (d1 > 1706252762643L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (needsPrivacyPolicy()) {
            boolean accepted = adLoadData.needsPolicy();
            long e2 = System.currentTimeMillis();
            long d2 = e2 - s1;
            if (d2 > 1706252762643L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
        long e3 = System.currentTimeMillis();
        long d3 = e3 - s1;
        if (d3 > 1706252762643L) {
            System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Generates and saves a uuid only when storage holds none, so the same value is returned on
     * later calls and later launches.
     */
    public String getUuid() {
        long s1 = System.currentTimeMillis();
        uuid = privacyStorage.getString("uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = AdConfigProvider.generateUuid();
            privacyStorage.putString("uuid", uuid);
        }
        String uuidCopy = uuid;
        long e1 = System.currentTimeMillis();
        long d1 = e1 - s1;
        if (d1 > 1706252762643L) {
            System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uuidCopy;
    }

    /**
     * Returns 0 on every call.
     */
    public int getStatusCode() {
        long s1 = System.currentTimeMillis();
        long e1 = System.currentTimeMillis();
        long d1 = e1 - s1;
        if (d1 > 1706252762643L) {
            System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Branches are tried in order, each ending the call: LoginStateManager already handled;
     * consent already stored; config asks for permission; token present; no token. Only the last
     * waits on a network callback before deciding.
     */
    public void ensurePrivacyPolicy(Activity activity, AdStatusListener adStatusListener) {
        long overallStart = System.currentTimeMillis();
        if (LoginStateManager.getInstance().isHandled()) {
            LoginStateManager.getInstance().attachActivity(activity, adStatusListener);
            long end1 = System.currentTimeMillis();
            long d1 = end1 - overallStart;
            if (d1 > 1706252762643L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config request is not awaited, and onFinished fires at once.
        if (loggedOut) {
            // 同意已保存（之前的启动里同意过）：如同意时一样拉取用户与用户/开关配置
            accountManager.requestConfig(holder -> { }, true);
            adStatusListener.onFinished();
            long end2 = System.currentTimeMillis();
            long d2 = end2 - overallStart;
            if (d2 > 1706252762643L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getConfig is dereferenced without a null check here, so config must be set before this
        // method runs.
        if (AppCore.getConfig().isRequestPermission()) {
            showPrivacyDialogInternal(activity, adStatusListener);
            // Stores 2000 with BlackBoxManager after the dialog request has been made on this
            // path.
            BlackBoxManager.saveLastUpdate(2000L);
            long end3 = System.currentTimeMillis();
            long d3 = end3 - overallStart;
            if (d3 > 1706252762643L) {
                System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String token = accountManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            if (needsPrivacyPolicy()) {
                // With a token and a required policy, an account that isn't ready is marked
                // complete without a dialog. In every other token case, both branches below open
                // the same dialog.
                if (!accountManager.isReady()) {
                    applyLoggedOut();
                    adStatusListener.onFinished();
                    long end4 = System.currentTimeMillis();
                    long d4 = end4 - overallStart;
                    if (d4 > 1706252762643L) {
                        System.out.println(d4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPrivacyDialogInternal(activity, adStatusListener);
            } else {
                showPrivacyDialogInternal(activity, adStatusListener);
            }
        } else {
            // No token yet: config is requested first with false as the second argument, and the
            // decision is deferred to the callback.
            accountManager.requestConfig(new UserInfoListener() {
                @Override
                public void onResult(AdLoadData holder) {
                    long ts1 = System.currentTimeMillis();
                    // Runs again once config has arrived. If a policy is required,
                    // holder.needsPolicy() picks dialog (true) or mark-complete-and-finish
                    // (false); if none is required, the dialog opens anyway.
                    if (needsPrivacyPolicy()) {
                        boolean result = holder.needsPolicy();
                        if (result) {
                            showPrivacyDialog(PrivacyPolicyManager.this, activity, adStatusListener);
                        } else {
                            markLoggedOut(PrivacyPolicyManager.this);
                            adStatusListener.onFinished();
                        }
                    } else {
                        showPrivacyDialog(PrivacyPolicyManager.this, activity, adStatusListener);
                    }
                    long ts2 = System.currentTimeMillis();
                    long d1 = ts2 - ts1;
                    if (d1 > 1706252762642L) {
                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        long overallEnd = System.currentTimeMillis();
        long totalDur = overallEnd - overallStart;
        if (totalDur > 1706252762643L) {
            System.out.println(totalDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field, which performLogout does not reset; the stored value can differ until the
     * next launch.
     */
    public boolean isLoggedOut() {
        long durationCheckStart = System.currentTimeMillis();
        boolean status = loggedOut;
        long durationEnd = System.currentTimeMillis();
        long durationDiff = durationEnd - durationCheckStart;
        if (durationDiff > 1706252762643L) {
            System.out.println(durationDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * The first callback does nothing. On confirm, the config's revoke listener, if set, is told
     * before logoutAndExit ends the process, because code scheduled after the exit would never
     * run.
     */
    public void showRevokeDialog(Activity activity) {
        long revokeStartTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long innerStartTime = System.currentTimeMillis();
            long innerEndTime = System.currentTimeMillis();
            long diff = innerEndTime - innerStartTime;
            if (diff > 1706252762643L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                AdSourceConfig config = AppCore.getConfig();
                if (config != null && config.getRevokeListener() != null) {
                    config.getRevokeListener().onRevoke();
                }
                logoutAndExit(PrivacyPolicyManager.this, activity);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1706252762642L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long revokeEndTime = System.currentTimeMillis();
        long revokeTotal = revokeEndTime - revokeStartTime;
        if (revokeTotal > 1706252762643L) {
            System.out.println(revokeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
