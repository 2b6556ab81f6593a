package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载链管理器：负责启动加载、选择最优加载器以及检查链中加载器的状态。
 */
public abstract class AdLoadManager extends AdLoadChain implements Observer {

    public static final int LOAD_TYPE_DEFAULT = 1;

    public boolean adShown;

    /**
     * 加载开关
     */
    public boolean enabled;

    public AdLoadChain adGroup;

    private boolean needsRefresh;

    public boolean biddingMode;

    private boolean initialized;

    public AdLoaderManager2 fallbackManager;

    private AdScheduler scheduler;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    /**
     * 启动加载
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long lastSlow;
        if (multiLoad) {
            checkAndRefresh();

            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (fallbackManager != null) {
            if (!enabled) {
                DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!fallbackManager.reportEnabled && !fallbackManager.hasCycle()) {
                DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!enabled && !biddingMode) {
            DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (needsRefresh) {
            if (adShown && peekLoader() != null) {
                DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                getAdSource().requestAd(adUnitId);
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!initialized) {
                DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (biddingMode || hasCycle()) {
            DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            getAdSource().requestAd(adUnitId);
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过 TaskExecutor 执行 doLoad
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        long lastSlow;

        TaskExecutor.execute(() -> doLoad(), false);

        if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdGroup(AdLoadChain group) {
        long startTime = System.currentTimeMillis();
        adGroup = group;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load() {
        long startTime = System.currentTimeMillis();
        onStart();
        tryFill(null);

        AdLoader loader = peekLoader();
        if (loader != null) {
            started = true;
            DebugLogger.logInfoToFile(logPrefix, logTag + LoaderUtils.decode(
                    new byte[]{}, new byte[]{}), filling);

            TaskExecutor.post(() -> reportLoadedId(loader));
        } else {
            DebugLogger.logInfoToFile(logPrefix, logTag + LoaderUtils.decode(
                    new byte[]{}, new byte[]{}) + adType, filling);
            DebugLogger.logInfoToFile(logPrefix, logTag + LoaderUtils.decode(
                    new byte[]{}, new byte[]{}), filling);
            TaskExecutor.post(() -> notifyAdFailed());
        }
        adShown = true;
        AdPositionLoader positionLoader = this.adSource;
        if (positionLoader != null) {
            positionLoader.dispatchAdRequest(sourceName);
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean available = findBestLoader2() != null;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        scheduler.stop();

        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在广告链中查找满足 {@link #isLoaderExpired(AdLoader)} 且已加载成功、出价最高的加载器
     *
     * <p>最多遍历 25 个节点；达到上限时在调试模式下记录调用栈</p>
     *
     * @return 出价最高的加载器，没有符合条件的加载器则返回null
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        if (current == null) {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762465L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        int i;
        for (i = 25; (current != null) && (i > 0); i--, current = current.getNext()) {
            if (isLoaderExpired(current) && current.loadFinished && current.loadSucceeded) {
                // 没有出价的加载器不参与比较
                if (bestLoader != null || current.price == null) {
                    Double price = current.price;
                    if (price == null || !(price > bestLoader.price)) {
                        continue;
                    }
                }
                bestLoader = current;
            }
        }

        if (i == 0 && DebugLogger.isDebug()) {
            DebugLogger.logThrowable(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * retried 为真且链首存在时，返回链首加载器的 getFirstChild()，否则返回 null
     */
    public AdLoader getFirstChild() {
        long startTime = System.currentTimeMillis();
        if (retried && (firstLoader != null)) {
            AdLoader firstChild = firstLoader.getFirstChild();
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return firstChild;
        } else {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 返回通过 {@link #setAdGroup(AdLoadChain)} 设置的广告组
     */
    public AdLoadChain getAdGroup() {
        long startTime = System.currentTimeMillis();
        AdLoadChain adLoadChain = adGroup;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadChain;
    }

    /**
     * 设置调度策略，并根据策略类型更新 reported 标记
     *
     * @param scheduler 调度策略
     */
    public void setStrategy(AdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        this.scheduler = scheduler;
        reported = ((scheduler instanceof AdLoadController2) || (scheduler instanceof BidLoadTask));
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载完成的加载器
     *
     * <p>竞价模式下先将出价置为 0 并在最后设置状态 2；
     * 多加载模式调用 onLoaderReady，否则调用 onLoaderFallback</p>
     */
    public void processLoader2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (biddingMode) {
            loader.setBidPrice(0.0);
        }
        loader.markFinished();
        finishLoader(loader);
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            onLoaderFallback(loader);
        }

        if (biddingMode) {
            loader.setStatus(2);
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载器，仅在 retried 为真时生效
     *
     * <p>链首存在时返回其当前加载器；否则在 allowFetch 为真时取出一个加载器移到链首并返回链首加载器</p>
     *
     * @param allowFetch 链首为空时是否允许取出新的加载器
     * @return 获取到的加载器，未获取到则返回null
     */
    @Override
    public AdLoader fetchLoader(boolean allowFetch) {
        long startTime = System.currentTimeMillis();
        if (retried) {
            if (firstLoader != null) {
                AdLoader currentLoader = firstLoader.getActiveLoader();
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return currentLoader;
            }
            if (!allowFetch) {
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                DebugLogger.logInfoToFile(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), filling);
                moveToHead(loader);
                AdLoader peekedLoader = peekLoader();
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return peekedLoader;
            }
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 判断链中所有加载器是否都已完成：每个加载器须已加载完成，或已就绪且在 loaderFlags 中标记为 true
     *
     * <p>最多遍历 25 个节点；达到上限时在调试模式下记录调用栈</p>
     */
    public boolean allLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        int i;
        for (i = 25; (loader != null) && (i > 0); i--, loader = loader.getNext()) {

            Boolean flag = loaderFlags.get(loader);
            boolean ready = loader.isReady() && Boolean.TRUE.equals(flag);
            if (!loader.loadFinished && !ready) {
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (i == 0 && DebugLogger.isDebug()) {
            DebugLogger.logThrowable(logPrefix, logTag + LoaderUtils.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查加载器是否可用
     *
     * <ul>
     *   <li>竞价类型、已就绪、有效且未展示的加载器可用</li>
     *   <li>否则须已加载完成并且加载成功</li>
     * </ul>
     *
     * @param loader 要检查的广告加载器实例
     */
    public boolean isLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isBidding() && loader.isReady() && loader.isValid() && !loader.shown) {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.loadFinished && loader.loadSucceeded;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + LoaderUtils.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
