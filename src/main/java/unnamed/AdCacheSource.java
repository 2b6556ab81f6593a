/*
 * A plain data holder whose public fields and nested static classes fastjson fills by field name.
 * Unsent primitives stay 0 or false and unsent objects and lists stay null, so boxed fields such
 * as samplePercent and bidRatio can tell "not sent" apart from 0. AdSourceEntry.createDefault
 * copies AdPositionLoader.loadTimeout at the moment of the call.
 */
package unnamed;

import java.util.List;

/**
 * SDK 全局广告配置（fastjson 存入 AdCacheStore）：由服务器的全局配置（GlobalConfigConverter）转换而来，
 * AdConfigManager2 从中取采样、出价、过滤与各广告类型的设置。
 */
public class AdCacheSource {
    /** 不做采样、直接展示的广告位 */
    public List<String> allowedList;
    /** 采样比例（百分比） */
    public Integer samplePercent;
    public int retryCount;
    public String ratio;
    public String minPrice;
    public String token;
    public String appKey;
    public String userId;
    /** 各平台 id 的配置（加密的 JSON，见 AdCacheStore.saveAdSourceIdConfigJson） */
    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    /** 各广告类型的设置；为空时不缓存此配置 */
    public List<AdSourceEntry> positionList;
    public List<ImpressionLimit> impressionLimits;
    public AdReqFreqConfig freqConfig;
    public List<PoolConfig> basePoolConfigs;
    public List<PoolConfig> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public AdFormatInfo formatInfo;
    public int waterfallDropNum;
    public ParallelConfig parallelConfig;
    public int bidCacheLimit;

    /** 请求频率与开关的配置 */
    public static class AdReqFreqConfig {
        public boolean switchOn;
        /**
         * Boxed, so null means the value was not sent, which differs from 0.0.
         */
        public Double bidRatio;
        public boolean featureOn;
        public boolean enabled;
        public List<String> filterList;
        public boolean flagEnabled;
        public int likeFilter;
        public int notInList;
        public int allowedSlots;
        public List<String> disabledDays;
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<HighPriceRecycleField> highPriceRecycleFields;
        public long highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;
    }

    /** 一种广告类型的缓存过期与加载超时时间 */
    public static class AdSourceEntry {
        public int adType;
        public long expireTime;
        public long overTime;

        /**
         * Every field stays 0.
         */
        public static AdSourceEntry create() {
            return new AdSourceEntry();
        }

        /** 没有下发此广告类型的设置时使用：每层等广告源的时长为广告位加载器的加载超时 */
        public static AdSourceEntry createDefault() {
            AdSourceEntry entry = new AdSourceEntry();
            // expireTime stays 0; the timeout is copied now, so later changes to loadTimeout do
            // not affect entries already created.
            entry.overTime = AdPositionLoader.loadTimeout;
            return entry;
        }
    }

    public static class ImpressionLimit {
        /**
         * One entry per ad position type, holding its own list of platform limits.
         */
        public int adPositionType;
        public List<PlatformLimit> platformLimits;
    }

    public static class PlatformLimit {
        public boolean limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

    /** 风险展示的 eCPM */
    public static class AdFormatInfo {
        /**
         * Stays 0.0 when not sent.
         */
        public double riskEcpm;
    }

    public static class HighPriceRecycleField {
        public double ecpm;
        public int positionType;
    }

    /** 广告池：类型、池 id 与其中的广告位 */
    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIdList;
    }

    /** 瀑布流中各平台并行请求的数量 */
    public static class ParallelConfig {
        /**
         * Each count is 0 when not sent.
         */
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }
}
