/*
 * Sends JSON requests through one shared JsonRequester, which the singleton's private constructor
 * builds from AppCore.getApplication(). postJson and putJson put do-nothing listeners in place of
 * any null listener before handing the request on, so the requester never gets a null listener.
 * putJson goes to the requester's postJsonWithFlag rather than postJson. sendJsonRequest posts to
 * a caller-given URL and gives the caller no callback: its listeners take the response and the
 * error and do nothing with them.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * 通用网络请求管理器
 */
public class JsonRequestManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null value also sees the fully built manager and its requester.
     */
    private static volatile JsonRequestManager instance;
    /**
     * Set once in the constructor and never replaced; all three request methods delegate to it.
     */
    private JsonRequester requester;

    private JsonRequestManager() {
        requester = new JsonRequester(AppCore.getApplication());
    }

    public static JsonRequestManager getInstance() {
        long startTime0 = System.currentTimeMillis();
        // First check skips the lock on every call after the instance exists.
        if (instance  == null) {
            synchronized (JsonRequestManager.class) {
                // Second check, inside the lock, stops two threads that both passed the first
                // check from each building a manager.
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        // Reads the volatile field once, so the value returned is the one this call checked.
        JsonRequestManager result = instance;
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null listeners are swapped for lambdas that ignore their argument, so the caller may pass
     * null for either one when it does not care about the outcome.
     */
    public void postJson(JSONObject jsonObject, Listener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime0 = System.currentTimeMillis();
        // Declared with the raw Listener type, so the cast below is needed to pass it on as
        // Listener<JSONObject>.
        Listener realRespListener = responseListener != null ? responseListener : (response) -> {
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
        this.requester.postJson(jsonObject, (Listener<JSONObject>)realRespListener, realErrorListener);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null handling as postJson; the only difference is the requester method it calls.
     */
    public void putJson(JSONObject jsonObject, Listener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime0 = System.currentTimeMillis();
        Listener realRespListener = responseListener != null ? responseListener : (response) -> {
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
        this.requester.postJsonWithFlag(jsonObject, (Listener<JSONObject>)realRespListener, realErrorListener);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762703L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget: the caller learns nothing about success or failure.
     */
    public void sendJsonRequest(String url, JSONObject jsonObject) {
        long startTime0 = System.currentTimeMillis();
        this.requester.postJsonWithData(url, jsonObject, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Here this is the anonymous Listener, so the call goes to the handleResponse
                // below, not to the manager.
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
            public void onErrorResponse(VolleyError error) {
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
