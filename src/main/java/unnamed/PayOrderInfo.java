/*
 * Plain holder for the order fields the server returns for a payment call; all are public, mutable
 * strings.
 */
package unnamed;

/**
 * 微信支付的下单参数（服务端下单后返回）。
 */
public class PayOrderInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
