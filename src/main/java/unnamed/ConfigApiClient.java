/*
 * Fetches account configuration through the inherited bid-source request builder, with a primary
 * call and a fallback call. Both build their URL with the inherited buildUrl, send it with
 * sendPlain and hand the caller's success and error listeners to the request untouched, so the
 * responses reach the caller as they arrive. They differ only in path and retry count, and neither
 * calls the other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import java.io.PrintStream;

public class ConfigApiClient extends AbstractBidSource {
    private final String endpoint = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Returns the literal account path prefix used as this client's service name, wrapped in the
     * same elapsed-time check as the other methods.
     */
    @Override
    public String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = "api/account/";
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762265L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
        return decode;
    }

    public ConfigApiClient(Context context) {
        super(context);
    }

    public void fetchConfig(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The primary call targets the logoutTip path and is sent with a retry count of 0, where
        // the fallback below uses 1.
        String url = buildUrl("logoutTip");
        newRequest().setUrl(url).setSuccessListener(responseListener).setErrorListener(errorListener).setRetryCount(0).build().sendPlain();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762265L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
    }

    /**
     * Same request shape as fetchConfig but with a decoded path and a retry count of 1; nothing
     * here chains the two, so the caller decides when to try the fallback.
     */
    public void fetchConfigFallback(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[0], new byte[0]));
        newRequest().setUrl(url).setSuccessListener(responseListener).setErrorListener(errorListener).setRetryCount(1).build().sendPlain();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762265L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
    }
}
