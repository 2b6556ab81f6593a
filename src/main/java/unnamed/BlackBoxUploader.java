/*
 * Client for the device service that posts the blackBox value to api/device/blackBox and reports
 * the result or failure through the given listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把同盾 blackBox 上报给服务端。
 */
public class BlackBoxUploader extends AbstractBidSource {

    public BlackBoxUploader(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "api/device/";
    }

    public void upload(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // putOpt leaves the key out when blackBox is null, so the request is sent with an
            // empty body.
            params.putOpt("blackBox", blackBox);
        } catch (JSONException ignored) {
            // 键不为空，不会出错
        }
        newRequest().setUrl(buildUrl("blackBox")).setParams(params).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
