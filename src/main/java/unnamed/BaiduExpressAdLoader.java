/*
 * Loads one template-rendered feed ad through BaiduNativeManager and places its view in the
 * container that adCallback supplies. loadAd sends the request. onNativeLoad keeps the first
 * response in expressResponse, attaches an interaction listener and calls render, and only render
 * success reports onAdLoaded to adListener. No ad, a native failure or a render failure each store
 * an error message and then call markFinished. showAd works only once a response is held and
 * available; otherwise it dispatches failure -100. Exposure reports a bidding win back to the
 * response, and onWinnerBidded reports a bidding loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader: getAdSourceType always returns FEED, whatever the response's style type.
 */
public class BaiduExpressAdLoader extends BaseSdkLoader {

    // Style type whose view is laid out at three quarters of the screen width
    private static final int NARROW_STYLE_TYPE = 41;

    /**
     * Created once per loader in the constructor and bound to this loader's position id, so every
     * loadAd call goes through the same manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. showAd, onAdExposed and onWinnerBidded
     * all read it and check it for null first.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdLoader(Context context,
                                AbstractLoader sdkLoaderManager,
                                PositionConfigBean.PositionConfigItem configItem,
                                AdListener2 adListener,
                                AdCallback2 adCallBack,
                                String positionId) {
        super(context, sdkLoaderManager, configItem, adListener, adCallBack, positionId);
        // Runs after super(...), so this.adPositionId already holds whatever the base constructor
        // assigned.
        nativeManager = new BaiduNativeManager(context, this.adPositionId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid comes from the AppCore config and is set on the manager before each request
        // rather than once in the constructor.
        nativeManager.setAppSid(AppCore.getConfig().getFourthAppId());
        // The call returns at once, and every outcome arrives later through the listener methods
        // below.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                markFinished();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> expressResponseList) {
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list take the same failure path as onNoAd.
                if (expressResponseList == null || expressResponseList.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markFinished();
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // ignored.
                    expressResponse = expressResponseList.get(0);
                    // The eCPM is updated only when isCompleted() returns true. parseRatio turns
                    // the response's ECPM level string into the double passed to updateEcpm.
                    if (isCompleted()) {
                        double ecpm = parseRatio(expressResponse.getECPMLevel());
                        updateEcpm(ecpm);
                    }
                    // The listener is set before render() is called, so the render success or
                    // failure callbacks below have a receiver.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706252763165L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdExposed() {
                            long startTime = System.currentTimeMillis();
                            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            // Exposure can only follow a loaded response, but the field is still
                            // checked because onWinnerBidded and showAd share it.
                            if (expressResponse != null) {
                                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                                // Reports a win to the SDK using the response's own ECPM level as
                                // the price.
                                expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706252763165L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdRenderFail(View view, String errorMsg, int errorCode) {
                            long startTime = System.currentTimeMillis();
                            String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            // A render failure ends the load the same way as a request failure:
                            // the joined code and message are stored, then markFinished is called.
                            setErrorMessage(message);
                            markFinished();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706252763165L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();
                            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            if (adListener != null) {
                                // onAdLoaded fires here rather than in onNativeLoad, so the
                                // listener hears of a load only after the view has rendered.
                                adListener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706252763165L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            // A union click is only logged and is not forwarded to adListener,
                            // unlike onAdClick.
                            DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1706252763165L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    expressResponse.render();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 提供检测需要下载的视频是否下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                // Only logs; the video download result does not change error state, completion or
                // listener calls.
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 提供检测需要下载的视频是否下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // Only logs; a failed video download does not mark the loader finished.
                long startTime = System.currentTimeMillis();
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Same path as onNativeFail: code and message are joined, stored, and the loader
                // is marked finished.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(message);
                markFinished();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252763163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763159L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Adds no checks of its own; the answer comes entirely from the base class.
        boolean isAvailable = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763160L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isAvailable;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A missing response and one that reports itself unavailable both lead to failure code
        // -100 without touching the container.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            dispatchFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View adView = expressResponse.getExpressAdView();
            // Both the container and the rendered view are needed. If either is null, the same
            // -100 failure is dispatched and nothing is added.
            if (adCallback.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Integer arithmetic multiplies before dividing. On a 1080 px wide screen the
                // width is 1080*3/4 = 810, and on 1081 px it is 3243/4 = 810.
                if (expressResponse.getStyleType() == NARROW_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the activity passed to showAd to the response before its view is added to
                // the container.
                expressResponse.bindInteractionActivity(activity);
                adCallback.getContainer().addView(adView, layoutParams);
            } else {
                dispatchFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763160L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onWinnerBidded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the bid result first. A loss is then reported to the SDK, but
        // only if a response was ever loaded.
        super.onWinnerBidded(adLoader);
        if (expressResponse != null) {
            // The loader's current status text is sent as the loss reason.
            String reason = getStatusText();
            // The parameters are built from the winning loader and sent alongside the reason in
            // biddingFail.
            HashMap params = buildLoaderParams(adLoader);
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            expressResponse.biddingFail(reason, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763160L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object fetchSdkObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a named field from the held response by reflection. Any reflection failure
        // propagates to the caller, as the method declares throws Throwable.
        Object obj = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763159L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed value: this loader always reports itself as a feed source.
        AdSourceType sourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763159L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sourceType;
    }
}
