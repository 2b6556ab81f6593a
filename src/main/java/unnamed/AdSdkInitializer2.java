/*
 * Starts the TTAdSdk so that only one start runs at a time. An AtomicBoolean lets the first
 * initSdk caller build the config and call TTAdSdk.init and start, while callers that arrive
 * during that run are parked in pendingCallbacks. When the SDK's start callback fires,
 * notifyCallbacks clears the flag and answers the direct callback and every parked one with the
 * same result. The class also pushes the personalised-ads choice to the SDK, asks for runtime
 * permissions once, and installs a custom controller for the SDK's device-data hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TT广告加载器
 */
public class AdSdkInitializer2 extends AbstractLoader {

    /**
     * The compareAndSet tests and claims the loading flag in one atomic step, so two threads
     * cannot both start the SDK; a caller that loses the race returns early.
     */
    public void initSdk(Context context, AdSourceConfig config, AdLoadListener callback) {
        if (!loading.compareAndSet(false, true)) {
            // initialization already running: queue the callback or answer it right away
            if (callback != null) {
                // If a start is in progress and not yet done, the callback waits in the set and is
                // answered by notifyCallbacks; if isInitialized already reports true, it is
                // answered at once with success.
                if (!isInitialized()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from the config's first app id, falling back to the first entry of the
        // header list for this source name; a null or empty list leaves it empty.
        String appId = config.getFirstAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> priority = config.getHeaders(sourceName);
            if (priority != null && priority.size() > 0) {
                appId = priority.get(0);
            }
        }
        // Without an app id the SDK is never started, but notifyCallbacks still runs so the
        // loading flag is released and any queued callbacks get the failure.
        if (TextUtils.isEmpty(appId)) {
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebugMode())
                .directDownloadNetworkType(4, 3, 5, 2);
        builder.supportMultiProcess(true);
        // The controller keeps only the application context, so it does not hold on to the
        // caller's activity.
        builder.customController(new AdCustomController(context));
        TTAdConfig ttConfig = builder.build();
        TTAdSdk.init(context, ttConfig);
        // start reports asynchronously; the result reaches callers only through success or fail,
        // and each of them ends in notifyCallbacks.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // initialize runs before any callback, so a callback that checks isInitialized
                // sees the loader as ready.
                initialize();
                DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(true, null, callback);
            }

            @Override
            public void fail(int errorCode, String errorMessage) {
                // The message is built from the SDK's error code and text, then both logged and
                // passed to every waiting callback.
                String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode, errorMessage);
                DebugLogger.logError(null, msg);
                notifyCallbacks(false, msg, callback);
            }
        });
    }

    /**
     * Sends the choice as a JSON array holding one name/value object, for example
     * [{"name":"personal_ads_type","value":"0"}] when personalized is false.
     */
    @Override
    public void setAllowed(boolean personalized) {
        super.setAllowed(personalized);
        JSONArray networks = new JSONArray();
        try {
            JSONObject json = new JSONObject();
            json.put("name", "personal_ads_type");
            json.put("value", personalized ? "1" : "0");
            networks.put(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The update config carries only the data field; if building the JSON object failed, an
        // empty array is sent.
        TTAdConfig config = new TTAdConfig.Builder().data(networks.toString()).build();
        TTAdSdk.updateAdConfig(config);
        DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + personalized);
    }

    /**
     * Runs only while permissionNeeded is set and clears it at the end, so the check happens at
     * most once per loader even when nothing is requested.
     */
    @Override
    public void requestPermissions(Activity activity) {
        super.requestPermissions(activity);
        if (!permissionNeeded) {
            return;
        }
        // Runtime permission checks exist from API level 23; below that no request is made, but
        // the flag is still cleared.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only permissions not yet granted are requested, in one batch under request code
            // 0x401.
            if (permissions.size() > 0) {
                String[] requested = new String[permissions.size()];
                permissions.toArray(requested);
                activity.requestPermissions(requested, 0x401);
            }
        }
        permissionNeeded = false;
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getValue() {
        return "CSJ";
    }

    /**
     * Types 2, 4, 6, 8 and 12 count as interaction types; type 2 also satisfies isFullScreenType.
     */
    public boolean isInteractionType(int type) {
        return type == 2
                || type == 4
                || type == 6
                || type == 8
                || type == 12;
    }

    public boolean isFullScreenType(int type) {
        return type == 2
                || type == 5;
    }

    /**
     * Starts the SDK with no direct callback, so the result reaches only callbacks queued by other
     * initSdk calls.
     */
    @Override
    public void init(Context context, AdSourceConfig policy) {
        DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        initSdk(context, policy, null);
    }

    /**
     * The flag is cleared first, so an initSdk call arriving after this point starts a new run
     * instead of being queued. Queued callbacks are answered under the set's lock and then
     * removed, so each is called once per run.
     */
    public final void notifyCallbacks(boolean success, String error, AdLoadListener callback) {
        loading.set(false);
        if (callback != null) {
            callback.onResult(success, error);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdLoadListener pending : pendingCallbacks) {
                    pending.onResult(success, error);
                }
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Guarded by its own monitor in both initSdk and notifyCallbacks; because it is a set, a
     * listener queued twice is answered only once.
     */
    public final Set<AdLoadListener> pendingCallbacks = new HashSet<>();
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * alist and isCanUsePhoneState both return false. getDevImei and getDevOaid return whatever
     * DeviceInfo2.getImei and DeviceInfoCollector.getOaid2 give for the application context.
     */
    public static final class AdCustomController extends TTCustomController {
        public Context appContext;

        public AdCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo2.getImei(appContext);
        }

        @Override
        public String getDevOaid() {
            return DeviceInfoCollector.getOaid2(appContext);
        }
    }
}
