package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends AbstractBidSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigFetcher(Context context) {
        super(context);
    }

    public void fetchConfig(ApiResponse.ResponseListener<JSONObject> listener,
                             ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String config_url;

        if (AppCore.getInstance().isTestEnvironment()) {
            config_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        JSONObject params = new JSONObject();

        ((JsonRequest) JsonRequest.builder(AppCore.getContext())
                .url(config_url)
                .requestData(params)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .retryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    @Override
    public String getUrl(String uri) {
        long startTime = System.currentTimeMillis();
        String url = UrlUtils.buildUrl(
                UrlUtils.getHost(),
                getServiceName(),
                uri
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void requestAd(String position,
                           String posType,
                           ApiResponse.ResponseListener<JSONObject> listener,
                           ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String ad_url;
        if (AppCore.getInstance().isTestEnvironment()) {
            ad_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ad_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfo2.getNetworkType(AppCore.getContext()));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgorithmManager.getInstance().getOperationCount());

            if (AdCacheStore.hasStgId(position)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCacheStore.getStgId(position));
            } else {
                DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + position,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdSourceRegistry.AdSourceInfo csdkInfo = AdSourceRegistry.getSourceInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (csdkInfo != null && csdkInfo.versionCode >= 220) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            ((JsonRequest) JsonRequest.builder(AppCore.getContext())
                    .url(ad_url)
                    .requestData(data)
                    .success(listener)
                    .fail(errorListener)
                    .method(1)
                    .retryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build())
                    .request();
        } catch (Exception decryptEx) {
            errorListener.onError(new VolleyError(decryptEx));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStatus(ApiResponse.ResponseListener<JSONObject> listener,
                             ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String status_url;

        if (AppCore.getInstance().isTestEnvironment()) {
            status_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            status_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();

        ((JsonRequest) JsonRequest.builder(AppCore.getContext())
            .url(status_url)
            .requestData(params)
            .success(listener)
            .fail(errorListener)
            .method(1)
            .retryPolicy(new RetryPolicy(15000, 3, 1.0f))
            .build())
            .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchUserConfig(ApiResponse.ResponseListener<JSONObject> listener,
                                 ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String config_url;

        if (AppCore.getInstance().isTestEnvironment()) {
            config_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            config_url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();

        try {
            params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AlgorithmManager.getInstance().getOperationCount()
            );

            ((JsonRequest) JsonRequest.builder(AppCore.getContext())
                    .url(config_url)
                    .requestData(params)
                    .success(listener)
                    .fail(errorListener)
                    .method(1)
                    .retryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build())
                    .request();
        } catch (Exception decryptEx) {
            errorListener.onError(new VolleyError(decryptEx));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchBidConfig(Profile config,
                                ApiResponse.ResponseListener<PositionConfigBean> listener,
                                ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        if (AppCore.getInstance().isTestEnvironment()) {
            url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigProto.AdConfigRequest.Builder reqBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStrings.nullToEmpty(config.getLabel()))
                .setSessionId(ProtoStrings.nullToEmpty(config.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoStrings.nullToEmpty(NetworkInfo2.getNetworkType(AppCore.getContext())))
                .setOperationCount((int) AlgorithmManager.getInstance().getOperationCount())
                .setRealTimeBidType(config.getStatus());
        if (AdCacheStore.hasStgId(config.getLabel())) {
            reqBuilder.setPreStgId(ProtoStrings.nullToEmpty(AdCacheStore.getStgId(config.getLabel())));
        } else {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdSourceRegistry.AdSourceInfo csdkInfo = AdSourceRegistry.getSourceInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (csdkInfo != null && csdkInfo.versionCode >= 220) {
            reqBuilder.setBidSupport(true);
        }
        if (config.getCount() > 0) {
            reqBuilder.setStgType(config.getCount());
        }

        if (config.getScore() != null) {
            reqBuilder.setCachePrice(config.getScore());
        }

        if (config.getMetrics() != null) {
            reqBuilder.putAllMaxBidEcpmMap(config.getMetrics());
        }

        ((ProtobufRequest) ProtobufRequest.builder(AppCore.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(reqBuilder.build())
                .url(url)
                .method(1)
                .success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onResponse(GlobalConfigConverter.toPositionConfigBean(resp));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252762284L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(errorListener)
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762284L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
