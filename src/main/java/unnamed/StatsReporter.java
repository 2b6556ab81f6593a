/*
 * Gathers device facts and a persistent JSON key store, and sends events as JSON requests through
 * JsonRequestManager. The public event methods go through sendEvent or straight to dispatch, which
 * queues events while PrivacyAgreement.isAgreed() returns true and otherwise builds and sends the
 * request. On the report path, device info, stored keys and the payload are combined, and network
 * and date fields are added. Calling initialize(false) rebuilds the device data and replays the
 * queue. Reads and writes of the store in this class hold the store's own monitor.
 */
package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lazy holder: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once under its class-initialization lock, so the first get() builds the single
     * StatsReporter and later calls return the same one.
     */
    public static class SingletonHolder {

        private static final StatsReporter INSTANCE = new StatsReporter();

        private SingletonHolder() {
        }

        public static StatsReporter get() {
            long this_ms = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long end_ms = System.currentTimeMillis();
                if (end_ms - this_ms > 1706252762705L){
                    System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    /**
     * Delegates to the holder, so every caller shares the one instance built by the private
     * constructor.
     */
    public static StatsReporter getInstance() {
        long this_ms = System.currentTimeMillis();
        try {
            return SingletonHolder.get();
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface Constants {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Must be set before buildDeviceInfo runs, because buildDeviceInfo adds device_id only when
     * this is non-empty; the constructor and initialize(false) both set it first.
     */
    private String deviceId = null;

    /**
     * Unmodifiable map from buildDeviceInfo; stays null if the constructor ran while
     * PrivacyAgreement.isAgreed() was true and initialize(false) has not been called since.
     */
    private Map<String, Object> deviceInfo;

    /**
     * Key-value JSON that is merged into every report request; each read-modify-write in this
     * class holds this object's monitor.
     */
    private final DataStore store;
    /**
     * Supplies the date string that matchesDate compares with today.
     */
    private final SettingsStore cache;

    /**
     * Created on first use in matchesDate and reused afterwards.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Events held while PrivacyAgreement.isAgreed() returns true; created by queueEvent on first
     * use and emptied by initialize(false).
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Device data is gathered here only when PrivacyAgreement.isAgreed() is false; otherwise
     * deviceId and deviceInfo wait for initialize(false). Private so that only SingletonHolder
     * creates an instance.
     */
    private StatsReporter() {
        if (!PrivacyAgreement.isAgreed()) {
            deviceId = DeviceInfo2.getUniqueId(AppCore.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        store = new DataStore();
        cache = new SettingsStore();
    }

    /**
     * Replaces the stored data with an empty object, dropping every key merged so far.
     */
    public void clear() {
        long this_ms = System.currentTimeMillis();
        try {
        synchronized (store) {
            store.setData(new JSONObject());
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fetch, edit and write-back run under the store lock, so a concurrent merge or removeKey made
     * through this class cannot interleave; removing a missing key leaves the data unchanged.
     */
    public void removeKey(String key) {
        long this_ms = System.currentTimeMillis();
        try {
        synchronized (store) {
            JSONObject jsonObject = store.getData();
            jsonObject.remove(key);
            store.setData(jsonObject);
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Captures the arguments of a sendEvent call so initialize(false) can replay it unchanged; as
     * a non-static inner class, each instance also holds a reference to its StatsReporter.
     */
    public class PendingEvent {
        public String eventName;
        public String tag;
        public JSONObject payload;

        public PendingEvent(String eventName, String tag, JSONObject payload) {
            this.eventName = eventName;
            this.tag = tag;
            this.payload = payload;
        }
    }

    /**
     * Only false does work: it re-reads the device id, rebuilds deviceInfo, passes each queued
     * event back to sendEvent in insertion order, then empties the queue. Passing true changes
     * nothing.
     */
    public void initialize(boolean continueExecution) {
        long this_ms = System.currentTimeMillis();
        try {
        if (!continueExecution) {
            deviceId = DeviceInfo2.getUniqueId(AppCore.getApplication());

            deviceInfo = buildDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent pendingEvent : pendingEvents) {
                        sendEvent(pendingEvent.eventName, pendingEvent.tag, pendingEvent.payload);
                    }
                    pendingEvents.clear();
                }
            }
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The report event is the only path that adds device info, stored keys and network fields to
     * the payload.
     */
    public void report(String tag, JSONObject payload) {
        long this_ms = System.currentTimeMillis();
        try {
        sendEvent("report", tag, payload);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The event methods that use this pass no listeners, so their responses never reach the
     * caller.
     */
    private void sendEvent(String eventName, String tag, JSONObject payload) {
        long this_ms = System.currentTimeMillis();
        try {
        dispatch(eventName, tag, payload, null, null);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Goes out through putJson carrying only the payload's keys; the tag is null because the now
     * path never reads it.
     */
    public void sendNow(JSONObject payload) {
        long this_ms = System.currentTimeMillis();
        try {
        sendEvent("now", null, payload);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as report with an empty payload, so the request carries only device info, stored keys
     * and the added fields.
     */
    public void reportKey(String tag) {
        long this_ms = System.currentTimeMillis();
        try {
        sendEvent("report", tag, new JSONObject());
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the object the store hands back; the lock covers only the fetch, not the caller's
     * later use of it.
     */
    public JSONObject getData() {
        long this_ms = System.currentTimeMillis();
        try {
        synchronized (store) {
            return store.getData();
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null input is ignored. Otherwise the keys of json are merged into the stored object with
     * TimedJsonUtils.mergeJsonIgnoreCase and the result is written back, all under the store lock.
     */
    public void merge(JSONObject json) {
        long this_ms = System.currentTimeMillis();
        try {
        if (json == null) {
            return;
        }

        synchronized (store) {
            JSONObject jsonObject = store.getData();
            TimedJsonUtils.mergeJsonIgnoreCase(json, jsonObject);
            store.setData(jsonObject);
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The only entry point that passes listeners, so its caller can receive the response or error
     * from postJson.
     */
    public void reportWithCallback(JSONObject request, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        long this_ms = System.currentTimeMillis();
        try {
        dispatch("post", null, request, listener, errorListener);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Picks one of three routes from the PrivacyAgreement state and the event name: queue the
     * event, build a full report request, or forward the payload via putJson for now or postJson
     * for post. Outside the queue and report routes, any other event name sends nothing.
     */
    private void dispatch(String event, String tag, JSONObject payload, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        long this_ms = System.currentTimeMillis();
        try {
        try {
            if (PrivacyAgreement.isAgreed()) {
                // Held back until initialize(false) sends the queue.
                queueEvent(event, tag, payload);
            } else if ("report".equals(event)) {
                // Builds the request in layers: deviceInfo first, then every stored key, then the
                // payload. The network and first_day fields follow with put, which replaces any
                // key of the same name copied earlier.
                JSONObject requestData = new JSONObject(deviceInfo);
                synchronized (store) {
                    TimedJsonUtils.copyAllKeys(store.getData(), requestData);
                }
                TimedJsonUtils.copyAllKeys(payload, requestData);

                String networkName = NetworkInfo2.getNetworkName(AppCore.getApplication());
                // True only when the network name is exactly WIFI, compared case-sensitively.
                requestData.put("is_wifi",
                        networkName.equals("WIFI"));
                requestData.put("network", networkName);

                long currentTime = System.currentTimeMillis();
                // True when no date is cached or the cached date equals today's; see matchesDate.
                requestData.put("first_day", matchesDate(currentTime));

                // If the stored data or payload supplied device_id, this restores deviceInfo's
                // value so the reporter's own id is sent; when deviceInfo has no id, the copied
                // one stays.
                if (requestData.has("device_id")
                        && deviceInfo.containsKey("device_id")) {
                    requestData.put("device_id",
                            deviceInfo.get("device_id"));
                }

                // The tag is passed separately from the request body.
                JsonRequestManager.getInstance().sendJsonRequest(tag, requestData);
            } else {
                // Non-report events get a fresh object holding only the payload's keys, with no
                // device info or stored data.
                JSONObject requestData = new JSONObject();
                TimedJsonUtils.copyAllKeys(payload, requestData);

                if ("now".equals(event)) {
                    JsonRequestManager.getInstance().putJson(
                            requestData, listener, errorListener);
                } else if ("post".equals(event)) {
                    JsonRequestManager.getInstance().postJson(
                            requestData, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any put abandons this event: the stack trace is printed and
            // nothing is sent or queued.
            e.printStackTrace();
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates the list before locking, because the list itself is the lock object.
     */
    private void queueEvent(String eventName, String tag, JSONObject payload) {
        long this_ms = System.currentTimeMillis();
        try {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventName, tag, payload));
        }
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true when the cache holds no date, or when its value equals the current time
     * formatted as yyyy-MM-dd in the default locale and time zone. For example, a cached value
     * from the previous day gives false.
     */
    private boolean matchesDate(long currentTime) {
        long this_ms = System.currentTimeMillis();
        try {
        String cachedDate = cache.getValue();
        if (TextUtils.isEmpty(cachedDate)) {
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale
                    .getDefault());
        }

        String currentDate = dateFormat.format(currentTime);
        return cachedDate.equals(currentDate);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Gathers device and app facts into an unmodifiable map that forms the base of every report
     * request. Each optional source is wrapped so that a failure leaves out or falls back on only
     * its own keys.
     */
    private Map<String, Object> buildDeviceInfo() {
        long this_ms = System.currentTimeMillis();
        try {
        Map<String, Object> info = new HashMap<>();

        info.put("platform", "android");

        // A failure here is swallowed, leaving out whichever sdk keys had not yet been added.
        try {
            SdkConfig sdkConfig = ComponentRegistry.get(SdkConfig.class);
            info.put("sdk_version_name", sdkConfig.getSdkVersionName());
            info.put("sdk_version_code", sdkConfig.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String osVersion = Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE;
        info.put("os_version", osVersion);

        String manufacturerName = TimedJsonUtils.getNormalizedManufacturer();
        info.put("manufacturer", manufacturerName);

        // A null or empty model uses the fallback; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(Build.MODEL)) {
            info.put("model", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put("model", Build.MODEL.trim());
        }

        // Flags of 0 ask for no extra package details, and only versionName is read; on failure,
        // the error is logged and app_version is left out.
        try {
            PackageInfo packageInfo = AppCore.getApplication().getPackageManager()
                    .getPackageInfo(AppCore.getApplication().getPackageName(), 0);
            info.put("app_version", packageInfo.versionName);
        } catch (Exception ignored) {
            DebugLogger.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logException(TAG, ignored);
        }

        // Starts from the resource display metrics, which are kept if the window-service path
        // below throws.
        DisplayMetrics metrics = AppCore.getApplication().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        try {
            WindowManager wm = (WindowManager) AppCore.getApplication()
                    .getSystemService("window");
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();

            // getRealSize exists from API 17 and reports the full display size, replacing the
            // metrics values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }

            // Width and height are chosen by the TimedJsonUtils helpers from the current rotation,
            // so the stored values follow the orientation logic there.
            info.put("screen_width",
                    TimedJsonUtils.pickWhenNotZeroOrTwo(rotation, screenWidth, screenHeight));
            info.put("screen_height",
                    TimedJsonUtils.pickWhenZeroOrTwo(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            info.put("screen_width", screenWidth);
            info.put("screen_height", screenHeight);
        }

        // device_id is present only when deviceId was set before this call.
        if (!TextUtils.isEmpty(deviceId)) {
            info.put("device_id", deviceId);
        }

        // Unmodifiable, so dispatch can copy it into each request without changing the shared map.
        return Collections.unmodifiableMap(info);
        } finally {
            long end_ms = System.currentTimeMillis();
            if (end_ms - this_ms > 1706252762705L){
                System.out.println((end_ms - this_ms) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
