/*
 * Receives WeChat pay results. handleIntent hands the response to onResp, which turns it into an
 * Integer and String pair. It gives that pair to the callback waiting in ISS, then posts it
 * through WxPayHelper.
 */
package com.syvetor.answer.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ISS;
import unnamed.WxPayHelper;

/**
 * 微信支付回调页（微信按“包名.wxapi.WXPayEntryActivity”打开）：把支付结果交给等待中的支付回调（ISS），
 * 并以 PayResultEvent 发出，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // 不处理微信发来的请求
    }

    @Override
    public void onResp(BaseResp resp) {
        Pair<Integer, String> result = WxPayHelper.parseResp(resp);
        ISS.Callback callback = ISS.getInstance().getCallback();
        if (callback != null) {
            // The callback is cleared before onResult runs, so it fires once, and a new callback
            // set inside onResult is not wiped.
            ISS.getInstance().setCallback(null);
            callback.onResult(result);
        }
        // The result is posted whether or not a callback was waiting.
        WxPayHelper.postResult(result.first, result.second);
        finish();
    }
}
