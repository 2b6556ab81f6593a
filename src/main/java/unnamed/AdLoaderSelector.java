/*
 * Picks which ad loader should replace the current one for an ad position, using candidates from
 * four sources (tracker, logger, sink, config), each gated by its own switch. selectLoader reduces
 * the candidates through pairwise price choices, while selectLoaders puts them all in a TreeSet so
 * it can also return a runner-up. A candidate wins only if it is a different object from the
 * current loader and either costs more, or costs the same and has a better state rank from
 * getLoaderPriority. The price check is skipped when isColdStart is set and AdFailurePolicy allows
 * it. getLoaderList flattens the cached ads of the enabled sources into one sorted list, and
 * selectLoaderWithoutReload is selectLoader with isFullPrice fixed to false.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 * 从多个来源中选择最优的广告加载器
 */
public class AdLoaderSelector {
    
    /**
     * 获取广告加载器的优先级
     * @param loader 广告加载器
     * @return 优先级（数值越大优先级越高）
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        // start is read only by the elapsed-time print checks placed before each return; it plays
        // no part in the rank that comes back.
        long start = System.currentTimeMillis();
if (loader == null) {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            // A null loader ranks -1, below every rank the branches below can give (0 to 10), so a
            // real candidate always wins a tie against a missing current loader.
            return -1;
        }

        // The four state flags are read once here so that isIdle and the branches below test the
        // same snapshot; the first branch still calls isChecked() again.
        boolean isShowing = loader.isShowing();
        boolean isClicked = loader.isClicked();
        boolean isClosed = loader.isClosed();
        boolean isChecked = loader.isChecked();

        // 空闲
        boolean isIdle = isChecked && !isShowing && !isClicked && !isClosed;

        int priority;
        // Branches are tested in order, so the first match sets the rank: unchecked 10, idle 9,
        // showing 8, clicked 7, closed 6, otherwise 0. For example, a checked loader that is both
        // showing and clicked is not idle, so it stops at the showing test and gets 8.
        if (!loader.isChecked()) {
            priority = 10;
        } else if (isIdle) {
            priority = 9;
        } else if (isShowing) {
            priority = 8;
        } else if (isClicked) {
            priority = 7;
        } else if (isClosed) {
            priority = 6;
        } else {
            priority = 0;
        }
        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return priority;
    }

    /**
     * 选择价格更高的广告加载器
     * @param loader1 第一个加载器
     * @param loader2 第二个加载器
     * @return 价格更高的加载器
     */
    private static AdLoader chooseHigherPriceLoader(AdLoader loader1, AdLoader loader2) {
        // Nulls are absorbed so callers can nest this freely over sources that found nothing; if
        // both are null the result is null. On an equal price loader1 wins, so with prices 2.0 and
        // 2.0 the first argument comes back.
        long start = System.currentTimeMillis();
// 第二个为空，返回第一个
        if (loader2 == null) {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return loader1;
        }

        // 第一个为空，返回第二个
        if (loader1 == null) {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return loader2;
        }

        // 比较价格
        if (loader1.getPrice() >= loader2.getPrice()) {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return loader1;
        } else {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return loader2;
        }
    }

    /**
     * 将缓存的广告添加到列表中
     * @param list 目标列表
     * @param cachedAds 缓存的广告集合
     */
    private static void addCachedLoaders(List<AdItem> list, Set<CachedAd> cachedAds) {
        long start = System.currentTimeMillis();
// A null or empty set returns at once and leaves the list unchanged.
if (cachedAds == null || cachedAds.size() == 0) {
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        for (CachedAd cachedAd : cachedAds) {
            // Only the loader field of each cached entry is kept, appended in the set's iteration
            // order; getLoaderList sorts the list afterwards.
            list.add(new AdItem(cachedAd.loader));
        }
        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
}

    /**
     * 将加载器包装为LoaderWrapper并添加到集合中
     * @param set 目标集合
     * @param loaders 要添加的加载器
     */
    private static void addLoaderWrappers(Collection<LoaderWrapper> set, AdLoader... loaders) {
        long start = System.currentTimeMillis();
// A null array and null elements are skipped. When the target is a TreeSet, a wrapper that
// compares equal to one already present is not added, so the wrapper inserted first stays.
if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    set.add(new LoaderWrapper(loader));
                }
            }
        }
        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
}

    /**
     * 选择最优的广告加载器
     * @param position 广告位
     * @param positionLoader 广告位的各来源标识
     * @param currentLoader 当前加载器
     * @param isColdStart 传给各来源的查询标志，同时决定是否允许跳过比价
     * @param isFullPrice 为 false 时标记选中的加载器
     * @return 最优的广告加载器
     */
    public static AdLoader selectLoader(String position, AdPositionLoader positionLoader, AdLoader currentLoader, boolean isColdStart, boolean isFullPrice) {
        // The baseline below is the current loader's price, or -1 when there is no current loader.
        // With no current loader, any candidate priced above -1 passes the price check.
        long start = System.currentTimeMillis();
// 获取基准价格
        double baseline = currentLoader != null ? currentLoader.getPrice() : -1;
        
        // 获取位置配置
        PositionConfigBean config = AdCacheStore.getPositionConfig(position);
        
        // 获取各种标识
        String trackerAdPosId = positionLoader.getTrackerAdPosId();
        // Each source is queried with its own id from positionLoader; the tag is used only for the
        // debug log lines.
        String loggerAdPosId = positionLoader.getLoggerAdPosId();
        String configAdPosId = positionLoader.getConfigAdPosId();
        String sinkAdPosId = positionLoader.getSinkAdPosId();
        String tag = positionLoader.getLogTag();
        
        // 从各个来源获取加载器
        AdLoader loggerLoader = null;
        // Each candidate stays null when its source's switch is off or the source returns nothing,
        // and chooseHigherPriceLoader accepts those nulls.
        AdLoader configLoader = null;
        AdLoader trackerLoader = null;
        AdLoader sinkLoader = null;

        // 1. 获取位置管理器加载器
        if (PositionAdManager.getInstance().shouldShowAd(position, config)) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The logger source receives the current loader and isColdStart, so it may hand back
            // currentLoader itself, which is handled after the price choice.
            loggerLoader = AdLoaderPool2.getLogger().findLoader(loggerAdPosId, currentLoader, isColdStart, true);
            if (loggerLoader != null) {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggerLoader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggerLoader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 2. 获取配置加载器
        if (AdConfigManager2.isSwitchOn()) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other sources, the config source also takes the position and
            // positionLoader.getConfigParam() to build its loader.
            configLoader = AdLoaderPool2.getConfig().buildLoaderWithLoader(configAdPosId, position, positionLoader.getConfigParam(), currentLoader, isColdStart, true);
            if (configLoader != null) {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 3. 获取追踪加载器
        if (config != null && config.isEnableCache()) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The tracker source is consulted only when the position has a config with caching
            // enabled, so a position without a config never gets a tracker candidate.
            trackerLoader = AdLoaderPool2.getTracker().obtainLoader(trackerAdPosId, currentLoader, isColdStart, true);
            if (trackerLoader != null) {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 4. 获取日志加载器
        if (BottomAdPoolLoader.getInstance().isAdAllowed(position, config)) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The sink source takes one argument fewer than the logger and tracker calls; its
            // result is compared the same way.
            sinkLoader = AdLoaderPool2.getLogSink().findLoader(sinkAdPosId, currentLoader, isColdStart);
            if (sinkLoader != null) {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkLoader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sinkLoader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 选择价格最高的加载器
        AdLoader bestLoader = chooseHigherPriceLoader(trackerLoader, 
            chooseHigherPriceLoader(loggerLoader, 
                chooseHigherPriceLoader(sinkLoader, configLoader)));

        // bestLoader was built as tracker vs (logger vs (sink vs config)), and ties go to the
        // first argument, so at equal price the preference is tracker, then logger, then sink,
        // then config. For example, if all four cost 5.0, the tracker loader is chosen.
        if (bestLoader != null) {
            // 检查是否是当前加载器
            if (bestLoader == currentLoader) {
                // The winner is the loader already in use, so null is returned to keep it, and the
                // loader is not marked.
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return null;
            }

            // 检查价格竞争力
            double price = bestLoader.getPrice();
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

            // 满足条件时跳过价格比较
            if (isColdStart && currentLoader != null && AdFailurePolicy.shouldBypassPrice(currentLoader)) {
                // Reached only when isColdStart is set, a current loader exists and
                // AdFailurePolicy.shouldBypassPrice(currentLoader) is true. The price and tie
                // checks are skipped and the candidate is accepted even if it is cheaper.
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            }
            // 如果价格低于基准，不适合显示
            else if (price < baseline) {
                // A cheaper candidate is refused. For example, with the current loader at 3.0 and
                // the best candidate at 2.5, null is returned and the current loader stays.
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseline + StringDecoder.decode(new byte[]{}, new byte[]{}));
                { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return null;
            }
            // 如果价格相等，比较加载器状态优先级
            else if (price == baseline) {
                // On an exact price tie the state rank decides, and the current loader keeps its
                // place when its rank is equal or higher. For example, a current loader that is
                // closed (6) loses to an idle candidate (9), while an unchecked current loader
                // (10) keeps its place.
                int bestPriority = getLoaderPriority(bestLoader);
                int currentPriority = getLoaderPriority(currentLoader);
                if (currentPriority >= bestPriority) {
                    DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return null;
                }
            }

            // 标记选中的加载器
            if (!isFullPrice) {
                // Only a loader that passed every check is marked, and only when isFullPrice is
                // false; a loader that is rejected is never marked.
                bestLoader.markUsed();
            }
            
            { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return bestLoader;
        }

        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // No enabled source produced a candidate, so null is returned.
        return null;
    }

    /**
     * 选择多个最优的广告加载器
     * 返回 [0]=最优加载器, [1]=次优加载器
     * @param position 广告位
     * @param positionLoader 广告位的各来源标识
     * @param currentLoader 当前加载器
     * @param isColdStart 传给各来源的查询标志，同时决定是否允许跳过比价
     * @param isFullPrice 为 false 时标记选中的加载器
     * @return 包含最优和次优加载器的数组
     */
    public static AdLoader[] selectLoaders(String position, AdPositionLoader positionLoader, AdLoader currentLoader, 
                                           boolean isColdStart, boolean isFullPrice) {
        // Same baseline rule as selectLoader: the current price, or -1 without a current loader.
        // The four sources are gated by the same switches but return arrays.
        long start = System.currentTimeMillis();
// 获取基准价格
        double baseline = currentLoader != null ? currentLoader.getPrice() : -1;
        
        // 获取位置配置
        PositionConfigBean config = AdCacheStore.getPositionConfig(position);
        
        // 获取各种标识
        String trackerAdPosId = positionLoader.getTrackerAdPosId();
        String loggerAdPosId = positionLoader.getLoggerAdPosId();
        String configAdPosId = positionLoader.getConfigAdPosId();
        String sinkAdPosId = positionLoader.getSinkAdPosId();
        String tag = positionLoader.getLogTag();
        
        // 从各个来源获取加载器列表
        AdLoader[] loggerLoaders = null;
        AdLoader[] configLoaders = null;
        AdLoader[] trackerLoaders = null;
        AdLoader[] sinkLoaders = null;

        // 1. 获取位置管理器加载器
        if (PositionAdManager.getInstance().shouldShowAd(position, config)) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first entry of each returned array is inspected for logging; every non-null
            // entry is ranked later.
            loggerLoaders = AdLoaderPool2.getLogger().findLoaders(loggerAdPosId, currentLoader, isColdStart);
            if (loggerLoaders != null && loggerLoaders[0] != null) {
                AdLoader loader = loggerLoaders[0];
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 2. 获取配置加载器
        if (AdConfigManager2.isSwitchOn()) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            configLoaders = AdLoaderPool2.getConfig().buildLoaders(configAdPosId, position, positionLoader.getConfigParam(), currentLoader, isColdStart);
            if (configLoaders != null && configLoaders[0] != null) {
                AdLoader loader = configLoaders[0];
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 3. 获取追踪加载器
        if (config != null && config.isEnableCache()) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The tracker source uses fetchLoaders here, where selectLoader used obtainLoader; it
            // is still gated by config and caching.
            trackerLoaders = AdLoaderPool2.getTracker().fetchLoaders(trackerAdPosId, currentLoader, isColdStart);
            if (trackerLoaders != null && trackerLoaders[0] != null) {
                AdLoader loader = trackerLoaders[0];
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 4. 获取日志加载器
        if (BottomAdPoolLoader.getInstance().isAdAllowed(position, config)) {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sinkLoaders = AdLoaderPool2.getLogSink().findLoaders(sinkAdPosId, currentLoader, isColdStart);
            if (sinkLoaders != null && sinkLoaders[0] != null) {
                AdLoader loader = sinkLoaders[0];
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
            } else {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 使用 TreeSet 排序
        NavigableSet<LoaderWrapper> priceSortedLoaders = new TreeSet<>();
        
        // 添加所有加载器到排序集合
        addLoaderWrappers(priceSortedLoaders, trackerLoaders);
        // All wrappers share one TreeSet, so first() is the best by LoaderWrapper's ordering. The
        // insertion order (tracker, logger, sink, config) matters only when wrappers compare
        // equal, because the set keeps the one already present.
        addLoaderWrappers(priceSortedLoaders, loggerLoaders);
        addLoaderWrappers(priceSortedLoaders, sinkLoaders);
        addLoaderWrappers(priceSortedLoaders, configLoaders);

        // 获取最优和次优加载器
        LoaderWrapper bestWrapper = priceSortedLoaders.isEmpty() ? null : priceSortedLoaders.first();
        // The best is taken before the current loader is added, so the current loader can become
        // best only if a source returned it.
        AdLoader bestLoader = (bestWrapper != null) ? bestWrapper.loader : null;
        
        // 添加当前加载器用于比较
        addLoaderWrappers(priceSortedLoaders, currentLoader);
        
        // The current loader was just inserted, so the runner-up, which is the next wrapper after
        // the best in set order, may be the current loader itself. Without a best candidate there
        // is no runner-up.
        LoaderWrapper secondWrapper = (bestWrapper == null || priceSortedLoaders.isEmpty()) ? 
            null : priceSortedLoaders.higher(bestWrapper);
        AdLoader secondLoader = (secondWrapper != null) ? secondWrapper.loader : null;

        // result[0] stays null unless the best candidate passes every check below, while result[1]
        // carries the runner-up on every path.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = secondLoader;

        if (bestLoader != null) {
            // 检查是否是当前加载器
            if (bestLoader == currentLoader) {
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                // The best is the current loader, so nothing replaces it; the runner-up found
                // above is still returned in result[1].
                return result;
            }

            // 检查价格竞争力
            double price = bestLoader.getPrice();
            DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

            // 满足条件时跳过价格比较
            if (isColdStart && currentLoader != null && AdFailurePolicy.shouldBypassPrice(currentLoader)) {
                // The bypass policy lets the candidate through as result[0] regardless of its
                // price relative to the baseline.
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            }
            // 如果价格低于基准，不适合显示
            else if (price < baseline) {
                // A cheaper candidate is not used as the replacement, but it overwrites result[1]
                // and is returned as the runner-up instead of the value chosen from the set.
                DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseline + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 仍然设置为次优加载器
                result[1] = bestLoader;
                { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return result;
            }
            // 如果价格相等，比较加载器状态优先级
            else if (price == baseline) {
                int bestPriority = getLoaderPriority(bestLoader);
                int currentPriority = getLoaderPriority(currentLoader);
                if (currentPriority >= bestPriority) {
                    // An equal price with a current state rank at least as good leaves result[0]
                    // null and keeps the runner-up computed from the set.
                    DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return result;
                }
            }

            // 标记选中的加载器
            if (!isFullPrice) {
                // As in selectLoader, only an accepted best candidate is marked, and only when
                // isFullPrice is false.
                bestLoader.markUsed();
            }
            
            // Reached only by an accepted candidate: one that is not the current loader and whose
            // price was bypassed, higher, or tied with a worse current rank.
            result[0] = bestLoader;
        }

        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 获取排序后的缓存广告列表
     * @param position 广告位
     * @param cacheKey 各来源的查询键
     * @return 排序后的广告项列表
     */
    public static List<AdItem> getLoaderList(@NonNull String position, int cacheKey) {
        // The tracker is queried by ad position id, while the other three sources use the decimal
        // string of cacheKey.
        long start = System.currentTimeMillis();
// 获取位置配置
        PositionConfigBean config = AdCacheStore.getPositionConfig(position);
        
        // 获取广告位ID
        String adPosId = config != null ? config.getVAdPosId() : null;
        // A missing config or an empty id falls back to the position itself as the tracker key.
        if (TextUtils.isEmpty(adPosId)) {
            adPosId = position;
        }

        // 准备各个来源的标识
        String configKey = String.valueOf(cacheKey);
        // The three string keys are identical; each source receives the same string built from
        // cacheKey.
        String loggerKey = String.valueOf(cacheKey);
        String sinkKey = String.valueOf(cacheKey);

        // 结果列表
        List<AdItem> ads = new ArrayList<>();
        
        // 检查各个来源的开关状态
        boolean isOpenLoader = PositionAdManager.getInstance().shouldShowAd(position, config);
        // The switches match those in selectLoader, so a source that cannot supply a loader there
        // contributes no cached ads here either.
        boolean isOpenLocal = AdConfigManager2.isSwitchOn();
        boolean isOpenCache = config != null && config.isEnableCache();
        boolean isOpenLog = BottomAdPoolLoader.getInstance().isAdAllowed(position, config);

        // 从各个来源添加缓存的广告
        if (isOpenCache) {
            // Cached ads are appended in the order tracker, logger, sink, config. Collections.sort
            // is stable, so ads that LoaderComparator ranks equal keep this source order.
            addCachedLoaders(ads, AdLoaderPool2.getTracker().queueOf(adPosId, true));
        }
        if (isOpenLoader) {
            addCachedLoaders(ads, AdLoaderPool2.getLogger().getCachedAds(loggerKey, true));
        }
        if (isOpenLog) {
            addCachedLoaders(ads, AdLoaderPool2.getLogSink().getCachedAds(sinkKey, true));
        }
        if (isOpenLocal) {
            addCachedLoaders(ads, AdLoaderPool2.getConfig().getCachedAds(configKey, true));
        }

        // 排序
        Collections.sort(ads, new LoaderComparator());
        
        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // The list is new on every call and empty when every source is off or has no cached ads.
        return ads;
    }

    /**
     * 选择加载器，并标记选中的加载器
     * @param position 广告位
     * @param positionLoader 广告位的各来源标识
     * @param currentLoader 当前加载器
     * @param isColdStart 传给各来源的查询标志，同时决定是否允许跳过比价
     * @return 最优的广告加载器
     */
    public static AdLoader selectLoaderWithoutReload(String position, AdPositionLoader positionLoader, AdLoader currentLoader, boolean isColdStart) {
        long start = System.currentTimeMillis();
        // isFullPrice is passed as false, so any non-null loader returned here has already been
        // marked with markUsed.
        AdLoader result = selectLoader(position, positionLoader, currentLoader, isColdStart, false);
        { long now = System.currentTimeMillis(); if (now - start > 1706252762528L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
