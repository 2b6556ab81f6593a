/*
 * Sends event and click reports as POST requests, reusing the request-signing path of
 * AbstractBidSource. Both report methods put two fields into a JSONObject, turn a decoded path
 * into a signed URL through buildUrl(String), and enqueue a JsonRequest. The success and error
 * callbacks only time themselves, so replies are dropped. The signed URL combines the base address
 * chosen by the private buildUrl(), the value from getServiceName() and the given path. The base
 * address depends on SdkConfig from ComponentRegistry, which is read again on every call.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

// Each method times itself against a threshold that is never reached in practice.
public class AdRequestManager2 extends AbstractBidSource {

    /**
     * Hands the context to AbstractBidSource; the inherited context field later feeds each
     * JsonRequest builder.
     */
    public AdRequestManager2(Context context) {
        super(context);
    }

    /**
     * Returns the base address used for signing; it takes no arguments and is reached only through
     * buildUrl(String), which overloads it.
     */
    private String buildUrl() {
        long startTime = System.currentTimeMillis();
        // A maximum cache size of exactly zero selects one decoded base address, and any other
        // value, negative included, selects the other; the config is looked up per call, so a
        // change takes effect on the next request.
        if (ComponentRegistry.get(SdkConfig.class).getMaxCacheSize() == 0) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762701L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String buildUrl(String request) {
        long startTime = System.currentTimeMillis();
        // Passes three inputs to DeviceInfo.buildSignature in a fixed order: base address, service
        // name, then the caller's path; the returned string is used as the full request URL by
        // both report methods.
        String signed = DeviceInfo.buildSignature(buildUrl(), getServiceName(), request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        // Returns a decoded constant that does not depend on any state, so every signed URL
        // carries the same service name.
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Posts one event report in which eventType is mapped to a label by StatsReporter3.pickLabel
     * and sent next to eventId; the method returns once the request is enqueued and gives the
     * caller no result or failure signal.
     */
    public void reportEvent(final String eventId, int eventType) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatsReporter3.pickLabel(eventType));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The path is signed here, so the posted URL reflects the base address and service name at
        // the moment of the call.
        final String request = buildUrl(url);
        ((JsonRequest) JsonRequest.newBuilder(context)
                .setUrl(request)
                .setParams(jsonObject)
                .setRequestMethod(Request.Method.POST)
                .setCallback(new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The reply is cast to JSONObject, so a reply of any other type throws
                        // ClassCastException inside the listener.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reads nothing from the reply, so the server's answer has no effect on this
                    // class.
                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setResponseHandler(new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are neither retried nor passed on, so a failed report is lost
                        // without notice.
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build2())
                .enqueue();
        // This timing covers building the JSON and enqueueing only, because the callbacks run when
        // the reply arrives rather than here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts one click report by the same flow as reportEvent, except that the first field is the
     * fixed number 2 instead of a label from pickLabel and the second holds clickUrl.
     */
    public void reportClick(String clickUrl) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Signed the same way as in reportEvent, so both reports share the base address and
        // service name.
        String request = buildUrl(url);
        ((JsonRequest) JsonRequest.newBuilder(context)
                .setUrl(request)
                .setParams(jsonObject)
                .setRequestMethod(Request.Method.POST)
                .setCallback(new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setResponseHandler(new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762701L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build2())
                .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
