/*
 * Sends Volley requests whose body is a protobuf message and turns the response bytes into a
 * message of a type the caller picks. createBuilder makes a builder that holds the response
 * prototype, an optional request message and a raw flag, and build3 turns it into a
 * ProtobufRequest. createRequest then wraps that state in a ProtobufNetworkRequest, whose
 * listeners pass results to handleResponse and handleError and from there to the inherited
 * callback and responseHandler. On the network side, parseNetworkResponse keeps the raw bytes and
 * deliverResponse decodes them. Raw mode decodes them straight into the prototype's type, and the
 * other mode first reads a NetProtobuf.Response envelope whose code picks between delivering the
 * data and raising a YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Connects the inherited ApiRequest state (requestMethod, url, callback, responseHandler, the
 * retry policy field) to a Volley request. The unchecked suppression covers the cast of the
 * builder's prototype to T and the raw Listener casts below.
 */
@SuppressWarnings("unchecked")
public class ProtobufRequest<T extends Message> extends ApiRequest<ProtobufRequest<T>, T> {

    /**
     * Default instance of the expected response type, used only through newBuilderForType when a
     * response is decoded.
     */
    private final T prototype;
    /**
     * Message serialised as the request body by getBody and printed in debug logs. When it is null
     * the request is sent with no body.
     */
    private final Message extraMessage;
    /**
     * When true, the response bytes are the target message itself; when false they are a
     * NetProtobuf.Response envelope that carries a code, a message and data.
     */
    private boolean rawMode;

    /**
     * Reads each builder field once, so builder changes after construction do not affect this
     * request. retryCount is an inherited counter reset to zero for every new request.
     */
    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.extraMessage = ProtobufRequestBuilder.getExtraMessage(builder);
        this.prototype = (T) ProtobufRequestBuilder.getMessagePrototype(builder);
        this.rawMode = ProtobufRequestBuilder.isEnabled(builder);
        this.retryCount = 0;
    }

    /**
     * Every builder made here uses RequestQueueManager's secondary queue. The prototype is set
     * through withMessagePrototype because setMessagePrototype is private. The caller then sets
     * the url and any extra message and calls build3 (or build2) to get a request.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> createBuilder(Context context, T messagePrototype) {
        long startTime = System.currentTimeMillis();
        ProtobufRequestBuilder<T> builder = ProtobufRequestBuilder.withMessagePrototype(
                new ProtobufRequestBuilder<T>(context, RequestQueueManager.getSecondaryQueue(context)),
                messagePrototype
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763118L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * The action string goes into the network request as headerValue, so it is sent as the
     * Device-Info header. The returned request is not queued here.
     */
    @Override
    public Request<?> createRequest(final String action, JSONObject jsonParam) {
        long startTime = System.currentTimeMillis();
        // Prepare a response listener that parse the response and delivers results.
        Response.Listener handler = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse(action, (Message) response);
            }
        };

        Response.ErrorListener errorHandler = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(action, error);
            }
        };

        // Prepare the actual request object.
        Request request = new ProtobufNetworkRequest<>(
                requestMethod,
                url,
                action,
                extraMessage,
                prototype,
                rawMode,
                handler,
                errorHandler);
        // The inherited errorHandler field holds a retry policy, not a listener. With the fallback
        // DefaultRetryPolicy(10000, 1, 1.0f), the first attempt times out at 10000 ms, a single
        // retry is allowed with a timeout of 10000 + 10000 × 1.0 = 20000 ms, and then the error is
        // delivered.
        DefaultRetryPolicy retryPolicy = this.errorHandler;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        // All request details are logged only when DebugLogger is enabled, so turning logging off
        // also skips the JsonFormat printing cost.
        if (DebugLogger.isEnabled()) {
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // An inherited jsonArray takes priority in the log. Otherwise the extra message is
            // printed as JSON, or an empty string when it is null.
            if (jsonArray != null) {
                DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (extraMessage != null ? new JsonFormat().printToString(extraMessage) : ""));
            }
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763118L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs when the network request delivers a decoded message. It logs the request context and
     * then passes the message unchanged to the inherited callback.
     */
    private void handleResponse(String action, Message response) {
        long startTime = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (extraMessage != null ? new JsonFormat().printToString(extraMessage) : ""));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
            // A null response, or one whose simple class name matches either of the two fixed
            // names, is logged as a fixed line instead of being printed with JsonFormat. This also
            // keeps printToString from being called on null.
            if (response == null
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no callback set, the decoded response is dropped without any notice.
        if (callback != null) {
            ((Response.Listener) callback).onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763118L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached for Volley failures and also for the ParseError and YGServerError raised in
     * parseResponse. The log shows an empty string when the error is null, and the error is then
     * passed on.
     */
    private void handleError(String action, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMethod);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (extraMessage != null ? new JsonFormat().printToString(extraMessage) : ""));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + action);
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A null responseHandler means errors are logged at most and otherwise ignored.
        if (responseHandler != null) {
            responseHandler.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763118L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builder for ProtobufRequest. params and url come from the inherited Builder. enabled
     * defaults to false, which means envelope mode, until enable() is called.
     */
    public static class ProtobufRequestBuilder<T extends Message>  extends Builder {

        private T messagePrototype;
        private Message extraMessage;
        private boolean enabled = false;

        private ProtobufRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Private, so outside code can set the prototype only through withMessagePrototype, which
         * createBuilder calls.
         */
        private ProtobufRequestBuilder<T> setMessagePrototype(T messagePrototype) {
            long startTime = System.currentTimeMillis();
            this.messagePrototype = messagePrototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any Message subtype as the request body. Calling it again replaces the previous
         * message, and passing null clears the body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setExtraMessage(M message) {
            long startTime = System.currentTimeMillis();
            this.extraMessage = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Turns on raw mode for the request this builder creates. No method turns it back off.
         */
        public ProtobufRequestBuilder<T> enable() {
            long startTime = System.currentTimeMillis();
            this.enabled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Static accessors take a raw builder so that the ProtobufRequest constructor can read the
         * builder's private state. They return plain Message, which is why the constructor casts.
         */
        public static Message getExtraMessage(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.extraMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static Message getMessagePrototype(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.messagePrototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isEnabled(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean enabled = builder.enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        /**
         * Static wrapper around the private setter. It returns the same builder instance it was
         * given.
         */
        public static ProtobufRequestBuilder withMessagePrototype(
                ProtobufRequestBuilder builder,
                Message messagePrototype) {
            long startTime = System.currentTimeMillis();
            ProtobufRequestBuilder result = builder.setMessagePrototype(messagePrototype);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Meets the base Builder contract by returning the typed request from build3 as an
         * ApiRequest.
         */
        @Override
        public ApiRequest build2() {
            long startTime = System.currentTimeMillis();
            ProtobufRequest<T> request = build3();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Fills in an empty JSONObject when params was never set, so later code always sees
         * non-null params. A null url throws IllegalArgumentException before any request exists,
         * but an empty url string passes this check.
         */
        public ProtobufRequest<T> build3() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
            // Built only after validation. The constructor copies the builder's current fields.
            ProtobufRequest<T> request = new ProtobufRequest<T>(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

    }

    /**
     * Request that sends a protobuf message as its body and parses the response
     * into a message of the given prototype's type.
     */
    public static class ProtobufNetworkRequest<T extends Message> extends Request<byte[]> {

        /**
         * Success listener. It gets the decoded message, not the raw bytes Volley delivers.
         */
        private final Response.Listener<T> mListener;
        private final T prototype;

        /**
         * Body source. It is the extraMessage of the owning ProtobufRequest.
         */
        private final MessageLite requestMessage;
        /**
         * Value sent as the Device-Info header. createRequest fills it with the action string.
         */
        private final String headerValue;
        private final boolean rawMode;

        /**
         * Held while mListener is copied into a local before the listener is invoked.
         */
        private final Object mLock = new Object();
        /**
         * Alias of Volley's GET method constant.
         */
        public static final int METHOD_GET = Request.Method.GET;

        /**
         * The error listener may be null and is handed to Volley's Request, which calls it for
         * transport failures and for errors raised through deliverError.
         */
        public ProtobufNetworkRequest(int method, String url,
                                      String headerValue, MessageLite requestMessage, T prototype,
                                      boolean rawMode,
                                      Response.Listener<T> listener,
                                      @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.headerValue = headerValue;
            this.requestMessage = requestMessage;
            this.mListener = listener;
            this.prototype = prototype;
            this.rawMode = rawMode;
        }

        /**
         * Volley calls this on its delivery thread with the bytes kept by parseNetworkResponse.
         * The protobuf decoding therefore happens here, and its failures are reported through
         * deliverError rather than as a failed Response.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * In raw mode the bytes are merged directly into the prototype's type. Otherwise the
         * envelope is parsed first. For example, code 0 with data delivers the decoded data, while
         * code 3 with msg "x" sends a YGServerError with error code 3 and message "x" to the error
         * listener. An InvalidProtocolBufferException from the envelope or from the data becomes a
         * ParseError.
         */
        public void parseResponse(byte[] responseBytes) {
            long startTime = System.currentTimeMillis();
            try {
                if (rawMode) {
                    // copyFrom copies the byte array into an immutable ByteString, which is then
                    // decoded by the same path used for the envelope's data.
                    deliverProtobuf(ByteString.copyFrom(responseBytes));
                } else {
                    NetProtobuf.Response protobuf = NetProtobuf.Response.parseFrom(responseBytes);
                    if (DebugLogger.isEnabled()) {
                        // Integer division by 1000 gives the data size in whole thousands of
                        // bytes. 7999 bytes gives 7, so the full envelope is logged as JSON, while
                        // 8000 bytes gives 8, so only that size figure is logged.
                        int responseDataLength = protobuf.getData().size() / 1000;
                        if (responseDataLength <= 7) {
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(protobuf));
                        } else {
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + responseDataLength
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 counts as success. Any other value, negative ones included,
                    // becomes a server error, and that envelope's data is not decoded.
                    if (protobuf.getCode() == 0) {
                        deliverProtobuf(protobuf.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(protobuf.getCode());
                        serverError.setMessage(protobuf.getMsg());

                        deliverError(serverError);
                    }
                }

            } catch (InvalidProtocolBufferException e) {
                if (DebugLogger.isEnabled()) {
                    e.printStackTrace();
                }

                // The ParseError wraps the protobuf exception and copies its stack trace, so logs
                // point at the decode failure rather than at this line.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);

            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a new message from the prototype's builder type and the given bytes. A decode
         * failure propagates to parseResponse. With no listener the bytes are never decoded, so a
         * malformed payload causes no error in that case.
         */
        private void deliverProtobuf(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (mListener != null) {
                Response.Listener listener;
                synchronized (mLock) {
                    listener = mListener;
                }
                listener.onResponse(prototype.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs on Volley's network thread and does no decoding. It passes the body bytes through
         * with cache headers from HttpHeaderParser, and any exception becomes a ParseError
         * response.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                byte[] details = response.data;
                result = Response.success(details, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorResult = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A non-empty headerValue returns a new map that holds only Device-Info, so Request's
         * default headers are replaced rather than merged. A null or empty value falls back to
         * super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(headerValue)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Device-Info", headerValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return params;
            }
            Map<String, String> params = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * Serialises requestMessage again on each call. A null message returns a null body, so
         * Volley sends no body.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite requestMessage = this.requestMessage;
            if (requestMessage != null) {
                byte[] body = requestMessage.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return body;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        /**
         * Replaces Volley's default content type with the string StringDecoder.decode produces for
         * its fixed arguments, computed again on each call.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763117L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

}
