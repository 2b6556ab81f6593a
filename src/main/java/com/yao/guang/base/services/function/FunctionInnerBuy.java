/*
 * Interface for in-app purchases: membership info, order queries, code redemption, payment and
 * order-status checks. Results come back through Callback3. Every method with a result except
 * queryVipInfo also takes an ErrorCallback2 for failures. PayProduct, which is immutable, is the
 * input to each of the three pay methods, while VipInfo, PayResult and OrderStatus carry results
 * back.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.Callback3;
import unnamed.ErrorCallback2;

/**
 * SDK 的内购功能：会员信息、订单、兑换码、下单支付（微信/支付宝/应用内）与订单状态。
 */
public interface FunctionInnerBuy {

    void queryVipInfo(Callback3<VipInfo> callback);

    /**
     * Takes an explicit user id, unlike queryUserOrders, which takes none.
     */
    void queryOrders(String userId, Callback3<JSONArray> callback, ErrorCallback2 failback);

    void redeem(String redeemCode, Callback3<String> callback, ErrorCallback2 failback);

    void setUserId(String userId);

    String getUserId();

    void queryUserOrders(Callback3<JSONArray> callback, ErrorCallback2 failback);

    void queryAllOrders(Callback3<JSONArray> callback, ErrorCallback2 failback);

    /**
     * @param weChatOrAliPay 1 微信（0 同 1），2 支付宝
     */
    void pay(Activity activity, int weChatOrAliPay, PayProduct product, Callback3<PayResult> callback, ErrorCallback2 failback);

    /**
     * Unlike pay, this takes neither an Activity nor a payment channel.
     */
    void payByApp(PayProduct product, Callback3<PayResult> callback, ErrorCallback2 failback);

    /**
     * Like payByApp, this takes no Activity argument.
     */
    void payOnTopActivity(PayProduct product, Callback3<PayResult> callback, ErrorCallback2 failback);

    void queryOrderStatus(String orderId, Callback3<OrderStatus> callback, ErrorCallback2 failback);

    /** 商品类型。 */
    @interface CommodityType {
    }

    /** 会员信息：到期时刻与所购商品。 */
    class VipInfo {
        /**
         * VipInfo has setters only and no getters for these two fields.
         */
        private long expireTime;
        private String productId;

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /** 要购买的商品：商品 id、金额与备注。 */
    class PayProduct {
        /**
         * All three fields are final, so a product cannot change after it is built.
         */
        private final String productId;
        private final int amount;
        private final String remark;

        public PayProduct(String productId, int amount, String remark) {
            this.productId = productId;
            this.amount = amount;
            this.remark = remark;
        }

        public String getProductId() {
            return productId;
        }

        public int getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }
    }

    /** 支付结果：订单号。 */
    class PayResult {
        /**
         * Has a setter only and no getter.
         */
        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** 订单状态（服务端返回，fastjson 解析）：订单号与支付状态（0 未支付）。 */
    class OrderStatus {
        /**
         * Public fields, so fastjson writes them directly.
         */
        public String orderId;
        public int status;
    }
}
