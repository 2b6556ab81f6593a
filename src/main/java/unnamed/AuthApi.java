package unnamed;

import android.app.Activity;

/**
 * 支付宝支付服务（由 ComponentRegistry 提供）：调起支付宝支付，保存应用内支付的凭证。
 */
public interface AuthApi extends ApiEventHandler {

    /**
     * 保存用户的应用内支付凭证。
     */
    void save(String userId, String data);

    /**
     * 用服务端签好的订单参数调起支付宝支付。
     */
    void pay(Activity activity, String orderInfo, String orderId, PayListener listener);
}
