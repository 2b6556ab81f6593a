/*
 * Turns the order-creation response of a network request into a started payment. It stores the
 * expiry, decodes pay_info into a key and hands the key to one of two payment components, chosen
 * by payType. Each component gets a callback that holds this handler, so the final outcome reaches
 * errorCallback or successCallback and is reported through purchaseManager.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

public class PayResponseHandler implements Response.Listener {

    public final PurchaseManager purchaseManager;
    public final ErrorCallback2 errorCallback;
    public final int payType;
    public final Callback3 successCallback;
    public final Activity activity;

    public PayResponseHandler(PurchaseManager purchaseManager, ErrorCallback2 errorCallback, int payType, Callback3 successCallback, Activity activity) {
        this.purchaseManager = purchaseManager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    /**
     * The cast assumes the request delivers a JSONObject; any other type throws ClassCastException
     * here.
     */
    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // A missing body fails at once with code -1, and nothing is stored or started.
        if (json == null) {
            errorCallback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762925L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The opt getters return an empty string or 0 for missing keys, so absent fields go on
        // without an exception.
        String orderId = json.optString("order_id");
        String encodedKey = json.optString("pay_info");
        long expireTime = json.optLong("expire_time");
        // The expiry is saved before decoding, so it is stored even if the decode or dispatch
        // below fails.
        PurchaseManager.saveExpireTime(purchaseManager, expireTime);
        try {
            String key = Base64Coder.decrypt(encodedKey);
            // Type 1 registers with ApiCallback using the Application, and type 2 pays through
            // AuthApi with the Activity. For any other payType, no payment starts and neither
            // callback fires.
            if (payType == 1) {
                ComponentRegistry.get(ApiCallback.class).register(PurchaseManager.getApplication(purchaseManager), key, new PayTimedCallback(this, orderId));
            } else if (payType == 2) {
                ComponentRegistry.get(AuthApi.class).pay(activity, key, orderId, new PayCallback(this, orderId));
            }
        }
        catch (Exception e) {
            // Covers exceptions from the decode and from either dispatch call, and reports both as
            // code -1.
            AdEventLogger.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onFailure(new ServerErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
