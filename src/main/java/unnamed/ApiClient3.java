/*
 * Makes two kinds of HTTP call through the inherited bid-source request machinery: a JSON fetch of
 * the privacy policy for the current product and channel, and an event post whose outcome only
 * reaches the debug log. Every URL goes through buildUrl, which hands the API key, this client's
 * service name and the relative path to DeviceInfo.buildSignature. One shared instance is held by
 * InstanceHolder and built when that holder class is first initialized. Each method and callback
 * times its own body and prints the elapsed milliseconds with a decoded suffix when they pass a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class ApiClient3 extends AbstractBidSource {
    /**
     * Returns the holder's shared instance; the timing around it follows the same pattern as every
     * other method here.
     */
    public static ApiClient3 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiClient3 instance = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds go to standard output only when they exceed this fixed threshold;
        // the same check closes each method and callback in the class.
        if (currentTimeMillis2 > 1706252762700L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
        return instance;
    }

    public ApiClient3() {
        // Uses the application context from AppCore rather than a caller-supplied one, so the
        // shared instance can be built with no arguments.
        super(AppCore.getApplication());
    }

    public void requestJson(String str, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Falls back to the channel name when the config key is null or empty, since
        // TextUtils.isEmpty treats both alike; a config key of "k" wins over any channel name.
        String configKey = TextUtils.isEmpty(AppCore.getConfigKey()) ? AppCore.getChannelName() : AppCore.getConfigKey();
        StringBuilder sb = new StringBuilder();
        sb.append("api/privacy/policy?product=");
        sb.append(AppCore.getConfig().getProductId());
        sb.append("&channel=");
        sb.append(configKey);
        String sb2 = sb.toString();
        // The version parameter is added only when given; with product id 7, channel "c" and str
        // "2" the path becomes api/privacy/policy?product=7&channel=c&version=2, and with a null
        // str it stops after channel=c.
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sb2);
            sb3.append("&version=");
            sb3.append(str);
            sb2 = sb3.toString();
        }
        ((JsonPayloadRequest) JsonPayloadRequest.newBuilder(AppCore.getApplication()).setUrl(buildUrl(sb2)).setCallback(response -> {
            // Parses the raw response text and passes on only its data object; unparsable text or
            // a data field that is missing or not an object sends the error listener a VolleyError
            // instead, so one of the two listeners fires for each response.
            JSONObject jSONObject;
            long startTime = System.currentTimeMillis();
            try {
                jSONObject = new JSONObject(response).optJSONObject("data");
            } catch (JSONException unused) {
                jSONObject = null;
            }
            if (jSONObject != null) {
                responseListener.onResponse(jSONObject);
            } else {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[0], new byte[0])));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762700L) {
                PrintStream printStream = System.out;
                StringBuilder log = new StringBuilder();
                log.append(elapsed);
                log.append(StringDecoder.decode(new byte[0], new byte[0]));
                printStream.println(log.toString());
            }
        }).setResponseHandler(volleyError -> {
            // Network errors pass straight through to the caller's error listener, unchanged.
            long startTime = System.currentTimeMillis();
            errorListener.onErrorResponse(volleyError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762700L) {
                PrintStream printStream = System.out;
                StringBuilder log = new StringBuilder();
                log.append(elapsed);
                log.append(StringDecoder.decode(new byte[0], new byte[0]));
                printStream.println(log.toString());
            }
        }).build2()).enqueue();
        // This measurement ends once enqueue() returns; the callbacks above time themselves
        // separately.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762700L) {
            PrintStream printStream = System.out;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(currentTimeMillis2);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb4.toString());
        }
    }

    public void postEvent(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the config reports the feature disabled, nothing is sent and the method returns
        // after the same timing check on either branch.
        if (!AppCore.getConfig().isEnabled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762700L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                printStream.println(sb.toString());
                return;
            }
            return;
        }
        // The post URL comes from a decoded path run through the same signing step as the policy
        // fetch.
        String sign = buildUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            // The body holds up to three fields under decoded keys; the second argument is left
            // out when null or empty, and a null first or third argument also leaves its key out,
            // since org.json's put with a null value removes the key.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str3);
            // Sent with a retry count of 1 through sendPlain; success and failure are only written
            // to the debug log, so postEvent gives its caller no result.
            newRequest().setUrl(sign).setParams(jSONObject).setSuccessListener(response -> {
                long startTime = System.currentTimeMillis();
                DebugLogger.logDebug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762700L) {
                    PrintStream printStream = System.out;
                    StringBuilder log = new StringBuilder();
                    log.append(elapsed);
                    log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    printStream.println(log.toString());
                }
            }).setErrorListener(volleyError -> {
                long startTime = System.currentTimeMillis();
                DebugLogger.logDebug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + volleyError.getMessage());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762700L) {
                    PrintStream printStream = System.out;
                    StringBuilder log = new StringBuilder();
                    log.append(elapsed);
                    log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    printStream.println(log.toString());
                }
            }).setRetryCount(1).build().sendPlain();
        } catch (Exception e) {
            // Exceptions from building the body or sending the request are printed and swallowed
            // rather than thrown to the caller, and the timing check below still runs.
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762700L) {
            PrintStream printStream2 = System.out;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis3);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream2.println(sb2.toString());
        }
    }

    /**
     * Supplies the decoded service name that buildUrl passes into the signature step.
     */
    @Override
    public String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762700L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
        return decode;
    }

    @Override
    public String buildUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The signature call's result is used directly as the request URL, so every path in this
        // class is keyed with the device API key and this service name.
        String buildSignature = DeviceInfo.buildSignature(DeviceInfo.getApiKey(), getServiceName(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762700L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
        return buildSignature;
    }

    /**
     * Holder idiom: the static field is set during class initialization, which the JVM runs once,
     * even when getInstance is first called from several threads at the same time.
     */
    public static class InstanceHolder {
        private static final ApiClient3 instance = new ApiClient3();

        private InstanceHolder() {
        }

        public static ApiClient3 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            ApiClient3 apiClient3 = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762700L) {
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                printStream.println(sb.toString());
            }
            return apiClient3;
        }
    }
}
