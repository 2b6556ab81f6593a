/*
 * Callback contract with separate methods for an Account result, a UserInfo and a raw WeChat SDK
 * BaseResp.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

public interface WxLoginCallback {
   void onAuthResult(Account account);

   void onUserInfo(UserInfo userInfo);

   void onResp(BaseResp resp);
}
