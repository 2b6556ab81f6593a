/*
 * Builds the ad slot list for one placement and prepares a loader for each slot. The pipeline runs
 * in a fixed order: one holder per config item in `positionConfig`, sorted by eCPM from high to
 * low, then given tier numbers, then kept only if a loader could be prepared. `loadAds` runs this
 * pipeline on a background task and passes the unmodifiable result to the handler on the main
 * thread. `positionConfig` and `adRequestConfig` must be set before loading, since `buildAdList`,
 * `filterAds` and `buildLoaderParams` read them. Each kept loader is also added to
 * `adRequestConfig`.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 广告加载流程
 * 包括广告位列表的构建、排序、分级与过滤
 */

public class AdLoadCoordinator implements AdListLoader {

    /**
     * Tag and prefix used on every debug line. They are set by `setLogInfo` and stay null until it
     * is called.
     */
    public String logPrefix;
    public String logTag;

    /**
     * Copied into every `LoadRequest` built by `buildLoaderParams`.
     */
    public boolean bidding;

    /**
     * Source of the config items turned into holders, and also placed into each `LoadRequest`.
     * `setPositionConfig` can replace it before the next load.
     */
    public PositionConfigBean positionConfig;

    /**
     * Supplies the group id, ad type, unit id, context and stats for a load. It also collects
     * every loader prepared in `filterAds` through `appendLoader`.
     */
    public AdLoadChain adRequestConfig;
    public Profile2 adSource;

    public AdLoadCoordinator(AdLoadChain adRequestConfig, PositionConfigBean positionConfig, Profile2 adSource,boolean bidding) {
        this.bidding = bidding;
        this.positionConfig = positionConfig;
        this.adRequestConfig = adRequestConfig;
        this.adSource = adSource;
    }

    // 在后台构建、排序、过滤广告位，然后在主线程回调结果
    private void dispatchAds(ResultHandler resultHandler) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ranking must run after sorting, because `rankAds` gives a shared tier only to equal
        // prices that sit next to each other.
        List orderedAds = this.rankAds(this.sortAds(this.buildAdList(),new PriceDescComparator()));
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + orderedAds.size());
        // Loaders are prepared on this same background thread, before anything is posted to the
        // main thread.
        List filteredAdSlotHolders = this.filterAds(orderedAds);
        // Only the handler call moves to the main thread. It receives the unmodifiable list
        // returned by `filterAds`.
        TaskExecutor.runOnMainThread(() -> {
            long handlerStartTime = System.currentTimeMillis();
            resultHandler.handle(filteredAdSlotHolders);
            long handlerElapsedTime = System.currentTimeMillis() - handlerStartTime;
            if (handlerElapsedTime > 1706252762526L) {
                System.out.println(handlerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line under the current tag and prefix. `filterAds` calls it with the final
     * list.
     */
    public void reportAds(List<AdSlotHolder> loadedAdSlotHolders) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1706252762526L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once after scheduling the pipeline, so the handler always runs later, on the main
     * thread.
     */
    @Override
    public void loadAds(@MainThread ResultHandler<List<AdSlotHolder>> resultHandler) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.runInBackground(() -> {
            dispatchAds(resultHandler);
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links holder and loader both ways. The loader takes the holder's tier from `rankAds`, so
     * this must run after ranking.
     */
    public void bindLoader(AdSlotHolder adSlotHolder, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.positionIndex = adSlotHolder.positionIndex;
        adSlotHolder.adLoader = adLoader;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates one holder per config item, in config order. A null or empty item list gives an
     * empty, modifiable list.
     */
    @Override
    public List<AdSlotHolder> buildAdList() {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> adSlotHolders = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigItems = this.positionConfig.getAdConfig();
        if (adConfigItems != null && adConfigItems.size() > 0) {
            Iterator<PositionConfigBean.PositionConfigItem> iterator = adConfigItems.iterator();
            while (iterator.hasNext()) {
                PositionConfigBean.PositionConfigItem adConfigItem = iterator.next();
                AdSlotHolder adSlotHolder = new AdSlotHolder();
                adSlotHolder.positionConfig = adConfigItem;
                adSlotHolders.add(adSlotHolder);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotHolders;
    }

    /**
     * Sorts the given list in place with `PriceDescComparator` and returns the same list instance.
     */
    @Override
    public List<AdSlotHolder> sortAds(List<AdSlotHolder> adSlotHolders, Comparator<AdSlotHolder> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(adSlotHolders, new PriceDescComparator());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotHolders;
    }

    /**
     * Tries each holder in turn and keeps the ones for which a loader was prepared, in their
     * ranked order. Each kept holder is bound to its loader, reported and appended to the request
     * chain. Holders with no loader are dropped without error. The result is wrapped as
     * unmodifiable, so callers cannot add or remove slots.
     */
    @Override
    public List<AdSlotHolder> filterAds(List<AdSlotHolder> adSlotHolders) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotHolder> filteredAdSlotHolders = new ArrayList();
        // The source entry for the group is fetched once and shared by every item.
        AdCacheSource.AdSourceEntry strategy = AdConfigManager2.getInstance().getAdSource(this.adRequestConfig.getGroupId());
        // A position filter exists only in debug mode; otherwise null is passed as the nullable
        // filter.
        AdPositionFilter adPositionFilter = AppCore.isDebugMode() ? new AdPositionFilter() : null;
        AdLoadReporter adLoadReporter = new AdLoadReporter(this.adRequestConfig.getAdType());
        // A single request is built and reused for all items.
        AdLoadHelper.LoadRequest loadRequest = this.buildLoaderParams();
        boolean isFilterEnable = false;
        Iterator<AdSlotHolder> iterator = adSlotHolders.iterator();
        while(iterator.hasNext()) {
            AdSlotHolder adSlotHolder = (AdSlotHolder)iterator.next();
            AdLoadHelper.LoadResult loadResult = this.prepareLoader(adSlotHolder.positionConfig, strategy, loadRequest, adPositionFilter);
            // OR-ing the flags means one or more filtered items give exactly one toast after the
            // loop, not one per item.
            isFilterEnable |= loadResult.filtered;
            AdLoader adLoader = loadResult.loader;
            if (adLoader != null) {
                this.bindLoader(adSlotHolder, adLoader);
                filteredAdSlotHolders.add(adSlotHolder);
                adLoadReporter.reportLoad(adLoader);
                this.adRequestConfig.appendLoader(adLoader);
            }
        }
        if (isFilterEnable) {
            Toast.makeText(AppCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // In debug logging, lists each kept slot's ad id, loader source type and tier.
        if (DebugLogger.isEnabled() && filteredAdSlotHolders.size() > 0) {
            Iterator<AdSlotHolder> iterator2 = filteredAdSlotHolders.iterator();
            while(iterator2.hasNext()) {
                AdSlotHolder adSlotHolder = (AdSlotHolder)iterator2.next();
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotHolder.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotHolder.adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotHolder.adLoader.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        adSlotHolders = Collections.unmodifiableList(filteredAdSlotHolders);
        this.reportAds(adSlotHolders);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotHolders;
    }

    /**
     * Gives dense tiers from 1 by price. A new tier starts only when the price differs from the
     * one before it. For prices 30, 30, 20, 10 the tiers are 1, 1, 2, 3. Holders are changed in
     * place and the same list is returned.
     */
    @Override
    public List<AdSlotHolder> rankAds(List<AdSlotHolder> adSlotHolders) {
        long startTime = System.currentTimeMillis();
        int positionIndex = 0;
        // Start value so that the first item normally opens tier 1. A first price of exactly
        // -999.0 would instead keep tier 0.
        double preEcpm = -999.0;
        Iterator<AdSlotHolder> iterator = adSlotHolders.iterator();
        while(iterator.hasNext()) {
            AdSlotHolder adSlotHolder = (AdSlotHolder)iterator.next();
            double ecpm = adSlotHolder.positionConfig.getEcpmPrice();
            if (preEcpm != ecpm) {
                ++positionIndex;
            }
            adSlotHolder.positionIndex = positionIndex;
            if (DebugLogger.isEnabled()) {
                DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotHolder.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionIndex);
            }
            preEcpm = ecpm;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1706252762526L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotHolders;
    }

    /**
     * Affects only later calls to `buildAdList` and `buildLoaderParams`; holders already built
     * keep their items.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the work to `AdLoadHelper.loadItem` and returns its result unchanged. When no loader
     * comes back, any non-empty reason message is logged.
     */
    public AdLoadHelper.LoadResult prepareLoader(PositionConfigBean.PositionConfigItem positionConfigItem, AdCacheSource.AdSourceEntry showEntry,
                                                     AdLoadHelper.LoadRequest loadRequest, @Nullable PositionFilter positionFilter) {
        long startTime = System.currentTimeMillis();
        AdLoadHelper.LoadResult loadResult = AdLoadHelper.loadItem(loadRequest, positionConfigItem, showEntry, positionFilter);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                DebugLogger.logDebugChunked(this.logTag, this.logPrefix + loadResult.message);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762526L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * Collects the unit id, bidding flag, context, position config, the chain's `adSource`, and
     * the stats holder and timestamp into a new request.
     */
    public AdLoadHelper.LoadRequest buildLoaderParams() {
        long startTime = System.currentTimeMillis();
        AdLoadHelper.LoadRequest loadRequest = new AdLoadHelper.LoadRequest();
        loadRequest.slotId = this.adRequestConfig.adUnitId;
        loadRequest.bidding = this.bidding;
        loadRequest.context = this.adRequestConfig.context;
        loadRequest.positionConfig = this.positionConfig;
        loadRequest.requestConfig = this.adRequestConfig.adSource;
        loadRequest.callback = this.adRequestConfig.adStats.getHolder();
        loadRequest.requestTime = this.adRequestConfig.adStats.getTimestamp();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadRequest;
    }

    /**
     * The tag comes first and the prefix second, the reverse of the field order.
     */
    @Override
    public void setLogInfo(String logTag,String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762526L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Orders holders by eCPM from highest to lowest. `compare` casts both arguments, so it accepts
     * only `AdSlotHolder` values.
     */
    public static final class PriceDescComparator implements Comparator {

        @Override
        public int compare(Object left, Object right) {
            long startTime = System.currentTimeMillis();
            int result = this.comparePrice(
                    (AdSlotHolder) left,
                    (AdSlotHolder) right
            );
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762525L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int comparePrice(AdSlotHolder left, AdSlotHolder right) {
            long startTime = System.currentTimeMillis();
            double leftPrice = left.positionConfig.getEcpmPrice();
            double rightPrice = right.positionConfig.getEcpmPrice();

            if (left == right) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1706252762525L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // Arguments are swapped for descending order. With left 10 and right 20 the result is
            // positive, so left sorts after right.
            int result = Double.compare(rightPrice, leftPrice);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762525L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

}
