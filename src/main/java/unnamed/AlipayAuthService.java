/*
 * Lazily created singleton client for the account service. It asks the server for the signed
 * Alipay authorization parameter string at a URL built under the api/account/ service path.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 支付宝授权的服务端接口：取签好名、加密后下发的授权参数串。
 */
public class AlipayAuthService extends AbstractBidSource {

    private static volatile AlipayAuthService instance;

    private AlipayAuthService() {
        super(AppCore.getApplication());
    }

    public static AlipayAuthService getInstance() {
        if (instance == null) {
            synchronized (AlipayAuthService.class) {
                // Double-checked locking on the volatile field means concurrent first callers end
                // up sharing one instance.
                if (instance == null) {
                    instance = new AlipayAuthService();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return "api/account/";
    }

    /**
     * 取支付宝授权参数。
     */
    public void fetchAuthInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The request goes to alipay/authInfo under the service path, and the result or failure
        // comes back only through the two listeners.
        newRequest().setUrl(buildUrl("alipay/authInfo")).setSuccessListener(listener).setErrorListener(errorListener)
                .build().sendPlain();
    }
}
