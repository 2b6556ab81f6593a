/*
 * Sends four kinds of statistics request: single event report, config fetch, status fetch and
 * batch report, each to its own fixed path. Every call builds a request through the inherited
 * newRequest builder. The URL comes from buildUrl, which signs the path with the API key and
 * getServiceName's value, and the retry count is set to 1. Results reach callers only through
 * their listeners. Each method also times itself and prints the duration when it passes a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
public class StatReporter2 extends AbstractBidSource {

    /**
     * The four paths are decoded once when the class loads and shared by all instances.
     */
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public StatReporter2(Context context) {
        super(context);
    }

    public void reportEvent(
            String stamp,
            String fabric,
            String route,
            String grain,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with whatever fields
        // were already added.
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stamp);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fabric);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), route);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), grain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event object is sent as the request parameters, and the listeners are called when
        // the response or error arrives.
        newRequest().setUrl(buildUrl(reportPath))
                .setParams(event)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Its value is passed to the signature in buildUrl, so it must match what the server expects.
     */
    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiUrl;
    }

    @Override
    public String buildUrl(String url) {
        long startTime = System.currentTimeMillis();
        // The signature combines the API key, service name and path, and the signed string is used
        // as the request URL.
        String signed = DeviceInfo.buildSignature(DeviceInfo.getApiKey(), getServiceName(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    /**
     * 获取最新配置
     *
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public void fetchConfig(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // No parameters are set here, so only the signed URL identifies the request.
        newRequest().setUrl(buildUrl(queryPath))
                .setParams(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务状态
     *
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public void fetchStatus(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // This uses the same flow as fetchConfig, but against configPath.
        newRequest().setUrl(buildUrl(configPath))
                .setParams(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 批量上报事件
     *
     * @param eventMap 事件列表
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public void postBatch(Map<String, String> eventMap,
                          Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        // Each map entry becomes a two-field object, in the map's iteration order. An empty map
        // sends an empty array, and a null map throws before any request is made.
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        // The batch is sent with setJsonArray instead of setParams, so the body is an array and
        // not an object.
        newRequest().setUrl(buildUrl(batchPath))
                .setJsonArray(jsonArray)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
