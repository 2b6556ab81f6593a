/*
 * Immutable pair of values; both fields are final and set only by the constructor.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权登录的结果：授权码与支付宝用户 id。
 */
public class AlipayAuthBean {

    public final String authCode;
    public final String userId;

    public AlipayAuthBean(String authCode, String userId) {
        this.authCode = authCode;
        this.userId = userId;
    }
}
