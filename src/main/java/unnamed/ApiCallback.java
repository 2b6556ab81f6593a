/*
 * Declares callbacks for registering with an ad position id, sending and handling requests through
 * a WxLoginCallback, receiving SDK BaseResp responses, and reporting errors with an Account.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface ApiCallback extends ApiEventHandler
{
	void onError(int errorCode, Account account);

	void register(Context context, String weixinAdpositionId, AdEventListener2 weixinSdkAdapter);

	void sendRequest(Context context, int accountId, WxLoginCallback callback);

	void onResponse(int weixinAdpositionId, BaseResp resp);

	void handleRequest(WxLoginCallback callback);
}
