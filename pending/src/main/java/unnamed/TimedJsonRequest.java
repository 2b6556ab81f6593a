package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends JsonRequest3 {
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String reqTag, ApiResponse.ResponseListener<JSONObject> listener, ApiResponse.ErrorListener errorListener) {
        super(method, url, jsonRequest, reqTag, listener, errorListener);
    }

    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String reqTag, ApiResponse.ResponseListener<JSONObject> listener, ApiResponse.ErrorListener errorListener, int object) {
        super(method, url, jsonRequest, reqTag, listener, errorListener, object);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        long start = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();

        headers.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long usedTime = System.currentTimeMillis() - start;
        if (usedTime > 1706252763113L) {

            System.out.println(usedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] bytes = FileUtils3.gzipCompress(super.getBody());
        long usedTime = System.currentTimeMillis() - start;
        if (usedTime > 1706252763113L) {
            System.out.println(usedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return bytes;
    }

}
