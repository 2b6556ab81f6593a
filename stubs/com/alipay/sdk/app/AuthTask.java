package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (the SDK is not served, and no Alipay app is here to authorise in): every
 * auth answers as cancelled by the user, resultStatus "6001", with an empty result. Only the members the app calls.
 */
public class AuthTask {

    /** Alipay's result status for an auth the user cancelled. */
    private static final String STATUS_USER_CANCEL = "6001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCEL);
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
