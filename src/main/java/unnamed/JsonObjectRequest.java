/*
 * A Volley request that decodes the response body with the charset from its headers, parses it as
 * one JSONObject and takes cache metadata from the same headers. The constructors differ only in
 * how they choose the method and the optional body, which is sent as the JSONObject's string form.
 * Decoding or JSON errors become a ParseError, which Volley hands to the error listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {

    public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        // A null jsonRequest means no body at all, not the text "null".
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    @Deprecated
    public JsonObjectRequest(String url, @Nullable JSONObject jsonRequest,
                             Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        // Chooses the method from the body: 0 (Volley's GET) when there is no JSON, otherwise 1
        // (POST).
        this(jsonRequest == null ? 0 : 1, url, jsonRequest,
                listener, errorListener);
    }

    public JsonObjectRequest(String url, Response.Listener<JSONObject> listener,
                             @Nullable Response.ErrorListener errorListener) {
        // Always a GET with no body.
        super(0, url, null, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(
                            response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // A top-level JSON array or plain text fails here with JSONException, because the body
            // must be a single object.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
