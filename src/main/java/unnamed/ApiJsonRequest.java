/*
 * Builds Volley JSON requests that log each call and its result, and routes successful responses
 * to up to two caller listeners. A Builder collects the method, URL, body, retry policy and error
 * listener into a RequestBuilder2. It keeps the response and cache listeners itself, and build
 * hands all of these to the constructor. buildRequest creates a TimedJsonRequest whose success and
 * error callbacks go through handleSuccess and handleError, which log the request details before
 * calling the inherited successListener or errorListener. The success listener set in the
 * constructor passes the stored cached response to the cache listener first and then the network
 * response to the response listener, so loadCachedResponse must run before a response arrives or
 * the cache listener receives null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON variant of RequestHelper: method, baseUrl, params, jsonArray, retryPolicy, retryCount,
 * successListener and errorListener are not declared here and come from the superclass, while this
 * class adds the two listeners and the cache slot below.
 */
public final class ApiJsonRequest extends RequestHelper {
    /**
     * Receives the parsed network response on every success; when it is null that delivery is
     * skipped.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Receives cachedResponse on every success, always before responseListener; a null listener
     * skips that step.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Written only by loadCachedResponse; it stays null until that runs, and that null is then
     * what the cache listener receives.
     */
    private JSONObject cachedResponse;

    public ApiJsonRequest(Builder builder) {
        // The superclass is configured from the builder's RequestBuilder2, which carries every
        // builder setting except the response and cache listeners.
        super(Builder.getRequestHelper(builder));
        responseListener = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);
        // Replaces the inherited successListener that handleSuccess calls after logging; without
        // this assignment neither caller listener would be reached.
        successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Calculate elapsed time
                long startTime = System.currentTimeMillis();
                // deliverResponseを呼び出す
                deliverResponse(response);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706252763175L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Hands the cached response to the cache listener, then the new response to the response listener
            public void deliverResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Cache delivery comes first, so a caller sees the stored copy before the fresh
                // one, and the outer instance's fields are read through the static accessors via
                // ApiJsonRequest.this.
                if (getCacheListener(ApiJsonRequest.this) != null) {
                    getCacheListener(ApiJsonRequest.this).onResponse(getCachedResponse(ApiJsonRequest.this));
                }
                if (getResponseListener(ApiJsonRequest.this) != null) {
                    getResponseListener(ApiJsonRequest.this).onResponse(response);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706252763175L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
    }

    /**
     * Returns the request's cache listener as a raw Response.Listener so deliverResponse can call
     * onResponse on it with a JSONObject.
     */
    public static Response.Listener getCacheListener(ApiJsonRequest apiRequest) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = apiRequest.cacheListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns whatever loadCachedResponse last stored, or null if it never ran for this request.
     */
    public static JSONObject getCachedResponse(ApiJsonRequest request) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = request.cachedResponse;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Called from the success callback made in buildRequest, where apiName is that method's url
     * argument. It writes a block of verbose log lines with the method, base URL, stored params,
     * api name and response body, then forwards the response to successListener. A null params or
     * response is logged as an empty string, so logging cannot throw on it.
     */
    private void handleSuccess(String apiName, JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // successListener is normally the listener set in the constructor, so this call is where
        // the cache and response listeners are reached.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for responseListener, used by deliverResponse in the constructor's listener.
     */
    public static Response.Listener getResponseListener(ApiJsonRequest request) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = request.responseListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Failure counterpart of handleSuccess: it logs the same request details plus the error
     * message, then hands the error to errorListener. A null error logs as an empty string and is
     * still forwarded.
     */
    private void handleError(String apiName, VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, a failure is only logged and no caller code runs.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> buildRequest(String url, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture url, so the log lines of each request name its own endpoint;
        // retryCount is passed through from the superclass unchanged.
        Request<JSONObject> request = new TimedJsonRequest(method, baseUrl, params,
                url,
                response -> handleSuccess(url, response),
                error -> handleError(url, error),
                retryCount
        );
        // A policy set through Builder.setRetryPolicy wins; otherwise the request gets a 30 000 ms
        // timeout (30 * 1000), zero retries and a backoff multiplier of 1, so a timed-out call
        // fails once without being repeated.
        if (retryPolicy != null)
            request.setRetryPolicy(retryPolicy);
        else {
            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));
        }
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + baseUrl);
        // The body that is logged is the stored jsonArray when one is set, otherwise the stored
        // params field, printed as an empty string when both are null.
        if (jsonArray != null)
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        else
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This method does not add the request to any queue; it only returns it configured.
        return request;
    }

    // Keeps the loaded response so that the cache listener can receive it later
    @Override
    public JSONObject loadCachedResponse() {
        long startTime = System.currentTimeMillis();
        // The chained assignment stores the superclass result in cachedResponse and returns that
        // same object, so a null result also clears any earlier cached value.
        JSONObject jsonObject = cachedResponse = super.loadCachedResponse();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252763176L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Settings meant for RequestHelper go straight into the RequestBuilder2 made from the Context,
     * while the response and cache listeners live only here until build copies them. Every setter
     * returns this, so calls chain, for example new
     * Builder(context).setUrl(u).setResponseListener(l).build().
     */
    public static class Builder {
        private final RequestBuilder2 requestHelper;
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;

        public Builder(Context context) {
            // Created once per Builder and final, so every setter below writes into the same
            // instance that the ApiJsonRequest constructor later passes to its superclass.
            this.requestHelper = RequestHelper.createBuilder(context);
        }

        /**
         * Read once by the ApiJsonRequest constructor to copy the pending cache listener.
         */
        public static Response.Listener getCacheListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> cacheListener = builder.cacheListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheListener;
        }

        /**
         * Supplies the constructor with the RequestBuilder2 that it passes to super.
         */
        public static RequestBuilder2 getRequestHelper(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestBuilder2 requestHelper = builder.requestHelper;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestHelper;
        }

        /**
         * Read once by the ApiJsonRequest constructor to copy the pending response listener.
         */
        public static Response.Listener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> responseListener = builder.responseListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseListener;
        }

        /**
         * A policy set here replaces the 30-second, no-retry default that buildRequest applies
         * otherwise.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setRetryPolicy(retryPolicy);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When a JSONArray is present, buildRequest logs it in place of the params object.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setJsonArray(jsonArray);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Held on this Builder rather than in RequestBuilder2 and copied into a final field when
         * build runs, so calling this after build leaves an already built request unchanged.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setJsonObject(JSONObject jsonObject) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setParams(jsonObject);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setUrl(url);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call constructs a new ApiJsonRequest from the current settings, and requests built
         * from one Builder are all constructed from the same RequestBuilder2 object.
         */
        public ApiJsonRequest build() {
            long startTime = System.currentTimeMillis();
            ApiJsonRequest apiJsonRequest = new ApiJsonRequest(this);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiJsonRequest;
        }

        /**
         * Goes into RequestBuilder2 rather than onto this Builder, unlike the response and cache
         * listeners.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setErrorListener(errorListener);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The cache listener runs on every successful response, right before the response
         * listener, with the value loadCachedResponse last stored, or null if it never ran.
         */
        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in RequestBuilder2, as is every setter here except setResponseListener and
         * setCacheListener.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setMethod(method);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            this.requestHelper.setMethod(timeoutMs);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252763176L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
