/*
 * Fetches and refreshes server-side values by key: execute and refresh each build a small org.json
 * body and hand it to post, which sends it to "value" or "value/refresh" with the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按键取远端值的服务端接口：取值与刷新。
 */
public class RequestExecutor extends AbstractBidSource {

    public RequestExecutor(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        // The trailing "/" sets this service name apart from RequestDispatcher's "abtest".
        return "api/config/";
    }

    public void execute(String identifier, String adPositionId, Response.Listener<JSONObject> listener,
                        Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // putOpt drops any entry whose value is null, so a null adPositionId sends only "key",
            // and a null identifier as well sends an empty body.
            params.putOpt("key", identifier).putOpt("positionId", adPositionId);
        } catch (JSONException ignored) {
            // 键都不为空，不会出错
        }
        post("value", params, listener, errorListener);
    }

    public void refresh(String identifier, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.putOpt("key", identifier);
        } catch (JSONException ignored) {
            // 键不为空，不会出错
        }
        post("value/refresh", params, listener, errorListener);
    }

    /**
     * Shared by both public methods; success and failure reach the caller only through the given
     * listeners.
     */
    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        newRequest().setUrl(buildUrl(path)).setParams(params).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
