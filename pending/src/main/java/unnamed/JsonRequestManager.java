package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import unnamed.ResponseCallbacks.ErrorListener;
import unnamed.ResponseCallbacks.ResponseListener;

/**
 * 通用网络请求管理器
 */
public class JsonRequestManager {
    private static volatile JsonRequestManager instance;
    private JsonRequester requester;

    private JsonRequestManager() {
        requester = new JsonRequester(AppCore.getApplication());
    }

    public static JsonRequestManager getInstance() {
        long startTime0 = System.currentTimeMillis();
        if (instance  == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        JsonRequestManager result = instance;
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postJson(JSONObject jsonObject, ResponseListener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime0 = System.currentTimeMillis();
        ResponseListener realRespListener = responseListener != null ? responseListener : (response) -> {
            long startTime = System.currentTimeMillis();
            long timeCost0 = System.currentTimeMillis() - startTime;
            if (timeCost0 > 1706252762703L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        ErrorListener realErrorListener = errorListener != null ? errorListener : (error) -> {
            long startTime = System.currentTimeMillis();
            long timeCost0 = System.currentTimeMillis() - startTime;
            if (timeCost0 > 1706252762703L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.requester.post(jsonObject, (ResponseListener<JSONObject>)realRespListener, realErrorListener);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putJson(JSONObject jsonObject, ResponseListener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime0 = System.currentTimeMillis();
        ResponseListener realRespListener = responseListener != null ? responseListener : (response) -> {
            long startTime = System.currentTimeMillis();
            long timeCost0 = System.currentTimeMillis() - startTime;
            if (timeCost0 > 1706252762703L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        ErrorListener realErrorListener = errorListener != null ? errorListener : (error) -> {
            long startTime = System.currentTimeMillis();
            long timeCost0 = System.currentTimeMillis() - startTime;
            if (timeCost0 > 1706252762703L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.requester.put(jsonObject, (ResponseListener<JSONObject>)realRespListener, realErrorListener);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendJsonRequest(String url, JSONObject jsonObject) {
        long startTime0 = System.currentTimeMillis();
        this.requester.send(url, jsonObject, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                this.handleResponse(response);
                long timeCost0 = System.currentTimeMillis() - startTime;
                if (timeCost0 > 1706252762703L) {
                    System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long timeCost0 = System.currentTimeMillis() - startTime;
                if (timeCost0 > 1706252762703L) {
                    System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                long timeCost0 = System.currentTimeMillis() - startTime;
                if (timeCost0 > 1706252762703L) {
                    System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
