/*
 * Payment service client: each public method packs its arguments into a JSON object and posts it
 * to a path through one shared helper, and the server's reply or error goes straight to the Volley
 * listeners the caller passes.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购的服务端接口：会员信息、订单、兑换码、下单、应用内支付凭证与订单状态。
 */
public class PurchaseRepository extends AbstractBidSource {

    public PurchaseRepository(Application application) {
        super(application);
    }

    @Override
    public String getServiceName() {
        return "api/pay/";
    }

    public void queryVipInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("vipInfo", new JSONObject(), listener, errorListener);
    }

    /** 订单列表；userId 为 null 时查全部订单。 */
    public void queryOrders(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Because params uses putOpt, a null userId leaves the body empty instead of sending a
        // null field.
        post("orders", params("userId", userId), listener, errorListener);
    }

    public void queryUserOrders(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends exactly the same request as queryOrders.
        post("orders", params("userId", userId), listener, errorListener);
    }

    public void redeemCode(String redeemCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("redeem", params("code", redeemCode), listener, errorListener);
    }

    /**
     * 下单。
     *
     * @param payType 1 微信，2 支付宝
     */
    public void createOrder(String userId, String productId, int amount, int payType, String remark,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = params("userId", userId);
        try {
            // A null productId or remark is not sent as a field, because JSONObject.put with a
            // null value drops the key.
            params.put("productId", productId).put("amount", amount).put("payType", payType).put("remark", remark);
        } catch (JSONException ignored) {
            // 键都不为空，不会出错
        }
        post("createOrder", params, listener, errorListener);
    }

    /** 取应用内支付的凭证。 */
    public void fetchToken(String userId, String productId, int payType,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = params("userId", userId);
        try {
            params.put("productId", productId).put("payType", payType);
        } catch (JSONException ignored) {
            // 键都不为空，不会出错
        }
        post("appPayToken", params, listener, errorListener);
    }

    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("orderStatus", params("orderId", orderId), listener, errorListener);
    }

    private static JSONObject params(String key, Object value) {
        JSONObject params = new JSONObject();
        try {
            // putOpt does nothing when the value is null, so callers get an empty object in that
            // case.
            params.putOpt(key, value);
        } catch (JSONException ignored) {
            // 键不为空，不会出错
        }
        return params;
    }

    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // A new request is built and sent with sendPlain on each call; nothing is cached or
        // retried here.
        newRequest().setUrl(buildUrl(path)).setParams(params).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }
}
