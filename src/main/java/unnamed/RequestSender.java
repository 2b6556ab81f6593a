/*
 * Sends storage reports and forwards events: sendRequest posts the given JSON to the "report" path
 * through the base request builder, while sendEvent makes no request here and hands the event to
 * the EventReporter obtained for this source's context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 存储上报的请求：报告发到服务器的存储上报路径；事件交给事件上报入口。
 */
public class RequestSender extends AbstractBidSource {

    /** 服务路径。 */
    public static final String SERVICE = "api/storage/";
    public static final String REPORT_PATH = "report";

    public RequestSender(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return SERVICE;
    }

    public void sendRequest(JSONObject data, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        newRequest().setUrl(buildUrl(REPORT_PATH)).setParams(data).setSuccessListener(listener)
                .setErrorListener(errorListener).build().sendPlain();
    }

    public void sendEvent(String type, JSONObject data) {
        EventReporter.getInstance(context).sendEvent(type, data);
    }
}
