/*
 * User-service client: each method posts a JSON body to a path and returns the reply through the
 * caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 用户信息的服务端接口：取/刷新用户信息、授权登录、绑定。
 */
public class RequestClient extends AbstractBidSource {

    public RequestClient(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "api/user/";
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("info", new JSONObject(), listener, errorListener);
    }

    /**
     * Same as fetchUserInfo, with an empty body too, but on the refresh path.
     */
    public void refresh(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("info/refresh", new JSONObject(), listener, errorListener);
    }

    /**
     * 用第三方授权结果登录，换取用户信息。
     */
    public void login(String secret, String code, String authCode, String region,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // putOpt drops null values, so any missing credential part is simply left out of the
            // body.
            params.putOpt("secret", secret).putOpt("code", code).putOpt("authCode", authCode).putOpt("region", region);
        } catch (JSONException ignored) {
            // 键都不为空，不会出错
        }
        post("login", params, listener, errorListener);
    }

    /**
     * 以表单提交绑定请求。
     */
    public void postForm(Map<String, String> form, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        // The map's entries become JSON fields through the JSONObject map constructor and go
        // through the same post helper as the other calls.
        post("bind", new JSONObject(form), listener, errorListener);
    }

    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // Builds a fresh request on each call and sends it with sendPlain.
        newRequest().setUrl(buildUrl(path)).setParams(params).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
