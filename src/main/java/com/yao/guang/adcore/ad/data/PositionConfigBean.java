/*
 * Models one ad position's strategy as the server sends it. It holds the identifiers and names of
 * the position, strategy, audience, module and pool, plus limits, caching and bidding flags,
 * prediction data, and two lists of PositionConfigItem: one for ordinary ad sources and one for
 * bid sources. fastjson fills the private fields through the setters, and the getters and setters
 * read and write the fields directly with no copying or validation. Only isBidStrategy, isEmpty
 * and PositionConfigItem.getRecordShowCountKey work out a value; everything else reads back what
 * was set. Each PositionConfigItem has its own copies of many position-level fields, and this
 * class never fills them in.
 */
package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 单个广告位的策略配置（fastjson 实体），含其各广告源配置项。 */
public class PositionConfigBean {
    /**
     * Strings, lists and the map below stay null until set. The int and boolean fields start at 0
     * and false, so an omitted key and an explicit 0 or false look the same.
     */
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String audienceId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private String adPosName;
    private String adPoolId;
    private String adPoolName;
    private int adPositionType;
    private String adPositionTypeName;
    private int showLimit;
    /** 达到这个 eCPM 的代码位按展示次数上限过滤；Integer.MAX_VALUE 为不限（服务器没有下发时） */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int muted;
    private String ip;
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * autoStrategy, algStrategy and bidStrategyType are independent fields; nothing in this class
     * keeps them consistent with one another.
     */
    private boolean autoStrategy;
    private int bidStrategyType;
    private boolean algStrategy;
    /**
     * adConfig starts as null while bidConfigs starts as an empty list. On a fresh bean,
     * getBidConfigs therefore returns a list but getAdConfig may return null.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * The four cache flags read false unless the server sets them.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private int intervalTime;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private boolean usePreStg;
    /**
     * Keyed by string with Double values. The map is null when absent, and its values may be null
     * since they are boxed.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum;
    /**
     * Unlike ecpmLimit, this limit is a double and defaults to 0, not to an unlimited value.
     */
    private double bidEcpmLimit;
    /**
     * These two flags and useLocalStgReason are ordinary fields here; nothing in this class sets
     * them except their own setters.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;

    /**
     * Each getter returns the field itself. For the lists and the map this is the live object, so
     * changes made through it alter the bean.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    /**
     * Setters store the value as given, with no checks. fastjson uses them to fill the bean, so
     * renaming one changes which JSON key it reads.
     */
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * Returns Integer.MAX_VALUE on a bean whose setter was never called, for example when the JSON
     * has no ecpmLimit key. Otherwise it returns the value that was set, including 0.
     */
    public int getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * Any int is stored as given, so a value from the server replaces the unlimited default.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * May return null. Callers that only need to know whether any sources exist can use isEmpty
     * instead.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the list reference, not a copy.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Accepts null, which replaces the empty default; isEmpty and any caller of getBidConfigs must
     * then handle null.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * limitAdId and limitPlatform are returned as stored and may be null.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    /**
     * Keeps the caller's map, so later changes to that map show through getPredictEcpmMap.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * Only the value 1 counts as bid strategy: bidStrategyType 1 returns true, while 0 (the
     * default) or 2 returns false. isAlgStrategy and isAutoStrategy are separate flags and do not
     * affect this result.
     */
    public boolean isBidStrategy() {
        return bidStrategyType == 1;
    }

    /**
     * True only when neither list has entries, with each side counting null as empty. For example,
     * adConfig null and bidConfigs empty gives true, and adConfig with one item and bidConfigs
     * null gives false. Both null, which is possible after setBidConfigs(null), gives true.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** 广告位下的一个广告源：平台、广告 id、ecpm，以及从广告位复制过来的字段。 */
    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        /**
         * adStyle, adType, priorityS, weightL and property are ints read as sent, with 0 when
         * absent; this class puts no range on them.
         */
        private int adStyle;
        private int adType;
        private String adTypeName;
        private boolean openShare;
        private int priorityS;
        private int weightL;
        private int property;
        /**
         * revealEcpm and ecpmPrice are primitives that read 0 when absent, while thirdEcpm below
         * is boxed and may be null.
         */
        private double revealEcpm;
        private boolean shakeStatus;
        /**
         * Boxed, so getThirdEcpm may return null; assigning it to a double then unboxes and throws
         * NullPointerException.
         */
        private Double thirdEcpm;
        private double ecpmPrice;
        private boolean useIcon;
        private int maxShowCount;
        /**
         * adProductID, adPositionID and adId together form the show-count key; see
         * getRecordShowCountKey.
         */
        private String adProductID;
        private String adPositionID;
        /**
         * These position-level copies are independent of the parent's fields, so setting one on
         * the parent does not change the item.
         */
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Unlike the position's ecpmLimit, this copy has no unlimited default and reads 0 until
         * set.
         */
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        /**
         * The item has no isBidStrategy; only the position-level check compares bidStrategyType
         * with 1.
         */
        private int bidStrategyType;

        /**
         * Item getters and setters follow the same pattern as the position's: direct field access,
         * no copies and no checks.
         */
        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public boolean isShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * Returns the boxed value as stored, so null means the server did not send it or it was
         * set to null.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        /**
         * Reads 0 when the server omits it; this class does not compare it with any count.
         */
        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        /**
         * Returns 0 on an item whose setter was never called, where the position's getter returns
         * Integer.MAX_VALUE.
         */
        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        /**
         * Joins product id, position id and ad id with underscores. For example, adProductID p1,
         * adPositionID 9 and adId a3 give p1_9_a3. If any of the three is null the result is null,
         * so a caller can tell an item with no countable key from one that has a key.
         */
        public String getRecordShowCountKey() {
            if (adProductID == null || adPositionID == null || adId == null) {
                return null;
            }
            return adProductID + "_" + adPositionID + "_" + adId;
        }
    }
}
