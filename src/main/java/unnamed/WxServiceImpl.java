/*
 * Connects the app to WeChat for pay and auth. register starts WeChat Pay for a parsed order;
 * sendRequest queues a callback by request type and sends only auth requests; onResponse takes
 * WeChat's answer. The ResponseDispatcher, built over both callback lists and primaryCallback,
 * picks the per-type dispatcher that gets raw responses and auth Accounts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信服务（由 ComponentRegistry 提供）：微信支付，微信授权请求，以及 WXEntryActivity 交回的微信结果的分发。
 * 结果按微信的请求类型交给 ResponseDispatcher：授权（1）通知所有等待的回调，消息（2）先通知主回调再通知等待的回调。
 */
public final class WxServiceImpl extends BaseAdManager implements ApiCallback {

    /** 授权请求的范围：取用户信息。 */
    private static final String AUTH_SCOPE = "snsapi_userinfo";

    /**
     * Callbacks for COMMAND_SENDMESSAGE_TO_WX requests; callbacks for every other type go to
     * broadcastListeners.
     */
    private final List<WxLoginCallback> chainListeners = new ArrayList<>();
    private final List<WxLoginCallback> broadcastListeners = new ArrayList<>();
    private final ForwardingListener primaryCallback = new ForwardingListener();
    private final ResponseDispatcher dispatcher = new ResponseDispatcher(chainListeners, broadcastListeners, primaryCallback);

    /**
     * 把授权结果交给该类型的分发器（授权成功而未取得用户信息时，先向服务端换取用户信息）。
     */
    @Override
    public void onError(int type, Account account) {
        // Both onResponse, for WeChat's real auth answer, and sendRequest, for a request that
        // could not be sent, route their Account through here.
        dispatcher.selectDispatcher(type).onAuthResult(account);
    }

    /**
     * 微信支付：payInfo 是服务端下单返回的支付参数（PayOrderInfo 的 JSON），在当前页面调起微信；
     * 支付成功回调 onAdLoaded，否则 onError（结果码与说明）。
     */
    @Override
    public void register(Context context, String payInfo, AdEventListener2 callback) {
        PayOrderInfo order = JSON.parseObject(payInfo, PayOrderInfo.class);
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // A missing order or activity fails with code -1 before WeChat is called.
        if (order == null || activity == null) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WxPayHelper.startWxPay(activity, order, result -> {
            // Code 0 alone counts as paid; any other code goes to onError with the pair's message.
            if (result.first == 0) {
                callback.onAdLoaded();
            } else {
                callback.onError(result.first, result.second);
            }
        });
    }

    /**
     * 登记等待该类型结果的回调；授权请求由这里发给微信，微信未安装或请求发不出时以失败的授权结果回调。
     */
    @Override
    public void sendRequest(Context context, int type, WxLoginCallback callback) {
        (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX ? chainListeners : broadcastListeners).add(callback);
        // The callback was queued for every type, but only an auth request is sent from here;
        // other types just wait for onResponse.
        if (type != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, true);
        SendAuth.Req request = new SendAuth.Req();
        request.scope = AUTH_SCOPE;
        // Short-circuits, so sendReq is skipped when WeChat is not installed; either failure
        // answers the queued auth callbacks with a local Account coded -1.
        if (!api.isWXAppInstalled() || !api.sendReq(request)) {
            Account account = new Account();
            account.setPort(-1);
            account.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(type, account);
        }
    }

    /**
     * WXEntryActivity 交回的微信结果：交给该类型的回调；授权结果再以 Account（结果码、说明、授权码、地区）分发。
     */
    @Override
    public void onResponse(int type, BaseResp resp) {
        dispatcher.selectDispatcher(type).onResp(resp);
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            Account account = new Account();
            // Auth data travels in Account fields: port holds errCode, host errStr, secret the
            // auth code and region the country.
            account.setPort(auth.errCode);
            account.setHost(auth.errStr);
            account.setSecret(auth.code);
            account.setRegion(auth.country);
            onError(type, account);
        }
    }

    /**
     * 设置主回调：消息类结果先交给它。
     */
    @Override
    public void handleRequest(WxLoginCallback callback) {
        primaryCallback.setDelegate(callback);
    }
}
