/*
 * Reports an experiment-group match record to the server: getDefault lazily builds one shared
 * instance on the application context, and send turns the record into JSON through fastjson and
 * posts it to the "/match" path with the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实验分组匹配记录的上报接口：记录按它的 fastjson 字段名转成 JSON 发给服务器。
 */
public class RequestDispatcher extends AbstractBidSource {

    /**
     * Volatile so that the double-checked locking in getDefault hands other threads a fully built
     * instance.
     */
    private static volatile RequestDispatcher defaultDispatcher;

    public RequestDispatcher(Context context) {
        super(context);
    }

    public static RequestDispatcher getDefault() {
        if (defaultDispatcher == null) {
            synchronized (RequestDispatcher.class) {
                if (defaultDispatcher == null) {
                    defaultDispatcher = new RequestDispatcher(AppUtils3.getApplication());
                }
            }
        }
        return defaultDispatcher;
    }

    /**
     * Throws JSONException when fastjson's output cannot be parsed back into an org.json object.
     */
    public void send(MatchRecord record, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws JSONException {
        newRequest().setUrl(buildUrl("/match")).setParams(new JSONObject(JSON.toJSONString(record)))
                .setSuccessListener(listener).setErrorListener(errorListener).build().sendPlain();
    }

    @Override
    public String getServiceName() {
        return "abtest";
    }
}
