package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权登录的回调。
 */
public interface LoginResultListener {

    /** 授权成功，带回授权码与支付宝用户 id。 */
    void onSuccess(AlipayAuthBean bean);

    /** 用户取消。 */
    void onCancel();

    /** 失败。 */
    void onError(String message);
}
