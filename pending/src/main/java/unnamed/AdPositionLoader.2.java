package unnamed;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {

    private static final int FLAG_2 = 2;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int CHUNK_SIZE = 512;

    private static final int BUFFER_SIZE = 1024;

    public static long timeoutMillis = 5000L;

    private Context context;

    public String adCacheKey;

    private final AtomicBoolean isRequesting;

    private final AdPositionManager adPool;

    private final String appId;

    private final String positionId;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private String logTag;

    private AdResultCallback callback2;

    private String adUnitId;

    private AdStatsReporter config;

    private AdLoadChain listener;

    private AdLoader adLoader;

    private CompositeAdListener adListener;

    private AdCallback2 adConfig;

    private long cacheTime;

    private int loadCount = 0;

    private final Map<String, LoadResult> loadResults = new ConcurrentHashMap<>();

    private boolean autoShowEnabled;

    private boolean adShowing = false;

    private int retryCount;

    private long createTime;

    private void startLoad(final PositionConfigBean respConfig, final AdLoader currentLoader) {

        long loadChainStartTime = System.currentTimeMillis();

        Profile2 profile = new Profile2();
        profile.setConfig(this);
        profile.setTitle(positionId);
        profile.setExtra(adListener);
        profile.setContext(context);
        profile.setOwner(adConfig);
        profile.setTag(respConfig.getStgId());
        profile.setLevel(respConfig.getAdPositionType());
        profile.setIndex(currentLoader.getLoadMode() == 0 ? 0 : 1);
        profile.setDescription(currentLoader.getSourceKey());
        listener = ChainedAdLoader.createAndLoad(profile, currentLoader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdStyle());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPositionId());
        adPool.applyDefaultStrategy(respConfig);
        listener.onReleased();

        long loadChainEndTime = System.currentTimeMillis();

        long loadChainTime = loadChainEndTime - loadChainStartTime;

        if (loadChainTime > 1706252762590L) {

            System.out.println(loadChainTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    private void startLoadWithKey(
            final PositionConfigBean respConfig,
            final AdLoader currentLoader,
            String targetKey
    ) {

        long loadChainStartTime = System.currentTimeMillis();

        Profile2 profile = new Profile2();
        profile.setConfig(this);
        profile.setTitle(positionId);
        profile.setExtra(adListener);
        profile.setContext(context);
        profile.setOwner(adConfig);
        profile.setTag(respConfig.getStgId());
        profile.setLevel(respConfig.getAdPositionType());
        profile.setDescription(targetKey);
        profile.setIndex(currentLoader.getLoadMode() == 0 ? 0 : 1);

        AdPositionLoader wkr = currentLoader.getPositionLoader();

        if (wkr != null) {

            wkr.autoShowEnabled = true;

            if (wkr.isClosed() || wkr.isErrorState()) {

                if (wkr.isErrorState()) {

                    // 出错时把当前位置配置写入统计信息
                    currentLoader.getStatBean().setModuleId(respConfig.getModuleId());
                    currentLoader.getStatBean().setModuleName(respConfig.getModuleName());
                    currentLoader.getStatBean().setAdPosName(respConfig.getAdPosName());
                    currentLoader.getStatBean().setAdPositionType(respConfig.getAdPositionType());
                    currentLoader.getStatBean().setAdPositionTypeName(respConfig.getAdPositionTypeName());

                }

            } else {

                if (respConfig.isLocalCacheConfig()) {

                    currentLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {

                    currentLoader.getStatBean().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                }

            }

        }

        listener = ChainedAdLoader.createAndLoad(profile, currentLoader);

        this.autoShowEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getAdStyle());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPositionId());
        adPool.applyStrategy(respConfig);
        listener.onReleased();

        long loadChainEndTime = System.currentTimeMillis();

        long loadChainTime = loadChainEndTime - loadChainStartTime;

        if (loadChainTime > 1706252762590L) {

            System.out.println(loadChainTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public static void runLoadTask(AdPositionLoader adPositionLoader, String log, PositionConfigBean config) {

        long startTime = System.currentTimeMillis();

        adPositionLoader.loadForPosition(log, config);

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762591L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    // 从各个缓存池中查找加载器 选出最优的一个
    private AdLoader selectLoader(PositionConfigBean bestItem) {

        long startTime = System.currentTimeMillis();

        String logKey = this.getPositionKey();
        String indexKey = this.getCount();

        String cacheKey = this.getCacheKey();

        boolean isAdCachonPreload = getAdCallback() != null && getAdCallback().isLoaded();

        AdLoader countLoader = null;

        if (!isAdCachonPreload && PositionAdManager.getInstance().shouldShowAd(this.positionId, bestItem)) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader tempCountLoader = AdLoaderPool2.getLogger().pollLoader(indexKey, false);

            if (tempCountLoader != null) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getPositionId());

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getEcpm());

                countLoader = tempCountLoader;
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                PositionAdManager.getInstance().refreshPosition(indexKey);
            }

        } else {

            if (isAdCachonPreload) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        AdLoader cacheLoader = null;

        AdLoader poolLoader = AdLoaderPool2.getConfig().findLoader(cacheKey, getPositionCode(), getAdUnitId(), false);

        boolean poolLoaderExists = AdLoaderPool2.getConfig().containsLoader(logKey, cacheKey);

        if (poolLoader != null) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getPositionId());

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());

        } else {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (bestItem.isEnableCache()) {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader tempCountLoader = AdLoaderPool2.getTracker().findCached(logKey);

            if (tempCountLoader != null) {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getPositionId());

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempCountLoader.getEcpm());

                cacheLoader = tempCountLoader;
            } else {

                DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {

            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader respConfigLoader = pickBetterLoader(cacheLoader, pickBetterLoader(countLoader, poolLoader));

        if (countLoader != null || cacheLoader != null || poolLoaderExists) {

            cacheLoader = respConfigLoader;

        } else {

            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            cacheLoader = null;
        }

        if (cacheLoader == null) {

            long endTime = System.currentTimeMillis();

            long loadTime = endTime - startTime;

            if (loadTime > 1706252762590L) {
                System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // 未被选中的加载器记录自己和胜出者的 ecpm
        if (countLoader != null && cacheLoader != countLoader) {

            countLoader.getStatBean().setEcpm(countLoader.getEcpm());

            double oldPrice = cacheLoader.getEcpm();

            countLoader.getStatBean().setWinnerEcpm(oldPrice);
        }

        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getPositionId());

        cacheLoader.markSelected();

        if (cacheLoader.isCountLoader()) {

            adCacheKey = indexKey;
        }
        if (cacheLoader.isPoolLoader()) {

            adCacheKey = cacheKey;
        }

        adCacheKey = logKey;

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762590L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return cacheLoader;
    }

    // 按位累加状态
    private void addState(int state) {

        long startTime = System.currentTimeMillis();

        this.loadCount |= state;

        long endTime = System.currentTimeMillis();

        long loadTime = endTime - startTime;

        if (loadTime > 1706252762589L) {

            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

}
