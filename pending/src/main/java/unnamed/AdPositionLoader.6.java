package unnamed;

import android.app.Activity;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告位加载器
 */
public class AdPositionLoader {

    @Deprecated
    public static final String TAG;

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 状态常量
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;

    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_SIZE = 1024;
    private static final int BUFFER_SIZE2 = 2048;


    // === 核心字段 ===
    private final AdPositionManager adPool;
    public volatile boolean destroyed2;
    public String adCacheKey;
    private final String positionId;
    private String requestId;
    private long lastLoadTime;
    private String logTag;
    private boolean chainLength;


    private AdLoader adLoader;
    private AdCallback2 adConfig;
    private PlaybackRecord adLoadCallback;

    private AdLoadChain listener;
    private CompositeAdListener adListener;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private TokenHolder callback2;


    private AdLoader pendingLoader = null;


    /**
     * 【生命周期】各广告源状态
     */
    private final Map<String, SessionState> loadResults = new ConcurrentHashMap<>();


    public void applySlotConfig(String loaderPosKey, RegionResolver.ResolveResult cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cfg == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762590L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdCacheBase cacheBase = getOrCreateSlotState(loaderPosKey).getCacheBase();

        if (cacheBase != null) {
            cacheBase.setRegionCode(cfg.regionCode);
            cacheBase.setNetworkId(cfg.language);
            cacheBase.setDailyLimit(cfg.offset);
            cacheBase.setBetaMode(cfg.ratio);
            cacheBase.setCity(cfg.city);
            cacheBase.setGammaEnabled(2);
            if (cacheBase.getPriority() > 0) {
                cacheBase.setGammaEnabled(cacheBase.getPriority());
            } else {
                //使用默认优先级
                cacheBase.setGammaEnabled(2);
            }

            if (cfg.band != null) {// 更新缓存参数
                cacheBase.setBandWidth(cfg.band.getWidth());
                cacheBase.setBandRange(cfg.band.getIndex(), cfg.band.getSpan());
            }

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 就绪检查
     */
    public boolean isReady(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = getOrCreateSlotState(loaderPosKey).isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean isSlotValid(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = getOrCreateSlotState(loaderPosKey).isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * loader是否可以二次展示了
     */
    public boolean isLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = getLoader() != null && getLoader().canShowAgain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762591L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }


    /**
     * 获取当前展示的广告信息
     */
    public AdConfig2 getLoaderInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoader();
        if (loader != null) {
            AdConfig2 info = loader.getAdConfig();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762591L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762591L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    public void resetAndRestartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(BUFFER_SIZE2);
        addState(2);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(2);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndReload() {
        long currentTimeMillis = System.currentTimeMillis();
        clearState();
        addState(2);
        addState(128);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean hasState256() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(256);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasState1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(1024);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasState128() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasState(128);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void logAndReset() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearState();
        addState(FLAG_1);
        loadAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void addListener(AdListener2 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建复合监听器，包装传入的监听器和已注册的监听器
     *
     * @param listener2 广告事件监听器，用于接收广告加载和展示过程中的各种事件
     */
    public void loadAdWithListener(AdListener2 listener2) {
        long currentTimeMillis = System.currentTimeMillis();
        // 创建广告监听器的复合对象，包装传入的listener2和已配置的listeners
        // 这样可以将多个监听器的调用集中到一个对象中进行分发
        adListener = new CompositeAdListener(listener2, listeners) {  // 监听广告加载/展示事件
            @Override
            public void prepare(TaskInfo taskInfo) {
                long currentTimeMillis = System.currentTimeMillis();
                AdEventLogger.logAdInfo(getPositionKey(AdPositionLoader.this), taskInfo);
                dispatchEvent(AdPositionLoader.this, taskInfo);
                super.prepare(taskInfo);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void refresh() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdEventLogger.logSimple(getPositionKey(AdPositionLoader.this));
                TaskExecutor.execute(() -> {
                    requestFreshLoad();
                });
                super.refresh();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1706252762587L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            private void requestFreshLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                getStatsReporter(AdPositionLoader.this).requestFreshAd(AdPositionLoader.this,
                        AdPositionLoader.this.getLoader());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                setAdShown(AdPositionLoader.this, true);
                super.onAdClosed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLogger.logDebugChunked(getLabel(AdPositionLoader.this), AdPositionLoader.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdPositionLoader.this.isLogEnabled()) {
                    // 使用AdEventLogger记录广告加载失败事件
                    AdEventLogger.logPosition(getPositionKey(AdPositionLoader.this), s);
                }
                runLoad(AdPositionLoader.this);
                // 错误信息与特定值相同时设置标记
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                    AdPositionLoader.this.destroyed2 = true;
                }
                super.onAdFailed(s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // 获取当前加载的广告对象
                AdLoader loader = AdPositionLoader.this.getLoader();
                int k = loader != null ? loader.getStatusCode() : -1;
                DebugLogger.logDebugChunked(getLabel(AdPositionLoader.this), AdPositionLoader.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + k);

                // 满足条件时按加载失败处理
                if (AdPositionLoader.this.isLoaderBelowBidLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706252762587L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                // 记录详细的广告加载事件（需配置开关）
                if (AdPositionLoader.this.isLogEnabled()) {
                    AdEventLogger.logLoader(getPositionKey(AdPositionLoader.this), AdPositionLoader.this.getLoader());
                }

                runLoad(AdPositionLoader.this);
                super.onAdLoaded();
                // 将广告放入对应的缓存池
                if (AdPositionLoader.this.isRunning() && loader != null && !loader.isShown() && !loader.isInvalid()
                        && loader.getCacheMode() != 0) {
                    if (AdPositionLoader.this.isErrorState()) {
                        AdLoaderPool2.getLogger().saveLoader(AdPositionLoader.this.adCacheKey, loader);
                    } else {
                        AdLoaderPool2.getTracker().putLoader(AdPositionLoader.this.adCacheKey, loader);
                    }

                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706252762587L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAd(Activity activity, int width) {
        long currentTimeMillis = System.currentTimeMillis();
        loadWithActivity(activity, width, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAdDefault(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        loadWithActivity(activity, -1, null);  // 不传callback，使用默认
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public SessionState getOrCreateSlotState(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SessionState s;
        if (loadResults.containsKey(key)) {
            s = loadResults.get(key);
        } else {
            s = new SessionState();
            s.setPause(AdConfigManager2.getInstance().shouldShowAd(positionId));
            loadResults.put(key, s);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public AdLoadChain getFlowController() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadChain chain = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }


    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        PlaybackRecord adLoadCallback = this.adLoadCallback;
        if (adLoadCallback == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1706252762589L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double weight = adLoadCallback.getWeight();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762589L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public void dispatchAdRequest(String loaderPosKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry cacheEntry = getCacheBase();
        // 根据当前状态放入不同的缓存池
        if (isErrorState()) {
            AdLoaderPool2.getLogger().putCache(loaderPosKey, cacheEntry);
        } else if (hasState1024()) {
            AdLoaderPool2.getLogSink().putCache(loaderPosKey, cacheEntry);
        } else {
            AdLoaderPool2.getTracker().putCache(loaderPosKey, cacheEntry);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706252762590L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
