/*
 * Builds the ad slot list for one ad position. It checks each configured ad's eCPM price against
 * per-platform price settings held in the shared AdLoaderManager2 priceMap. Ads whose price falls
 * in no segment, or below the platform's positive ratio, are skipped. Each kept ad becomes an
 * AdSlotHolder carrying its platform settings, its position item and its matched segment.
 * bindLoader later hands the settings and segment to the loader. The other overrides defer to
 * AdLoadCoordinator, wrapped in a timing check, and reportAds also sends an ad_count statistic.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EcpmAdSelector extends AdLoadCoordinator {
    /**
     * Kept here as well as in the superclass so getPlatformConfig can read priceMap directly.
     */
    public AdLoaderManager2 adManager;
    public EcpmAdSelector(AdLoaderManager2 adManager, PositionConfigBean positionConfig,
                          Profile2 profile, boolean isTestMode) {
        super(adManager, positionConfig,profile, isTestMode);
        this.adManager = adManager;
    }

    @Override
    public void reportAds(List<AdSlotHolder> loadingAds) {
        long startTime = System.currentTimeMillis();
        super.reportAds(loadingAds);
        // Runs after the superclass report and sends the slot count under the key "count", for
        // example 3 for three slots and 0 for an empty list.
        StatsReporter.getInstance().report("ad_count", new org.json.JSONObject(java.util.Collections.singletonMap("count", loadingAds.size())));
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void loadAds(@MainThread ResultHandler handler) {
        long startTime = System.currentTimeMillis();
        super.loadAds(handler);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdSlotHolder adSlotHolder, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(adSlotHolder, loader);
        // Pushes the platform settings and the matched segment that buildAdList stored into the
        // loader. Any holder bound here needs both fields set, or null reaches setConfig.
        loader.setConfig(adSlotHolder.placementConfig, adSlotHolder.loaderConfig);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdSlotHolder> buildAdList() {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> adSlotHolders = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty ad config leaves the result empty, so no slots are built.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                double ecpmPrice = item.getEcpmPrice();
                // The lookup can come back null when neither the platform nor the fallback key is
                // in priceMap.
                RegionResolver.ResolveResult platformConfig = getPlatformConfig(item.getAdPlatform());
                ReportTemplate.Measurement segment = null;
                //根据ecpm的价格返回对应的 Measurement 为空则不满足
                if (platformConfig != null) {
                    // findSegment picks the Measurement matching ecpmPrice for this platform. A
                    // null result means the price belongs to no segment.
                    segment = RegionResolver.findSegment(ecpmPrice, platformConfig);
                }
                // Both causes skip the item. The warning differs only in whether platform settings
                // were missing or the price missed every segment.
                if (segment == null) {//不属于任何梯度
                    if (platformConfig == null) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.logWarning(logTag, logPrefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.logWarning(logTag, logPrefix +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    continue;
                }
                // platformConfig is non-null here, because a segment is only looked up when it
                // exists. A ratio of 0 or less turns the check off. With ratio 5.0, a price of 3.0
                // is skipped and a price of 6.0 is kept.
                if (platformConfig.ratio > 0 && ecpmPrice < platformConfig.ratio) {
                    DebugLogger.logWarning(logTag, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.ratio + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The holder ties together the three pieces bindLoader and the ranking steps need:
                // platform settings, position item and price segment.
                AdSlotHolder adSlotHolder = new AdSlotHolder();
                adSlotHolder.placementConfig = platformConfig;
                adSlotHolder.positionConfig = item;
                adSlotHolder.loaderConfig = segment;
                adSlotHolders.add(adSlotHolder);
                if(DebugLogger.isEnabled()){
                    // Logs the accepted ad along with its segment start and end, but only when
                    // debug logging is on.
                    DebugLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformConfig.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + segment.getStart() + StringDecoder.decode(new byte[]{}, new byte[]{}) + segment.getEnd() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762513L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Items keep their config order here; any reordering happens later in sortAds and rankAds.
        return adSlotHolders;
    }

    /**
     * Looks up price settings for a platform. A platform that priceMap lacks is replaced by a
     * fixed fallback key, so unknown platforms share the fallback's settings.
     */
    public RegionResolver.ResolveResult getPlatformConfig(String platform) {
        long startTime = System.currentTimeMillis();
        if (!adManager.priceMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RegionResolver.ResolveResult platformConfig = adManager.priceMap.get(platform);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformConfig;
    }

    /**
     * Only adds the timing check. Sorting itself is left to AdLoadCoordinator with the given
     * comparator.
     */
    @Override
    public List sortAds(List ads, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> sortedAds = super.sortAds(ads, comparator);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sortedAds;
    }

    /**
     * Filtering is done entirely by the superclass. The returned list is passed on as is.
     */
    @Override
    public List filterAds(List ads) {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> filterAds =  super.filterAds(ads);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterAds;
    }

    /**
     * Ranking is delegated to the superclass, wrapped in the same timing check as the other
     * overrides.
     */
    @Override
    public List rankAds(List ads) {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> rankAds = super.rankAds(ads);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rankAds;
    }

    /**
     * Swaps in new position config through the superclass. buildAdList reads positionConfig when
     * it next runs.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the position id and flag straight to the superclass.
     */
    @Override
    public void setLogInfo(String positionId, String flag) {
        long startTime = System.currentTimeMillis();
        super.setLogInfo(positionId, flag);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762514L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
