package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具类
 */
public class StatReporter2 extends AbstractBidSource {

    private static final String reportPath = Decoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = Decoder.decode(new byte[]{}, new byte[]{});
    private static final String configPath = Decoder.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = Decoder.decode(new byte[]{}, new byte[]{});

    public StatReporter2(Context context) {
        super(context);
    }

    public void reportEvent(
            String stamp,
            String fabric,
            String route,
            String grain,
            ApiResponse.ResponseListener<JSONObject> listener,
            ApiResponse.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(Decoder.decode(new byte[]{}, new byte[]{}), stamp);
            event.put(Decoder.decode(new byte[]{}, new byte[]{}), fabric);
            event.put(Decoder.decode(new byte[]{}, new byte[]{}), route);
            event.put(Decoder.decode(new byte[]{}, new byte[]{}), grain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        newRequest().url(encrypt(reportPath))
                .body(event)
                .successListener(listener)
                .errorListener(errorListener)
                .retry(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getApiUrl() {
        long startTime = System.currentTimeMillis();
        String apiUrl = Decoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiUrl;
    }

    @Override
    public String encrypt(String url) {
        long startTime = System.currentTimeMillis();
        String signed = DeviceInfo.buildSignature(DeviceInfo.getApiKey(), getApiUrl(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    /**
     * 获取最新配置
     *
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public void fetchConfig(ApiResponse.ResponseListener<JSONObject> listener,
                            ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest().url(encrypt(queryPath))
                .body(null)
                .successListener(listener)
                .errorListener(errorListener)
                .retry(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务状态
     *
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public void fetchStatus(ApiResponse.ResponseListener<JSONObject> listener,
                            ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest().url(encrypt(configPath))
                .body(null)
                .successListener(listener)
                .errorListener(errorListener)
                .retry(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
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
                          ApiResponse.ResponseListener<JSONObject> listener,
                          ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                object.put(Decoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                object.put(Decoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        newRequest().url(encrypt(batchPath))
                .bodyArray(jsonArray)
                .successListener(listener)
                .errorListener(errorListener)
                .retry(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762712L) {
            System.out.println(elapsed + Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
