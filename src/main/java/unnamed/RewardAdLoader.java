/*
 * Bid source that sends the caller's JSON parameters to a URL assembled from decoded strings and
 * reports the results to Volley listeners. loadWithParams is the only method that issues a
 * request. requestAd accepts account and app details but only runs the timing check, and
 * getServiceName returns a decoded name.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import org.json.JSONObject;

public class RewardAdLoader extends AbstractBidSource {

    private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RewardAdLoader(Context context) {
        super(context);
    }

    public void requestAd(int accountId, String appId, String appName, String requestUUID, String appPkg, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763180L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded before the timing check and is returned unchanged, whatever that
        // check does.
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763180L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public void loadWithParams(@NonNull final JSONObject params, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // buildUrl receives the two decoded pieces joined together; params goes into the request
        // as given, and success and error reach the caller only through the supplied listeners,
        // since this method returns nothing.
        final String path = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest().setUrl(path).setParams(params).setSuccessListener(responseListener)
                .setErrorListener(errorListener).setMethod(1)
                .build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763180L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
