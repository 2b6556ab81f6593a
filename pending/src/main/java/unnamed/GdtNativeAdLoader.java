/*
 * Loads one native ad from the GDT SDK inside the base class's bidding flow. onBidStart creates a
 * NativeUnifiedAD for posId and requests a single ad. Its listener either keeps the first result
 * in nativeAdData and wraps it as nativeAd, or reports a loss and a load error. The win, loss,
 * resume and destroy callbacks all act on that stored nativeAdData and skip the SDK call while it
 * is still null. getRawData pulls the ad's JSON out through a chain of three reflective field
 * reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生广告加载器
 * 
 * <p>负责广点通原生广告的请求、竞价通知、展示、恢复和销毁。</p>
 */
public class GdtNativeAdLoader extends RewardVideoAdBase {

    
    /** 广点通原生广告数据对象 */
    private NativeUnifiedADData nativeAdData;
    
    /**
     * 构造函数，初始化广点通原生广告加载器
     * 
     * @param context Android上下文对象
     * @param adSource 广告源配置
     * @param strategy 广告位配置项
     * @param loaderCallback 广告监听器
     * @param adLoadCallback 广告加载过程回调接口
     * @param logTag 日志标签
     */
    public GdtNativeAdLoader(Context context, AbstractLoader adSource, PositionConfigBean.PositionConfigItem strategy, AdListener2 loaderCallback, AdCallback2 adLoadCallback, String logTag) {
        super(context, adSource, strategy, loaderCallback, adLoadCallback, logTag);
    }

    /**
     * 开始广告竞价流程
     * 
     * <p>创建广点通原生广告加载器实例并请求一条广告。
     * 广告加载成功后包装为统一接口并触发回调。</p>
     */
    @Override
    public void onBidStart() {
        NativeADUnifiedListener nativeAdListener = new NativeADUnifiedListener() {
            /**
             * 广点通广告加载成功回调
             * 
             * @param list 包含广点通广告数据的列表
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list is handled only as a load error, without the loss report
                // that onNoAD sends.
                if (list == null || list.isEmpty()) {
                    onAdLoadError();
                    return;
                }
                
                // Only the first element is used, matching the single ad asked for by loadData(1).
                nativeAdData = list.get(0);
                // 上报竞价信息（价格和价格等级）
                reportPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                // 存储扩展信息
                storeExtras(nativeAdData.getExtraInfo());

                // 配置视频播放选项：0 表示不设置，1 表示静音
                VideoOption videoOption = null;
                // Any nonzero mode builds an option, but only 1 mutes. For example, 2 builds an
                // option with both mute flags false, while 0 passes a null option to the wrapper.
                if (videoMode != 0) {
                    boolean muteWhenAuto = videoMode == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muteWhenAuto)
                            .setDetailPageMuted(muteWhenAuto)
                            .build();
                }

                // 创建统一原生广告包装实例
                nativeAd = new UnifiedNativeAdWrapper(
                        nativeAdData, 
                        videoOption, 
                        slotId, 
                        getNativeAdBase().getAdUnitId(), 
                        posId,
                        adListener
                );
                // The flag is set before the listener is told, so code reacting to onAdLoaded
                // already sees the ad as loaded.
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 广点通广告无填充回调
             * 
             * @param adError 广告错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // The loss is reported before the load error is raised, with an empty string and 0
                // for the reason and price.
                reportLoss("", 0, 3);
                DebugLogger.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                onAdLoadError();
                // The recorded text joins the same error code and message that were logged just
                // above.
                recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD mAdManager;
        // Null or empty extraParam uses the three-argument constructor; otherwise extraParam is
        // passed as the fourth argument.
        if (TextUtils.isEmpty(extraParam)) {
            mAdManager = new NativeUnifiedAD(context, posId, nativeAdListener);
        } else {
            mAdManager = new NativeUnifiedAD(context, posId, nativeAdListener, extraParam);
        }
        // Asks for one ad; the result arrives through nativeAdListener's onADLoaded or onNoAD.
        mAdManager.loadData(1);
    }

    /**
     * 获取用于展示的数据对象
     * 
     * <p>返回广点通广告的原始JSON数据。</p>
     * 
     * @return JSONObject 广点通广告的原始数据
     * @throws Throwable 数据获取过程中的异常
     */
    @Override
    public Object getRawData() throws Throwable {
        return extractJsonData();
    }
    
    /**
     * 提取广点通广告的JSON数据
     * 
     * <p>通过反射逐层读取广点通原生广告对象的内部字段，取得其中的JSON数据。</p>
     * 
     * @return JSONObject 广点通广告的原始JSON数据
     * @throws Throwable 反射操作或类型转换过程中的异常
     */
    public JSONObject extractJsonData() throws Throwable {
        // Precondition: an ad must have loaded, because with nativeAdData null the getClass call
        // throws NullPointerException. The first field is looked up on nativeAdData's own runtime
        // class.
        Object iListener = ReflectionUtil.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object iADData = ReflectionUtil.getFieldValue(iListener, iListener.getClass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second object's class, not on its
        // runtime class. A wrong type here throws ClassCastException, which propagates through the
        // throws clause.
        return (JSONObject) ReflectionUtil.getFieldValue(
                iADData, 
                iADData.getClass().getSuperclass(), 
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Sends the base class's winPrice to the SDK as the win notification, but only once an ad has
     * loaded.
     */
    @Override
    public void onBidSuccess2() {
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(winPrice);
        }
    }

    /**
     * 广点通广告展示方法
     * 
     * <p>为已加载的广告设置监听器，然后在 Activity 中展示广告。</p>
     * 
     * @param context 广告展示所需的Activity上下文
     */
    @Override
    public void onAdShow(Activity context) {
        // 包装广告监听器
        if (nativeAd != null) {
            // Replaces the wrapper's listener with a composite around adListener and a null second
            // listener; showInActivity below still runs when nativeAd is null.
            nativeAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void refresh() {
                    super.refresh();
                }
            });
        }
        // 最终渲染和展示广告
        this.showInActivity(context);
    }

    @Override
    public boolean hasActivity() {
        // Reports that showing needs an Activity, in line with onAdShow taking one.
        return true;
    }

    /**
     * 广点通广告销毁方法
     * 
     * <p>调用基类的资源清理方法并销毁广点通广告数据。</p>
     */
    @Override
    public void onDestroy() {
        // Base cleanup runs first, and the SDK destroy is skipped when no ad ever loaded.
        super.onDestroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    /**
     * 检查广告是否可以展示
     * 
     * @return boolean 始终返回 true
     */
    @Override
    public boolean isShowable() {
        return true;
    }

    /**
     * 广点通竞败通知方法
     * 
     * <p>向广点通SDK发送竞败通知，包含失败原因和价格信息。</p>
     * 
     * @param error 竞败原因描述
     * @param price 竞价价格
     */
    @Override
    public void onBidFailure(String error, int price) {
        if (nativeAdData != null) {
            // Logs the ad unit id, posId, reason and price only when there is an ad to notify.
            DebugLogger.logDebugChunked(logTag, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNativeAdBase().getAdUnitId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            
            // Passes the caller's price, the constant 1 and the reason text to the SDK's loss
            // notification.
            nativeAdData.sendLossNotification(price, 1, error);
        }
    }

    /**
     * 广点通广告恢复方法
     * 
     * <p>调用基类恢复方法并恢复广点通广告数据。</p>
     */
    @Override
    public void onResume() {
        // Base resume runs first, then the SDK ad is resumed if one loaded.
        super.onResume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }
}
