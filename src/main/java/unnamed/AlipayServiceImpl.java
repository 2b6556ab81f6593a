/*
 * Launches Alipay payment with a server-signed order and maps the outcome to the listener. It also
 * stores per-user data in the key-value store named yg_alipay.
 */
package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝服务（由 ComponentRegistry 提供）：用服务端签好的订单调起支付宝支付，保存用户的应用内支付凭证。
 */
public final class AlipayServiceImpl extends BaseAdManager implements AuthApi {

    private static final String storeName = "yg_alipay";
    private static final String successStatus = "9000";

    @Override
    public void save(String userId, String data) {
        // String.valueOf turns a null userId into the key "null" instead of failing.
        KeyValueStorage.getMmkv(storeName).encode(String.valueOf(userId), data);
    }

    /**
     * 支付宝的结果：9000 支付成功回调 onSuccess，其余（6001 用户取消、4000 失败等）以结果码与说明回调 onError。
     */
    @Override
    public void pay(Activity activity, String orderInfo, String orderId, PayListener listener) {
        // The Alipay result comes back from payV2 as a map, and this method handles it directly.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // String.valueOf turns a missing status into the text "null". That text fails the success
        // check and, being non-numeric, is reported as code -1.
        String status = String.valueOf(result.get("resultStatus"));
        if (successStatus.equals(status)) {
            listener.onSuccess();
        } else {
            // A non-numeric status becomes -1, and the memo text is passed along as the message.
            listener.onError(status.matches("\\d+") ? Integer.parseInt(status) : -1, result.get("memo"));
        }
    }
}
