/*
 * Sends two POST requests to the ad service. One is a JSON request to the user-config endpoint.
 * The other is a protobuf request to the global endpoint, whose response is converted to an
 * AdCacheSource before it reaches the caller. Both build their URL through buildUrl and carry the
 * same two values: whether AppCore has a config, and the operation count from AlgorithmManager.
 * Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class ConfigApi extends AbstractBidSource {

    private static final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi(Context context) {
        super(context);
    }

    /**
     * The JSONObject exists before any put, so if a put throws, the exception is swallowed and the
     * request is still sent with whatever keys were already added.
     */
    public void postConfigJson(Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl("user-config");
        JSONObject extraMessage = null;
        try {
            extraMessage = new JSONObject();
            extraMessage.put("supportGroupPackages", AppCore.getConfig() != null);
            extraMessage.put("operationCount", AlgorithmManager.getInstance().getCount());
        } catch (JSONException e) {
        }
        // The retry policy goes to setErrorHandler and the error listener to setResponseHandler.
        // Volley's DefaultRetryPolicy(10000, 1, 1.0F) allows one retry and grows the timeout by
        // itself times the multiplier. The first attempt therefore waits 10000 ms and the retry
        // 20000 ms.
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(AppCore.getApplication())
                .setUrl(url)
                .setParams(extraMessage)
                .setCallback(successListener)
                .setResponseHandler(errorListener)
                .setRequestMethod(Request.Method.POST)
                .setErrorHandler(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build2();
        request.enqueue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long t0 = System.currentTimeMillis();
        String result = "api/ad/";
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The endpoint parameter, not the static field of the same name, is what reaches
     * buildSignature, together with the host and the fixed "api/ad/" path from getServiceName.
     */
    @Override
    public String buildUrl(String endpoint) {
        long t0 = System.currentTimeMillis();
        String result = DeviceInfo.buildSignature(getHost(), getServiceName(), endpoint);
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchGlobalConfig(
            Response.Listener<AdCacheSource> successListener,
            Response.ErrorListener errorListener
    ) {
        long t0 = System.currentTimeMillis();
        String url = buildUrl("global");

        GlobalConfigBeanPb.Req.Builder reqProto = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AlgorithmManager.getInstance().getCount())
                .setSupportGroupPackages(AppCore.getConfig() != null);

        // The parser is given GlobalConfigBeanPb.Resp's default instance as its response
        // prototype, and the callback casts the parsed message back to Resp before converting it.
        ProtobufRequest parser = (ProtobufRequest) ProtobufRequest.createBuilder(AppCore.getApplication(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setExtraMessage(reqProto.build())
                .setUrl(url)
                .setRequestMethod(Request.Method.POST)
                .setCallback(resp -> {
                    long t1 = System.currentTimeMillis();
                    AdCacheSource config = null;
                    // With a null successListener the response is dropped without being converted.
                    if (successListener != null) {
                        config = GlobalConfigConverter.toGlobalConfig((GlobalConfigBeanPb.Resp) resp);
                        successListener.onResponse(config);
                    }
                    long duration = System.currentTimeMillis() - t1;
                    if (duration > 1706252762280L) {
                        PrintStream ps = System.out;
                        ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setResponseHandler(errorListener)
                .setErrorHandler(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build2();
        parser.enqueue();

        // This measures only building the request and the enqueue call; the response is timed
        // separately inside the callback above.
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1706252762280L) {
            PrintStream ps = System.out;
            ps.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
