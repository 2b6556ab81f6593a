/*
 * Loads one draw feed video ad through the TTAdNative SDK within the bidding flow of BidAdLoader,
 * then exposes that ad for display, data reads and bidding. onBidStart requests ads with the slot
 * from buildAdSlot. On success the callback keeps the first ad in drawFeedAd and wraps it in a
 * DrawAdRenderer stored as adContainer; an empty or failed load calls markFinished and then
 * markFailed. showAd and getAdData use drawFeedAd without a null check, so they expect a
 * successful load first, while destroy checks for null. Each method times itself and prints the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲DrawFeed信息流加载器。
 * 处理大屏信息流视频广告。
 */
public class DrawFeedAdLoader extends BidAdLoader {

    /**
     * Stays null until onDrawFeedAdLoad receives a non-empty list, and only the first ad of that
     * list is kept.
     */
    public TTDrawFeedAd drawFeedAd;                               // 穿山甲大屏信息流广告对象

    public DrawFeedAdLoader(Context context, AbstractLoader baseLoader,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdListener2 listener,
                                   AdCallback2 callback,
                                   String adIdLoop) {
        super(context, baseLoader, config, listener, callback, adIdLoop);  // 调用父类构造函数
    }

    @Override
    public void onBidStart() {
        // Measures only the time taken to issue the request. The callbacks run later and time
        // themselves with their own startTime.
        long startTime = System.currentTimeMillis();
        /* 配置广告槽参数，加载大屏信息流广告 */
        getAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {  // 加载大屏信息流广告
            // 请求成功回调
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                /* 处理广告列表，更新广告对象和渲染器 */
                if (list == null || list.isEmpty()) {                       // 检查广告列表是否为空
                    // markFinished comes before markFailed here and in onError, so the loading
                    // state is cleared before the failure is reported.
                    markFinished();               // 清理加载状态
                    markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));  // 报告空广告错误
                    long elapsed = System.currentTimeMillis() - startTime;
                    // The print runs only when the callback took longer than this fixed number of
                    // milliseconds.
                    if (elapsed > 1706252762994L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Any later ads in the list are dropped.
                drawFeedAd = list.get(0);                // 获取第一个大屏信息流广告对象
                // The SDK's media extra info is handed to handleExtras before the renderer is
                // built.
                handleExtras(drawFeedAd.getMediaExtraInfo());           // 处理媒体额外信息
                drawFeedAd.setCanInterruptVideoPlay(true);              // 设置视频播放可中断

                // The renderer receives the ad, the listener and this loader, and adContainer is
                // replaced on each successful load.
                adContainer = new DrawAdRenderer(drawFeedAd, adListener, DrawFeedAdLoader.this);  // 创建大屏信息流广告渲染器

                /* 通知加载成功 */
                if (adListener != null) {
                    // Called only after drawFeedAd and adContainer are set, so a listener can use
                    // them at once.
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 请求失败回调
            @Override
            public void onError(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                /* 清理加载状态并报告错误 */
                markFinished();                // 清理加载状态
                // The failure text joins the numeric code, a decoded string and the SDK message,
                // in that order.
                markFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);  // 报告加载错误
                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));      // 记录加载错误日志
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdData() throws Throwable {
        // Walks drawFeedAd by reflection: it reads one field, reads a field of that value, calls a
        // no-argument method on the result and casts it to JSONObject. A missing member makes
        // ReflectUtils throw, and a result of another type throws ClassCastException; both
        // propagate to the caller.
        long startTime = System.currentTimeMillis();
        /* 通过反射读取大屏信息流广告的媒体信息 */
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)  // 反射获取广告对象
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())  // 获取内部字段
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())  // 获取子字段
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))  // 调用方法
                .get();                 // 返回媒体信息JSON对象
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        /* 销毁大屏信息流广告对象 */
        if (drawFeedAd != null) {                // 检查广告对象是否存在
            // The ad is destroyed before the parent's teardown, and the field keeps its reference
            // afterwards.
            drawFeedAd.destroy();                // 销毁广告对象
        }
        super.destroy();                        // 调用父类销毁方法
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        /* 绑定Activity并设置大屏信息流广告 */
        if (activity != null) {                      // 检查Activity是否存在
            // A non-null activity is passed to the SDK for app downloads. This line dereferences
            // drawFeedAd, so showAd expects a successful load first.
            drawFeedAd.setActivityForDownloadApp(activity);  // 设置Activity用于下载应用
        }
        // displayAd runs even when activity is null.
        displayAd(activity);                                  // 添加视图
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adLayout) {
        long startTime = System.currentTimeMillis();
        /* 将广告容器包装为NativeAdView2视图 */
        NativeAdLayout currentAdLayout = super.wrapListener(adLayout);  // 调用父类方法
        // An already wrapped layout is returned as it is, so calling this twice does not nest
        // views.
        if (currentAdLayout instanceof NativeAdView2) {               // 检查是否已为NativeAdView2
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentAdLayout;                                       // 已包装，直接返回
        }
        // With no callback or no container there is nothing to attach to, so the parent's layout
        // is returned.
        ViewGroup root = adCallback == null ? null : adCallback.getContainer();  // 获取视图根容器
        if (root == null) {                                 // 检查容器是否存在
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentAdLayout;                                 // 返回当前视图
        }
        // The new view is built on the callback's container and takes the place of the parent's
        // layout in the return value.
        NativeAdView2 nativeAdView = new NativeAdView2(context, root);  // 创建原生广告视图
        // 透传Callback错误
        if (adCallback.getError() != null) {                 // 检查是否有错误
            nativeAdView.notifyAdFailed(adCallback.getError());    // 通知广告失败
        }
        // An icon id of 0 counts as not set and is not forwarded.
        if (adCallback.getIconResId() != 0) {                  // 检查图标资源ID
            nativeAdView.setIconResId(adCallback.getIconResId());  // 设置图标资源
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdView;                         // 返回包装后的视图
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        /* 获取穿山甲Bidding竞价token */
        TTAdManager adManager = TTAdSdk.getAdManager();  // 获取穿山甲广告管理器
        AdSlot slot = buildAdSlot();                           // 构建广告槽
        // Returns the SDK's bidding token for a slot built the same way as in onBidStart.
        String value = adManager.getBiddingToken(slot, false, 9);  // 获取Bidding竞价token
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762978L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
