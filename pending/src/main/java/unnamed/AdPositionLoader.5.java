package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {

    @Deprecated
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final int FLAG_64 = 64;

    private final AdPositionManager adPool;

    /**
     * 广告位ID (键)
     */
    private final String positionId;

    /**
     * 运行上下文
     */
    private Context context;

    private AdCallback2 adConfig;

    private CompositeAdListener adListener;

    /**
     * 额外的广告监听器列表
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    private AdCacheBase adStrategy;

    private AdLoadChain listener;

    /**
     * 位置条件类型
     */
    private int retryCount;

    /**
     * 是否有缓存
     */
    private boolean chainLength;

    /**
     * 位置条件类型名
     */
    private String adUnitId;

    /**
     * 标签打印
     */
    private String logTag;

    public String adCacheKey;

    /**
     * 是否正在进行广告请求
     */
    private final AtomicBoolean isRequesting;

    private final Handler mainHandler;

    private long lastRefreshTime;

    /**
     * 广告位ID或标识
     */
    private String adUnitId2;

    /**
     * 请求加载的序号
     */
    private int loadCount = 0;

    /**
     * 广告是否在展示
     */
    private boolean adShowing = false;

    /**
     * 是否销毁
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();

    private boolean autoShowEnabled;

    private AdLoader pendingLoader = null;

    private AdFailureListener callback;

    /**
     * 本次请求的ID
     */
    private String requestId;

    private long createTime;

    private void release() {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        destroyed.set(true);
        if (adListener != null) {
            adListener.setPrimaryListener(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            boolean loadable = AdCache.getInstance().isLoadable(this);
            if (!loadable) {
                DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else if (loader.isShown()) {
                DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        adConfig = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        isRequesting.compareAndSet(true, false);
        chainLength = true;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void reportEvent(TaskInfo info) {
        long startTime = System.currentTimeMillis();
        adPool.onLoadResult(this, getLoader(), info);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void loadAd(Activity activity, int layoutId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionId + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (listener != null) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + chainLength + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + this);
        if (isRunning() || loadCount == 0 || configBean == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        AdLoader loader = getLoader();
        if (chainLength && loader != null) {
            adShowing = true;
            pendingLoader = loader;
            showAd(activity, layoutId);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        adUnitId2 = configBean.getVAdPosId();
        retryCount = configBean.getAdPositionType();
        adUnitId = configBean.getAdPositionTypeName();
        AdLoader selectLoader = selectBestLoader();
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader);
        if (selectLoader == null || selectLoader.isShown() || isLoaderBelowBidLimit(configBean, selectLoader)) {
            reportExposure(configBean, layoutId);
            if (adListener != null) {
                TaskInfo info = new TaskInfo();
                info.setCode(701);
                info.setName(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                adListener.prepare(info);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getSourceName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getAdPositionId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getAdType() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.isFromCache() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getEcpm() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getWeight() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + selectLoader.getCacheTime() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + requestId);
        if (selectLoader.isFromCache()) {
            // 对于预缓存的广告加载接口需要重建
            selectLoader = selectLoader.rebuild(activity, this, adConfig, requestId, adListener);
            if (selectLoader != null && listener != null) {
                selectLoader.setLoadChain(listener);
            }
        }
        if (selectLoader != null) {
            adPool.recordRequestTime(this, positionId, requestId);
            adShowing = true;
            pendingLoader = selectLoader;
            String codeId;
            if (listener != null) {
                codeId = listener.getAdUnitId();
            } else {
                codeId = getAdUnitId();
            }
            EventReporter2.reportKeyValue(positionId, codeId);
            selectLoader.show(activity, layoutId, true);
            SessionState slotState = getOrCreateSlotState(codeId);
            if (slotState == null || !slotState.isEnabled()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762591L) {
                    System.out.println(cost + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
            handleAdConfig(configBean);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762591L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        reportExposure(configBean, layoutId);
        if (adListener != null) {
            TaskInfo info = new TaskInfo();
            info.setCode(701);
            info.setName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            adListener.prepare(info);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static Handler getMainHandler(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        Handler handler2 = instance.mainHandler;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return handler2;
    }

    public static AdPositionManager getAdPool(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        AdPositionManager pool = instance.adPool;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return pool;
    }

    public static boolean setPreloaded(AdPositionLoader instance, boolean value) {
        long startTime = System.currentTimeMillis();
        instance.chainLength = value;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return value;
    }

    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // 如果loader2为null，直接返回loader1
        if (loader2 == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader1;
        }
        // 如果loader1为null，直接返回loader2
        if (loader1 == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader2;
        }
        // 取有最高ECPM的loader
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762590L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return loader1;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762590L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return loader2;
    }

    public static long getCreateTime(AdPositionLoader instance) {
        long startTime = System.currentTimeMillis();
        long j = instance.createTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return j;
    }

    public static void resetAd(AdPositionLoader adPositionLoader) {
        long startTime = System.currentTimeMillis();
        adPositionLoader.register();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public static String setPositionId2(AdPositionLoader instance, String str) {
        long startTime = System.currentTimeMillis();
        instance.adUnitId2 = str;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762591L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return str;
    }

    private void clearState() {
        long startTime = System.currentTimeMillis();
        loadCount = 0;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762589L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
