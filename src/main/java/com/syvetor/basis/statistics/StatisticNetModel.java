/*
 * Sends a single statistic value to the server. The singleton's uploadValue builds a request whose
 * body is a JSON object with one key, value, and attaches the listeners to it. Replies reach those
 * listeners rather than the caller.
 */
package com.syvetor.basis.statistics;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppCore;
import unnamed.RequestHelper;

/**
 * 统计数值的上报接口：把数值发到服务器的统计数值路径。
 */
public final class StatisticNetModel {

    /** 服务路径，接在服务器地址之后。 */
    public static final String VALUE_PATH = "api/stat/value";

    private static final StatisticNetModel INSTANCE = new StatisticNetModel();

    private StatisticNetModel() {
    }

    public static StatisticNetModel getInstance() {
        return INSTANCE;
    }

    public void uploadValue(int value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws JSONException {
        // VALUE_PATH is appended to the host with no separator added.
        RequestHelper.createBuilder(AppCore.getApplication()).setUrl(AppCore.getServerHost() + VALUE_PATH)
                .setParams(new JSONObject().put("value", value)).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendEncrypted();
    }
}
