/*
 * Obtains a device identifier from the cn.shuzilm Main SDK, checks it, and hands it to the app's
 * config, result listener and user sync. init restores any id already kept in SharedPrefsStore,
 * sets up Main with the config's share key, then calls fetchQueryId, whose callback handleQueryId
 * validates the result and queries once more on the first failure. A new valid id goes to
 * saveDeviceId, which either starts requestUserSync at once or keeps it in pendingId until
 * retryPending is called. The id is written to preferences only in uploadJson, after loadAdConfig
 * succeeds.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * 设备ID管理器
 *
 */
public class DeviceIdManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DeviceIdManager instance;
    private Context context;
    /**
     * Counts failed queries over the instance's lifetime; nothing shown resets it, so only the
     * first failure retries.
     */
    private int callCount = 0;
    private String pendingId;

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public void init(final Application application, final AdSourceConfig config) {
        String proxyHost = config.getShareKey();
        // With no share key, the listener gets false and a null id, and init returns before
        // context is set, so no query runs.
        if (TextUtils.isEmpty(proxyHost)) {
            ResultListener listener = config.getResultListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Must be set before fetchQueryId, since the query, the toast and the preference writes
        // all use this context.
        this.context = application;

        SharedPrefsStore sp = new SharedPrefsStore(
                application,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String savedId = sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // A stored id goes into the config first, so the listener can still receive it if the new
        // query fails.
        if (!TextUtils.isEmpty(savedId)) {
            AppCore.getConfig().setDeviceId(savedId);
        }
        Main.init(application, proxyHost);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchQueryId();
    }

    private void fetchQueryId() {
        Main.getQueryID(context, AppCore.getConfigKey(),
                (String) null, 1, this::handleQueryId);
    }

    private void handleQueryId(String queryId) {
        // Valid only if the trimmed id has a character other than '0': "000" and "  " are invalid,
        // " 0a0 " is valid.
        boolean valid = false;
        if (!TextUtils.isEmpty(queryId)) {
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!valid) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            if (AppCore.isDebugMode() && DeviceInfo2.isNetworkConnected(context)) {
                ToastHelper.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
            // retry the query once
            if (++callCount <= 1) {
                // First failure takes callCount from 0 to 1, repeats the query and returns without
                // notifying; a second failure makes it 2 and falls through to report false.
                fetchQueryId();
                return;
            }
        } else {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            saveDeviceId(queryId);
        }

        // Reports the config's id, which may be the earlier stored one or null rather than
        // queryId.
        ResultListener listener = AppCore.getConfig().getResultListener();
        if (listener != null) {
            listener.onResult(valid, AppCore.getConfig().getDeviceId());
        }
        AdEventLogger.logDeviceInfo(valid);
    }

    private void saveDeviceId(String id) {
        // An id equal to the current one starts no sync.
        if (!id.equals(AppCore.getConfig().getDeviceId())) {
            AppCore.getConfig().setDeviceId(id);
            UserService user = ComponentRegistry.get(UserService.class);
            // Without user info the id waits in pendingId; a later new id overwrites it.
            if (user.getUserInfo() == null) {
                pendingId = id;
                DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                requestUserSync(id);
            }
        } else {
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestUserSync(String id) {
        // Runs asynchronously; success leads to uploadJson, while an error only logs its network
        // response.
        ComponentRegistry.get(UserService.class).loadAdConfig(
                id,
                json -> uploadJson(id, json),
                error -> DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse)
        );
    }

    private void uploadJson(String id, JSONObject json) {
        // Storing here means the id is persisted only after the user sync succeeded.
        new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void retryPending() {
        if (!TextUtils.isEmpty(pendingId)) {
            requestUserSync(pendingId);
            // Cleared as soon as the request starts, so a failed sync is not repeated by later
            // calls.
            pendingId = null;
        }
    }
}
