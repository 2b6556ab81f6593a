/*
 * Sends requests through one shared OkHttp client, putting a signed device-info JSON in a header
 * and encrypting the body after wrapping it under "data". Responses are decrypted and parsed as
 * JSON. A "code" of 0 hands the "data" object to a Volley-style success listener. A non-zero code,
 * a missing body, a decrypt or parse failure, or a network failure reaches the error listener as a
 * VolleyError instead. Each listener call runs, after its logging step, inside a task given to
 * TaskExecutor. The verbose logging writes anything only when DebugLogger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method traces its own duration; the threshold lies far beyond any real duration.
 */
public class OkHttpHelper {

    /**
     * Built on the first getHttpClient call and reused for every later request, so all calls share
     * one connection pool and configuration.
     */
    private static OkHttpClient httpClient;

    /**
     * Tag used for every DebugLogger line written by the two details methods.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns the shared client, building it on first use with a 30-second connect timeout, the
     * event-listener factory from TimingEventListener.get(), and retry on connection failure.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Public entry point the success and server-error tasks use; the actual output comes from
     * logResponseDetails.
     */
    public static void logResponse(Call call, String deviceInfoJson,
                                   JSONObject body, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        logResponseDetails(call, deviceInfoJson, body, responseJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point the failure tasks use; the actual output comes from logErrorDetails.
     */
    public static void logError(Call call, String deviceInfoJson,
                                JSONObject body, Exception e) {
        long startTime = System.currentTimeMillis();
        logErrorDetails(call, deviceInfoJson, body, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request method and URL from the call's request, the plain body before wrapping and
     * encryption (empty text when null), the device-info header JSON, and the decrypted response
     * JSON.
     */
    private static void logResponseDetails(@NonNull Call call, String deviceInfoJson,
                                 JSONObject body, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfoJson);
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson);
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued; results arrive later through the listeners. If the
     * listener needed for an outcome is null, that outcome is dropped, including its log lines,
     * since logging runs inside the same task.
     */
    public static void postJson(Context context, String url, final JSONObject body,
                                final com.android.volley.Response.Listener<JSONObject> listener,
                                final com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject infoJson = DeviceInfo.buildDeviceInfo(context);
        try {
            // The timestamp goes in before signing so the signature covers it, and the signature
            // is added afterwards so it is not part of its own input. If a put throws, the
            // JSONException is swallowed and the header is sent with whatever fields were already
            // added.
            infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            String signKey = Convert.sign(infoJson);
            infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signKey);
        } catch (JSONException ignore) {
        }

        // Serialized once, so the header and the logs use the exact same text.
        final String deviceInfoJson = infoJson.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters, which OkHttp's plain
        // add method would reject with an exception.
        builder.addUnsafeNonAscii("Device-Info", deviceInfoJson);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url).headers(builder.build());
        // With a null body, post is never called, so the request keeps OkHttp's default GET
        // method.
        if (body != null) {
            // The server receives {"data": body}, encrypted as a whole. For body {"a":1}, the text
            // "{\"data\":{\"a\":1}}" is what Convert.encrypt receives.
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("data", body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Convert.encrypt(requestBody.toString())));
        }
        final Request request = requestBuilder.build();
        OkHttpHelper.getHttpClient().newCall(request).enqueue(new Callback() {
            // A network-level IOException reaches the listener as a VolleyError with the message
            // only; the exception itself goes to logError.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long startTime = System.currentTimeMillis();
                if (errorListener != null) {
                    TaskExecutor.execute(() -> {
                        long taskStartTime = System.currentTimeMillis();
                        OkHttpHelper.logError(call, deviceInfoJson, body, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStartTime;
                        if (taskElapsed > 1706252763116L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long startTime = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and closes it. Any exception from
                        // decryption or JSON parsing is caught below and becomes a ParseError.
                        JSONObject responseJson = new JSONObject(Convert.decrypt(responseBody.string()));
                        // optInt gives 0 when "code" is missing or not numeric, so
                        // {"data":{"x":1}} with no code counts as success.
                        int code = responseJson.optInt("code");
                        if (code == 0) {
                            if (listener != null) {
                                TaskExecutor.execute(() -> {
                                    long taskStartTime = System.currentTimeMillis();
                                    OkHttpHelper.logResponse(call, deviceInfoJson, body, responseJson);
                                    // optJSONObject returns null when "data" is missing or not an
                                    // object, so the listener can receive null even on success.
                                    listener.onResponse(responseJson.optJSONObject("data"));
                                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                                    if (taskElapsed > 1706252763116L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty message when "msg" is absent. For
                            // {"code":5,"msg":"bad"}, the error listener gets a YGServerError with
                            // code 5 and message "bad".
                            String msg = responseJson.optString("msg");
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(msg);
                            if (errorListener != null) {
                                TaskExecutor.execute(() -> {
                                    long taskStartTime = System.currentTimeMillis();
                                    OkHttpHelper.logResponse(call, deviceInfoJson, body, responseJson);
                                    errorListener.onErrorResponse(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                                    if (taskElapsed > 1706252763116L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // The NullPointerException is only created, never thrown. Copying its
                        // stack trace makes the ParseError point at this spot.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError err = new ParseError(e);
                        err.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            TaskExecutor.execute(() -> {
                                long taskStartTime = System.currentTimeMillis();
                                OkHttpHelper.logError(call, deviceInfoJson, body, e);
                                errorListener.onErrorResponse(err);
                                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                                if (taskElapsed > 1706252763116L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only in debug mode; the error listener is
                    // notified either way.
                    if (DebugLogger.isEnabled()) e.printStackTrace();
                    VolleyError err = new ParseError(e);
                    err.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        TaskExecutor.execute(() -> {
                            long taskStartTime = System.currentTimeMillis();
                            OkHttpHelper.logError(call, deviceInfoJson, body, e);
                            errorListener.onErrorResponse(err);
                            long taskElapsed = System.currentTimeMillis() - taskStartTime;
                            if (taskElapsed > 1706252763116L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logResponseDetails, except the last data line is the exception message
     * instead of the response JSON.
     */
    private static void logErrorDetails(@NonNull Call call, String deviceInfoJson,
                                        JSONObject body, Exception e) {
        long startTime = System.currentTimeMillis();
        if (DebugLogger.isEnabled()) {
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logVerbose(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Request request = call.request();
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfoJson);
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            DebugLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
