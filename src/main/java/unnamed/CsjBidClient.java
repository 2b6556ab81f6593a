/*
 * Sends server-to-server bid requests as protobuf POST messages through ProtobufRequest and passes
 * the outcome to a BidCallback. requestBid builds a BidRequest from the device id, client IP, SDK
 * token and one ad slot. The slot id is made from the config URL, position id and ad type. It then
 * reshapes the returned BidResponse into a CSJS2SBiddingBean.Resp. requestBidLegacy sends a Req
 * carrying the token and the same kind of slot string, and passes the Resp through unchanged. Both
 * methods enqueue and return at once, leaving the success or error lambda to call the callback
 * later.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBidClient extends AbstractBidSource {

    public CsjBidClient() {
        super(AppCore.getApplication());
    }

    /**
     * Lazy holder: INSTANCE is created the first time InstanceHolder is touched, giving one shared
     * client built on the application context.
     */
    public static class InstanceHolder {
        public static final CsjBidClient INSTANCE = new CsjBidClient();
    }

    /**
     * 使用pb请求竞价
     */
    public final void requestBid(String token, String posId, String adType, String clientIp, final BidCallback<com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean.Resp> callback) {
        // startTime covers only building and enqueueing, not the network round trip, because the
        // reply arrives later in the lambdas.
        long startTime = System.currentTimeMillis();
        // The default BidResponse instance sets the parsed response type, which is why the lambda
        // can cast to BidResponse; string fields go through ProtoStrings.orEmpty before the
        // generated protobuf setters, which throw NullPointerException on null.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.createBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setExtraMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(ProtoStrings.orEmpty(EventReporter2.getDeviceId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(ProtoStrings.orEmpty(clientIp))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getConfigUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType)
                                .build())
                        .setSdkToken(ProtoStrings.orEmpty(token))
                        .build()
                ).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRequestMethod(Request.Method.POST)
                .setCallback(response -> {
                    // callbackStart times this lambda, including the caller's onSuccess, and
                    // prints the duration only past the fixed threshold.
                    long callbackStart = System.currentTimeMillis();
                    CSJS2SBiddingCustomBean.BidResponse result = (CSJS2SBiddingCustomBean.BidResponse) response;
                    // The whole response is formatted to JSON and logged on every success, unlike
                    // requestBidLegacy, which formats only when DebugLogger.isEnabled().
                    String reqBidMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(result);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), reqBidMsg);
                    // Status code, reason and description are copied even when no ad comes back,
                    // so the caller still receives them in that case.
                    CSJS2SBiddingBean.Resp.Builder builder1 = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(result.getStatusCode())
                            .setReason(result.getReason())
                            .setDesc(result.getDesc());
                    // Only the first ad is read; with zero ads the Resp carries no price, adm or
                    // notice URLs.
                    if (result.getAdsCount() > 0) {
                        // The raw price is divided by 100.0, so a price of 1234 becomes 12.34.
                        builder1.setPrice(result.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = result.getAds(0).getCreative();
                        // Adm and notice URLs are copied only when the creative has at least one
                        // win or loss notice URL; otherwise only the price is set.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder1.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                builder1.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                builder1.addLossNoticeUrl(url);
                            }
                        }
                    }
                    callback.onSuccess(builder1.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252763007L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setResponseHandler(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the error's message reaches the caller, and Throwable.getMessage() can
                    // be null when the error carries none.
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252763007L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        // enqueue does not wait; results arrive only through the two lambdas above.
        request.enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763007L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void requestBidLegacy(String token, String posId, String adType, final BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Here the slot string goes straight into addAdsLots, and DeviceInfo.buildSignature builds
        // the URL from the region and the api/ad/bid/csj path.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.createBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setExtraMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(ProtoStrings.orEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                AppCore.getConfigUrl() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                posId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adType)
                        .build()
                ).setUrl(DeviceInfo.buildSignature(DeviceInfo.getRegion(), "api/ad/bid/csj", StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRequestMethod(Request.Method.POST)
                .setCallback(result -> {
                    long callbackStart = System.currentTimeMillis();
                    // JSON formatting of the response happens only while debug logging is on.
                    if (DebugLogger.isEnabled()) {
                        String reqBidMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((CSJS2SBiddingBean.Resp) result);
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), reqBidMsg);
                    }
                    // The server's Resp is handed over as is, with no price scaling or field
                    // filtering.
                    callback.onSuccess((CSJS2SBiddingBean.Resp) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252763007L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setResponseHandler(error -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1706252763007L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        request.enqueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763007L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null as the service name; the timing wraps an empty body.
     */
    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763007L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
