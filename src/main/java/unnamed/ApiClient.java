/*
 * Sends JSON POST requests asynchronously through one shared OkHttp client and reports each
 * outcome to Volley-style success and error listeners. enqueuePost builds the request and can
 * encode the body with GZEncodeUtils. Its callback parses the reply and checks the "status" and
 * "errorcode" fields of the reply's "result" object. It then calls the success listener or passes
 * a CommonServerError to the error listener. The logging helpers do work only when FeatureFlags2
 * reports verbose mode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value of the reply's "status" field that, together with an "errorcode" of 0, marks a call as
     * successful.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Created lazily by getClient and then reused by every later request.
     */
    private static OkHttpClient httpClient;

    /**
     * Delegates to createServerError; within this class it receives the reply's "result" object,
     * the full reply text and the "status" value.
     */
    public static CommonServerError buildServerError(JSONObject json, String jsonString, int errorCode) {
        return createServerError(json, jsonString, errorCode);
    }

    public static void logResponse(Call call, JSONObject request, JSONObject response) {
        logResponseDetails(call, request, response);
    }

    /**
     * Builds its text only in verbose mode, labelling the call's HTTP method and URL, the request
     * parameters (empty text when null) and the response.
     */
    private static void logResponseDetails(@NonNull Call call, JSONObject request, JSONObject response) {
        if (FeatureFlags2.isVerboseMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request req = call.request();
            String api1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
            String api2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
            String param = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString());
            String api3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static void logFailure(Call call, JSONObject request, Exception e) {
        logFailureDetails(call, request, e);
    }

    /**
     * Builds the client on first use with a 10 second connect timeout and retry on connection
     * failure; every later call returns that same instance.
     */
    private static OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return httpClient;
    }

    /**
     * Verbose-mode counterpart of logResponseDetails that uses the exception's message in place of
     * the response.
     */
    private static void logFailureDetails(@NonNull Call call, JSONObject params, Exception e) {
        if (FeatureFlags2.isVerboseMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request req = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + req.url();
            String param = StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString());
            String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. Both listeners are invoked later on
     * OkHttp's callback thread, not on the caller's thread. Either listener may be null, and then
     * that outcome is only logged.
     */
    public static Call enqueuePost(boolean compress, String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {

        OkHttpClient client = getClient();

        Request.Builder request = new Request.Builder()
                .url(url);
        // With null params no body is attached, so the builder keeps its default GET method and
        // the request is not a POST.
        if (params != null) {
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

            RequestBody body = null;
            // When compress is true, the JSON text goes through GZEncodeUtils.aEn3. The same flag
            // later decides whether the reply may need decoding.
            if (compress) {
                body = RequestBody.create(GZEncodeUtils.aEn3(params.toString()), JSON);
            } else {
                body = RequestBody.create(params.toString(), JSON);
            }
            request.post(body);
        }

        Request req = request.build();

        Call call = client.newCall(req);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as a timeout or a refused connection land here. The
                // error carries the exception text as its response.
                logFailure(call, params, e);

                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                JSONObject obj = null;
                // errorCode holds the reply's "status" and succ holds its "errorcode"; both stay 0
                // if parsing fails.
                int errorCode = 0;
                int succ = 0;

                JSONObject result = null;
                CommonServerError serverError = null;
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        String json = body.string();
                        if (compress) {
                            // Plain JSON is used as is, anything else is decoded first
                            if (json.startsWith("{") && json.endsWith("}")) {
                                obj = new JSONObject(json);
                            } else {
                                // If the decoded text is not valid JSON, the raw text is parsed
                                // instead. If that also fails, or aDe3 throws anything else, the
                                // outer catch turns it into a server error.
                                try {
                                    String aDe3 = GZEncodeUtils.aDe3(json);
                                    obj = new JSONObject(aDe3);
                                } catch (JSONException e) {
                                    obj = new JSONObject(json);
                                }
                            }
                        } else {
                            obj = new JSONObject(json);
                        }

                        // A reply without a "result" object throws here, so it is reported as an
                        // error whose message is the whole parsed reply.
                        result = obj.getJSONObject("result");
                        errorCode = result.optInt("status");
                        succ = result.optInt("errorcode",
                                0);
                    } catch (Exception e) {
                        serverError = new CommonServerError();
                        if (obj != null) {
                            serverError.setMessage(obj.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }

                    if (serverError != null) {
                        logFailure(call, params, serverError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(serverError);
                        }
                    } else {
                        // For example, status 1 with errorcode 0 passes the whole reply to
                        // listener. Status 1 with errorcode 5, or a missing status that is read as
                        // 0, goes to the error listener instead.
                        if (errorCode == SUCCESS_CODE && succ == 0) {
                            logResponse(call, params, obj);
                            if (listener != null) {
                                listener.onResponse(obj);
                            }
                        } else {
                            logResponse(call, params, obj);
                            if (errorListener != null) {
                                // The error takes its fields from the "result" object and keeps
                                // the full reply text as its response.
                                CommonServerError res = buildServerError(result, obj.toString(), errorCode);
                                errorListener.onErrorResponse(res);
                            }
                        }
                    }

                } else {
                    // Reached only when the response has no body at all.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, params, error);

                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });

        return call;
    }

    /**
     * 使用gzip压缩post参数
     */
    public static Call postCompressed(String url, final JSONObject params,
                                      final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {

        return enqueuePost(true, url, params, listener, errorListener);

    }

    /**
     * Status comes from the caller's errorCode and the error code from "errorcode", read as 0 if
     * absent. The message comes from "msg", empty if absent, and the full reply text is stored as
     * the response.
     */
    private static CommonServerError createServerError(JSONObject error, String response, int errorCode) {

        int entryErrorCode = error.optInt("errorcode");
        String message = error.optString("msg");
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

        serverError.setStatus(errorCode);
        serverError.setErrorCode(entryErrorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);
        return serverError;
    }
}
