/*
 * Builds a Volley JSON request whose body is sent gzip-compressed and labelled with a
 * Content-Encoding header. The constructors pass false and either SUCCESS_CODE or a caller-given
 * code to ResponseRequest. getHeaders and getBody each time their own work and print the elapsed
 * milliseconds with a decoded message when the time passes a fixed threshold.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends JsonRequest.ResponseRequest {
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String reqTag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, reqTag, false, listener, errorListener, JsonRequest.ResponseRequest.SUCCESS_CODE);
    }

    /**
     * The object argument takes the place of the SUCCESS_CODE that the first constructor passes.
     */
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String reqTag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int object) {
        super(method, url, jsonRequest, reqTag, false, listener, errorListener, object);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        long start = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();

        // Changes the map returned by super in place. The header announces gzip, so it must stay
        // in line with the compression done in getBody.
        headers.put("Content-Encoding", "gzip");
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
        // Compresses the body built by super with FileUtils3.gzipCompress, which is what the
        // Content-Encoding header declares.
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
