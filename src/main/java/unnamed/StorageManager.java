/*
 * Process-wide singleton that wraps a RequestSender created with the first caller's context.
 * reportEvent posts StrategyType(1) on the default EventBus and sends a JSON body holding the
 * given data. When that request completes, it posts StrategyType(2) on a response or
 * StrategyType(3) on a Volley error. sendEvent passes its type and data straight to the sender.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageManager {

    // 必须且 volatile，否则会有线程安全问题。
    private static volatile StorageManager instance = null;
    private Context appContext = null;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private RequestSender requestSender = null;

    private StorageManager(Context context) {
        this.appContext = context.getApplicationContext();
        // The sender is built with the context as passed in, not the application context stored
        // above.
        requestSender = new RequestSender(context);
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances. Only the first caller's context is ever used; later context arguments are
     * ignored.
     */
    public static StorageManager getInstance(final Context context) {
        long startRun = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252762288L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return instance;
    }


    public void reportEvent(String data) {
        long startRun = System.currentTimeMillis();
        // Posted before the body is built, so subscribers receive type 1 even when building the
        // JSON fails below.
        EventBus.getDefault().post(new StrategyType(1));
        try {
            JSONObject jsonObject = new JSONObject();
            // A null data leaves the key absent, since JSONObject.put with a null value removes
            // the mapping instead of storing it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            // Sending is asynchronous: reportEvent returns once the request is handed off, and a
            // listener posts the outcome later.
            requestSender.sendRequest(jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject res) {
                    long startRun = System.currentTimeMillis();
                    processResponse(res);
                    long endRun = System.currentTimeMillis();
                    long times = endRun - startRun;
                    if (times > 1706252762287L) {
                        System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }

                public void processResponse(JSONObject response) {
                    long startRun = System.currentTimeMillis();
                    // Type 2 is posted whatever the response body contains; the body itself is not
                    // inspected.
                    EventBus.getDefault().post(new StrategyType(2));
                    long endRun = System.currentTimeMillis();
                    long times = endRun - startRun;
                    if (times > 1706252762287L) {
                        System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError res) {
                    long startRun = System.currentTimeMillis();
                    // The VolleyError's details are not forwarded; subscribers receive only type
                    // 3.
                    EventBus.getDefault().post(new StrategyType(3));
                    long endRun = System.currentTimeMillis();
                    long times = endRun - startRun;
                    if (times > 1706252762288L) {
                        System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });
        } catch (JSONException ex) {
            // The JSON failure is logged and swallowed, so no request is sent and no type 2 or
            // type 3 event follows the type 1 already posted.
            DebugLogger.logException(logTag, ex);
            ex.printStackTrace();
        }
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252762288L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Unlike reportEvent, no EventBus events are posted here; the type and payload reach
     * RequestSender unchanged.
     */
    public void sendEvent(String type, JSONObject data) {
        long startRun = System.currentTimeMillis();
        requestSender.sendEvent(type, data);
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252762288L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
