/*
 * Builds signed URLs for the ad service's auto-strategy endpoints and enqueues POST requests to
 * them through the Volley-based ProtobufRequest and JsonRequest builders. Each public request
 * method picks a path and passes it to buildUrl. buildUrl combines that path with getHost and the
 * "api/ad/" service name through DeviceInfo.buildSignature, and the request is then sent with an
 * empty body. Results and failures reach the caller only through the given success and error
 * listeners, after enqueue returns.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyRequester extends AbstractBidSource {
    public AutoStrategyRequester(Context context) {
        super(context);
    }

    /**
     * Returns "auto-strategy/file" for true and "auto-strategy/json" for false.
     * requestAutoStrategyFile uses the first and requestStrategyJson the second.
     */
    private String buildStrategyUrl(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            String str = "auto-strategy/file";
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = "auto-strategy/json";
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Returns "auto-strategy/proto" for true, which requestAutoStrategy uses; nothing in this
     * class passes false.
     */
    private String buildStrategyFileUrl(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            String str = "auto-strategy/proto";
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Sends an AdAutoStrategyRequest with no fields set to the "auto-strategy/proto" path, with
     * AdAutoStrategyResponse's default instance naming the expected reply type. The success
     * listener is set through setCallback and the error listener through setResponseHandler.
     */
    public void requestAutoStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = buildUrl(buildStrategyFileUrl(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder newBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.createBuilder(AppCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).setExtraMessage(newBuilder.build()).setUrl(signUrl).setRequestMethod(Request.Method.POST).setCallback(successListener).setResponseHandler(errorListener).build2()).enqueue();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed service segment that buildUrl places between the host and the endpoint path.
     */
    @Override
    public String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();

        String decode = "api/ad/";

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getHost() {
        // Both branches return AppCore.getServerHost(), so the result does not depend on
        // getSwitchState().
        long currentTimeMillis = System.currentTimeMillis();

        if (AppCore.getSwitchState() == 0) {
            String decode = AppCore.getServerHost();

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1706252762275L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }
        String decode2 = AppCore.getServerHost();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1706252762275L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode2;
    }

    @Override
    public String buildUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();

        // The returned string is used directly as the request URL by all three request methods.
        String buildSignature = DeviceInfo.buildSignature(getHost(), getServiceName(), str);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762275L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    /**
     * Targets "auto-strategy/file" and expects an AdAutoStrategyFileResponse; the request message
     * is again built with no fields set, and the listeners are wired as in requestAutoStrategy.
     */
    public void requestAutoStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = buildUrl(buildStrategyUrl(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder newBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.createBuilder(AppCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).setExtraMessage(newBuilder.build()).setUrl(signUrl).setRequestMethod(Request.Method.POST).setCallback(successListener).setResponseHandler(errorListener).build2()).enqueue();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762276L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object to "auto-strategy/json" with response caching turned off. The
     * Volley DefaultRetryPolicy passed to setErrorHandler gives a 30000 ms timeout and 3 retries
     * with backoff multiplier 1.0, so every retry keeps the 30 s timeout instead of growing it.
     */
    public void requestStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();

        String signUrl = buildUrl(buildStrategyUrl(false));
        JSONObject jSONObject = new JSONObject();
        ((JsonRequest) JsonRequest.newBuilder(AppCore.getApplication()).setUrl(signUrl).setParams(jSONObject).setCallback(successListener).setShouldCache(false).setResponseHandler(errorListener).setRequestMethod(Request.Method.POST).setErrorHandler(new DefaultRetryPolicy(30000, 3, 1.0f)).build2()).enqueue();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1706252762276L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
