/*
 * Gives the shared bid-source base a service name, a host and one JSON POST call. postJson builds
 * the URL from the host via buildUrl, wraps the caller's string in a one-field JSON body and hands
 * it to the base request builder. The reply or failure goes only to the supplied listeners. Both
 * name and host are computed fresh on each call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient2 extends AbstractBidSource {

    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * Any exception while building the body or request is caught and printed, so neither listener
     * is called in that case.
     */
    public void postJson(String postdata, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = buildUrl(apiPath);

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postdata);

            // setRetryCount(1) limits the builder to one retry.
            newRequest()
                .setUrl(url)
                .setParams(body)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .build()
                .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Both switch states return AppCore.getServerHost(), so the result does not depend on the
        // switch.
        if (AppCore.getSwitchState() == 0) {
            String result = AppCore.getServerHost();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762645L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = AppCore.getServerHost();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
