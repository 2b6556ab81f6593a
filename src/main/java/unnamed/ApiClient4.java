/*
 * Builds and queues JSON POST requests for one remote service through the requestQueue inherited
 * from AbstractBidSource, using one process-wide instance. Each request method first builds a
 * signed URL with DeviceInfoCollector.buildSignedParams, passing the name from getServiceName and
 * the current verbose flag. All but requestSigned then assemble a device-info JSON body and wrap
 * it with DeviceInfoCollector.wrapWithCode. Every method then enables the request's prefix option
 * and adds the request to the queue. Responses and failures go to the caller's listeners, and each
 * method returns a RequestHandle made from the queued request.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiClient4 extends AbstractBidSource {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApiClient4 instance;

    /**
     * Private so getInstance is the only way to get one; the base class is bound to the
     * application context from AppUtils3, not to a caller's context.
     */
    private ApiClient4() {
        super(AppUtils3.getApplication());
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building a client.
     */
    public static ApiClient4 getInstance() {
        if (instance == null) {
            synchronized (ApiClient4.class) {
                if (instance == null) {
                    instance = new ApiClient4();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a POST with no body. The source name from DeviceInfoCollector, picked by the verbose
     * flag, sits between two decoded strings to form the path that is signed. Any failure while
     * building the URL is thrown to the caller before anything is queued.
     */
    public RequestHandle requestSigned(Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoCollector.getSourceName(FeatureFlags2.isVerboseMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), FeatureFlags2.isVerboseMode());
        JsonPostRequest request = new JsonPostRequest(url, null, listener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithCode(int code, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) throws Exception {
        // The package name and the caller's code become two extra fields on top of the wrapped
        // device info. The put calls here are not in a try, so a JSONException reaches the caller
        // and nothing is queued.
        String packageName = AppUtils3.getApplication().getPackageName();
        String url = DeviceInfoCollector.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags2.isVerboseMode());
        JSONObject jsonParam = DeviceInfoCollector.getDeviceInfoWrapped(context, false);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(jsonParam, FeatureFlags2.isVerboseMode()), listener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> listener,
                                               Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags2.isVerboseMode());
        // Starts from the full device info; the optional fields below are added on top of it.
        JSONObject jsonParam = DeviceInfoCollector.getDeviceInfoFull(context);

        // Any exception while adding these fields is printed and swallowed. The request is still
        // sent, carrying whatever fields were added before the failure.
        try {
            // The IMEI is added only when non-empty. It is encrypted with CryptoUtils and then
            // Base64-encoded with flag 2 (NO_WRAP), so the text has no line breaks.
            String imei = DeviceInfo2.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                byte[] encryptedBytes = CryptoUtils.encrypt(imei.getBytes(), 3);
                String encryptedStr = new String(Base64.encode(encryptedBytes, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedStr);
            }

            ComponentManager.Companion manager = ComponentManager.Companion;
            String baId = manager.getInstance().getUserProvider().getBaId();
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baId);
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().isStoredFlagSet());
            // Runs after the stored-flag field is added and before the three values read from
            // AppPrefs are added.
            manager.getInstance().getDeviceIdProvider().prepare();
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().readMmkvValue());
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().readMmkvText());
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().readMmkvString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(jsonParam, FeatureFlags2.isVerboseMode()), listener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithParams(Response.Listener<JSONObject> listener,
                                           Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags2.isVerboseMode());
        // Same body as requestWithCode without its two extra fields: the wrapped device info built
        // with false.
        JSONObject jsonParam = DeviceInfoCollector.getDeviceInfoWrapped(context, false);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(jsonParam, FeatureFlags2.isVerboseMode()), listener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithExtra(String extra, Response.Listener<JSONObject> listener,
                                          Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags2.isVerboseMode());
        // extra is added as one field on top of the full device info. With org.json, putting a
        // null value removes the key, so a null extra leaves that field out.
        JSONObject jsonParam = DeviceInfoCollector.getDeviceInfoFull(context);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(jsonParam, FeatureFlags2.isVerboseMode()), listener, errorListener);
        request.setPrefixEnabled(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    /**
     * The value returned here is passed to every buildSignedParams call in this class.
     */
    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
