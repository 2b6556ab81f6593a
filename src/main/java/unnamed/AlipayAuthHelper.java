/*
 * Runs an Alipay account authorization for a login flow. It asks AlipayAuthService for auth info,
 * Base64-decodes the payload, decrypts it with PayloadCipher and hands the resulting string to the
 * Alipay SDK's AuthTask. It then maps the returned status and code onto the listener's success,
 * cancel or error callback. All of this runs inside the fetchAuthInfo success callback, so results
 * reach the listener when the fetch completes. Fetch failures and exceptions thrown while starting
 * the fetch also end in onError.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Alipay SDK resultStatus values checked in authenticate: 9000 is success, 6001 is user cancel
     * and 4000 is failure.
     */
    private static final String successStatus = "9000";
    private static final String cancelStatus = "6001";
    private static final String failStatus = "4000";
    private static final String authKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Result code that must accompany status 9000 before the auth code and user id are accepted.
     */
    private static final String successCode = "200";
    private static final String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Reports each outcome through the null-checked notify helpers below, so the listener may be
     * null.
     */
    public static void authenticate(
            Activity activity,
            LoginResultListener listener
    ) {
        try {
            AlipayAuthService.getInstance().fetchAuthInfo(response -> {
                // A missing "alipay" object ends the flow with an error before any SDK call is
                // made.
                JSONObject data = response.optJSONObject("alipay");
                if (data == null) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                String rawEncoded = data.optString("auth_info");
                data.optString("target_id");

                // An empty auth_info also stops the flow before decoding, since there would be
                // nothing to decrypt.
                if (TextUtils.isEmpty(rawEncoded)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The auth info string arrives Base64-encoded and encrypted
                byte[] decoded = PayloadCipher.decrypt(
                        Base64.decode(rawEncoded, Base64.DEFAULT)
                );
                String authString = new String(decoded, StandardCharsets.UTF_8);

                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authString, true);
                AlipayAuthResult authResult = new AlipayAuthResult(result, true);

                String resultStatus = authResult.getResultStatus();

                // Success needs both status 9000 and code 200. Status 9000 with any other code
                // falls through to the later checks, so 9000 with errorCode ends in the errorCode
                // branch.
                if (TextUtils.equals(resultStatus, successStatus) &&
                        TextUtils.equals(authResult.getResultCode(), successCode)) {

                    // Both the auth code and the user id must be non-empty to build the bean
                    // passed to onSuccess.
                    if (!TextUtils.isEmpty(authResult.getAuthCode()) &&
                            !TextUtils.isEmpty(authResult.getUserId())) {
                        AlipayAuthBean bean = new AlipayAuthBean(
                                authResult.getAuthCode(),
                                authResult.getUserId()
                        );
                        notifySuccess(listener, bean);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                    notifyCancel(listener);
                } else if (TextUtils.equals(resultStatus, failStatus)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getResultCode(), errorCode)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // Fetch failures forward the error's own message rather than a fixed text.
                notifyError(listener, error.getMessage());
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void notifySuccess(LoginResultListener listener, AlipayAuthBean bean) {
        if (listener != null) listener.onSuccess(bean);
    }

    private static void notifyError(LoginResultListener listener, String errorMsg) {
        if (listener != null) listener.onError(errorMsg);
    }

    private static void notifyCancel(LoginResultListener listener) {
        if (listener != null) listener.onCancel();
    }
}
