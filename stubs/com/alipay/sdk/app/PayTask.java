package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served, and no Alipay app is here to pay in): every pay
 * answers as cancelled by the user, resultStatus "6001", with an empty result, so an order stays unpaid. Only the
 * members the app calls.
 */
public class PayTask {

    /** Alipay's result status for a pay the user cancelled. */
    private static final String STATUS_USER_CANCEL = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCEL);
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
