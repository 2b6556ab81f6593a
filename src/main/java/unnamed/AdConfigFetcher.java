/*
 * Sends the ad backend's POST requests for several endpoints: the ad-position map, the ad request,
 * the preload status, the high-eCPM config and the per-position bid config. Every method first
 * turns an endpoint path into a full URL through buildUrl, which joins the inherited host, the
 * "api/ad/" service prefix and the path with DeviceInfo.buildSignature. Four endpoints send JSON
 * bodies through JsonRequest, and the bid config sends a protobuf AdConfigRequest through
 * ProtobufRequest. Each request is queued asynchronously, so results reach the caller only through
 * the supplied listeners, except for errors while building the body, which are reported at once.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends AbstractBidSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is passed to AbstractBidSource. The requests themselves use AppCore.getContext()
     * instead.
     */
    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Queues a POST with an empty JSON body to "prodid-map" and returns at once. The reply or any
     * Volley failure arrives later on listener or errorListener.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String config_url;

        if (AppCore.getSwitchState() != 0) {
            config_url = buildUrl("prodid-map");
        } else {
            config_url = buildUrl("prodid-map");
        }

        JSONObject params = new JSONObject();

        ((JsonRequest) JsonRequest.newBuilder(AppCore.getContext())
                .setUrl(config_url)
                .setParams(params)
                .setCallback(listener)
                .setResponseHandler(errorListener)
                .setRequestMethod(Request.Method.POST)
                .setErrorHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build2())
                .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Constant prefix placed between the host and the endpoint path by buildUrl, e.g. host +
     * "api/ad/" + "ad-request".
     */
    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String serviceName = "api/ad/";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    /**
     * Builds the full URL from three parts: the host, then getServiceName(), then uri. All are
     * handed to DeviceInfo.buildSignature, whose result is returned unchanged.
     */
    @Override
    public String buildUrl(String uri) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfo.buildSignature(
                getHost(),
                getServiceName(),
                uri
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Builds the JSON body for an "ad-request" call on one ad position and queues it. The
     * parameters are the position id, its type and the two listeners.
     */
    public void requestAd(String position,
                           String posType,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String ad_url;
        if (AppCore.getSwitchState() != 0) {
            ad_url = buildUrl("ad-request");
        } else {
            ad_url = buildUrl("ad-request");
        }

        try {
            JSONObject data = new JSONObject();
            data.put("position", position);
            data.put("posType", posType);
            // The current network name and the operation count from AlgorithmManager are sent with
            // every ad request.
            data.put("networkType", NetworkInfo2.getNetworkName(AppCore.getContext()));
            data.put("operationCount", AlgorithmManager.getInstance().getCount());

            // A strategy id stored in AdCacheStore for this position is sent as preStgId. With
            // none stored, the field is left out and the miss is logged together with the
            // position.
            if (AdCacheStore.getStgIdOfPosition(position) != null) {
                data.put("preStgId", AdCacheStore.getStgIdOfPosition(position));
            } else {
                DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + position,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // bidSupport is added only when the source registered under "CSJ" exists and has a
            // versionCode of at least 220. A null entry or version 219 leaves the field out.
            AdSourceRegistry.AdSourceInfo csdkInfo = AdSourceRegistry.getSourceInfo("CSJ");
            if (csdkInfo != null && csdkInfo.versionCode >= 220) {
                data.put("bidSupport", true);
            }

            ((JsonRequest) JsonRequest.newBuilder(AppCore.getContext())
                    .setUrl(ad_url)
                    .setParams(data)
                    .setCallback(listener)
                    .setResponseHandler(errorListener)
                    .setRequestMethod(Request.Method.POST)
                    .setErrorHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build2())
                    .enqueue();
        } catch (Exception decryptEx) {
            // A failure while building the body, such as a JSONException from put, never reaches
            // the network. It is wrapped in a VolleyError and passed to errorListener
            // synchronously, before this method returns.
            errorListener.onErrorResponse(new VolleyError(decryptEx));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a POST with an empty JSON body to "preload". It uses the same retry policy and
     * listeners as fetchConfig.
     */
    public void fetchStatus(Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String status_url;

        if (AppCore.getSwitchState() != 0) {
            status_url = buildUrl("preload");
        } else {
            status_url = buildUrl("preload");
        }
        JSONObject params = new JSONObject();

        ((JsonRequest) JsonRequest.newBuilder(AppCore.getContext())
            .setUrl(status_url)
            .setParams(params)
            .setCallback(listener)
            .setResponseHandler(errorListener)
            .setRequestMethod(Request.Method.POST)
            .setErrorHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
            .build2())
            .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues a POST to "high-ecpm" whose body holds only operationCount.
     */
    public void fetchUserConfig(Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String config_url;

        if (AppCore.getSwitchState() != 0) {
            config_url = buildUrl("high-ecpm");
        } else {
            config_url = buildUrl("high-ecpm");
        }
        JSONObject params = new JSONObject();

        try {
            params.put(
                    "operationCount",
                    AlgorithmManager.getInstance().getCount()
            );

            ((JsonRequest) JsonRequest.newBuilder(AppCore.getContext())
                    .setUrl(config_url)
                    .setParams(params)
                    .setCallback(listener)
                    .setResponseHandler(errorListener)
                    .setRequestMethod(Request.Method.POST)
                    .setErrorHandler(new DefaultRetryPolicy(15000, 3, 1.0f))
                    .build2())
                    .enqueue();
        } catch (Exception decryptEx) {
            // Errors while building the body go to errorListener at once, as in requestAd.
            errorListener.onErrorResponse(new VolleyError(decryptEx));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Protobuf version of requestAd for one position. Fields of config fill an AdConfigRequest,
     * which is posted to "position", and the AdConfigResp reply is turned into a
     * PositionConfigBean before it reaches listener.
     */
    public void fetchBidConfig(Profile config,
                                Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppCore.getSwitchState() != 0) {
            url = buildUrl("position");
        } else {
            url = buildUrl("position");
        }

        // Generated protobuf string setters reject null, so each string value goes through
        // ProtoStrings.orEmpty first. The operation count is narrowed to int by the cast. Label
        // maps to position, title to sessionId and status to realTimeBidType.
        AdConfigProto.AdConfigRequest.Builder reqBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStrings.orEmpty(config.getLabel()))
                .setSessionId(ProtoStrings.orEmpty(config.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoStrings.orEmpty(NetworkInfo2.getNetworkName(AppCore.getContext())))
                .setOperationCount((int) AlgorithmManager.getInstance().getCount())
                .setRealTimeBidType(config.getStatus());
        // preStgId follows the same present-or-log rule as requestAd. The position key here is
        // config.getLabel().
        if (AdCacheStore.getStgIdOfPosition(config.getLabel()) != null) {
            reqBuilder.setPreStgId(ProtoStrings.orEmpty(AdCacheStore.getStgIdOfPosition(config.getLabel())));
        } else {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Same "CSJ" version check as requestAd, but it sets the protobuf bidSupport field.
        AdSourceRegistry.AdSourceInfo csdkInfo = AdSourceRegistry.getSourceInfo("CSJ");
        if (csdkInfo != null && csdkInfo.versionCode >= 220) {
            reqBuilder.setBidSupport(true);
        }
        // stgType is set only for counts above zero. A count of 0 or below leaves the field at the
        // protobuf default.
        if (config.getCount() > 0) {
            reqBuilder.setStgType(config.getCount());
        }

        // cachePrice and the max-bid eCPM map are copied only when present. A null score or
        // metrics map leaves the field unset.
        if (config.getScore() != null) {
            reqBuilder.setCachePrice(config.getScore());
        }

        if (config.getMetrics() != null) {
            reqBuilder.putAllMaxBidEcpmMap(config.getMetrics());
        }

        ((ProtobufRequest) ProtobufRequest.createBuilder(AppCore.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setExtraMessage(reqBuilder.build())
                .setUrl(url)
                .setRequestMethod(Request.Method.POST)
                .setCallback(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // The converted bean is dropped when no listener was given. Errors still go to
                    // errorListener through setResponseHandler.
                    if (listener != null) {
                        listener.onResponse(GlobalConfigConverter.toPositionConfigBean((AdConfigProto.AdConfigResp) resp));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252762284L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setResponseHandler(errorListener)
                .build2())
                .enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
