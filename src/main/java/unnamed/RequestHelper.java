/*
 * Builds and queues Volley JSON requests whose body is wrapped request data plus a signed
 * device-info string. A caller gets a RequestBuilder2 from createBuilder or create, sets the URL,
 * method, params or JSON array, listeners and retry settings, and calls build, which copies
 * everything into a RequestHelper. sendPlain or sendEncrypted then runs buildBody for the identify
 * string, buildParams for the wrapped payload and buildRequest for the Volley request, and adds
 * that request to the shared queue. Responses and errors pass through handleSuccess or
 * handleError, which log the exchange before calling the caller's listeners. loadCachedResponse
 * reads the same queue's cache for this request's last stored reply.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings, copied from a builder; the fields are public and mutable, so
 * anything changed after build() affects later buildRequest, sendPlain and sendEncrypted calls.
 */
public class RequestHelper {

    /**
     * Never null after build(), which replaces a null value with an empty object; it is wrapped as
     * the payload only when jsonArray is null or empty.
     */
    public JSONObject params;
    /**
     * Takes precedence over params in buildParams when it holds at least one element.
     */
    public JSONArray jsonArray;

    /**
     * Used both as the request target and as the cache key in loadCachedResponse, so the two must
     * agree for cached lookups to hit.
     */
    @NonNull
    public String baseUrl;


    public Response.Listener<JSONObject> successListener;          // 回调监听

    public Response.ErrorListener errorListener;

    /**
     * Needed by buildBody to collect device info; a context that cannot supply it makes every send
     * fail there.
     */
    public Context context;
    /**
     * Must be non-null before sending; createBuilder fills it from RequestQueueManager, while
     * create stores whatever queue it receives.
     */
    public RequestQueue requestQueue;
    public DefaultRetryPolicy retryPolicy;
    /**
     * A Volley Request.Method constant; besides choosing the HTTP verb it decides the cache key
     * format used by loadCachedResponse.
     */
    public int method;
    /**
     * Passed unchanged into JsonRequest.ResponseRequest; it is separate from retryPolicy, which
     * Volley applies itself.
     */
    public int retryCount;


    /**
     * Tag shared by every verbose log line in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Despite its name, requestUrl receives the identify string that buildRequest captured in its
     * lambda, not a URL; params logged here are the unwrapped field, not the payload actually
     * sent.
     */
    private void handleSuccess(String requestUrl, JSONObject response) {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener set, the response is logged and then dropped.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mirrors handleSuccess for failures: logs the same request details plus the error message,
     * and requestUrl again carries the identify string.
     */
    private void handleError(String requestUrl, VolleyError error) {
        final long startTime = System.currentTimeMillis();
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, the failure is only logged, and the caller gets no signal.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Copies each builder field through its static accessor; only build() applies the empty-params
     * default and the null-URL check, so calling this constructor directly with a builder from
     * create skips both.
     */
    public RequestHelper(RequestBuilder2 builder) {
        this.params = RequestBuilder2.getParams(builder);
        this.jsonArray = RequestBuilder2.getJsonArray(builder);
        this.baseUrl = RequestBuilder2.getUrl(builder);
        // getSuccessListener returns a raw Listener, so this assignment is unchecked; the builder
        // only accepts Listener<JSONObject>, which keeps the type consistent in practice.
        this.successListener = RequestBuilder2.getSuccessListener(builder);
        this.errorListener = RequestBuilder2.getErrorListener(builder);
        this.context = RequestBuilder2.getContext(builder);
        this.retryPolicy = RequestBuilder2.getRetryPolicy(builder);
        this.requestQueue = RequestBuilder2.getRequestQueue(builder);
        this.method = RequestBuilder2.getMethod(builder);
        this.retryCount = RequestBuilder2.getRetryCount(builder);

    }

    /**
     * Collects request settings through chainable setters; the outer class reads the private
     * fields through the static getters below.
     */
    public static class RequestBuilder2 {


        private Response.ErrorListener errorListener;

        public static Response.ErrorListener getErrorListener(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final Response.ErrorListener target = builder.errorListener;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private DefaultRetryPolicy retryPolicy;

        public static DefaultRetryPolicy getRetryPolicy(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final DefaultRetryPolicy target = builder.retryPolicy;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private Context context;

        public static Context getContext(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final Context target = builder.context;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private RequestQueue requestQueue;

        public static RequestQueue getRequestQueue(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final RequestQueue target = builder.requestQueue;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private Response.Listener<JSONObject> successListener;

        public static Response.Listener getSuccessListener(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final Response.Listener target = builder.successListener;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private JSONArray jsonArray;

        public static JSONArray getJsonArray(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final JSONArray target = builder.jsonArray;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private int retryCount;

        public static int getRetryCount(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final int target = builder.retryCount;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private int method;

        public static int getMethod(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final int target = builder.method;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private JSONObject params;

        public static JSONObject getParams(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final JSONObject target = builder.params;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }

        private String url;

        /**
         * Pairs a new builder with the given queue; POST and a retry count of 0 come from the
         * private constructor.
         */
        public static RequestBuilder2 create(Context context, RequestQueue requestQueue) {
            final long startTime = System.currentTimeMillis();
            final RequestBuilder2 builder2 = new RequestBuilder2(context);
            builder2.requestQueue = requestQueue;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder2;
        }

        public static String getUrl(RequestBuilder2 builder) {
            final long startTime = System.currentTimeMillis();
            final String target = builder.url;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }


        /**
         * A non-empty array set here makes buildParams ignore params for the payload, though
         * build() still fills an empty params object.
         */
        public RequestBuilder2 setJsonArray(JSONArray jsonArray) {
            final long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Leaving this unset makes buildRequest apply its own default policy.
         */
        public RequestBuilder2 setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            final long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setParams(JSONObject params) {
            final long startTime = System.currentTimeMillis();
            this.params = params;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private, so builders come only from create or createBuilder; context has no setter and
         * is fixed here.
         */
        private RequestBuilder2(Context context) {
            this.method = Request.Method.POST;  // 默认POST
            this.retryCount = 0;
            this.context = context;
        }

        public RequestBuilder2 setUrl(String url) {
            final long startTime = System.currentTimeMillis();
            this.url = url;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setErrorListener(Response.ErrorListener errorListener) {
            final long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> listener) {
            final long startTime = System.currentTimeMillis();
            this.successListener = listener;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Expects a Request.Method constant; no check is made, so an unknown value goes straight
         * into the Volley request.
         */
        public RequestBuilder2 setMethod(int method) {
            final long startTime = System.currentTimeMillis();
            this.method = method;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2 setRetryCount(int count) {
            final long startTime = System.currentTimeMillis();
            this.retryCount = count;
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sole place that validates: a missing URL throws IllegalArgumentException and no helper
         * is created.
         */
        public RequestHelper build() {
            final long startTime = System.currentTimeMillis();
            // Guarantees params is non-null so buildParams and the log lines always have an object
            // to use, e.g. a builder given only a URL still yields an empty JSON payload.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                final IllegalArgumentException target = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252763109L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw target;
            }
            final RequestHelper target = new RequestHelper(this);
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252763109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }
    }

    /**
     * Default entry point: uses the secondary queue from RequestQueueManager for this context, so
     * helpers built this way share that queue and its cache.
     */
    public static RequestBuilder2 createBuilder(Context context) {
        final long startTime = System.currentTimeMillis();
        RequestQueue queue = RequestQueueManager.getSecondaryQueue(context);
        final RequestBuilder2 target = RequestBuilder2.create(context, queue);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Creates the request with the given wrapped params and routes Volley callbacks through
     * handleSuccess and handleError, capturing identify so both handlers log it; the request is
     * returned, not queued.
     */
    public Request<?> buildRequest(String identify, JSONObject params) {
        final long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new JsonRequest.ResponseRequest(method, baseUrl, params, identify, false, response -> handleSuccess(identify, response), error -> handleError(identify, error), retryCount);
        // 未设置时使用默认重试策略
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy with a 10000 ms timeout, one retry and multiplier 1, so
            // the timeout grows from 10 s to 20 s for the single retry.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        // Logs whichever source the caller set; this follows a non-null array even when it is
        // empty, while buildParams would then fall back to params.
        if (jsonArray != null) {
            DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + identify);
        DebugLogger.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Sends the request with the device info passed through Convert.encode; any JSONException from
     * building the body is printed and nothing is queued, and no listener is called.
     */
    public final void sendPlain() {
        final long startTime = System.currentTimeMillis();
        try {
            String identify = buildBody(false);
            JSONObject wrapParams = buildParams();
            Request<?> request = buildRequest(identify, wrapParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            // Swallowed here, so callers see neither an exception nor an error callback for a body
            // that could not be built.
            e.printStackTrace();
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the identify string: device info for the context, stamped with the current time,
     * passed through Convert (encrypt when encryptMode is true, encode otherwise), with that
     * result stored back into the same object before signing and serializing.
     */
    public String buildBody(boolean encryptMode) throws JSONException {
        final long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfo.buildDeviceInfo(context);

        // The timestamp goes in before Convert runs, so it is part of the converted body as well
        // as the final object.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String body = encryptMode ?
                Convert.encrypt(deviceInfo) :
                Convert.encode(deviceInfo);
        // Adds the converted output to the same object that was converted, so the serialized
        // string carries both the raw fields and their converted form.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        // Signing comes after both additions and before toString, so the serialized result
        // reflects whatever SignatureHelper.sign does to the object.
        SignatureHelper.sign(deviceInfo);
        String identify = deviceInfo.toString();

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identify;
    }

    /**
     * Same flow as sendPlain but passes true to buildBody, so the device info goes through
     * Convert.encrypt; JSON failures are again printed and the request is not queued.
     */
    public final void sendEncrypted() {
        final long startTime = System.currentTimeMillis();
        try {
            String identify = buildBody(true);
            JSONObject wrapParams = buildParams();
            Request<?> request = buildRequest(identify, wrapParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the payload source and wraps it through DeviceInfo; returns the wrapped object that
     * buildRequest sends, leaving params and jsonArray untouched.
     */
    public JSONObject buildParams() {
        final long startTime = System.currentTimeMillis();
        JSONObject temp;
        // An empty array counts as unset: with jsonArray of length 0, params is wrapped instead.
        if (jsonArray != null && jsonArray.length() > 0) {
            temp = DeviceInfo.wrapArray(jsonArray);
        } else {
            temp = DeviceInfo.wrapInJson(params);
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252763109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 请求队列缓存中这个请求上次的应答（缓存键同 Volley：GET 为地址，其他方法为 "方法-地址"），没有时为 null。
     */
    public JSONObject loadCachedResponse() {
        // Looks up the key directly in the queue's cache without checking expiry, so a stale entry
        // is still returned; with method POST and baseUrl "u", the key is "1-u".
        Cache.Entry entry = requestQueue.getCache().get(method == Request.Method.GET ? baseUrl : method + "-" + baseUrl);
        if (entry == null) {
            return null;
        }
        try {
            // Cached bytes that are not a JSON object are reported as null, the same as a missing
            // entry.
            return new JSONObject(new String(entry.data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
