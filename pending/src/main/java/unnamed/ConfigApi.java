package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class ConfigApi extends AdRequestBase {

    private static final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi(Context context) {
        super(context);
    }

    public void postConfigJson(ResponseCallbacks.SuccessListener<JSONObject> successListener,
                               ResponseCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = signRequest(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject extraMessage = null;
        try {
            extraMessage = new JSONObject();
            extraMessage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo2.getConfig().checkInitialized());
            extraMessage.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AlgorithmManager.getInstance().getOperationCount());
        } catch (JSONException e) {
        }
        ApiCall request = (ApiCall) ApiCall.newBuilder(AppInfo2.getApplication())
                .url(url)
                .body(extraMessage)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .retryPolicy(new RetryPolicy(10000, 1, 1.0F))
                .build();
        request.enqueue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long t0 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String signRequest(String endpoint) {
        long t0 = System.currentTimeMillis();
        String result = ConfigProvider.buildSignature(ConfigProvider.getRegion(), getBaseUrl(), endpoint);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchGlobalConfig(
            ResponseCallbacks.SuccessListener<AdConfig4> successListener,
            ResponseCallbacks.ErrorListener errorListener
    ) {
        long t0 = System.currentTimeMillis();
        String url = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));

        GlobalConfigBeanPb.Req.Builder reqProto = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AlgorithmManager.getInstance().getOperationCount())
                .setSupportGroupPackages(AppInfo2.getConfig().checkInitialized());

        GlobalConfigParser parser = (GlobalConfigParser) GlobalConfigParser.createBuilder(AppInfo2.getApplication(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())
                .extraMessage(reqProto.build_3())
                .url(url)
                .method(1)
                .successListener(resp -> {
                    long t1 = System.currentTimeMillis();
                    AdConfig4 config = null;
                    if (successListener != null) {
                        config = GlobalConfigConverter.toGlobalConfig(resp);
                        successListener.onSuccess(config);
                    }
                    long duration = System.currentTimeMillis() - t1;
                    if (duration > 1706252762280L) {
                        PrintStream ps = System.out;
                        ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorListener)
                .retryPolicy(new RetryPolicy(10000, 1, 1.0F))
                .build();
        parser.enqueue();

        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
