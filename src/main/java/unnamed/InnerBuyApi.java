/*
 * In-app purchase service contract. It covers product and order queries, payment URLs, user
 * binding, and starting, checking and consuming purchases. Most async calls report through a
 * Callback3 on success and an ErrorCallback2 on failure. queryCommodities has only a success
 * callback, and bindUser and getUserId return directly.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购服务（由 ComponentRegistry 提供，InnerBuyServiceImpl 实现）：FunctionInnerBuy 的功能以服务的名字对外提供。
 */
public interface InnerBuyApi extends ApiEventHandler {

    void queryCommodities(Callback3<FunctionInnerBuy.VipInfo> callback);

    /**
     * commodityType must be one of FunctionInnerBuy.CommodityType's values.
     */
    void queryOrders(@FunctionInnerBuy.CommodityType String commodityType, Callback3<JSONArray> callback, ErrorCallback2 error);

    void requestPayUrl(String orderNo, Callback3<String> successCallback, ErrorCallback2 errorCallback);

    void bindUser(String userId);

    String getUserId();

    void queryPurchaseRecords(Callback3<JSONArray> callback, ErrorCallback2 error);

    /**
     * Unlike checkPurchase and consume, this needs an Activity and a request code along with the
     * product.
     */
    void startPurchase(Activity activity, int requestCode, FunctionInnerBuy.PayProduct params,
                       Callback3<FunctionInnerBuy.PayResult> successCallback, ErrorCallback2 errorCallback);

    void checkPurchase(FunctionInnerBuy.PayProduct params, Callback3<FunctionInnerBuy.PayResult> successCallback,
                       ErrorCallback2 errorCallback);

    void consume(FunctionInnerBuy.PayProduct params, Callback3<FunctionInnerBuy.PayResult> callback, ErrorCallback2 errorCallback);

    void queryOrderStatus(String orderId, Callback3<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback2 errorCallback);

    void queryUnfinishedOrders(Callback3<JSONArray> success, ErrorCallback2 errorCallback);
}
