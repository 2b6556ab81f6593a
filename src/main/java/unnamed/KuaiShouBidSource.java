/*
 * Requests a server-side bid for one ad placement and hands the result to a BidCallback as a
 * protobuf Resp. requestBid picks the transport from a flag in AdConfigManager2. When the flag is
 * on, requestWithSession sends a JSON POST through a Volley queue and maps the JSON reply field by
 * field into a Resp. Otherwise requestViaNetwork sends a protobuf Req to a URL signed with the
 * region from DeviceInfo. Both paths are asynchronous, so requestBid returns once the request is
 * queued. Callers share one instance, which InstanceHolder creates.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton bid source; its constructor passes the application from AppCore to AbstractBidSource.
 */
public class KuaiShouBidSource extends AbstractBidSource {

    public KuaiShouBidSource() {
        super(AppCore.getApplication());
    }

    /**
     * 发送 Protobuf 请求
     */
    private void requestViaNetwork(String accessToken, String placementId, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // placementId is parsed with Long.parseLong, so a non-numeric id such as "abc" throws
        // NumberFormatException here. Nothing in this method catches it, so it reaches the caller
        // of requestBid before anything is queued, and the callback is never called. The token
        // goes through ProtoStrings.orEmpty before it is set on the Req.
        long functionStartTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest
                .createBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setExtraMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(ProtoStrings.orEmpty(accessToken))
                        .addAdImpInfo(
                            KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(placementId))
                                .build()
                        )
                        .build()
                )
                .setUrl(DeviceInfo.buildSignature(DeviceInfo.getRegion(),
                        "api/ad/bid/ks",
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryCount(1)
                .setCallback(response -> {
                    // The response is turned into JSON text only when DebugLogger is enabled, so
                    // that conversion costs nothing otherwise.
                    long operationStartTime = System.currentTimeMillis();
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((KuaiShouS2SBiddingBean.Resp) response));
                    }
                    // The cast relies on ProtobufRequest parsing the reply into the type of the
                    // default Resp instance given to createBuilder.
                    callback.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
                    long elapsed = System.currentTimeMillis() - operationStartTime;
                    if (elapsed > 1706252762948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setResponseHandler(error -> {
                    long operationStartTime = System.currentTimeMillis();
                    // Only the message is forwarded; the error object itself does not reach the
                    // callback.
                    callback.onError(error.getMessage());
                    long elapsed = System.currentTimeMillis() - operationStartTime;
                    if (elapsed > 1706252762948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2()).enqueue();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance held by InstanceHolder, so every caller gets the same object.
     */
    public static KuaiShouBidSource getInstance() {
        long functionStartTime = System.currentTimeMillis();
        KuaiShouBidSource instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 以 JSON 形式发送请求，并将结果转换为 Resp
     */
    private final void requestWithSession(String accessToken, String placementId, String sessionToken, String businessKey, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long functionStartTime = System.currentTimeMillis();
        // Unlike requestViaNetwork, this path uses a fixed URL rather than one signed with the
        // region.
        final String fullUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // The body has three top-level fields (session token, business key and access token)
            // plus an array of impression entries.
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), businessKey);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);

            JSONArray adImpInfoArray = new JSONArray();
            // This path sends placementId unparsed, as a string, so a non-numeric id does not
            // throw here as it does in requestViaNetwork. The second field is the integer 1.
            JSONObject adLoadInfo = new JSONObject();
            adLoadInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            adLoadInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adImpInfoArray.put(0, adLoadInfo);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfoArray);

            // These log calls are not wrapped in DebugLogger.isEnabled, so the body is turned into
            // a string on every call.
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A Volley POST carrying the JSON body, with separate listeners for a reply and for a
            // failure.
            JsonPostRequest jsonObjectRequest = new JsonPostRequest(
                    Request.Method.POST,
                    fullUrl,
                    requestBody,
                    response -> {
                        long operationStartTime = System.currentTimeMillis();
                        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Every field is read with an opt method and a default. Missing numeric
                        // fields become -1 and missing strings become "", so a partial reply still
                        // builds a Resp instead of throwing.
                        try {
                            // 构建 KsOriginResponse 对象
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            // The request id is copied from llsid. For example, llsid 12345 gives
                            // the request id "12345", and a reply without llsid gives "-1".
                            long requestId = llsid; // requestId 取自 llsid

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginBuilder =
                                    KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                            .setResult(result)
                                            .setErrorMsg(errorMsg)
                                            .setLlsid(llsid)
                                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // 解析出价列表
                            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A missing or empty bid array leaves the bid list empty. Entries that
                            // are not JSON objects are skipped because optJSONObject returns null
                            // for them. For the rest, a missing creative id becomes -1, missing
                            // ecpm and bid ecpm become 0, and missing notice URLs become "".
                            if (adBidsArray != null && adBidsArray.length() > 0) {
                                for (int i = 0; i < adBidsArray.length(); i++) {
                                    JSONObject adBid = adBidsArray.optJSONObject(i);
                                    if (adBid != null) {
                                        ksOriginBuilder.addAdBids(
                                                KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                        .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                        .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .build()
                                        );
                                    }
                                }
                            }

                            // 构建完整的 Resp 对象
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + requestId)
                                    .setKsOriginResponse(ksOriginBuilder.build())
                                    .build();

                            // onSuccess runs inside the try, so an exception thrown by the
                            // callback itself is caught below and also reported through onError.
                            callback.onSuccess(resp);
                        } catch (Exception ex) {
                            callback.onError(ex.getMessage());
                        }

                        long elapsed = System.currentTimeMillis() - operationStartTime;
                        if (elapsed > 1706252762948L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long operationStartTime = System.currentTimeMillis();
                        // This default message is used only when the listener receives a null
                        // error.
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if(error != null){
                            errorMessage = error.getMessage();
                        }

                        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        DebugLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        callback.onError(errorMessage);
                        long elapsed = System.currentTimeMillis() - operationStartTime;
                        if (elapsed > 1706252762948L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );

            // Queueing is the last step in the try, so the outer catch sees only failures in
            // building the body or request, or in queueing it. Network failures later reach the
            // error listener instead.
            RequestQueueManager.getSecondaryQueue(AppCore.getApplication()).add(jsonObjectRequest);
        } catch (Exception ex) {
            callback.onError(ex.getMessage());
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求出价（公开方法）
     */
    public final void requestBid(String accessToken, String placementId, String businessKey, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long functionStartTime = System.currentTimeMillis();
        // When the flag is on, the app key from AdConfigManager2 is sent as the session token on
        // the JSON path. When it is off, the protobuf path is used, which needs a numeric
        // placementId.
        if (AdConfigManager2.getInstance().isFlagEnabled()) {
            String sessionToken = AdConfigManager2.getInstance().getAppKey();
            requestWithSession(accessToken, placementId, sessionToken, businessKey, callback);
        } else {
            requestViaNetwork(accessToken, placementId, callback);
        }
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised. JVM class initialisation runs once, so
         * only one instance exists even under concurrent first calls.
         */
        private static final KuaiShouBidSource instance = new KuaiShouBidSource();

        private InstanceHolder() {}

        public static KuaiShouBidSource get() {
            long functionStartTime = System.currentTimeMillis();
            KuaiShouBidSource result = instance;
            long elapsed = System.currentTimeMillis() - functionStartTime;
            if (elapsed > 1706252762948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public String getServiceName() {
        long functionStartTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * The region returned here, held in the local named appId, is the same value requestViaNetwork
     * passes to DeviceInfo.buildSignature when signing its URL.
     */
    @Override
    public String getHost() {
        long functionStartTime = System.currentTimeMillis();
        String appId = DeviceInfo.getRegion();
        long elapsed = System.currentTimeMillis() - functionStartTime;
        if (elapsed > 1706252762948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }
}
