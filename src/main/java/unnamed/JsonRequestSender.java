/*
 * Sends JSON POST requests that combine full device info with caller-supplied parameters. One
 * shared instance holds a request queue taken from the application. sendRequest merges the
 * parameters, wraps the result, and hands the body to the API client.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequestSender {
    private static final JsonRequestSender INSTANCE = new JsonRequestSender();
    public RequestQueue requestQueue;
	public JsonRequestSender() {
		requestQueue= RequestQueueHolder.getSharedQueue(AppUtils3.getApplication());
	}
	
	
	
	public static JsonRequestSender getInstance() {
		return INSTANCE;
	}
	
	

    public Call sendRequest(String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject json = DeviceInfoCollector.getDeviceInfoFull(AppUtils3.getApplication());
        // A requestBody that cannot be parsed as a JSON object is ignored, and only the device
        // info is sent.
        try {
            // Merge the caller's parameters into the device info object
            JSONObject param=new JSONObject(requestBody);
            Iterator<String> params = param.keys();
            while (params.hasNext()) {
                String paramKey = params.next();
                // A caller key equal to a device-info key replaces the device value; for example,
                // {"a":1} over {"a":0} sends a=1.
                json.put(paramKey, param.get(paramKey));
            }
        }catch (Exception e){
        }
        json =DeviceInfoCollector.wrapWithCode(json, FeatureFlags2.isVerboseMode());
        return ApiClient.postCompressed(url, json,listener, errorListener);

    }
}
