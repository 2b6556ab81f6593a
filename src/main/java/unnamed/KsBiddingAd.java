/*
 * Runs a server-to-server bid for a Kuaishou ad slot and reports the auction outcome back to the
 * bidder. requestBid gets a bid token from the KsAdSDK load manager using a scene from buildScene
 * and sends it through KuaiShouBidSource. On a usable reply it stores the adjusted response as
 * JSON in bidResponse and passes price and notice URLs to initParams; every failure path records a
 * code and message on a background task instead. buildScene later attaches bidResponse, so
 * requestBid has to finish before the ad is loaded with that scene. onBidSuccess and onBidFailure
 * fill placeholders in the stored notice URLs and fire requests whose results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 快手竞价广告
 */
public abstract class KsBiddingAd extends BiddingAdLoader {

    /**
     * JSON text of the Kuaishou reply, with the first bid's ecpm and win notice URL rewritten;
     * buildScene hands it to the SDK only when it is non-empty.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, AbstractLoader adEventSink, PositionConfigBean.PositionConfigItem item, AdListener2 showListener, AdCallback2 callback, String positionId) {
        super(context, adEventSink, item, showListener, callback, positionId);
    }

    /**
     * Values written into the ${TYPE} placeholder of the win notice URL.
     */
    private static final int TYPE_SUCCESS = 2;
    private static final int TYPE_FAILURE = 1;

    @Override
    public void onBidSuccess() {
        // Without a stored win notice URL there is nothing to report, so no request is sent.
        if (winNoticeUrl == null) {
            return;
        }

        // A missing winner counts as an empty source name, which then goes through the same
        // comparison.
        String winAdSourceName = winnerLoader != null ? winnerLoader.getAdSourceInfo().getSourceName() : "";
        // A source name equal to one fixed name gives TYPE_FAILURE (1); any other name, the empty
        // one included, gives TYPE_SUCCESS (2).
        int type = winAdSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? TYPE_FAILURE:TYPE_SUCCESS;

        // the id reported in the win notice depends on the winning ad source
        String id;
        if (type == TYPE_SUCCESS) {
            if (winAdSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                id = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (winAdSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                id = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (winAdSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                id = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                id = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            id = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // String.replace swaps placeholders literally and leaves absent ones untouched, so a
        // success turns "${TYPE}" into "2".
        String finalAdress = winNoticeUrl.replace("${AUCTION_PRICE}", String.valueOf(winPrice))
                .replace("${TYPE}", String.valueOf(type))
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdress);

        // The request is queued asynchronously; both callbacks only write debug logs, so a failed
        // notice is not retried.
        JsonPayloadRequest jsonRequest = (JsonPayloadRequest) JsonPayloadRequest.newBuilder(AppCore.getApplication())
                .setUrl(finalAdress)
                .setCallback(this::reportAdRequestSuccess)
                .setResponseHandler(this::reportAdLoadError)
                .build2();
        jsonRequest.enqueue();
    }

    @Override
    public void onBidFailure() {
        // Without a stored loss notice URL the loss is not reported.
        if (lossNoticeUrl == null) {
            return;
        }

        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice());
        // ${PRICE} gets this loader's own price from getPrice, while ${AUCTION_PRICE} gets
        // lowerPrice.
        String finalAdress = lossNoticeUrl.replace("${PRICE}", String.valueOf(getPrice())).replace("${AUCTION_PRICE}", String.valueOf(lowerPrice));
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdress);

        JsonPayloadRequest jsonRequest = (JsonPayloadRequest) JsonPayloadRequest.newBuilder(AppCore.getApplication())
                .setUrl(finalAdress)
                .setCallback(this::reportAdShowSuccess)
                .setResponseHandler(this::reportAdRequestError)
                .build2();
        jsonRequest.enqueue();
    }

    @Override
    public boolean isValid() {
        // Validity is not checked here; whether the ad can be shown is left to isReady.
        return true;
    }

    @Override
    public boolean isShowable() {
        return isReady();
    }

    /**
     * Copies display details of the loaded ad into AdMaterialHolder. Any throwable from
     * fetchAdInfo, including a failed cast to AdInfo, is logged and leaves the holder unchanged.
     */
    public void fillAdDisplayInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) fetchAdInfo();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // A non-empty appName fills app, corporation and package names. Otherwise only
            // productName is stored as the app name, and the other two keep their earlier values.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdMaterialHolder.setAppName(adInfo.adBaseInfo.appName);
                AdMaterialHolder.setCorporationName(adInfo.adBaseInfo.corporationName);
                AdMaterialHolder.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdMaterialHolder.setAppName(adInfo.adBaseInfo.productName);
            }
            // The description is stored whenever adBaseInfo is present, whichever branch ran.
            AdMaterialHolder.setAdDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    public void requestBid() {
        // Slots that are not bidding skip the server bid and go straight to onBidStart.
        if (isBidding()) {
            String token = fetchBidToken();
            // An empty or null token, which includes the case where the SDK load manager is
            // absent, ends the bid with code 504.
            if (TextUtils.isEmpty(token)) {
                reportBidResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The reply arrives through this callback. A request error ends the bid with code 510
            // and the message from the bid source.
            KuaiShouBidSource.getInstance().requestBid(token, adPositionId, lossNoticeUrl, new BidCallback<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp data) {
                    // This calls the anonymous callback's own private onBidResponse.
                    this.onBidResponse(data);
                }

                @Override
                public void onError(String errorMsg) {
                    notifyBidFailed(KsBiddingAd.this, String.valueOf(510), errorMsg);
                }

                private void onBidResponse(KuaiShouS2SBiddingBean.Resp data) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = data.getKsOriginResponse();

                    String code = String.valueOf(ksOriginResponse.getResult());
                    String message = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBids = ksOriginResponse.getAdBidsList();
                    // Success needs a result of 1 and at least one bid; only the first bid is
                    // used.
                    boolean success = ksOriginResponse.getResult() == 1 && !adBids.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBids.get(0).getBidEcpm()));
                    if (success) {
                        KuaiShouS2SBiddingBean.AdBids bids = adBids.get(0);

                        // The first bid's win notice URL gets ${ECPM} replaced by its ecpm, so an
                        // ecpm of 1500 writes "1500" into the URL.
                        String lossUrl = bids.getWinNoticeUrl();
                        long price = bids.getEcpm();
                        if (!TextUtils.isEmpty(lossUrl)) {
                            lossUrl = lossUrl.replace("${ECPM}", String.valueOf(price));
                        }
                        try {
                            // The protobuf reply is rebuilt through builders rather than modified,
                            // setting the first bid's bidEcpm and win notice URL before printing
                            // it as JSON.
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse1 = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(price).setWinNoticeUrl(lossUrl).build()).build();
                            bidResponse = new JsonFormat().printToString(ksOriginResponse1);
                            // The ecpm is divided by 100 before it is passed on, so 1500 becomes
                            // 15.0.
                            notifyBidWin(KsBiddingAd.this, bidResponse, bids.getEcpm() / 100d, lossUrl, bids.getLossNoticeUrl());
                        } catch (Exception e) {
                            code = String.valueOf(512);
                            message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            success = false;
                        }

                    }
                    if (!success) {
                        // An empty code falls back to 512, and an empty message falls back to a
                        // fixed text.
                        notifyBidFailed(KsBiddingAd.this, TextUtils.isEmpty(code) ? String.valueOf(512) : code, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                    }
                }
            });
        } else {
            onBidStart();
        }

    }

    /**
     * 快手广告对象里的广告信息（AdInfo），各子类从 SDK 的广告对象里读出
     */
    public abstract Object fetchAdInfo() throws Throwable;

    public static void notifyBidWin(KsBiddingAd kuaishouBidding, String bidResponse, Double ecpm, String winUrl, String loseUrl) {
        kuaishouBidding.initParams(bidResponse, ecpm, winUrl, loseUrl);
    }


    public static void notifyBidFailed(KsBiddingAd kuaishouBidding, String code, String message) {
        kuaishouBidding.reportBidResult(code, message);
    }

    /**
     * Builds a fresh scene for the token request; a null load manager yields null, which
     * requestBid treats as failure.
     */
    private String fetchBidToken() {
        return KsAdSDK.getLoadManager() != null ? KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build()) : null;
    }

    private void reportBidResult(String code, String message) {
        // The result is recorded on TaskExecutor rather than on the caller's thread.
        TaskExecutor.execute(() -> sendBidRequest(code, message));
    }


    private void sendBidRequest(String code, String message) {
        // Only the first recorded outcome counts; once loadFinished is set, later calls return at
        // once.
        if (loadFinished) {
            return;
        }
        markFinished();
        // The stored error joins the code and the message with a fixed separator.
        setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // After marking the load finished, this runs onBidSuccess, which sends the win notice only
        // if a URL is stored.
        onBidSuccess();
    }


    /**
     * This handler and the three below ignore their argument and only log a fixed message.
     */
    private void reportAdLoadError(VolleyError error) {
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportAdShowSuccess(String bidderInfo) {
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportAdRequestSuccess(String adRequestInfo) {
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportAdRequestError(VolleyError error) {
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public KsScene.Builder buildScene() {
        // Long.parseLong throws NumberFormatException when adPositionId is not numeric.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adPositionId));
        // The user id and session id go into the reward callback data under fixed keys.
        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getUserId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionId());
        builder.rewardCallbackExtraData(extraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }

        return builder;
    }

    public void onExtraData(Map<String, Object> extraData) {
        if (extraData != null) {
            // Only one fixed key is read, and its value is stored as text through toString.
            Object extra = extraData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                AdMaterialHolder.setAdExtraInfo(extra.toString());
            }
        }
    }

    public void runWhenSdkReady(Runnable runnable) {
        // If the SDK is not set up, the runnable never runs; the load is marked finished with a
        // fixed error instead.
        if (KsAdSDK.getLoadManager() != null) {
            runnable.run();
        } else {
            markFinished();
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
