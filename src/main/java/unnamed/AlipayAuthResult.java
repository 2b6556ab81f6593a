/*
 * Parses the map returned by Alipay authorization. The status comes straight from the map. The
 * result code, auth code and user id are picked out of the ampersand-joined key=value string
 * stored under "result". A field stays null when the map, the result string or its key is absent.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权（AuthTask.authV2）返回结果的解析：结果状态、结果码、授权码与支付宝用户 id。
 * 结果里的 result 是以 & 连接的 key=value 串。
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * @param rawResult      authV2 返回的结果
     * @param removeBrackets 是否去掉取值两端的引号与括号
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // A pair with no '=' (index -1) or with an empty key (index 0) is skipped. Only the
            // first '=' splits, so a value may itself contain '='.
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                // Strips any run of leading quotes or opening brackets and any run of trailing
                // quotes or closing brackets, so "{abc}" becomes abc.
                value = value.replaceAll("^[\"{(\\[]+|[\"})\\]]+$", "");
            }
            // Unknown keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
