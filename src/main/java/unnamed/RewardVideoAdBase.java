/*
 * Drives a reward-video ad loader for the GDT SDK through optional server-to-server bidding,
 * loading and win/loss reporting. For property 5 positions in bidding mode 1, requestBid fetches a
 * buyer id and asks BidRequester for a bid; the answer is processed on TaskExecutor and either
 * handed to initParams or turned into an error. Other cases clear the bid state and call
 * onBidStart, and auction results reach subclasses through the abstract hooks. reportLoss and
 * onBidFailure fill macros into winNoticeUrl and lossNoticeUrl and enqueue a notice request.
 * createRewardVideoAd builds the SDK ad, getActivity caches the Activity weakly, and loadAdInfo
 * records platform fields in loadStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告基类。
 */
public abstract class RewardVideoAdBase extends BiddingAdLoader {
    /* ==================== 竞价宏 ==================== */
    private static final String priceMacro = "${AUCTION_PRICE}";
    /**
     * These two and priceMacro above are placeholders. reportLoss swaps them in winNoticeUrl for
     * the price, the sdkName argument and the loss reason code; onBidFailure replaces only
     * priceMacro, in lossNoticeUrl. String.replace swaps every occurrence, and because the result
     * is written back into the field, no macros remain after the first report.
     */
    private static final String requestIdMacro = "${AUCTION_SEAT_ID}";
    private static final String timestampMacro = "${AUCTION_LOSS}";

    /**
     * Integer state codes: STATE_NONE is -1 and the others run from 1 to 5, so every value is
     * distinct.
     */
    public interface AdStateCodes {
        int STATE_NONE = -1;
        int STATE_INIT = 1;
        int STATE_DONE = 2;
        int STATE_WAIT = 3;
        int STATE_FAILED = 4;
        int STATE_BIDDING = 5;
    }

    /* ==================== 字段声明 ==================== */
    /** Activity关联对象（弱引用，避免内存泄漏） */
    public WeakReference<Activity> activityRef;
    /** 当前广告竞价模式 */
    public final int biddingMode = AdConfigManager2.getInstance().getBidType();

    /**
     * Passes everything to BiddingAdLoader, then resolves the Activity once so that activityRef is
     * filled early. getActivity retries on later calls if this lookup finds nothing.
     */
    public RewardVideoAdBase(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                             AdListener2 adListener, AdCallback2 adCallback, String positionId) {
        super(context, source, item, adListener, adCallback, positionId);
        getActivity();
    }

    /**
     * 设置价格。
     *
     * @param eCPM           本次竞价获得的 eCPM 价格，单位：分
     * @param secondaryPrice 非竞价来源时使用的价格字符串
     */
    public void reportPrice(int eCPM, String secondaryPrice) {
        long startTime = System.currentTimeMillis();
        // Property 5 positions take part in bidding. In mode 1 the price comes from the ecpm field
        // set by a server bid, and the eCPM argument is ignored. In other modes eCPM is in cents,
        // so 250 becomes 2.5, and -1 means no price, leaving ecpm unchanged.
        if (positionItem.getProperty() == 5) {
            if (biddingMode == 1) {
                Double ecpm = this.ecpm;
                if (ecpm != null) {
                    this.updateEcpm(ecpm);
                }
            } else if (eCPM != -1) {
                this.updateEcpm(eCPM / 100.0);
            }
        } else {
            // Other positions carry their price as text, so "3.2" gives 3.2. Null or unparseable
            // text leaves the current ecpm untouched instead of throwing.
            try {
                this.updateEcpm(Double.valueOf(secondaryPrice));
            } catch (Exception e) {
                // NumberFormatException, NullPointerException
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发竞价：满足条件时通过服务端竞价请求出价，否则直接加载。
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // Server-to-server bidding runs only for property 5 positions in mode 1. Every other case
        // clears any earlier bid token and price and starts the normal bid flow at once.
        if (positionItem.getProperty() == 5) {
            if (biddingMode == 1) {
                // The bid request needs the buyer id from the SDK. When that id is empty, the
                // loader records an error and marks itself finished without contacting the bid
                // server.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markFinished();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252763027L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // getRequestToken supplies the app id. Both the success path and the error path of
                // this callback move onto TaskExecutor before they touch loader state.
                BidRequester.getInstance().requestBid(getRequestToken(), adPositionId, buyerId, sourceId,
                        new BidCallback<GDTS2SBiddingBean.Resp>() {
                    // Common failure path. It marks the loader finished, stores the code and
                    // message joined by a separator as the error, and calls reportLoss with an
                    // empty name, zero price and reason 4. reportLoss only sends that notice when
                    // winNoticeUrl is already non-null.
                    private void handleBidFailure(String code, String message) {
                        long startTime = System.currentTimeMillis();
                        RewardVideoAdBase.dispatchBidTimed(RewardVideoAdBase.this);
                        RewardVideoAdBase.dispatchTokenTimed(RewardVideoAdBase.this,
                                code
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message);
                        RewardVideoAdBase.this.reportLoss("", 0, 4);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Defers handleBidFailure to TaskExecutor, so onError and an unusable response
                    // are handled the same way.
                    private void postBidFailure(String code, String message) {
                        long startTime = System.currentTimeMillis();
                        TaskExecutor.execute(() -> handleBidFailure(code, message));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Only the first bid of the first seat is used. Its price is in cents, so 1234
                    // becomes 12.34, and it goes to initParams via dispatchWinLoss along with the
                    // response token and the bid's nurl and lurl.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long startTime = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        // An empty seat list or bid list skips straight to the failure report
                        // below; a null list would throw here instead.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        Double price = bid.getPrice() / 100.0;
                                        RewardVideoAdBase.dispatchWinLoss(RewardVideoAdBase.this, token, price,
                                                bid.getNurl(), bid.getLurl());
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1706252763027L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                        return;
                                    } catch (Exception e) {
                                        // falls through to the failure report below
                                    }
                                }
                            }
                        }
                        // Code 512 covers a response without a usable bid. A non-empty nbr
                        // replaces that code, and when nbr equals one of the fixed codes below,
                        // the matching text is appended to the message.
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postBidFailure(code, message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Runs the parsing on TaskExecutor; onSuccess only forwards here.
                    public void onBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long startTime = System.currentTimeMillis();
                        TaskExecutor.execute(() -> handleBidResponse(resp));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        long startTime = System.currentTimeMillis();
                        // Request errors are reported with code 510 and the error text, unlike the
                        // 512 used for responses that carry no bid.
                        postBidFailure(String.valueOf(510), message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp o) {
                        long startTime = System.currentTimeMillis();
                        onBidResponse(o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252763027L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            } else {
                // Clears bidToken and ecpm so that values from an earlier server bid do not linger
                // into this non-server flow.
                bidToken = null;
                ecpm = null;
                onBidStart();
            }
        } else {
            bidToken = null;
            ecpm = null;
            onBidStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidSuccess() {
        // On a win, the winner's source key is hashed with MD5 and passed, with winPrice and
        // reason 1, to reportLoss, which fills the winNoticeUrl macros. Nothing is sent unless
        // that URL is set and the position is property 5 in mode 1.
        long startTime = System.currentTimeMillis();
        reportLoss(
                Md5Utils.md5(winnerLoader.getSourceInfo().getSourceKey()),
                winPrice,
                1
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFailure() {
        long startTime = System.currentTimeMillis();
        // Fills lossNoticeUrl with lowerPrice, or with an empty string when lowerPrice is 0,
        // writes it back and enqueues the request; both callbacks only log. Because the macro is
        // replaced in the field, a repeat call sends the URL with the first price.
        String lossNoticeUrl = this.lossNoticeUrl;
        if (lossNoticeUrl != null
                && positionItem.getProperty() == 5
                && biddingMode == 1) {
            this.lossNoticeUrl = lossNoticeUrl.replace(priceMacro, lowerPrice == 0 ? "" : String.valueOf(lowerPrice));
            JsonPayloadRequest.newBuilder(AppCore.getApplication())
                    .setUrl(this.lossNoticeUrl)
                    .setCallback(response -> onBidFailure2(response))
                    .setResponseHandler(response -> onRequestError(response))
                    .build2().enqueue();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win-notice request sent by reportLoss; it writes a debug log and
     * ignores the response body.
     */
    private void reportRequestUrl(String response) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the loss-notice request sent by onBidFailure; it logs and does not retry.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static helpers let the anonymous bid callback reach instance methods, and each wraps a
     * single call. This one stores the text as the loader's error message.
     */
    public static void dispatchTokenTimed(RewardVideoAdBase instance, String token) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the loader finished; handleBidFailure calls it before storing the error text.
     */
    public static void dispatchBidTimed(RewardVideoAdBase instance) {
        long startTime = System.currentTimeMillis();
        instance.markFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the response token, the bid price already divided by 100, and the bid's nurl and lurl
     * to initParams.
     */
    public static void dispatchWinLoss(RewardVideoAdBase instance, String token,
                                          Double ecpm, String acquiredToken, String original) {
        long startTime = System.currentTimeMillis();
        instance.initParams(token, ecpm, acquiredToken, original);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback of the win-notice request sent by reportLoss; it only logs.
     */
    private void onBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the loss-notice request sent by onBidFailure; it only logs and ignores
     * the response text.
     */
    private void onBidFailure2(String response) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners that implement AdErrorListener receive the code and message in a TaskInfo. Plain
     * listeners only learn that loading failed, and a null listener means nothing is reported.
     */
    public void notifyError(final int errorCode, final String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onAdError(new TaskInfo(errorCode, message));
            } else {
                adListener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId
            , RewardVideoADListener rewardVideoADListener, String serverExtra) {
        long startTime = System.currentTimeMillis();
        // getMuted works as a tri-state. A value of 0 picks a constructor without the flag, 1
        // passes false, and any other value passes true.
        Boolean personalizedState = null;
        if (positionItem.getMuted() != 0) {
            personalizedState = positionItem.getMuted() != 1;
        }
        RewardVideoAD rewardVideoAD = null;
        // The constructor is chosen by whether serverExtra is present. With serverExtra but no
        // flag, true is passed, the same as the case where getMuted is neither 0 nor 1.
        if (TextUtils.isEmpty(serverExtra)) {
            if (personalizedState == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, rewardVideoADListener);
            } else {
                rewardVideoAD = new RewardVideoAD(
                        context, posId,
                        rewardVideoADListener,
                        personalizedState);
            }
        } else {
            if (personalizedState == null) {
                rewardVideoAD = new RewardVideoAD(
                        context, posId,
                        rewardVideoADListener,
                        true,
                        serverExtra);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId,
                        rewardVideoADListener,
                        personalizedState,
                        serverExtra);
            }
        }
        // Every ad built here gets server-side verification options carrying the configured user
        // id, with adPositionTag as custom data.
        ServerSideVerificationOptions verificationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(AppCore.getConfig().getUserId())
                .setCustomData(adPositionTag)
                .build();
        rewardVideoAD.setServerSideVerificationOptions(verificationOptions);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // The cached Activity is reused while it is still alive. Otherwise it is looked up from
        // context, and failing that the top Activity is used. A null result is still wrapped, so
        // the next call tries again, and callers must handle a null return.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        Activity activity = activityRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // True when getActivity can resolve an Activity now, so this check may refresh activityRef
        // as a side effect.
        boolean hasActivity = getActivity() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasActivity;
    }

    @Override
    public void onWinnerBidded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The subclass hook fires only while bidding outside mode 1, because isLoadable is true
        // exactly when biddingMode is 1.
        super.onWinnerBidded(loader);
        if (isBidding() && !isLoadable()) {
            onBidSuccess2();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook for a win outside mode 1; it runs after the base class has handled the winner.
     */
    public abstract void onBidSuccess2();

    @Override
    public void onLoserBidded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onLoserBidded(loader);
        if (isBidding() && !isLoadable()) {
            // The loss hook gets winPrice and one of two adn names, chosen by whether the passed
            // loader's source key equals a fixed key.
            String key = loader.getSourceInfo().getSourceKey();
            onBidFailure(
                    key.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Mapping is delegated to AdSourceMapper, which receives this instance.
        AdSourceType type = AdSourceMapper.getSourceType(RewardVideoAdBase.this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Subclass hook for a lost bid outside mode 1. It receives the adn name and the winning price
     * chosen in onLoserBidded.
     */
    public abstract void onBidFailure(String adnName, int winEcpm);

    @Override
    public boolean isVideoReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763028L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports ready; nothing here checks the state of the SDK ad.
        return true;
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        // True only in mode 1, and onWinnerBidded and onLoserBidded skip their subclass hooks in
        // that case.
        boolean loadable = biddingMode == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadable;
    }

    @Override
    public NativeAdView wrapCallback(NativeAdView callback) {
        long startTime = System.currentTimeMillis();
        // Each call wraps the given view in a new TextViewDelegate.
        TextViewDelegate delegate = new TextViewDelegate(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout listener) {
        long startTime = System.currentTimeMillis();
        // Each call returns a new BaseViewWrapper around the given layout.
        BaseViewWrapper wrapper = new BaseViewWrapper(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public void reportLoss(String sdkName, int eCPM, int lossReason) {
        long startTime = System.currentTimeMillis();
        // Sends the win notice only for property 5 positions in mode 1, and only if a URL was
        // stored. A price of 0 becomes an empty string. For example, eCPM 150 with an empty
        // sdkName and reason 4 replaces the three macros with 150, nothing and 4. The filled URL
        // overwrites winNoticeUrl, so later calls find no macros left.
        String tag = winNoticeUrl;
        if (tag != null && positionItem.getProperty() == 5
                && biddingMode == 1) {
            winNoticeUrl = tag.replace(priceMacro, eCPM == 0 ? "" : String.valueOf(eCPM))
                    .replace(requestIdMacro, sdkName)
                        .replace(timestampMacro, String.valueOf(lossReason));
            DebugLogger.logDebugChunked(logTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + winNoticeUrl);
                    JsonPayloadRequest.newBuilder(AppCore.getApplication())
                            .setUrl(winNoticeUrl)
                            .setCallback(response -> reportRequestUrl(response))
                            .setResponseHandler(response -> onBidError(response))
                            .build2().enqueue();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        // The source's app id serves as the bid request token. getSourceInfo must return a
        // GdtPrivacyInitializer, or the cast throws ClassCastException.
        String token = ((GdtPrivacyInitializer)getSourceInfo()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void storeExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        // A null map, or a value under the token key that is not a String, is ignored and leaves
        // loadStat's token unchanged.
        if (extras != null) {
            Object bidToken = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bidToken instanceof String) {
                this.loadStat.setToken((String) bidToken);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763027L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdInfo() {
        long startTime = System.currentTimeMillis();
        // Runs the base bookkeeping first, then records platform fields from getExtraJson. That
        // method returns null in this class, so nothing is added unless a subclass overrides it.
        super.loadAdInfo();
        JSONObject jo = null;
        JSONObject joSsp =null;
        try{
            // getExtraJson must return a JSONObject or null; any other type throws
            // ClassCastException, which the catch below handles.
            joSsp = (JSONObject) getExtraJson();
            if(joSsp != null){
                 // Three values come from the top level and two from a nested JSON string field.
                 // optString returns null for missing keys.
                 jo = new JSONObject();
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        joSsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        joSsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        joSsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // If the nested field is missing, a fixed default string is parsed instead. A
                // malformed string throws JSONException, which is caught below and leaves jo
                // holding only the three top-level values.
                JSONObject cmParam = new JSONObject(joSsp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        cmParam.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        cmParam.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            if (AppCore.isDebugMode()) {
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (jo != null ? jo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }catch (Throwable e){
            // Any failure, including one thrown by a subclass's getExtraJson, is logged rather
            // than passed up, so loading continues.
            e.printStackTrace();
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            // Runs even after a failure, so a partly filled jo still sets the fields it has, and
            // the rest become null.
            if (jo != null) {
                loadStat.setDescription2(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                loadStat.setNetworkLabel(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                loadStat.setDomain(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                loadStat.setPath(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                loadStat.setPayload(jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252763027L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /* ==================== 广点通各格式覆盖的成员 ==================== */

    /** 平台广告的原始数据（JSON），各格式从 SDK 里读出；没有时为 null */
    public Object getExtraJson() throws Throwable {
        // The default has no raw data, which makes loadAdInfo skip the platform fields.
        return null;
    }

    /** 页面回到前台时恢复广告（视频等） */
    public void resumeAd() {
    }

    /** 是否上报这条广告的展示数据 */
    public boolean isReportEnabled() {
        // Reporting is off by default, so subclasses must override this to enable it.
        return false;
    }
}
