package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.PrintStream;

public class ConfigApiClient extends AbstractBidSource {
    private final String endpoint = StringDecoder.decode(new byte[0], new byte[0]);

    @Override
    public String getSignSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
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

    public void fetchConfig(JsonPayloadRequest.ResponseListener<JSONObject> responseListener, JsonPayloadRequest.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildRequestUrl(StringDecoder.decode(new byte[0], new byte[0]));
        newRequest().url(url).onSuccess(responseListener).onError(errorListener).retry(0).build().execute();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762265L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            printStream.println(sb.toString());
        }
    }

    public void fetchConfigFallback(JsonPayloadRequest.ResponseListener<JSONObject> responseListener, JsonPayloadRequest.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = buildRequestUrl(StringDecoder.decode(new byte[0], new byte[0]));
        newRequest().url(url).onSuccess(responseListener).onError(errorListener).retry(1).build().execute();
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
