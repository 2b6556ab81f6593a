/*
 * Serves the InnerBuyApi calls through a PurchaseManager. init runs the base init and then builds
 * the manager from the same Application. Every other method passes its arguments and callbacks on
 * unchanged to one manager method, so init must come first. Results arrive through the Callback3
 * and ErrorCallback2 objects, except getUserId, which returns the manager's value directly. Each
 * method also times its own body with System.currentTimeMillis and prints the span only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyServiceImpl extends BaseAdManager implements InnerBuyApi {
    /**
     * Null until init assigns it; the forwarding methods dereference it without a check, so a call
     * before init throws NullPointerException.
     */
    private PurchaseManager manager;

    @Override
    public void queryCommodities(Callback3<FunctionInnerBuy.VipInfo> callback) {

        long l1 = System.currentTimeMillis();

        // Delegates to queryVipInfo; the callback receives a VipInfo.
        manager.queryVipInfo(callback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryOrders(@FunctionInnerBuy.CommodityType String commodityType, Callback3<JSONArray> callback, ErrorCallback2 error) {

        long l1 = System.currentTimeMillis();

        // commodityType must be a value accepted by the CommodityType annotation; it goes to
        // queryOrders as given.
        manager.queryOrders(commodityType, callback, error);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestPayUrl(String orderNo, Callback3<String> successCallback,
                              ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // Delegates to redeem with the order number; the success callback receives whatever String
        // redeem delivers.
        manager.redeem(orderNo, successCallback, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void bindUser(String userId) {

        long l1 = System.currentTimeMillis();

        // Only stores the id on the manager; getUserId reads it back from there, so the two stay
        // in step.
        manager.setUserId(userId);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUserId() {

        long l1 = System.currentTimeMillis();

        String tempString = manager.getUserId();
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tempString;
    }

    @Override
    public void queryPurchaseRecords(Callback3<JSONArray> callback, ErrorCallback2 error) {

        long l1 = System.currentTimeMillis();

        // Delegates to queryUserOrders; records arrive as a JSONArray through the callback.
        manager.queryUserOrders(callback, error);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startPurchase(Activity activity, int requestCode,
                              FunctionInnerBuy.PayProduct params,
                              Callback3<FunctionInnerBuy.PayResult> successCallback,
                              ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // Activity and requestCode pass through to pay untouched; how they are used is decided
        // inside pay.
        manager.pay(activity, requestCode, params, successCallback, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void checkPurchase(FunctionInnerBuy.PayProduct params, Callback3<FunctionInnerBuy.PayResult> successCallback,
                              ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // Delegates to payByApp; no Activity is supplied here, unlike startPurchase.
        manager.payByApp(params, successCallback, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void init(Application application) {

        long l1 = System.currentTimeMillis();

        // The base init runs before the manager is built, so base setup is finished by the time
        // any purchase call can reach the manager.
        super.init(application);
        manager = new PurchaseManager(application);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void consume(FunctionInnerBuy.PayProduct params, Callback3<FunctionInnerBuy.PayResult> callback, ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // Delegates to payOnTopActivity, which receives only the product and the callbacks.
        manager.payOnTopActivity(params, callback, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryOrderStatus(String orderId, Callback3<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // The status arrives asynchronously as an OrderStatus through the success callback.
        manager.queryOrderStatus(orderId, successCallback, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryUnfinishedOrders(Callback3<JSONArray> success,
                                      ErrorCallback2 errorCallback) {

        long l1 = System.currentTimeMillis();

        // Delegates to queryAllOrders; its JSONArray result goes to the success callback.
        manager.queryAllOrders(success, errorCallback);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1706252762919L) System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
