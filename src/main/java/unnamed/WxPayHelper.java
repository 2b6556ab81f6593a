/*
 * Connects WeChat Open SDK payments to the app. startWxPay stores the caller's callback in the ISS
 * singleton and sends a PayReq built from the order. If WeChat is too old or the send fails, it
 * reports code 3 through that callback at once and clears it. parseResp turns a BaseResp into a
 * (code, message) pair: 0 success, 1 cancel, 2 common error, 3 anything else. postResult publishes
 * a code and message as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    /**
     * Delivered to subscribers registered on EventBus.getDefault().
     */
    public static void postResult(int resultCode, String msg) {
        PayResultEvent event = new PayResultEvent();
        event.code = resultCode;
        event.message = msg;
        EventBus.getDefault().post(event);
    }

    public static Pair<Integer, String> parseResp(BaseResp resp) {
        // Code 3 is kept for responses that are not payments and for unlisted error codes. For
        // example, ERR_SENT_FAILED gives 3 with the response's errStr.
        int result = 3;
        String resultStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = 0;
                    resultStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = 1;
                    resultStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = 2;
                    resultStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // The response text is used only when it is non-empty. Otherwise a fixed
                    // message is used.
                    resultStr = resp.errStr;
                    if (TextUtils.isEmpty(resultStr)) {
                        resultStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(result, resultStr);
    }

    public static void startWxPay(Activity activity, PayOrderInfo payOrderInfo, ISS.Callback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payOrderInfo.appId, false);
        // The callback is stored before the checks so that both failure paths can read it back
        // through getCallback.
        ISS.getInstance().setCallback(callback);
        // An installed WeChat whose supported API level is below the pay level goes to the else
        // branch without sending anything.
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            PayReq request = new PayReq();
            request.appId = payOrderInfo.appId;
            request.partnerId = payOrderInfo.partnerId;
            request.prepayId = payOrderInfo.prepayId;
            request.packageValue = payOrderInfo.packageValue;
            request.nonceStr = payOrderInfo.nonceStr;
            request.timeStamp = payOrderInfo.timeStamp;
            request.sign = payOrderInfo.sign;
            // A true result leaves the callback registered, while false reports 3 and clears it so
            // it is not reused.
            if (!api.sendReq(request)) {
                ISS.getInstance().getCallback().onResult(Pair.create(3,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                ISS.getInstance().setCallback(null);
            }
        } else {
            ISS.getInstance().getCallback().onResult(Pair.create(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            ISS.getInstance().setCallback(null);
            // The toast is shown after the callback has been told and cleared.
            ToastHelper.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

}
