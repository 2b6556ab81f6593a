/*
 * Client for the config service. It fetches user and switch configuration and fires error and
 * activation-count reports. Every call goes through one private helper that builds a request under
 * api/config/ and sends it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户/开关配置的服务端接口：取配置，上报错误与激活数。
 */
public class ApiRequester extends AbstractBidSource {

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "api/config/";
    }

    /** 取用户/开关配置。 */
    public void postRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends an empty JSON body; the config arrives only through the listeners.
        post("user", new JSONObject(), listener, errorListener);
    }

    /** 上报错误。 */
    public void uploadEvent(int errorCode, String errorMsg) {
        JSONObject params = new JSONObject();
        try {
            // putOpt leaves the msg key out when errorMsg is null, so a null message just produces
            // a body with only the code.
            params.put("code", errorCode).putOpt("msg", errorMsg);
        } catch (JSONException ignored) {
            // 键都不为空，不会出错
        }
        // Reports pass null listeners, so the caller sees neither the response nor a failure.
        post("error", params, null, null);
    }

    /** 上报激活数。 */
    public void uploadCount(int count) {
        JSONObject params = new JSONObject();
        try {
            params.put("count", count);
        } catch (JSONException ignored) {
            // 键不为空，不会出错
        }
        post("activate", params, null, null);
    }

    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // Each call builds a fresh request, with buildUrl appending the path to the service path,
        // for example error becomes api/config/error.
        newRequest().setUrl(buildUrl(path)).setParams(params).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
