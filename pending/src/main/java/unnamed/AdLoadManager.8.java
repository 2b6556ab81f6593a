package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器基类，处理广告加载器的加载结果与填充流程
 */
public abstract class AdLoadManager extends AdBase implements Observer {

    // 主线程Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 广告加载器标志映射
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    // 分组对象，释放时一并释放
    public AdBase adGroup;

    // 广告状态标志
    public boolean adShown;      // 填充完成后置为 true
    public boolean isReleased;
    public boolean enabled;

    // 当前加载器
    public AdLoader currentLoader;

    // 竞价相关标志
    public boolean biddingMode;   // 是否运行在竞价模式

    // 私有变量区域
    private AdLoader pendingLoader;   // 待处理的广告加载器
    private AdLoader headLoader;      // 头部广告加载器
    private double bestPriority = -1; // 最佳优先级

    // 常量定义
    public static final int STATE_ACTIVE = 1;

    /**
     * 加载器回调：记录日志，按加载模式处理该加载器，最后结束该加载器
     *
     * @param loader 广告加载器实例
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long start = System.currentTimeMillis();
        // 记录加载器信息日志
        Logger.logInfoToFile(logPrefix,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag,
                        loader.getIndex(),
                        loader.positionId,
                        loader.getSourceName(),
                        loader.getSourceInfo().getId()
                ), filling);

        // 构建日志信息，包含广告源名称和价格
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据是否支持多源加载，采用不同的处理方式
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            processLoadResult(loader);
        }

        // 竞价模式下需要检查是否允许开始加载
        if (!biddingMode || enabled) {
            onStart();
        }

        // 完成加载器处理
        finishLoader(loader);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762464L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告加载管理器资源
     * 释放分组对象并清理所有待处理的消息
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();

        // 释放分组对象
        if (adGroup != null) {
            adGroup.release();
        }

        // 清理Handler中的所有消息
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762466L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器加载完成时的回调方法
     * 记录日志，并按加载模式处理该加载器
     *
     * @param loader 加载完成的广告加载器
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        // 记录加载完成的日志
        Logger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getIndex()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

        // 构建日志，包含广告源和价格信息
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据加载模式选择处理方式
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            processLoadResult(loader);
        }

        // 竞价模式下判断是否开始加载，非竞价模式直接开始
        if (!biddingMode || enabled) {
            onStart();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762465L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载器加载结束后的核心逻辑
     * 包括填充流程、竞价逻辑、重试等
     *
     * @param loader 当前处理的广告加载器
     */
    public void processLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();

        // 检查加载器列表是否为空
        if (isEmpty()) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理待处理的加载器
        if (pendingLoader != null && loader == pendingLoader) {
            if (isReleased) {
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

                // 加载成功且有广告填充时加入列表
                if (loader.isLoadFinished() && loader.isLoadSucceeded() && loader.hasAd) {
                    loaders.add(loader);
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1706252762465L) {
                    // 输出耗时信息
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 检查加载是否已结束且成功
            if (loader.isLoadFinished() && loader.isLoadSucceeded()) {
                // 移除主线程上的待处理任务
                mainHandler.removeCallbacksAndMessages(null);

                // 有广告填充时进入填充流程
                if (loader.hasAd) {
                    // 通知上层加载完成
                    notifyLoaded(loader);
                    switchLoader(loader, currentLoader);
                    // 获取列表头部的加载器
                    AdLoader headLoader = peekLoader();
                    // 拼接头部加载器信息
                    final String priceLog = headLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    Logger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + priceLog, filling);

                    Logger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

                    // 尝试填充
                    tryFill(headLoader);
                    headLoader = peekLoader();
                    // 拼接填充后头部加载器信息
                    final String upperPriceLog = headLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    Logger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + upperPriceLog, filling);
                    // 异步上报加载结果
                    TaskExecutor.execute(() -> reportLoadResult());
                    adShown = true;
                    // 通知广告源
                    if (adSource != null) {
                        adSource.dispatchAdRequest(sourceName);
                    }
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1706252762465L) {
                        // 输出耗时信息
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // 无广告填充，交给下一步处理
                    Logger.logInfo(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pendingLoader.getSourceName());
                    Logger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pendingLoader.getSourceName(), filling);
                    processLoader(pendingLoader);
                }
            }
        }

        // 处理头部加载器
        if (headLoader != null && loader == headLoader) {
            if (loader.hasAd) {
                mainHandler.removeCallbacksAndMessages(null);
                // 有广告填充时缓存该加载器
                saveLoader(sourceName, loader);
                headLoader = null;
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            } else {
                // 没有广告填充
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理竞价模式的情况
        if (biddingMode) {
            // 加载成功、允许并行且未取消时记录统计并上报
            if (loader.isLoadSucceeded() && loader.allowsParallelLoad() && !loader.canceled) {
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentTime);
                if (loader.isLoadSucceeded()) {
                    loader.getStatistics().setSuccessTime(currentTime);
                }
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                // 上报统计事件
                AdReportHelper.logEvent(loader.getStatistics(),
                        500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }

            if (enabled) {
                releaseBiddingLoad();
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理加载器过期的情况
        if (isLoaderExpired(loader)) {
            // 有广告填充时通知加载完成
            if (loader.hasAd) {
                notifyLoaded(loader);
            }
            AdLoader bestLoader = pickNextLoader();
            if (bestLoader != null) {
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 移除并上报，然后移到头部
                removeAndReport(bestLoader, false);
                moveToHead(bestLoader);
            }

            // 检查是否可以重试
            if (hasCycle()) {
                // 移除主线程上的待处理任务
                mainHandler.removeCallbacksAndMessages(null);
                // 如果找到下一个广告源，标记为重试状态
                if (bestLoader != null) {
                    retried = true;
                    Logger.logInfoToFile(logPrefix,
                            logTag + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceInfo().getId(), filling);
                }
                // 启动重试加载
                scheduleRetry();
            } else {
                Logger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查是否可以重试且有可用的加载器
        if (hasCycle() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            // 标记为重试状态
            retried = true;
            // 重试加载
            scheduleRetry();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 可以结束本轮加载时
        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.logInfoToFile(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            clearLoaders(true);
            // 停止加载
            onStop();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762465L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安排广告重试
     */
    public void scheduleRetry() {
        long start = System.currentTimeMillis();
        TaskExecutor.post(this::runAdCycle, false);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762464L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
