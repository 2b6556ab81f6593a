/*
 * Builds Volley requests from settings collected by a chained builder, then queues them. The
 * builder holds a context, a queue, a URL, success and error listeners, a retry policy, the method
 * (POST by default), a retry count, a cache flag, and either a JSON object or a JSON array of
 * parameters. A subclass's build2 creates the concrete request, whose constructor copies those
 * settings. On enqueue, a signed body made from device info and server time is paired with the
 * wrapped parameters. The subclass's createRequest turns the pair into a Volley Request, and that
 * request is added to the queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type, bounded by itself so that a builder and its request stay paired.
 * U is the response type passed to callback.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds a Volley DefaultRetryPolicy (timeout and retry settings), not a listener. The Volley
     * ErrorListener is stored in responseHandler.
     */
    public DefaultRetryPolicy errorHandler;
    public Response.Listener<U> callback;
    public Response.ErrorListener responseHandler;
    @NonNull
    public String url;
    public JSONObject jsonParams;
    public JSONArray jsonArray;
    public int requestMethod;
    public Context context;
    public RequestQueue requestQueue;
    public int retryCount;
    public boolean shouldCache;

    /**
     * Copies all eleven builder fields, so later setter calls on the builder do not change this
     * request. JSON objects, listeners and the queue are shared by reference, not cloned.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.jsonParams = builder.params;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.callback = builder.callback;
        this.responseHandler = builder.responseHandler;
        this.context = builder.context;
        this.errorHandler = builder.errorHandler;
        this.requestQueue = builder.requestQueue;
        this.requestMethod = builder.requestMethod;
        this.retryCount = builder.retryCount;
        this.shouldCache = builder.shouldCache;
    }


    /**
     * Defaults are POST, caching on, retry count 0, and everything else null until a setter runs.
     * Subclasses implement build2 to produce the matching request type.
     */
    public abstract static class Builder<T extends ApiRequest<T, U>, U> {

        public Context context;
        public String url;
        public Response.Listener<U> callback;
        public JSONObject params;
        public JSONArray jsonArray;
        public RequestQueue requestQueue;
        public DefaultRetryPolicy errorHandler;
        public Response.ErrorListener responseHandler;
        public int requestMethod = Request.Method.POST;
        public int retryCount;
        public boolean shouldCache;

        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.requestQueue = queue;
            this.shouldCache = true;
        }

        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            // Each setter stores its value and returns this for chaining. The timing around it
            // prints the elapsed milliseconds only when they exceed the fixed threshold.
            long currentTimeMillis = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = params;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setResponseHandler(Response.ErrorListener responseHandler) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responseHandler = responseHandler;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shouldCache = shouldCache;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setCallback(Response.Listener<U> callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorHandler(DefaultRetryPolicy errorHandler) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorHandler = errorHandler;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRequestMethod(int requestMethod) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMethod = requestMethod;

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252763106L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Implemented by subclasses to create the concrete request from the collected settings.
         */
        public abstract T build2();

    }

    /**
     * Turns the signed body string and the wrapped parameters into a Volley Request. enqueue adds
     * whatever this returns to requestQueue.
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject requestParams);

    /**
     * Device info first gets the server time. The whole object is then encrypted when z is true,
     * or encoded otherwise, and that string is stored back into the same object. The conversion
     * runs before its own entry is added, so it covers only device info and time. Signing runs
     * last, after both entries are present.
     */
    public String buildRequestBody(boolean z) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfo.buildDeviceInfo(this.context);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());

        String converted = z ? Convert.encrypt(buildDeviceInfo) : Convert.encode(buildDeviceInfo);
        buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
        SignatureHelper.sign(buildDeviceInfo);
        String result = buildDeviceInfo.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763107L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Final, so subclasses cannot reorder building and queuing. The body is always built with z =
     * false, the encode path. A JSONException while building the body is printed, and nothing is
     * created or queued.
     */
    public final void enqueue() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Request<?> createRequest = (createRequest(buildRequestBody(false), getRequestParams()));
            requestQueue.add(createRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763107L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The array is wrapped only when it is non-null and has at least one element. An empty array
     * (length 0) falls through to wrapping jsonParams, which stays null if setParams was never
     * called.
     */
    public JSONObject getRequestParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject wrapArray = (jsonArray != null && jsonArray.length() > 0) ? DeviceInfo.wrapArray(jsonArray) : DeviceInfo.wrapInJson(jsonParams);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252763107L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapArray;
    }


}
