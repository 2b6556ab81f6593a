/*
 * Keeps one shared ad bid source and sends ad requests through it. request builds a signed URL
 * from the service name, takes the full device info object, adds the ad id, page and count, wraps
 * it and posts it as JSON on the inherited request queue. The caller gets a handle for the queued
 * request, and the Volley listeners get the response or error.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class AdService extends AbstractBidSource {

    private static volatile AdService instance;

    private AdService() {
        super(AppUtils3.getApplication());
    }

    /**
     * Double-checked locking: the volatile field and the second read inside the lock make sure
     * only one instance is built, even when threads race on first use.
     */
    public static AdService getInstance() {
        AdService ref = instance;
        if (ref == null) {
            synchronized (AdService.class) {
                ref = instance;
                if (ref == null) {
                    ref = new AdService();
                    instance = ref;
                }
            }
        }
        return ref;
    }

    /**
     * Runs on the caller's thread and only queues the request; any exception from building the URL
     * or parameters is thrown before anything is added to the queue.
     */
    public RequestHandle request(String adId, String page, int count, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoCollector.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags2.isVerboseMode());
        JSONObject params = DeviceInfoCollector.getDeviceInfoFull(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        JsonPostRequest jsonPostRequest = new JsonPostRequest(url, DeviceInfoCollector.wrapWithCode(params, FeatureFlags2.isVerboseMode()), listener, errorListener);
        jsonPostRequest.setPrefixEnabled(true);
        requestQueue.add(jsonPostRequest);
        return RequestHandle.create(jsonPostRequest);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
