/*
 * Singleton request client on AbstractBidSource under the service path "api/app/". Both public
 * calls send an empty JSON object to a path under that service, built by buildUrl. Each delivers
 * the JSON reply or the error to the given Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 应用配置的服务端接口：应用设置与当前用户的应用配置。
 */
public class NetworkClient extends AbstractBidSource {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NetworkClient instance;

    private NetworkClient() {
        // Takes the application from AppUtils3, so getInstance needs no Context.
        super(AppUtils3.getApplication());
    }

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return "api/app/";
    }

    /** 取应用设置。 */
    public void requestJsonWithHandler(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("settings", listener, errorListener);
    }

    /** 取当前用户的应用配置。 */
    public void requestJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("userConfig", listener, errorListener);
    }

    private void post(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The parameters are always an empty JSONObject; only the path differs between calls.
        newRequest().setUrl(buildUrl(path)).setParams(new JSONObject()).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
