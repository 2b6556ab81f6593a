package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BaseRequest<JSONObject> {

    public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest,
                             ApiResponse.ResponseListener<JSONObject> listener, @Nullable ApiResponse.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    @Deprecated
    public JsonObjectRequest(String url, @Nullable JSONObject jsonRequest,
                             ApiResponse.ResponseListener<JSONObject> listener, @Nullable ApiResponse.ErrorListener errorListener) {
        this(jsonRequest == null ? 0 : 1, url, jsonRequest,
                listener, errorListener);
    }

    public JsonObjectRequest(String url, ApiResponse.ResponseListener<JSONObject> listener,
                             @Nullable ApiResponse.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    @Override
    public ApiResponse<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(
                            response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return ApiResponse.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return ApiResponse.error(new ParseError(e));
        } catch (JSONException je) {
            return ApiResponse.error(new ParseError(je));
        }
    }
}
