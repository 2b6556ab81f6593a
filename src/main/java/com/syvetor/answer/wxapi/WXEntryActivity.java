/*
 * Receives WeChat SDK callbacks. handleIntent parses the launching intent and calls back into this
 * activity. onResp passes each response to the ApiCallback found in ComponentRegistry, which App
 * registers as WxServiceImpl.
 */
package com.syvetor.answer.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApiCallback;
import unnamed.ComponentRegistry;

/**
 * 微信回调页（微信按“包名.wxapi.WXEntryActivity”打开）：把授权、消息等结果交给微信服务（ApiCallback）后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // If the lookup gives null, the response is dropped, but the page still closes.
        ApiCallback service = ComponentRegistry.get(ApiCallback.class);
        if (service != null) {
            service.onResponse(resp.getType(), resp);
        }
        finish();
    }
}
