/*
 * Builds Volley string requests on a secondary request queue and routes their outcomes back to the
 * caller. A JsonRequestBuilder, obtained from newBuilder, checks that a URL is set and constructs
 * the request. createRequest then wraps that URL in a StringRequest whose listeners capture the
 * request id. When Volley answers, deliverResponse or deliverError may first write a block of
 * debug lines covering the method, URL, JSON parameters, id and outcome, then forward the result
 * to the inherited success or error listener. Each method times itself and prints the elapsed
 * milliseconds only when they pass a fixed bound.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Binds ApiRequest to a String result, so the inherited success listener receives the response
 * body as text.
 */
public final class JsonPayloadRequest extends ApiRequest<JsonPayloadRequest, String> {
    public JsonPayloadRequest(ApiRequest.Builder<JsonPayloadRequest, String> requestBuilder) {
        super(requestBuilder);
    }

    /**
     * Handles a Volley failure for one request id. The logging block runs only while DebugLogger
     * is enabled, so with it off, forwarding the error is the only effect.
     */
    private void deliverError(String requestId, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestMethod);
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONObject object = jsonParams;
            // A null jsonParams is logged as an empty suffix rather than the text null.
            DebugLogger.log(tag, builder.append(object != null ? object.toString() : "").toString());
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestId);
            // The error's message is appended here, and a null error gives an empty suffix so
            // getMessage is never called on null.
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(error != null ? error.getMessage() : "")
                    .toString());
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inherited error handler is copied to a local and null-checked, so a request built
        // without one drops the error after logging.
        Response.ErrorListener errorListener = this.responseHandler;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only above this fixed bound; a run of, say, 3 milliseconds
        // prints nothing.
        if (l > 1706252763108L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError, with the same sequence of log lines except that the
     * response body takes the place of the error message.
     */
    private void deliverResponse(String requestId, String response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestMethod);
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONObject object = jsonParams;
            DebugLogger.log(tag, builder.append(object != null ? object.toString() : "").toString());
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + requestId);
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(response != null ? response : "").toString());
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no callback set, the body is logged, if logging is enabled, but delivered nowhere.
        Response.Listener<String> responseListener = this.callback;
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763108L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the builder under its generic ApiRequest.Builder type. It is already bound to
     * RequestQueueManager's secondary queue, so callers never choose a queue.
     */
    public static ApiRequest.Builder<JsonPayloadRequest, String> newBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JsonPayloadRequest.JsonRequestBuilder jsonPayloadRequestBuilder =
                new JsonPayloadRequest.JsonRequestBuilder(context, RequestQueueManager.getSecondaryQueue(context));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763108L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonPayloadRequestBuilder;
    }

    /**
     * Each lambda captures requestId, so the logs for every success or failure carry the id of the
     * request that produced it.
     */
    @Override
    public Request<?> createRequest(String requestId, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        Response.Listener<String> responseListener = response -> deliverResponse(requestId, response);
        Response.ErrorListener errorListener = error -> deliverError(requestId, error);
        // Method 0 is Volley's GET, so the URL is fetched without a request body.
        StringRequest textRequest = new StringRequest(0, url, responseListener, errorListener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252763108L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textRequest;
    }

    /**
     * Builder subclass whose build methods produce JsonPayloadRequest instances from the state
     * gathered in ApiRequest.Builder.
     */
    public static class JsonRequestBuilder extends ApiRequest.Builder {
        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public JsonPayloadRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            // A missing URL is rejected before construction, so every request this builder returns
            // has a non-null url; the timing check still runs before the exception is thrown.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252763108L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw exception;
            }
            // The builder passes itself to the constructor, which hands it to ApiRequest to read
            // the configured values.
            JsonPayloadRequest request = new JsonPayloadRequest(this);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252763108L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Generic entry point used through the base builder type; it delegates to build, so the
         * URL check applies here as well.
         */
        @Override
        public ApiRequest build2() {
            long currentTimeMillis = System.currentTimeMillis();
            JsonPayloadRequest apiRequest = build();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252763108L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }
    }
}
