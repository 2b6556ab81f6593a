/*
 * Posts a JSON request through JsonRequest to a URL that buildUrl forms from a decoded path, and
 * reports the result to the given Volley listeners. getServiceName returns a decoded string and
 * getHost returns DeviceInfo.getApiKey(), overriding the AbstractBidSource values.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestClient extends AbstractBidSource {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762924L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String userAgent = DeviceInfo.getApiKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762924L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * 发送json请求。
     */
    public void postJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body is an empty JSONObject; no fields are ever put into it.
            JSONObject requestBody = new JSONObject();
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setParams(requestBody)
                    .setCallback(successListener)
                    .setResponseHandler(errorListener)
                    .setRequestMethod(Request.Method.POST)
                    .setErrorHandler(new DefaultRetryPolicy(30000, 1, 1.0f))
                    .build2();
            request.enqueue();
        } catch (Exception e) {
            DebugLogger.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762924L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
