package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器（支持设置超时时长 默认5秒）
 */
public class AdPositionLoader {

    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_4 = 4;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5 * 1000L;

    private long createTime;
    private String adUnitId;
    private String requestId;
    // 当前加载的广告对象
    private AdLoader adLoader;
    private AdCallback adListener;
    private AdLoadCallback adStrategy;
    public String adCacheKey;// 缓存adId
    private long cacheTime;
    private int retryCount;
    private long lastRefreshTime;
    private AdListener adLoadCallback;
    // vAd positionId
    private String adUnitId2;
    private boolean adShowing = false;
    private Context context;  // 获取 配置需要用
    // app appid
    private final String appId;
    // 广告位ID
    private final String positionId;
    private String logTag;
    private final AtomicBoolean isRequesting;
    private final AdCacheStore adPool;
    public volatile boolean destroyed2;


    private void loadAd() {
        // 检测耗时
        long startTime = System.currentTimeMillis();
        if (!AppCore.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isRunning()) {
            // 正在刷新中, 不允许再启动
            DebugLogger.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.destroyed2 = false;
        this.adShowing = false;
        // 被屏蔽的广告位直接失败
        AdCacheSource globalConfig = AdConfigRepository.getGlobalConfig();
        List<String> blockedPositionIds = null;
        if (globalConfig != null) {
            blockedPositionIds = globalConfig.blockedPositionIds;
        }
        if (blockedPositionIds != null && blockedPositionIds.size() > 0 && blockedPositionIds.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 清空所有开关过期的信息
        adPool.clearExpired();
        if (isAutoRefreshing()) {
            DebugLogger.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> {
                resumeAutoRefresh();
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 全屏插屏广告显示中
        if (isFullScreenAdShowing()) {
            DebugLogger.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> {
                deferLoadForFullScreenAd();
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 刷新开始时间
        lastRefreshTime = SystemClock.uptimeMillis();
        int bidStrategyType = 0;
        PositionConfigBean positionConfig = AdConfigRepository.getPositionConfig(positionId);
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }
        DebugLogger.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + describePosition() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + Profile.strategyName(bidStrategyType));
        // 广告请求ID
        String newRequestId = EventReporter2.newRequestId();
        requestId = newRequestId;
        if (canRequestNewAd()) {
            RecordData recordData = new RecordData();
            recordData.setPositionId(positionId);
            recordData.setRequestId(newRequestId);
            EventReporter2.reportConfigRequest(recordData);
            if (positionConfig != null) {
                // 更新配置
                adUnitId2 = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adUnitId = positionConfig.getAdPositionTypeName();
                // 开关过期检测
                adPool.checkSwitches(positionConfig, newRequestId);
                adCacheKey = buildCacheKey();
                if (!TextUtils.isEmpty(adUnitId2)) {
                    // 检查是否已有可用缓存
                    if (AdCache.getInstance().tryServeFromCache(adUnitId2, this)) {
                        DebugLogger.i(logTag, positionId + " " + adUnitId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762590L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLogger.i(logTag, positionId + " " + adUnitId2 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 防重复
            if (!isRequesting.compareAndSet(false, true)) {
                DebugLogger.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isSwitchingSource()) {
                // 从缓存中获取广告加载器
                AdLoader adLoader = getCachedLoader();
                if (adLoader != null && !adLoader.isDestroyed()) {
                    if (!shouldDiscardLoader(positionConfig, adLoader) && !CachedAd.isExpired(adLoader)) {
                        // 加载器仍然可用，直接回调加载成功
                        DebugLogger.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762590L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
            String preferredSource = null;
            if (getPreferredSource() != null) {
                preferredSource = getPreferredSource().getName();
            }
            adPool.setPreferredSource(preferredSource);
            if (positionConfig != null) {
                // 更新配置
                adUnitId2 = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adUnitId = positionConfig.getAdPositionTypeName();
                // 创建新广告对象并加载
                AdLoader adLoader = selectLoader(positionConfig);
                if (adLoader != null && !shouldDiscardLoader(positionConfig, adLoader)) {
                    startLoadWithKey(positionConfig, adLoader, newRequestId);
                    if (!Profile.isBidding(bidStrategyType)) {
                        Profile refreshConfig = Profile.builder()
                                .appId(appId)
                                .positionId(positionId)
                                .requestId(newRequestId)
                                .targetPrice(getTargetPrice())
                                .requestMode(getRequestMode())
                                .bidStrategyType(bidStrategyType)
                                .build();
                        ConfigLoader.getInstance(context).load(refreshConfig);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // 模拟策略组
        if (isSimulationStrategy() && positionConfig != null) {
            // 更新配置
            adUnitId2 = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adUnitId = positionConfig.getAdPositionTypeName();
            adCacheKey = buildCacheKey();
            AdLoader currentLoader = this.adLoader;
            if (currentLoader != null) {
                reuseLoader(positionConfig, currentLoader);
                DebugLogger.i(logTag, positionId + " " + adUnitId2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 备用源策略组
        if (isBackupStrategy() && positionConfig != null) {
            adUnitId2 = positionConfig.getVAdPosId();
            String cacheKey = buildCacheKey();
            // 获取备用广告
            AdLoader adLoader = AdPositionManager.getInstance()
                    .getBackupLoader(cacheKey);
            if (adLoader != null && !shouldDiscardLoader(positionConfig, adLoader)) {
                DebugLogger.d(logTag, positionId + " " + adUnitId2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adPool.restoreFromBackup(positionConfig);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 默认走此处请求配置并加载
        DebugLogger.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        SlotState state = getOrCreateSlotState(newRequestId);
        state.setConfigRequestTime(SystemClock.uptimeMillis());
        Profile config = Profile.builder()
                .appId(appId)
                .positionId(positionId)
                .requestId(newRequestId)
                .targetPrice(getTargetPrice())
                .requestMode(getRequestMode())
                .bidStrategyType(bidStrategyType)
                .callback(new ConfigCallback(this, newRequestId))
                .build();
        ConfigLoader.getInstance(context).load(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 释放指定的 AdLoader 资源，为 null 时不做处理。
     *
     * @param loaderToRelease 需要被释放的 AdLoader 实例
     */
    private void releaseLoader(AdLoader loaderToRelease) {
        // 检测耗时
        long startTime = System.currentTimeMillis();
        if (loaderToRelease == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loaderToRelease.releaseResources(); // 释放广告资源
        loaderToRelease.updateState(); // 更新广告状态
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
