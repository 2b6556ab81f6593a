/*
 * Base class for ad loaders that take part in a bid. initParams stores the bid token, price and
 * notice URLs, runs the afterParamsSet and onParamsReady hooks and stamps the bidding start time;
 * loadAd then goes through requestBid to the subclass's onBidStart. When the result is known,
 * onLoserBidded runs the winning side: it sets flag 8, records the other loader, prices the win
 * with calcWinPrice and calls onBidSuccess. onWinnerBidded runs the losing side the same way with
 * flag 4, calcLowerPrice and onBidFailure. Several methods end with a wall-clock timing check
 * against a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价的模板方法
 *
 */
public abstract class BiddingAdLoader extends AdLoader {

    public AdLoader relatedLoader;
    public String bidToken;
    /**
     * Raw bid price set by initParams; it is boxed, so it holds whatever the caller passed,
     * including null.
     */
    public Double ecpm;
    /**
     * The two notice URLs only decide whether the win or loss path calls markBidResult; a null or
     * empty URL skips that call.
     */
    public String lossNoticeUrl;
    public String winNoticeUrl;

    /**
     * 竞标价：分
     */
    public int winPrice;
    /**
     * Loss price in cents from calcLowerPrice; it stays 0 until onWinnerBidded runs with
     * isBidding() true.
     */
    public int lowerPrice;

    /**
     * 竞价胜出者
     */
    public AdLoader winnerLoader;
    /**
     * 竞价失败者
     */
    public AdLoader lowerLoader;


    /**
     * 当前竞拍者是否竞价失败者
     */
    @Deprecated
    public boolean isLowerChild;

    public BiddingAdLoader(Context context, AbstractLoader eventSink, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdCallback2 adCallback2, String positionId) {
        super(context, eventSink, positionConfigItem, adListener2, adCallback2, positionId);
    }
    /**
     * 初始化
     *
     * @param ecpm   出价
     */
    public void initParams(String bidToken, Double ecpm, String winNoticeUrl, String lossNoticeUrl) {
        // The fields are assigned before updateEcpm and the hooks run, so afterParamsSet and
        // onParamsReady see the new token, price and URLs.
        long start = System.currentTimeMillis();
        this.bidToken = bidToken;
        this.ecpm = ecpm;
        this.lossNoticeUrl = lossNoticeUrl;
        this.winNoticeUrl = winNoticeUrl;
        updateEcpm(ecpm);
        afterParamsSet();
        // The bidding start time uses uptimeMillis, a monotonic clock, while the timing check
        // around this method uses wall-clock millis.
        loadStat.setBiddingStartTime(SystemClock.uptimeMillis());

        String tag = logTag;
        String methodType = getSourceInfo().getSourceName();
        String posTag = adPositionTag;
        DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + posTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        onParamsReady();


        long end = System.currentTimeMillis();

        // Elapsed wall-clock time is compared with a fixed threshold and printed to stdout only
        // when it is exceeded.
        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs the source name and position tag, then runs beforeBidStart and onBidStart in that
     * order; onBidStart is also reached through loadAd and requestBid.
     */
    public void reportLoadTiming() {
        long start = System.currentTimeMillis();
        String tag = logTag;
        String methodType = getSourceInfo().getSourceName();
        String posTag = adPositionTag;
        DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + posTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beforeBidStart();
        onBidStart();
        long end = System.currentTimeMillis();
        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /******************** 竞价胜出方 ********************/

    @Override
    public void onLoserBidded(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        super.onLoserBidded(adLoader);
        // Everything below the super call runs only while isBidding() is true. This path sets flag
        // 8 and clears flag 4, and onWinnerBidded does the reverse.
        if (isBidding()) {
            this.isLowerChild = false;
            enableBidFlag(8);
            disableBidFlag(4);
            // The loader passed in is kept as winnerLoader, and its ecpm, not this loader's, is
            // the input to calcWinPrice.
            this.winnerLoader = adLoader;
            winPrice = calcWinPrice(adLoader.getEcpm());

            String tag = logTag;

            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            String methodType2 = getSourceInfo().getSourceName();
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodType2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // onBidSuccess is called after winnerLoader and winPrice are set, so a subclass can
            // read both.
            onBidSuccess();

            String methodType3 = getSourceInfo().getSourceName();
            String posTag3 = adPositionTag;

            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodType3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posTag3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);

            // The event is reported only when AdConfigManager2 reports its setting as disabled.
            if (!AdConfigManager2.getInstance().isEnabled()) {
                reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // markBidResult gets false and winPrice here; the loss path passes true and
            // lowerPrice.
            if (!TextUtils.isEmpty(winNoticeUrl)) {
                //标记竞价胜利
                EventReporter2.markBidResult(loadStat, false, winPrice);
            }
        }
        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价胜利的价格
     *
     * @param ecpm   竞价胜利者的 ecpm
     */
    public int calcWinPrice(double ecpm) {
        // Adds the configured minimum price to ecpm, converts to cents and truncates toward zero.
        // For example, ecpm 1.234 with minPrice 0.01 gives 1.244 × 100 = 124.4, returned as 124.
        // BigDecimal.valueOf keeps the double's decimal string form, so no binary rounding happens
        // before the truncation.
        long start = System.currentTimeMillis();
        //ecpm + 最小计算值，换算为分后取整
        BigDecimal minPrice = AdConfigManager2.getInstance().getMinPrice();
        int d = BigDecimal.valueOf(ecpm).add(minPrice)
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return d;
    }

    /**
     * Subclass hook that starts the actual request. It is called from reportLoadTiming and from
     * the default requestBid.
     */
    public abstract void onBidStart();

    /** 上报竞价结果的地址（子类按平台发出） */
    public void loadWinUrls() {
    }

    /**
     * Called only on the winning path, after winnerLoader and winPrice are set.
     */
    public abstract void onBidSuccess();

    /**
     * Called only on the losing path, after lowerLoader and lowerPrice are set.
     */
    public abstract void onBidFailure();

    /******************** 竞价失败方 ********************/

    @Override
    public void onWinnerBidded(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        super.onWinnerBidded(adLoader);
        // Runs only while isBidding() is true; otherwise only the super call takes effect.
        if (isBidding()) {
            //竞价失败
            this.isLowerChild = true;
            enableBidFlag(4);
            disableBidFlag(8);

            // Must be stored before calcLowerPrice runs, because that method uses lowerLoader's
            // ecpm as its reference price.
            this.lowerLoader = adLoader;
            lowerPrice = calcLowerPrice();


            String tag = logTag;
            String methodType = getSourceInfo().getSourceName();
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onBidFailure();

            String methodTypeInner = getSourceInfo().getSourceName();
            String posTagInner = adPositionTag;

            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + methodTypeInner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posTagInner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice);

            // The loss is marked only when a loss notice URL is present.
            if (!TextUtils.isEmpty(lossNoticeUrl)) {
                //标记竞价失败
                EventReporter2.markBidResult(loadStat, true, lowerPrice);
            }
        }
        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int calcLowerPrice() {
        long start = System.currentTimeMillis();

        //取当前 ecpm 减去随机 1~5 分与参照 ecpm 加系数中的较小值，单位分，不小于 0
        BigDecimal ratio = AdConfigManager2.getInstance().getRatio();
        // floor(random × 5 + 1) yields a whole number from 1 to 5, used below as a decrease of
        // that many cents.
        double decrease = Math.floor(Math.random() * 5 + 1);
        double next;
        // With no reference loader, this loader's own ecpm is the reference. For a non-negative
        // ratio, the result is then always its own ecpm minus the random decrease.
        if (lowerLoader != null) {
            next = lowerLoader.getEcpm();
        } else {
            //没有参照方时，以当前广告的 ecpm 为准
            next = getEcpm();
        }
        // Takes the smaller of own ecpm minus the decrease and reference ecpm plus ratio, converts
        // it to cents, truncates it and clamps it at 0. For example, own 3.0, reference 1.0 and
        // ratio 0.5 give min(about 2.97, 1.5) = 1.5, returned as 150.
        int d = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - decrease * 0.01, next + ratio.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());

        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return d;
    }

    /**
     * Always reports loadable; the body only runs the timing check.
     */
    @Override
    public boolean isLoadable() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always reports showable; as above, the body only runs the timing check.
     */
    @Override
    public boolean isShowable() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();

        if (end - start > 1706252762462L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /* ==================== 竞价加载与展示的钩子 ==================== */

    /** 加载：竞价广告先走 {@link #requestBid()} */
    @Override
    public void loadAd() {
        // Every load starts with requestBid, so subclasses that override requestBid control the
        // whole load order.
        requestBid();
    }

    /** 服务端竞价：先向竞价服务要出价，拿到后再向平台请求（子类覆盖）；默认直接向平台请求 */
    public void requestBid() {
        // By default it skips any bid service and goes straight to the platform request in
        // onBidStart.
        onBidStart();
    }

    /** 展示需要的 Activity 是否已有 */
    public boolean hasActivity() {
        // Defaults to false, so subclasses must override this to report an available Activity.
        return false;
    }

    /** 视频素材是否已就绪 */
    public boolean isVideoReady() {
        // By default, video readiness is the same as the loader's general isReady state.
        return isReady();
    }

    /** 包一层给原生广告视图（默认原样返回） */
    public NativeAdView wrapCallback(NativeAdView view) {
        return view;
    }

    /** 包一层给原生广告布局（默认原样返回） */
    public NativeAdLayout wrapListener(NativeAdLayout layout) {
        return layout;
    }
}
