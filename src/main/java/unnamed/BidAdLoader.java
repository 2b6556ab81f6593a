/*
 * Runs a server-to-server bid for a Pangle (TTAdSdk) ad unit and keeps the returned ad markup in
 * bidResponseAdm, which buildAdSlot later attaches to the AdSlot used to load the ad. requestBid
 * sends the bid through CsjBidClient, or calls onBidStart when bidding is off. Its callback
 * handles the response on TaskExecutor and either passes markup, price and the win and loss notice
 * URL lists to initParams, or routes to onBidFailed. The notice lists travel as fastjson array
 * strings. onBidSuccess, onBidFailure and loadWinUrls parse winNoticeUrl and lossNoticeUrl back
 * into lists and send one request per URL. Subclasses supply the ad position and may supply the ad
 * data object that parseAdInfo copies into AdMaterialHolder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 竞价广告加载器
 * 负责竞价请求和结果上报
 */
public abstract class BidAdLoader extends BiddingAdLoader {
    // 竞价相关
    public String bidResponseAdm; // 竞价响应内容
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; when false the
     * builder is left at its default.
     */
    public boolean supportsRenderControl; // 是否支持渲染控制

    /**
     * 构造函数
     * @param context 上下文
     * @param adLoader 父加载器
     * @param positionConfigItem 广告位配置
     * @param adListener 广告监听器
     * @param adContainerHolder 广告容器
     * @param adPositionId 代码ID
     */
    public BidAdLoader(Context context, AbstractLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdListener2 adListener, AdCallback2 adContainerHolder, String adPositionId) {
        super(context, adLoader, positionConfigItem, adListener, adContainerHolder, adPositionId);
    }

    @Override
    public void reportLoadTiming() {
        long l = System.currentTimeMillis();
        // Scales lowerPrice down by 100000 in two steps, for example lowerPrice 250000 gives 250
        // and then 2.5.
        double adp = lowerPrice / 1000.0 / 100.0;
        if (!AdConfigManager2.getInstance().isEnabled()) {
            // Only when the config is disabled is the price macro in the stored markup replaced,
            // so bidResponseAdm must be non-null on this path because replace is called on it
            // directly. The substitution is done before the base implementation runs.
            bidResponseAdm = bidResponseAdm.replace("${AUCTION_PRICE}", String.valueOf(adp));
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.reportLoadTiming();
        long l2 = System.currentTimeMillis() - l;
        // The threshold is over fifty years in milliseconds, so this elapsed-time print cannot
        // fire for a real call. The same check closes every method below.
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告加载对象
     * @return 广告加载对象
     */
    public TTAdNative getAdNative() {
        long l = System.currentTimeMillis();
        // Builds a fresh TTAdNative from the global ad manager with this loader's context on every
        // call; nothing is cached.
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTAdNative;
    }

    @Override
    public void requestBid() {
        long l = System.currentTimeMillis();
        // With bidding off, no request is sent and control goes straight to onBidStart in the else
        // branch.
        if (isBidding()) {
            // An empty ad position fails at once with code 504, before any network call or
            // callback is created.
            if (TextUtils.isEmpty(getAdPosition())) {
                onBidFailed(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1706252762995L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            BidCallback<CSJS2SBiddingBean.Resp> callback = new BidCallback<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long l = System.currentTimeMillis();
                    // Only hands the response off; the parsing happens later in handleBidResult.
                    handleResponse(resp);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1706252762971L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String msg) {
                    long l = System.currentTimeMillis();
                    // An empty transport error message is replaced by a fixed fallback, and the
                    // failure always carries code 510.
                    msg = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                    onBidFailed(String.valueOf(510), msg);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1706252762971L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 处理竞价响应
                 * @param resp 竞价响应
                 */
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long l = System.currentTimeMillis();
                    // Moves result handling onto TaskExecutor, so initParams and onBidFailed run
                    // off the callback's thread.
                    TaskExecutor.execute(() -> handleBidResult(resp));
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1706252762971L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidResult(CSJS2SBiddingBean.Resp resp) {
                    long l = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // The markup is stored before the status is checked, so a rejected response
                    // still overwrites bidResponseAdm, possibly with an empty value.
                    bidResponseAdm = resp.getAdm();
                    // Success needs status exactly "20000" and non-empty markup. For example,
                    // status 20001 with markup becomes onBidFailed("20001", desc), and status
                    // 20000 with empty markup becomes onBidFailed("20000", desc).
                    if (!"20000".equals(code) || TextUtils.isEmpty(bidResponseAdm)) {
                        String message = resp.getDesc();
                        onBidFailed(code, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                    } else {
                        try {
                            // Price goes through its string form into a Double. Any exception here
                            // or in notifyBidResult is turned into code 512 with the response
                            // description, or a fallback text when that is empty.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList win = resp.getWinNoticeUrlList();
                            ProtocolStringList loss = resp.getLossNoticeUrlList();
                            // The notice URL lists are serialized into JSON array strings so
                            // onBidSuccess and onBidFailure can parse them back with
                            // JSON.parseArray.
                            notifyBidResult(BidAdLoader.this, bidResponseAdm, price, JSON.toJSONString(win), JSON.toJSONString(loss));
                        } catch (Exception exception) {
                            code = String.valueOf(512);
                            String message = resp.getDesc();
                            onBidFailed(code, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                        }
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1706252762971L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Bid type 1 picks the legacy request, which takes no app id. Any other value uses the
            // newer call, which also passes the first configured app id.
            if (AdConfigManager2.getInstance().getBidType() != 1) {
                CsjBidClient.InstanceHolder.INSTANCE.requestBid(getAdPosition(), getPositionId(), adPositionId, AppCore.getConfig().getFirstAppId(), callback);
            } else {
                CsjBidClient.InstanceHolder.INSTANCE.requestBidLegacy(getAdPosition(), getPositionId(), adPositionId, callback);
            }
        } else {
            onBidStart();
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1706252762995L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWinUrls() {
        long l = System.currentTimeMillis();
        // The base implementation runs first, and then each stored win URL is sent again from
        // here.
        super.loadWinUrls();
        // A null parse result skips sending entirely, and an empty array sends nothing.
        List<String> list = JSON.parseArray(winNoticeUrl, String.class);
        if (list != null) {
            for (String item : list) {
                // Each URL gets one fixed substring substitution before it is sent. Unlike
                // onBidSuccess, no price or token is inserted here.
                String url = item.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                JsonPayloadRequest materialImageRequest = JsonPayloadRequest.newBuilder(AppCore.getApplication())
                        .setUrl(url)
                        .setCallback(s -> reportSingleUrl(s))
                        .setResponseHandler(error -> reportLoadError(error))
                        .build2();
                // One request is queued per URL, and both callbacks only log, so a failed notice
                // is not retried.
                materialImageRequest.enqueue();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess() {
        long l = System.currentTimeMillis();
        // Win notices go out only when a win URL list was stored and this loader is in bidding
        // mode; otherwise the method only measures time.
        if (winNoticeUrl != null) {
            if (isBidding()) {
                String token;
                // The token depends on the winning loader's source type, matched against five
                // fixed types. An unmatched type, or no winner at all, gives an empty token.
                if (null != winnerLoader) {
                    String sourceType = winnerLoader.getSource().getSourceType();
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        token = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        token = "";
                    }
                } else {
                    token = "";
                }
                List<String> list = JSON.parseArray(winNoticeUrl, String.class);
                if (list != null) {
                    for (String s : list) {
                        // Three replacements run in order: a fixed placeholder, ${AUCTION_PRICE}
                        // with winPrice, and a second placeholder with the token. For example,
                        // winPrice 3.5 puts "3.5" where the price macro was.
                        String url = s.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .replace("${AUCTION_PRICE}", String.valueOf(winPrice))
                                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
                        JsonPayloadRequest materialImageRequest = JsonPayloadRequest.newBuilder(AppCore.getApplication())
                                .setUrl(url)
                                .setCallback(s1 -> reportTimedRequest(s1))
                                .setResponseHandler(error -> reportTrackError(error))
                                .build2();
                        // Each URL is queued on its own request; the success and error handlers
                        // only log.
                        materialImageRequest.enqueue();
                    }
                }
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1706252762995L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFailure() {
        long l = System.currentTimeMillis();
        // Loss notices have the same two guards as win notices, but the URLs are sent unchanged,
        // with no macro substitution.
        if (lossNoticeUrl != null) {
            if (isBidding()) {
                List<String> list = JSON.parseArray(lossNoticeUrl, String.class);
                if (list != null) {
                    for (String s : list) {
                        JsonPayloadRequest materialImageRequest = JsonPayloadRequest.newBuilder(AppCore.getApplication())
                                .setUrl(s)
                                .setCallback(s1 -> reportLossUrl(s1))
                                .setResponseHandler(error -> reportLossError(error))
                                .build2();
                        materialImageRequest.enqueue();
                    }
                }
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseAdInfo() {
        long l = System.currentTimeMillis();
        JSONObject targetObj = null;
        try {
            // Whatever getAdData returns is cast to JSONObject. Another type throws
            // ClassCastException, which the Throwable catch absorbs.
            JSONObject jsonObject = (JSONObject) getAdData();
            // The inner object comes from a JSON string held under one key, and two top-level
            // fields are then copied into it. A missing field is stored as a null string value.
            if (jsonObject != null && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                targetObj = new JSONObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                targetObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable throwable) {
            // On any failure it logs, and it reports the ad object's class name when there is one.
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != getAdObject()) {
                AdMaterialHolder.reportClassName(getAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception. If a put throws after targetObj was built, the fields
            // it already holds are still published, and absent keys publish null.
            if (null != targetObj) {
                AdMaterialHolder.setAdId(targetObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdMaterialHolder.setAdTitle(targetObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdMaterialHolder.setAdType(targetObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdMaterialHolder.setAdPrice(targetObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdMaterialHolder.setAdSource(targetObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706252762995L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 报告竞价失败
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    public final void onBidFailed(String errorCode, String errorMessage) {
        long l = System.currentTimeMillis();
        // Returns at once; the failure is recorded later on TaskExecutor by requestBidWithPrice.
        TaskExecutor.execute(() -> requestBidWithPrice(errorCode, errorMessage));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送竞价结果通知
     */
    public static void notifyBidResult(BidAdLoader adLoader, String adm, Double price, String winUrls, String lossUrls) {
        long l = System.currentTimeMillis();
        // Static forwarder, so the anonymous callback can hand markup, price and both notice lists
        // to initParams on the given loader.
        adLoader.initParams(adm, price, winUrls, lossUrls);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理竞价失败结果
     * @param price 错误码
     * @param error 错误信息
     */
    private void requestBidWithPrice(String price, String error) {
        long l = System.currentTimeMillis();
        // Once loadFinished is set, later failure reports return without effect, so the error
        // message and notices are handled at most once.
        if (loadFinished) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1706252762995L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks the load finished before recording the error, which makes any later call take the
        // early return above.
        markFinished();
        // The stored error text is the code, a fixed separator and the message. For example, code
        // 510 with message "timeout" is joined into a single string.
        setErrorMessage(price + StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        // After recording the failure it runs onBidSuccess, which sends win notices only if a win
        // URL list is stored and bidding is on.
        onBidSuccess();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1706252762995L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞败通知上报成功
     * @param url 响应内容
     */
    private void reportLossUrl(String url) {
        long l = System.currentTimeMillis();
        // Only logs a fixed message; the response body passed in is not read.
        DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞败通知上报失败
     * @param error 上报错误
     */
    private void reportLossError(VolleyError error) {
        long l = System.currentTimeMillis();
        // Only logs; the VolleyError is not inspected and the loss notice is not retried.
        DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞胜通知上报成功
     * @param url 响应内容
     */
    private void reportTimedRequest(String url) {
        long l = System.currentTimeMillis();
        // Only logs a fixed message under a suffixed tag; the response is ignored.
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞胜通知上报失败
     * @param error 上报错误
     */
    private void reportTrackError(VolleyError error) {
        long l = System.currentTimeMillis();
        // Only logs; the failed win notice is not retried.
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报请求成功
     * @param url 响应内容
     */
    private void reportSingleUrl(String url) {
        long l = System.currentTimeMillis();
        // Success handler for the win URLs sent by loadWinUrls; it only logs.
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报请求失败
     * @param error 上报错误
     */
    private void reportLoadError(VolleyError error) {
        long l = System.currentTimeMillis();
        // Error handler for the win URLs sent by loadWinUrls; it only logs and does not retry.
        DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告位对象
     */
    public AdSlot buildAdSlot() {
        long l = System.currentTimeMillis();
        // Screen size is in pixels. Image size takes pixels, while express view size is converted
        // to dp, so a 1080 px width at density 3 becomes 360 dp.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adPositionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(AppCore.getUserId())
                .setMediaExtra(getSessionId())
                .setOrientation(1);
        // The shared builder steps run first, so the render-control, bid-markup and splash-size
        // steps below can add to or override them.
        configureBuilder(adSlotBuilder);

        if (this.supportsRenderControl) {
            adSlotBuilder.supportRenderControl();
        }

        // Markup is attached only when the bid stored some, so a non-bidding load asks with the
        // code id alone.
        if (!TextUtils.isEmpty(bidResponseAdm)) {
            adSlotBuilder.withBid(bidResponseAdm);
        }

        // A splash ad is sized to its container once the container has been laid out. If the
        // adCallback holder or its container is null, the screen size set above is kept.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdCallback2 holder = this.adCallback;
            if (holder != null) {
                ViewGroup container = holder.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // A container not yet measured reports 0 or less, so the screen size is used.
                    // A 1080x1920 container at density 3 gives image 1080x1920 and express
                    // 360x640.
                    if (width <= 0 || height <= 0) {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 设置广告位Builder
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long l = System.currentTimeMillis();
        // With the feature on, the builder also gets the position id as prime rit and the load
        // sequence from loadStat; otherwise only a log line is written.
        if (AdConfigManager2.getInstance().isFeatureOn()) {
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadStat.getSequence());
            builder.setPrimeRit(getPositionId()).setAdloadSeq(loadStat.getSequence());
        } else {
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理额外参数
     */
    public void handleExtras(Map<String, Object> extras) {
        long l = System.currentTimeMillis();
        // A null map is ignored. Both values are logged whatever their type, but only String
        // values reach AdMaterialHolder, so a null or non-string value leaves the holder
        // unchanged.
        if (extras != null) {
            Object extraOneObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object extraTwoObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraOneObj);
            DebugLogger.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraTwoObj);

            if (extraOneObj instanceof String) {
                AdMaterialHolder.setExtraOne((String) extraOneObj);
            }
            if (extraTwoObj instanceof String) {
                AdMaterialHolder.setExtraTwo((String) extraTwoObj);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可渲染
     */
    public boolean isRenderable() {
        // Always reports renderable; there is no condition in this implementation.
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 判断是否可展示
     */
    @Override
    public boolean isShowable() {
        // Always reports showable; nothing about the ad's state is checked.
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 子类实现
    public abstract String getAdPosition();

    /**
     * 平台广告对象里的素材 JSON（各子类从 SDK 的广告对象里读出），上报素材用；读不到时为空
     */
    public Object getAdData() throws Throwable {
        // Returns null in this class, so parseAdInfo finds nothing and publishes no material.
        return null;
    }
    
    /**
     * 获取广告对象
     * 此方法应由子类覆盖实现
     */
    public Object getAdObject() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1706252762995L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null here, so parseAdInfo's failure path skips the class-name report.
        return null;
    }
}
