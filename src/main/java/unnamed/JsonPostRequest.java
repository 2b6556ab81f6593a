/*
 * Volley request that sends a JSON object as an encoded body and returns the decoded response
 * text, then sorts the result by the fields of its result object. parseNetworkResponse turns the
 * raw bytes into a string. deliverResponse parses that string and passes a success to the caller's
 * listener, which rebuilds a JSONObject. A non-OK status or a nonzero errorcode is sent straight
 * to the error listener as a CommonServerError. The overridden deliverError handles Volley's own
 * failures and a null response, replacing them with a CommonServerError whose response is a small
 * JSON object.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends JsonRequest<String> {
    private String requestUrl;
    private String requestBody;
    /**
     * When true, getUrl prefixes the server host from AppCore; otherwise it uses a different fixed
     * prefix.
     */
    private boolean prefixEnabled = true;
    private static final String KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int STATUS_OK = 1;

    /**
     * Reads the errorcode and msg fields of the result object, which give 0 and an empty string
     * when missing. It attaches the given status and raw response, and reports the error to the
     * tracker before returning it.
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject jsonObject, String responseRaw, int status){
        int errorCode = jsonObject.optInt("errorcode");
        String errorMessage = jsonObject.optString("msg");
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + jsonObject);
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);
        serverError.setResponse(responseRaw);
        EventTracker4.getInstance().trackServerError(requestUrl, requestBody, jsonObject);
        return serverError;
    }

    /**
     * Volley is given the encoded form of jsonRequest as the body, while requestBody keeps the
     * plain text for error reports. The wrapping listener parses the string back into a
     * JSONObject, and a parse failure goes straight to errorListener without passing through
     * deliverError.
     */
    public JsonPostRequest(int method, String url, JSONObject jsonRequest,
                           final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(listener != null){
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.requestUrl = url;
        this.requestBody = jsonRequest.toString();
        setRetryPolicy();
    }

    private void setRetryPolicy() {
        // A 10 second timeout with zero retries and no backoff, so a slow request fails once and
        // is not sent again.
        this.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        String baseUrl;
        // Volley calls this whenever it needs the URL, so setPrefixEnabled must be called before
        // the request is queued. The stored url is appended to the chosen base.
        if(this.prefixEnabled) {
            baseUrl = AppCore.getServerHost();
        } else {
            baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return baseUrl + super.getUrl();
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
                return;
            }
            JSONObject jsonResponse = new JSONObject(response);
            if (FeatureFlags2.isVerboseMode()) {
                String output = "\n" + String.format(StringDecoder.decode(new byte[]{},new byte[]{}
                ),requestUrl,requestBody, jsonResponse.toString());
            }
            // getJSONObject throws when result is missing, which ends in a ParseError. Success
            // needs status equal to STATUS_OK (1) and errorcode 0 or absent; status 1 with
            // errorcode 5 is an error.
            JSONObject obj = jsonResponse.getJSONObject("result");
            int status = obj.optInt("status");
            int errorcode = obj.optInt("errorcode",0);
            if (status != STATUS_OK || errorcode != 0) {
                // super.deliverError calls the error listener directly, not the override below, so
                // the server error keeps its fields.
                super.deliverError(buildServerError(requestUrl, requestBody, obj, response, status));
            } else {
                super.deliverResponse(response);
            }
            // Tracked after delivery for both outcomes.
            EventTracker4.getInstance().trackResponse(requestUrl, requestBody, obj);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The incoming error is replaced by a CommonServerError. Its response holds one entry set
        // to 1 and, when the HTTP body parses as JSON, that body as a second entry.
        JSONObject errorObj = new JSONObject();
        try {
            errorObj.put(StringDecoder.decode(new byte[]{},new byte[]{})
                    , 1);
        } catch (Exception ignore) {}
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorObj.put(StringDecoder.decode(new byte[]{},new byte[]{}
                        ), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignore) {}
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorObj.toString());
        super.deliverError(serverError);

        if (FeatureFlags2.isVerboseMode()) {
            String msg = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                    requestUrl, requestBody, error.toString());
            String output = "\n" + msg;
            EventTracker4.getInstance().trackError(requestUrl, msg);
        }
    }

    public JsonPostRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method -1 is Volley's combined GET-or-POST value, which sends POST when a body is
        // present.
        this(-1, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // the body is unzipped first, then decoded
            String jsonString = GZEncodeUtils.aDe3(FileUtils2.readGzipOrPlainText(response.data));
            return Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any read or decode failure becomes a ParseError, which Volley delivers through the
            // overridden deliverError.
            return Response.error(new ParseError(e));
        }
    }

    public void setPrefixEnabled(boolean prefixEnabled) {
        this.prefixEnabled = prefixEnabled;
    }



}
