/*
 * Posts JSON payloads to three endpoints, wrapping each payload in its own envelope. Each public
 * method calls buildUrl with a suffix ("sync", "report" or "now") and builds the envelope. It logs
 * the envelope through DebugLogger under cacheKey (the report path logs only in debug mode). It
 * then sends a POST through the inherited newRequest builder with a 15-second, single-retry
 * policy. Results come back only through the supplied Volley listeners. The report path encrypts
 * its data with Base64Coder and marks it, falling back to the raw object when that fails, and
 * getServiceName returns the fixed path "api/event/".
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequester extends AbstractBidSource {
    /**
     * Passed as the first argument of every DebugLogger call in this class.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    public JsonRequester(Context context) {
        super(context);
    }
    public void postJson(JSONObject obj, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();

        String url = buildUrl("sync");
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops the key when the value is null, so a null obj sends an empty envelope
            // {}.
            jsonObject.put("data", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLogger.logDebugChunked(cacheKey, JsonUtils2.formatJson(jsonObject.toString()));
        // In Volley's policy, 15000 ms is the first timeout and there is one retry. The 1.0
        // multiplier adds the current timeout to itself, so the retry waits 30000 ms, for at most
        // two attempts.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                (int) 15000,
                1,
                1.0f
        );
        // Method code 1 matches Volley's Request.Method.POST.
        newRequest().setUrl(url).setParams(jsonObject).setRetryPolicy(policy).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).build().sendPlain();

        long l = System.currentTimeMillis() - nanoTime;
        if (l > 1706252762704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
    @Override
    public String getServiceName() {
        long nanoTime = System.currentTimeMillis();

        String url = "api/event/";

        long l = System.currentTimeMillis() - nanoTime;
        if (l > 1706252762704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return url;
    }

    /**
     * 发送一个 JSON 数据到指定 URL。
     *
     * @param action 请求的动作参数
     * @param jsonData 要发送的 JSON 数据
     * @param listener 当请求成功时执行的监听器
     * @param errorListener 当请求发生错误时执行的监听器
     */
    public void postJsonWithData(String action, JSONObject jsonData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();

        String url = buildUrl("report");
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("event", action);
            // A null jsonData sends only the event name, with no data or encrypted key.
            if (jsonData != null) {
                // If encryption throws, neither data nor encrypted has been set yet, so the catch
                // below sends the raw object without the encrypted flag.
                String encryptedData = Base64Coder.encrypt(jsonData.toString());
                requestData.put("data", encryptedData);
                requestData.put("encrypted", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // On failure, data carries the plain JSON object instead of an encrypted string.
                requestData.put("data", jsonData);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Logs the action and data before encryption, so the debug output stays readable; an
        // exception here is swallowed and the send below still runs.
        if (AppCore.isDebugMode() && jsonData != null) {
            try {
                JSONObject originalRequestObject = new JSONObject();
                originalRequestObject.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), action);
                originalRequestObject.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), jsonData);

                DebugLogger.logDebugChunked(cacheKey, JsonUtils2.formatJson(originalRequestObject.toString()));
            } catch (Exception e) {
            }
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                (int) 15000,
                1,
                1.0f
        );

        // Same policy and POST as postJson; only the URL and the envelope differ.
        newRequest()
                .setUrl(url)
                .setParams(requestData)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendPlain();

        long l = System.currentTimeMillis() - nanoTime;
        if (l > 1706252762704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    /**
     * 构建 JSON 请求并发送
     *
     * @param jsonData 请求的 JSON 数据
     * @param listener 请求成功监听器
     * @param errorListener 请求错误监听器
     */
    public void postJsonWithFlag(JSONObject jsonData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();

        String url = buildUrl("now");
        JSONObject requestData = new JSONObject();
        try {
            // Same envelope as postJson plus flag=true, sent to the "now" endpoint; a null
            // jsonData leaves only the flag.
            requestData.put("flag", true);
            requestData.put("data", jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLogger.logDebugChunked(cacheKey, JsonUtils2.formatJson(requestData.toString()));

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                (int) 15000,
                1,
                1.0f
        );

        newRequest()
                .setUrl(url)
                .setParams(requestData)
                .setRetryPolicy(policy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendPlain();

        long l = System.currentTimeMillis() - nanoTime;
        if (l > 1706252762704L) {
            System.out.println(l + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
