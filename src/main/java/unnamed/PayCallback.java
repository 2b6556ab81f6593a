/*
 * Relays the result of a payType 2 payment started by PayResponseHandler to that handler's
 * callbacks, then reports the order through PurchaseManager. Each outcome logs first, notifies the
 * caller's callback, and only then reports, so a callback that throws stops the report.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public class PayCallback implements PayListener {

    /**
     * Source of the caller's callbacks, the PurchaseManager and the payType used in reports.
     */
    public final PayResponseHandler handler;
    public final String orderId;

    public PayCallback(PayResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        AdEventLogger.logErrorCode(errorCode, errorMessage);
        // The SDK's own code and message reach the caller unchanged, and the same pair is
        // reported.
        handler.errorCallback.onFailure(new ServerErrorInfo(errorCode, errorMessage));
        PurchaseManager.reportPurchase(handler.purchaseManager, orderId, handler.payType, errorCode, errorMessage);
        // The elapsed time is printed only when it exceeds the fixed constant.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdEventLogger.logText(orderId);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        handler.successCallback.onSuccess(result);
        // A success is reported as status 200 with an empty message, beside the order id.
        PurchaseManager.reportPurchase(handler.purchaseManager, orderId, handler.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
