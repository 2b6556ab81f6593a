/*
 * Requests the user and switch configuration from a backup endpoint; sendStats builds a request to
 * the "user/backup" path under this source's service name and hands the reply straight to the
 * caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 用户/开关配置的备用接口：每日刷新与主接口失败时取配置。
 */
public class EventReporter3 extends AbstractBidSource {

    public EventReporter3(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "api/config/";
    }

    public void sendStats(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body is an empty JSON object, so the endpoint gets no parameters.
        newRequest().setUrl(buildUrl("user/backup")).setParams(new JSONObject()).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
