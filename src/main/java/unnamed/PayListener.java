/*
 * Callback for a payment outcome: one success path and one error path with a code.
 */
package unnamed;

/**
 * 支付（支付宝）结果的回调。
 */
public interface PayListener {

    void onError(int errorCode, String errorMessage);

    void onSuccess();
}
