/*
 * Builds the chain of ad loaders for one ad position from its config. loadAds is the entry point.
 * It walks the bid items first, putting each eligible loader into one lazily created bid group. It
 * then walks the waterfall items and groups consecutive items of equal priority into linked chain
 * nodes. loadItem vets a single waterfall item, and fetchLoader with createLoader turns a config
 * item into a configured AdLoader. The result is the bid group with the chain attached, if a group
 * was built, or else the first chain node.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载辅助类。
 */
public class AdLoadHelper {

    /**
     * 加载结果。
     */
    public static final class LoadResult {
        /**
         * Set only when the debug-mode position filter matched the item; loadAds ORs it into the
         * flag that shows a toast after both loops.
         */
        public boolean filtered;
        /**
         * Reason text for a skip or a filter. It stays null when a loader is returned.
         */
        public String message;
        /**
         * Non-null only when the item passed every check in loadItem; callers treat null as "skip
         * this item".
         */
        public AdLoader loader;

        public LoadResult() {
        }
    }

    /**
     * 加载输入。
     */
    public static final class LoadRequest {
        public Context context;
        public String slotId;
        public String sceneId;
        public PositionConfigBean positionConfig;
        /**
         * Source of the position code, listener, config callback and minimum-ecpm floor; it is
         * also bound onto every created loader.
         */
        public AdPositionLoader requestConfig;
        /**
         * Handed to each loader and to the shared snapshot so that all loaders of one request
         * carry the same holder.
         */
        public TokenHolder callback;
        /**
         * Stamped onto every loader and the shared snapshot, so one call of loadAds uses a single
         * request time throughout.
         */
        public long requestTime;
        /**
         * Selects the bidding variants: the AdGroup instead of LocalBidGroup, the Bidding* chain
         * classes, and the supportsBidding check.
         */
        public boolean bidding;

        public LoadRequest() {
        }
    }

    public static final class PlatformFilter {
        private PlatformFilter() {
        }

        /**
         * Returns false on every path; the only other work is a debug log.
         */
        public boolean isUnsupported(PositionConfigBean.PositionConfigItem item) {
            long startTime = java.lang.System.currentTimeMillis();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762502L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Compares the item's platform with a decoded constant, yet both branches return false. A
         * null platform would throw here.
         */
        public boolean isFirstPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = java.lang.System.currentTimeMillis();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = java.lang.System.currentTimeMillis();
                if ((endTime - startTime) > 1706252762502L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762502L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the platform and position type, but every path returns false. A null platform
         * throws on the equals call.
         */
        public boolean isSecondPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = java.lang.System.currentTimeMillis();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platform = item.getAdPlatform();
            int positionType = item.getAdPositionType();

            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = java.lang.System.currentTimeMillis();
                if ((endTime - startTime) > 1706252762502L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762502L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 为单个广告配置项创建加载器，被过滤或跳过时 loader 为空。
     */
    public static LoadResult loadItem(LoadRequest request, PositionConfigBean.PositionConfigItem item, AdCacheSource.AdSourceEntry sourceEntry, @Nullable PositionFilter filter) {
        // Runs one waterfall item through a fixed sequence: debug filter, ecpm floor, loader
        // creation, bidding support, the three platform checks, and the show-count cap. The first
        // check that fails returns a result with a null loader. Only an item that passes all of
        // them gets a loader back, with its stats priority set.
        long startTime = java.lang.System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String slotId = request.slotId;
        boolean bidding = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.positionConfig;
        AdPositionLoader requestConfig = request.requestConfig;
        String stgId = requestConfig.getPositionCode();
        AdErrorListener listener = requestConfig.getListener();
        AdCallback2 callback = requestConfig.getAdConfigCallback();
        TokenHolder holder = request.callback;
        long requestTime = request.requestTime;
        // The ad type of the source entry becomes the loader's load type through fetchLoader.
        int loadType = sourceEntry.adType;
        // The entry's overTime is narrowed to int by the cast. It is used both as the stats
        // priority here and, in loadAds, as the priority and load timeout of groups and chains.
        int priority = (int) sourceEntry.overTime;
        // A filtered item is the only case that sets filtered=true. The other skips leave it
        // false, so they do not trigger the toast.
        if (filter != null && filter.matches(item)) {
            result.filtered = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double thirdEcpm = item.getThirdEcpm();
        // 第三方 ecpm 不高于请求设定的底价时跳过
        if (requestConfig.hasMinEcpm() && requestConfig.getMinEcpm() != null && thirdEcpm != null
                && requestConfig.getMinEcpm() >= thirdEcpm) {
            // An equal value also skips. With a floor of 10.0, a third ecpm of 10.0 is dropped and
            // 10.5 passes. If any of the three values is absent, the floor check is not applied.
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.getMinEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Null means the platform has no registered source, or that only the fallback request type
        // could be built; fetchLoader has already reported which.
        AdLoader adLoader = fetchLoader(slotId, context, item, listener, callback, holder, requestTime, stgId, requestConfig, loadType);
        if (adLoader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            DebugLogger.logError(null, result.message);
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The whole position config is attached before any later check, so even loaders that are
        // then dropped carry it.
        adLoader.setPositionConfig(config);
        // The loader has bidding switched off and event 508 logged, but it is still dropped: the
        // result keeps a null loader.
        if (bidding && !adLoader.supportsBidding()) {
            adLoader.setBiddingEnabled(false);
            EventReporter2.logEvent(adLoader.getStats(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            DebugLogger.logError(null, result.message);
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // Each match reports its own result code (1, 2 or 3) on the loader stats and drops the
        // item. The checks run in this order, and the first match wins.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isFirstPlatform(item)) {
            EventReporter2.reportResultCode(adLoader.getStats(), 1);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isSecondPlatform(item)) {
            EventReporter2.reportResultCode(adLoader.getStats(), 2);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (platformFilter.isUnsupported(item)) {
            EventReporter2.reportResultCode(adLoader.getStats(), 3);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reset first, so that only the capped path below leaves the flag true.
        adLoader.setShowLimited(false);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null key means no show counting, so the cap is skipped entirely.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = config.getEcpmLimit();
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE acts as "no ecpm limit", and the count check is skipped.
            if (ecpmLimit == Integer.MAX_VALUE) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                // An item without a third ecpm is never capped, even when a limit is set.
                if (thirdEcpm != null) {
                    // ecpm 达到限制时按展示次数上限过滤
                    if (thirdEcpm >= ecpmLimit) {
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxCount = item.getMaxShowCount();
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount);
                        // Uses the shows recorded so far under this item's key in the shared
                        // AdStatistics singleton.
                        int adCount = AdStatistics.getInstance().getCount(recordShowCountKey);
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adCount);
                        // Set before the count comparison, so a loader that is still under its cap
                        // is returned marked as show-limited.
                        adLoader.setShowLimited(true);
                        // With maxShowCount 3, a count of 3 drops the item with code 4, while a
                        // count of 2 keeps it. A maxShowCount of 0 drops it on every call.
                        if (adCount >= maxCount) {
                            EventReporter2.reportResultCode(adLoader.getStats(), 4);
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTime = java.lang.System.currentTimeMillis();
                            if ((endTime - startTime) > 1706252762503L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only loaders that reach this point get their stats priority set from the source entry
        // here.
        adLoader.getStats().setPriority(priority);
        result.loader = adLoader;
        long endTime = java.lang.System.currentTimeMillis();
        if ((endTime - startTime) > 1706252762503L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries the factory first, then the config lookup. It falls back to a plain PositionAdRequest,
     * so it never returns null, and fetchLoader treats that fallback as a failure.
     */
    public static AdLoader createLoader(Context context, AbstractLoader adSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdCallback2 callback, String stgId) {
        long startTime = java.lang.System.currentTimeMillis();
        // A non-null result here wins; the later sources are not consulted.
        AdLoader shortRequest = AdLoaderFactory.createAdLoader(context, adSource, positionConfig, adListener, callback, stgId);
        if (shortRequest != null) {
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762502L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shortRequest;
        }
        AdLoader configLoader = ConfigLookup.createAdLoader(context, adSource, positionConfig, adListener, callback, stgId);
        if (configLoader != null) {
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762502L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configLoader;
        }
        // This instance type marks "no real loader available" to fetchLoader, which checks for it
        // with instanceof.
        AdLoader adLoader = new PositionAdRequest(context, adSource, positionConfig, adListener, callback, stgId);
        long endTime = java.lang.System.currentTimeMillis();
        if ((endTime - startTime) > 1706252762502L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Resolves the registered source for the item's platform, builds and configures a loader, and
     * returns null in both failure cases after logging an event: 501 when the source is missing,
     * 502 when only the fallback type could be made.
     */
    private static AdLoader fetchLoader(String slotId, Context context, PositionConfigBean.PositionConfigItem positionConfig, AdErrorListener listener, AdCallback2 callback, TokenHolder holder, long requestTime, String stgId, AdPositionLoader requestConfig, int loadType) {
        long startTime = java.lang.System.currentTimeMillis();
        String adPlatform = positionConfig.getAdPlatform();
        // Looks up the platform string in the AdLoaderManager singleton. An unregistered platform
        // yields null.
        AbstractLoader adSource = AdLoaderManager.getInstance().getLoader(adPlatform);
        if (adSource == null) {
            DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // This request is built only so that event 501 has stats to attach to; it is then
            // discarded.
            FixedStringStrategy dummyAdSource = new FixedStringStrategy(adPlatform);
            PositionAdRequest request = new PositionAdRequest(context, dummyAdSource, positionConfig, listener, callback, stgId);
            EventReporter2.logEvent(request.getStats(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // All setters run before the instanceof check, so a loader that is rejected as the
            // fallback type still has its stats filled in for event 502.
            AdLoader adLoader = createLoader(context, adSource, positionConfig, listener, callback, stgId);
            adLoader.setTokenHolder(holder);
            adLoader.setRequestTime(requestTime);
            adLoader.bindPosition(requestConfig, slotId);
            adLoader.setPositionCode(slotId);
            adLoader.setLoadType(loadType);
            adLoader.getStats().setPositionKey(slotId);
            // Returns null for the fallback type so that callers skip the item instead of loading
            // through it.
            if (adLoader instanceof PositionAdRequest) {
                EventReporter2.logEvent(adLoader.getStats(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = java.lang.System.currentTimeMillis();
                if ((endTime - startTime) > 1706252762503L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                long endTime = java.lang.System.currentTimeMillis();
                if ((endTime - startTime) > 1706252762503L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoader;
            }
        }
    }

    /**
     * 加载广告。
     */
    public static AdLoadChain loadAds(LoadRequest request) {
        // Builds the result in two passes over the config. First, bid items become loaders in a
        // single bid group. Then waterfall items become chain nodes, linked so that each new node
        // is set as the parent of the previous one. The group is attached to every node as an
        // observer and receives the first node as its ad group. An empty or fully skipped config
        // returns null.
        long startTime = java.lang.System.currentTimeMillis();
        String slotId = request.slotId;
        boolean bidding = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.positionConfig;
        AdPositionLoader loader = request.requestConfig;
        String stgId = loader.getPositionCode();
        String sceneId = request.sceneId;
        AdErrorListener listener = loader.getListener();
        AdCallback2 callback = loader.getAdConfigCallback();
        TokenHolder holder = request.callback;
        long requestTime = request.requestTime;
        int autoType = config.getAutoStrategyType();
        boolean autoFlag = config.isAutoStrategy();
        boolean bidFlag = config.isBidStrategy();
        // Bidding is used only when the strategy flag is on, the bid list is non-empty, and the
        // config was not served from cache. A cached config falls back to the waterfall even when
        // bid items exist.
        boolean bidReady = bidFlag && config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache();
        // This only warns, with one of two messages depending on whether the config came from
        // cache.
        if (DebugLogger.isEnabled() && bidFlag && !bidReady) {
            if (config.isConfigFromCache()) {
                DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stgId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stgId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoId = config.getAutoStrategyId();
        AdLoadReporter reporter = new AdLoadReporter(stgId);
        int type = config.getAdPositionType();
        // Looked up by the position type of the config. Its adType and overTime are reused for
        // every loader, group and node built below.
        AdCacheSource.AdSourceEntry sourceEntry = AdConfigManager2.getInstance().getAdSource(type);
        int loadType = sourceEntry.adType;
        int priority = (int) sourceEntry.overTime;
        // A null bid list becomes empty, so the bid loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidItems = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adItems = config.getAdConfig();
        // 竞价配置可用时，瀑布流只保留一个占位配置项
        if (bidReady) {
            // The single empty item carries no loader, since useStrategy is true below. It exists
            // only so that the waterfall loop creates exactly one strategy chain node.
            adItems = new ArrayList<>();
            adItems.add(new PositionConfigBean.PositionConfigItem());
        }

        // Filtering happens only in debug mode. In release mode no item is filtered and the toast
        // never shows.
        PositionFilter filter = AppCore.isDebugMode() ? new AdPositionFilter() : null;
        // This one snapshot object is shared by the parameters of every group and chain node built
        // in this call.
        Profile2.Snapshot options = new Profile2.Snapshot();
        options.setHolder(holder);
        options.setTimestamp(requestTime);

        LocalBidGroup bidGroup = null;
        AdGroup biddingGroup = null;
        boolean temp = false;
        // Only items that pass the debug filter, get a loader, fail all three platform checks, and
        // report canBid() reach a group. The other items are logged and left out.
        for (PositionConfigBean.PositionConfigItem item : bidItems) {
            if (filter != null && filter.matches(item)) {
                temp = true;
                continue;
            }
            // A null result has already been reported by fetchLoader, and the item is just logged
            // here.
            AdLoader adLoader = fetchLoader(slotId, context, item, listener, callback, holder, requestTime, stgId, loader, loadType);
            if (adLoader == null) {
                String adPlatform = item.getAdPlatform();
                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                DebugLogger.logError(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adLoader.setPositionConfig(config);
                // 竞价配置项的竞价加载器参与竞价
                adLoader.isBidding = adLoader instanceof BiddingAdLoader;
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                // Matches report a result code but fall through without adding the loader, which
                // means the loader is dropped.
                PlatformFilter platformFilter = new PlatformFilter();
                if (platformFilter.isFirstPlatform(item)) {
                    EventReporter2.reportResultCode(adLoader.getStats(), 1);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (platformFilter.isSecondPlatform(item)) {
                    EventReporter2.reportResultCode(adLoader.getStats(), 2);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (platformFilter.isUnsupported(item)) {
                    EventReporter2.reportResultCode(adLoader.getStats(), 3);
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A loader that cannot bid is silently left out of both groups.
                    if (adLoader.canBid()) {
                        Profile2 params = new Profile2();
                        params.setConfig(loader);
                        // Bid groups use level 0, while waterfall nodes use the item's priorityS
                        // or 1.
                        params.setLevel(0);
                        params.setTag(stgId);
                        params.setLabel(sceneId);
                        params.setExtra(listener);
                        params.setContext(context);
                        params.setOwner(callback);
                        params.setTitle(config.getStgId());
                        params.setIndex(type);
                        params.setDescription(slotId);
                        params.setSize(config.getFillAdTargetNum());
                        params.setOptions(options);
                        params.setReady(autoFlag);
                        params.setVersion(autoType);
                        params.setSummary(autoId);
                        params.setEnabled(bidFlag);
                        // Only one of the two groups can be filled in a call, because the bidding
                        // flag does not change during it.
                        if (bidding) {
                            if (!adLoader.supportsBidding()) {
                                adLoader.setBiddingEnabled(false);
                                EventReporter2.logEvent(adLoader.getStats(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                                continue;
                            }
                            // The group is created lazily on the first eligible loader and reused
                            // for the rest. Its scheduler is chosen by createStrategy from
                            // autoFlag and bidReady.
                            if (biddingGroup == null) {
                                biddingGroup = new AdGroup(params);
                                biddingGroup.setPriority(priority);
                                // 竞价组等各代码位出价的时长：同瀑布流各层，为广告类型的加载超时
                                biddingGroup.setLoadTimeout(priority);
                                biddingGroup.setStrategy(createStrategy(biddingGroup, autoFlag, bidReady));
                            }
                            biddingGroup.appendLoader(adLoader);
                            adLoader.getStats().setPriority(biddingGroup.getPriority());
                        } else {
                            // The non-bidding counterpart follows the same lazy creation,
                            // priority, timeout and scheduler rules.
                            if (bidGroup == null) {
                                bidGroup = new LocalBidGroup(params);
                                bidGroup.setPriority(priority);
                                bidGroup.setLoadTimeout(priority);
                                bidGroup.setStrategy(createStrategy(bidGroup, autoFlag, bidReady));
                            }
                            bidGroup.appendLoader(adLoader);
                            adLoader.getStats().setPriority(bidGroup.getPriority());
                        }
                    }
                }
            }
        }

        // 按优先级把瀑布流配置项串成加载链
        int lastPriority = -1;
        AdLoadChain head = null;
        AdLoadChain tail = null;
        // With the strategy flags off, consecutive items with equal priorityS share one node.
        // Priorities 1,1,2,1 give three nodes, because each item is compared only with the
        // previous node's priority.
        for (PositionConfigBean.PositionConfigItem item : adItems) {
            // Under the auto or bid strategy, items are not loaded here; each one maps to the same
            // priority, 1.
            boolean useStrategy = autoFlag || bidReady;
            AdLoader itemLoader;
            if (!useStrategy) {
                // A skipped item continues before its priority is read, so it neither creates a
                // node nor changes lastPriority.
                LoadResult result = loadItem(request, item, sourceEntry, filter);
                temp |= result.filtered;
                itemLoader = result.loader;
                if (itemLoader == null) {
                    continue;
                }
                // Only loaders that are actually added are recorded for the report made after the
                // loop.
                reporter.record(itemLoader);
            } else {
                itemLoader = null;
            }
            int priorityS = item.getPriorityS();
            if (useStrategy) {
                priorityS = 1;
            }
            AdLoadChain chain;
            // A new node is built whenever the priority changes. Otherwise the current tail is
            // reused.
            if (lastPriority != priorityS) {
                Profile2 params = new Profile2();
                params.setConfig(loader);
                params.setLevel(priorityS);
                params.setTag(stgId);
                params.setLabel(sceneId);
                params.setExtra(listener);
                params.setContext(context);
                params.setOwner(callback);
                params.setTitle(config.getStgId());
                params.setDescription(slotId);
                params.setOptions(options);
                params.setIndex(type);
                params.setSize(config.getFillAdTargetNum());
                params.setOptions(options);
                params.setReady(autoFlag);
                params.setVersion(autoType);
                params.setSummary(autoId);
                params.setEnabled(bidFlag);
                // The auto strategy takes precedence over the bid strategy. Both the auto and the
                // bid variants also receive the config; the plain waterfall variants do not.
                if (autoFlag) {
                    if (bidding) {
                        chain = new BiddingAutoChain(params, config);
                    } else {
                        chain = new AutoChain(params, config);
                    }
                } else if (bidReady) {
                    if (bidding) {
                        chain = new BiddingBidChain(params, config);
                    } else {
                        chain = new BidChain(params, config);
                    }
                } else if (bidding) {
                    chain = new BiddingChain(params);
                } else {
                    chain = new WaterfallChain(params);
                }
                // The group was completed in the first loop, so every new node observes the same
                // group, or no group if none was built.
                AdLoadManager bidManager;
                if (bidding) {
                    bidManager = biddingGroup;
                } else {
                    bidManager = bidGroup;
                }
                if (bidManager != null) {
                    chain.addObserver(bidManager);
                }
                // The node's priority and load timeout both come from the source entry's overTime,
                // not from priorityS.
                chain.setPriority(priority);
                // 这一层等待加载结果的时长：广告类型的加载超时（服务器下发的 overTime，毫秒）
                chain.setLoadTimeout(priority);
                // The first node built is the head and the one returned. Each later node becomes
                // the parent of the node before it.
                if (head == null) {
                    head = chain;
                } else {
                    tail.setParent(chain);
                }
                lastPriority = priorityS;
            } else {
                // Reusing the tail keeps same-priority items together in one node.
                chain = tail;
            }
            // Strategy nodes never receive loaders here.
            if (!useStrategy && itemLoader != null) {
                chain.appendLoader(itemLoader);
            }
            tail = chain;
        }
        // This shows one toast per call if any bid or waterfall item matched the debug filter.
        if (temp) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoadManager bidManager;
        if (bidding) {
            bidManager = biddingGroup;
        } else {
            bidManager = bidGroup;
        }
        // The auto strategy skips the load report.
        if (!autoFlag) {
            reporter.report(bidManager, stgId);
        }
        // When a group exists, it is returned instead of the head and wraps the chain. If no
        // waterfall node was built, the group is returned without a chain attached.
        if (bidManager != null) {
            if (head != null) {
                bidManager.setAdGroup(head);
            }
            long endTime = java.lang.System.currentTimeMillis();
            if ((endTime - startTime) > 1706252762503L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidManager;
        }
        long endTime = java.lang.System.currentTimeMillis();
        if ((endTime - startTime) > 1706252762503L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is null when no node was built, for example when every waterfall item was skipped.
        return head;
    }

    /**
     * Picks the scheduler for a bid group, with auto taking precedence over bid. loadAds passes
     * bidReady as bidFlag, so a cached config gets the plain controller.
     */
    private static AdScheduler createStrategy(AdLoadManager manager, boolean autoFlag, boolean bidFlag) {
        long startTime = java.lang.System.currentTimeMillis();
        AdScheduler adScheduler = autoFlag ? new AdLoadController2(manager) : bidFlag ? new BidLoadTask(manager) : new AdLoadController(manager);
        long endTime = java.lang.System.currentTimeMillis();
        if ((endTime - startTime) > 1706252762503L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adScheduler;
    }
}
