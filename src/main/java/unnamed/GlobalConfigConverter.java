/*
 * Converts two protobuf replies into the SDK's in-memory config objects. toPositionConfigBean
 * turns an ad-position reply into a PositionConfigBean, building one item per rule through
 * toPositionConfigItem. toGlobalConfig turns the global reply into an AdCacheSource, handing each
 * nested message to a private helper for pools, impression and platform limits, request-frequency
 * settings, recycle fields, risk show and parallel counts. Every converter returns null for null
 * input and otherwise builds a new object. Generated protobuf getters return default instances and
 * lists rather than null for unset fields, so nested helpers usually receive empty messages and
 * produce objects holding default values.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and no fields, so no state is kept between calls and the two public
 * entry points can be used in any order.
 */
public class GlobalConfigConverter {

    /**
     * Copies the five per-platform parallel counts of the waterfall message into a new
     * ParallelConfig. The counts are taken as they arrive, so an unset count stays 0 rather than
     * falling back to any default.
     */
    private static AdCacheSource.ParallelConfig toParallelConfig(GlobalConfigBeanPb.WaterfallParallel parallelConfig) {
        long timestamp = System.currentTimeMillis();

        if (parallelConfig == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        AdCacheSource.ParallelConfig config = new AdCacheSource.ParallelConfig();

        config.csjParallelNum = parallelConfig.getCsjParallelNum();
        config.gdtParallelNum = parallelConfig.getGdtParallelNum();
        config.baiduParallelNum = parallelConfig.getBaiduParallelNum();
        config.ksParallelNum = parallelConfig.getKsParallelNum();
        config.elsePlatformParallelNum = parallelConfig.getElsePlatformParallelNum();
        long ms = System.currentTimeMillis() - timestamp;

        if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return config;
    }

    /**
     * Maps one ad rule to a position item. Text fields and adStyle are copied only when set, and
     * the remaining scalars are copied even when they hold protobuf defaults.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig configProto) {
        long timestamp = System.currentTimeMillis();

        if (configProto == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // An unset protobuf string reads as empty, so the setter is skipped and the item keeps its
        // own default instead of being overwritten with an empty value.
        if (!TextUtils.isEmpty(configProto.getAdId())) {
            item.setAdId(configProto.getAdId());
        }
        if (!TextUtils.isEmpty(configProto.getAdName())) {
            item.setAdName(configProto.getAdName());
        }

        if (!TextUtils.isEmpty(configProto.getAdPlatform())) {
            item.setAdPlatform(configProto.getAdPlatform());
        }
        // Zero is the protobuf default for an unset int, so a style of 0 is treated as absent and
        // not written.
        if (configProto.getAdStyle() != 0) {
            item.setAdStyle(configProto.getAdStyle());
        }
        // adType is written unconditionally, so an unset type reaches the item as 0.
        item.setAdType(configProto.getAdType());
        if (!TextUtils.isEmpty(configProto.getAdTypeName())) {
            item.setAdTypeName(configProto.getAdTypeName());
        }
        item.setOpenShare(configProto.getOpenShare());
        // The protobuf names differ from the bean's: outSort feeds priorityS and inSort feeds
        // weightL, so the two sort values must not be swapped when fields are added.
        item.setPriorityS(configProto.getOutSort());
        item.setProperty(configProto.getProperty());
        item.setRevealEcpm(configProto.getRevealEcpm());
        item.setShakeStatus(configProto.getShakeStatus());
        // The same ecpm value is written to both thirdEcpm and ecpmPrice, so the two hold equal
        // values right after conversion.
        item.setThirdEcpm(configProto.getEcpm());
        item.setEcpmPrice(configProto.getEcpm());
        item.setUseIcon(configProto.getUseIcon());
        item.setWeightL(configProto.getInSort());

        long ms = System.currentTimeMillis() - timestamp;

        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return item;
    }

    /**
     * 广告配置接口 proto 转 bean
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp proto) {
        // Fields are copied one by one; empty strings, zero moduleId and empty lists or maps leave
        // the bean's own defaults in place, while flags and numbers are always written.
        long timestamp = System.currentTimeMillis();

        if (proto == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        PositionConfigBean bean = new PositionConfigBean();
        // A repeated getter returns a list, so the size test is the real guard: with no rules
        // adConfig is left unset rather than set to an empty list. Items keep the order of the
        // reply.
        if (proto.getConfigsList() != null && proto.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configArrayList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : proto.getConfigsList()) {
                configArrayList.add(toPositionConfigItem(config));
            }
            bean.setAdConfig(configArrayList);
        }
        bean.setAdPositionType(proto.getAdPositionType());
        if (!TextUtils.isEmpty(proto.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(proto.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(proto.getAdPosName())) {
            bean.setAdPosName(proto.getAdPosName());
        }
        // crowdId is written to audienceId here and again to crowdId below, so both bean fields
        // carry the same id.
        if (!TextUtils.isEmpty(proto.getCrowdId())) {
            bean.setAudienceId(proto.getCrowdId());
        }
        // Bid rules use the same item conversion as waterfall rules, so both lists share one field
        // mapping.
        if (proto.getBidConfigsList() != null && proto.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : proto.getBidConfigsList()) {
                bidConfigList.add(toPositionConfigItem(config));
            }
            bean.setBidConfigs(bidConfigList);
        }
        // These two flags are renamed on the way in: cacheAfterShow becomes cacheEmptyAutoPush and
        // priceRatioStatus becomes cacheNotEmptyAutoBidding.
        bean.setCacheEmptyAutoPush(proto.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(proto.getPriceRatioStatus());
        if (!TextUtils.isEmpty(proto.getCpAdPosId())) {
            bean.setCpAdPosId(proto.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(proto.getCrowdId())) {
            bean.setCrowdId(proto.getCrowdId());
        }
        bean.setEnableCache(proto.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(proto.getHighStatus());
        // The cast keeps only the low 32 bits, so a value above Integer.MAX_VALUE would arrive
        // changed; values in int range pass through unchanged.
        bean.setIntervalTime((int) proto.getIntervalTime());
        if (proto.getLimitAdIdList() != null && proto.getLimitAdIdList().size() > 0) {
            // Wrapping in a new ArrayList gives the bean its own mutable list, independent of the
            // protobuf's unmodifiable one.
            bean.setLimitAdId(new ArrayList<>(proto.getLimitAdIdList()));
        }
        if (proto.getLimitPlatformList() != null && proto.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(proto.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(proto.getLimitStg())) {
            bean.setLimitStg(proto.getLimitStg());
        }
        // The numeric id is stored as text, for example 42 becomes "42"; 0 is treated as unset and
        // leaves moduleId untouched.
        if (proto.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(proto.getModuleId()));
        }
        if (!TextUtils.isEmpty(proto.getModuleName())) {
            bean.setModuleName(proto.getModuleName());
        }
        bean.setMuted(proto.getMuted());
        if (!TextUtils.isEmpty(proto.getStgId())) {
            bean.setStgId(proto.getStgId());
        }
        if (!TextUtils.isEmpty(proto.getStgName())) {
            bean.setStgName(proto.getStgName());
        }
        bean.setUsePreStg(proto.getUsePreStg());
        // The protobuf's vr prefix maps to the bean's VAdPosId and VadPosName setters.
        if (!TextUtils.isEmpty(proto.getVrAdPosId())) {
            bean.setVAdPosId(proto.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(proto.getVrAdPosName())) {
            bean.setVadPosName(proto.getVrAdPosName());
        }
        bean.setAlgStrategy(proto.getAlgStrategy());
        // The map is copied into a HashMap only when it has entries, so an empty map leaves the
        // bean's default.
        if (proto.getPredictEcpmMapMap() != null && proto.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(proto.getPredictEcpmMapMap()));
        }
        bean.setPredictId(proto.getPredictId());
        // Clamped to at least 1: an unset value of 0 or a negative value such as -3 becomes 1,
        // while 5 stays 5.
        bean.setFillAdTargetNum(Math.max(1, proto.getFillAdTargetNum()));
        // More renamed fields: bidShowTargetEcpm feeds bidEcpmLimit, strategyAudienceType feeds
        // autoStrategyType and realTimeBidType feeds bidStrategyType.
        bean.setBidEcpmLimit(proto.getBidShowTargetEcpm());
        bean.setAutoStrategyType(proto.getStrategyAudienceType());
        bean.setAutoStrategyId(proto.getAutoStrategyId());
        bean.setIp(proto.getIp());
        bean.setBidStrategyType(proto.getRealTimeBidType());

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L)
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bean;
    }

    /**
     * Builds one ImpressionLimit per entry, keeping input order, and converts each entry's
     * platform limits through toPlatformLimits. An empty input list gives an empty list, not null.
     */
    private static List<AdCacheSource.ImpressionLimit> toImpressionLimitList(List<GlobalConfigBeanPb.ImpressionLimitVO> limits) {
        long timestamp = System.currentTimeMillis();
        if (limits == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        List<AdCacheSource.ImpressionLimit> impressionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limit : limits) {
            AdCacheSource.ImpressionLimit impressionLimit = new AdCacheSource.ImpressionLimit();
            impressionLimit.adPositionType = limit.getAdPositionType();
            impressionLimit.platformLimits = toPlatformLimits(limit.getPlatformLimitsList());
            impressionLimits.add(impressionLimit);
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return impressionLimits;
    }

    /**
     * Only riskEcpm is carried over; the result is stored in the source's formatInfo field.
     */
    private static AdCacheSource.AdFormatInfo toRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long timestamp = System.currentTimeMillis();

        if (riskShowVo == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        AdCacheSource.AdFormatInfo riskShow = new AdCacheSource.AdFormatInfo();
        riskShow.riskEcpm = riskShowVo.getRiskEcpm();
        long ms = System.currentTimeMillis() - timestamp;

        if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return riskShow;
    }

    /**
     * Assembles the global cache source from the reply: scalars and plain lists are assigned
     * directly, and nested messages go through the private helpers.
     */
    public static AdCacheSource toGlobalConfig(GlobalConfigBeanPb.Resp proto) {
        long timestamp = System.currentTimeMillis();
        if (proto == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        AdCacheSource source = new AdCacheSource();
        source.appSourceConfig = proto.getAppSourceConfig();
        source.userMustang = proto.getUserMustang();
        source.projectId = proto.getProjectId();
        // Both prices are stored as text through String.valueOf, so readers of wiPrice and faPrice
        // must parse them back to numbers.
        source.wiPrice = String.valueOf(proto.getWiPrice());
        source.faPrice = String.valueOf(proto.getFaPrice());
        // 竞价胜出的加价与落败的减价参照：AdConfigManager2 以 minPrice/ratio 读取（BiddingAdLoader.calcWinPrice/calcLowerPrice）
        source.minPrice = source.wiPrice;
        source.ratio = source.faPrice;
        source.uploadRate = proto.getUploadRate();
        // These lists are assigned by reference, unlike the copies in toPositionConfigBean, so the
        // source holds the protobuf's own unmodifiable lists.
        source.uploadMissPositionList = proto.getUploadMissPositionList();
        source.closePositionList = proto.getClosePositionListList();
        source.filterEventList = proto.getFilterEventListList();
        source.bidCacheTime = proto.getBidCacheTime();
        // Each helper returns null only for a null argument; since protobuf getters never give
        // null, these fields normally hold lists or objects, possibly empty.
        source.positionList = toPositionAdTypeConfigs(proto.getPositionAdTypeConfigsList());
        source.impressionLimits = toImpressionLimitList(proto.getImpressionLimitsList());
        source.freqConfig = toAdReqFreqConfig(proto.getAdReqFreqConfigDto());
        // Base and high pools use the same converter and differ only in which protobuf list they
        // read.
        source.basePoolConfigs = toPoolConfigs(proto.getBasePoolConfigListList());
        source.highPoolConfigs = toPoolConfigs(proto.getHighPoolConfigListList());
        source.ip = proto.getIp();
        source.ksMediaId = proto.getKsMediaId();
        source.formatInfo = toRiskShow(proto.getRiskShowEcpm());
        source.waterfallDropNum = proto.getWaterfallDropNum();
        source.parallelConfig = toParallelConfig(proto.getWaterfallParallelNum());
        source.bidCacheLimit = proto.getBidCacheLimit();
        source.waterfallDropNum = proto.getWaterfallDropNum();
        source.parallelConfig = toParallelConfig(proto.getWaterfallParallelNum());

        // In debug mode the JSON form of the whole source is handed to TaskExecutor.execute and
        // then to DebugLogger.logDebugChunked. The task captures the same object that is returned,
        // so if it runs after the caller changes the source, the log shows the changed state.
        if (AppCore.isDebugMode()) {
            TaskExecutor.execute(() -> {
                long timestamp1 = System.currentTimeMillis();
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(source));

                long ms = System.currentTimeMillis() - timestamp1;
                if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            });
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return source;
    }

    /**
     * Copies the request-frequency settings. fillAudienceList is always copied into a new list,
     * empty when unset, while unusedSharePoolPositionList is set only when it has entries and
     * otherwise keeps the object's default.
     */
    private static AdCacheSource.AdReqFreqConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto freqConfig) {
        long timestamp = System.currentTimeMillis();

        if (freqConfig == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        AdCacheSource.AdReqFreqConfig adReqFreqConfig = new AdCacheSource.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = freqConfig.getFillSkipRate();
        adReqFreqConfig.fillAudienceList = new ArrayList<>(freqConfig.getFillAudienceList());
        adReqFreqConfig.freqTime = freqConfig.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = freqConfig.getFreqAdIdCeil();
        // Explicit widening to double to match the field type.
        adReqFreqConfig.shareEcpm = (double) freqConfig.getShareEcpm();
        adReqFreqConfig.shareStatus = freqConfig.getShareStatus();
        adReqFreqConfig.mergeStatus = freqConfig.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = freqConfig.getFirstUnshowRecycleStatus();
        // Recycle fields are converted entry by entry through toHighPriceRecycleFields, keeping
        // their order.
        adReqFreqConfig.highPriceRecycleFields = toHighPriceRecycleFields(freqConfig.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = freqConfig.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = freqConfig.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = freqConfig.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = freqConfig.getBidCacheStatus();
        if (freqConfig.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(freqConfig.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = freqConfig.getClientBid();
        long ms = System.currentTimeMillis() - timestamp;

        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adReqFreqConfig;
    }

    /**
     * Builds one entry per position ad-type config. The protobuf carries adType as text, so it is
     * parsed to an int: "12" gives 12, while "abc" throws NumberFormatException.
     */
    private static List<AdCacheSource.AdSourceEntry> toPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        long timestamp = System.currentTimeMillis();

        if (positionAdTypeConfigs == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        List<AdCacheSource.AdSourceEntry> adSourceEntries = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : positionAdTypeConfigs) {
            AdCacheSource.AdSourceEntry sourceEntry = ((AdCacheSource.AdSourceEntry) null).create();
            try {
                sourceEntry.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException e) {
                // The parse error is wrapped in a RuntimeException and rethrown, aborting the
                // whole list. toGlobalConfig does not catch it, so one bad adType makes the entire
                // global conversion fail.
                RuntimeException exception = new RuntimeException(e);

                long ms = System.currentTimeMillis() - timestamp;
                if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

                throw exception;
            }
            // Times are written only when positive; 0 or a negative value keeps the entry's own
            // defaults for expireTime and overTime.
            if (config.getExpireTime() > 0) {
                sourceEntry.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                sourceEntry.overTime = config.getOverTime();
            }
            adSourceEntries.add(sourceEntry);
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adSourceEntries;
    }

    /**
     * Creates one recycle field per protobuf entry, keeping order; ecpm is widened to double and
     * positionType copied as is.
     */
    private static List<AdCacheSource.HighPriceRecycleField> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long timestamp = System.currentTimeMillis();
        if (highPriceUnShowRecycleFields == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        List<AdCacheSource.HighPriceRecycleField> recycleFields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFields) {
            AdCacheSource.HighPriceRecycleField highPriceRecycleField = new AdCacheSource.HighPriceRecycleField();
            highPriceRecycleField.ecpm = (double) field.getEcpm();
            highPriceRecycleField.positionType = field.getPositionType();
            recycleFields.add(highPriceRecycleField);
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return recycleFields;
    }

    /**
     * Copies the bidding flag, platform and time of each limit into a new PlatformLimit, keeping
     * input order. An empty list gives an empty list.
     */
    private static List<AdCacheSource.PlatformLimit> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> limits) {
        long timestamp = System.currentTimeMillis();
        if (limits == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        List<AdCacheSource.PlatformLimit> platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limit : limits) {
            AdCacheSource.PlatformLimit platformLimit = new AdCacheSource.PlatformLimit();
            platformLimit.limitedBidding = limit.getLimitedBidding();
            platformLimit.limitedPlatform = limit.getLimitedPlatform();
            platformLimit.limitedTime = limit.getLimitedTime();
            platformLimits.add(platformLimit);
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762277L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return platformLimits;
    }

    /**
     * Creates one PoolConfig per protobuf entry, keeping order. adType and poolId are copied, and
     * positionIdList is assigned by reference to the protobuf's list rather than copied.
     */
    private static List<AdCacheSource.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        long timestamp = System.currentTimeMillis();
        if (poolConfigs == null) {

            long ms = System.currentTimeMillis() - timestamp;
            if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        List<AdCacheSource.PoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigs) {
            AdCacheSource.PoolConfig config = new AdCacheSource.PoolConfig();
            config.adType = poolConfig.getAdType();
            config.poolId = poolConfig.getPoolId();
            config.positionIdList = poolConfig.getPositionIdList();
            configs.add(config);
        }

        long ms = System.currentTimeMillis() - timestamp;
        if (ms > 1706252762278L) System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return configs;
    }
}
