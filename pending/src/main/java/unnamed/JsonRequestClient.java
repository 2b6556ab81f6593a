package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestClient extends AbstractBidSource {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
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
    public String getUserAgent() {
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
    public void postJson(ApiResponse.ResponseListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setRequestBody(requestBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(30000, 1, 1.0f))
                    .build();
            request.enqueue();
        } catch (Exception e) {
            DebugLogger.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762924L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
