/*
 * Holds one mutable record of ad-loading data, extending BaseRecord with position, strategy,
 * pricing, timing and display values for a single load. fromPositionConfig seeds a new instance
 * from a PositionConfigBean, and the rest is filled later through setters. Accessor names often
 * differ from the field they touch, and several getters or setters share one field, so the read of
 * each value has to be traced through the method bodies. For example, setHint writes category,
 * which getMediationKey returns, while getHint reads adLabel, which setHint2 writes. The duration
 * helpers return clamped, non-negative differences between stored timestamps, or against
 * SystemClock.uptimeMillis, and return 0 while their start value is unset. equals, hashCode and
 * toString each walk a long, hand-ordered list of getters, and the timing guard around almost
 * every accessor body never changes the value read or written.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Declares only plain state plus derived helpers. Any setter called in fromPositionConfig but not
 * declared in this class body must come from BaseRecord or a class above it, because Java resolves
 * an unqualified call on this type through its superclasses. BaseRecord also takes part in
 * equality and hashing through the super.equals and super.hashCode calls below.
 */
public class RecordData extends BaseRecord {
    /**
     * Integer codes exposed to callers. Several names share one value: CODE_FOUR, STATE_FOUR,
     * KIND_FOUR and LEVEL_TOP are all 4, and STATUS_READY, MODE_NONE and MODE_ZERO are all 0. Code
     * that compares against these constants therefore sees only the number and cannot tell which
     * name was meant.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int BATCH_FIRST = 1;
    public static final int EVENT_CATEGORY_START = 1;
    public static final int CODE_TWO = 2;
    public static final int REQUEST_THIRD = 3;
    public static final int ENC_ALG_ONE = 1;
    public static final int REQUEST_PRE = 3;
    public static final int STATUS_READY = 0;
    public static final int STYLE_DONE = 2;
    public static final int CACHE_TIER_THIRD = 3;
    public static final int ENC_ALG_TWO = 2;
    public static final int LEVEL_TOP = 4;
    public static final int HIGH_WEIGHT = 2;
    public static final int KIND_ONE = 1;
    public static final int STATE_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int MODE_NONE = 0;
    /**
     * Used below as the initial value of baseEpoch, bidPrice and altCode. As a result,
     * getSequenceNumber returns -1, getDiscountRate returns -1.0 and getSequence returns -1 until
     * something assigns those fields.
     */
    public static final int UNSET_VALUE = -1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int MODE_ZERO = 0;
    /**
     * Each key string is computed once, when the class is initialised, by calling
     * StringDecoder.decode with the same two-array form used for every log suffix in this class.
     * Because they are static finals, every instance shares the same String objects.
     */
    public static final String CP_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AUTO_STRATEGY_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POSITION_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POSITION_TYPE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STG_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CROWD_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODULE_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String V_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String V_AD_POS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT_FOUR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Fields without an initializer start at the Java defaults of 0, false or null, and the
     * getters return them unchanged. So a getter result of 0 or null cannot tell "never set" apart
     * from "set to that value".
     */
    private String algId;
    private String headline;
    private int totalShow;
    private String forceAlgId;
    private Long cacheTime;
    private int columnCount;
    private String algVersion;
    private String channelId;
    private List<String> cdnDomains;
    private Double showRate;
    private String paramsId;
    private int adCount;
    private JSONObject extraData;
    private String noAdFailReason;
    private long failedTime;
    private int posType;
    private String posConfigId;
    private String authorName;
    private String brandConfId;
    private int reqType;
    private String classification;
    private String adSource;
    private Boolean needWxShare;
    private String algVersionId;
    private int sdkId;
    private String expertId;
    private String errorMsg;
    private String altNameText;
    private String sdkSceneId;
    private String applicationId;
    private String cacheId;
    private String baseUrl;
    private List<String> backupDomains;
    private long timeStamp;
    private String appPageName;
    private String bidToken;
    private String adStrategy;
    private String adapterClassName;
    private boolean isBidding;
    private String description2;
    private int priority;
    private String code;
    private Boolean isTopPosition;
    private int cacheDuration;
    private String posId;
    private String cacheKey;
    private String hint;
    private int canCacheCount;
    private int adCacheCount;
    private boolean isDeployParentStg;
    private String uniqueId;
    private String noteText;
    private int saveCount;
    private long adCacheGetTime;
    private String extUnitId;
    private String groupName;
    private String reqVersion;
    private String projectId;
    private boolean hasFetchedAds;
    private long createTimeMillis;
    private double bidEcpm;
    private Double clickRate;
    private int adWidth;
    private String strategyRef;
    private double algPrice;
    private String customAdPos;
    private String biddingStrategy;
    private long durationMs;
    private String shareDesc;
    private String adUnitId;
    private String shareId;
    private int adHeight;
    private String loadErrReason;
    private boolean visible2;
    private String adLabel;
    private String adRequestId;
    private String configId;
    private String encoding;
    private int maxTryLimit;
    private String accessToken;
    private int state;
    private Boolean isSttPageOpen;
    private String mergePrice;
    private long requestTime;
    private int dpi;
    private boolean active2;
    private double avgEcpm;
    private int limitValue;
    /**
     * Written only by setLastUpdated. The elapsed helpers subtract it from
     * SystemClock.uptimeMillis, so a stored reading has to come from that same uptime clock for
     * the differences to mean anything. A value of 0 or below makes those helpers return 0.
     */
    private long deadlineEpoch;
    /**
     * Written by setLoaded and returned by isFlagged. It takes part in equals, hashCode and
     * toString through isFlagged.
     */
    private boolean flagged;
    private String description;
    private String microAppId;
    private String adParamsId;
    @Deprecated
    private String tracelog;
    private String advertiserName;
    private double algBid;
    private String owner;
    private long realExpireTime = -1L;
    private double predictEcpm = -1.0;
    /**
     * Starts at -1.0 and is assigned only by setWeight. getMaxEcpm returns it, and equals compares
     * it with Double.compare, so two records that were never given a value compare equal on this
     * field.
     */
    private double maxEcpm = -1.0;
    /**
     * Starts at -1.0. setMinPrice overwrites it and getThreshold returns it, so -1.0 from
     * getThreshold means setMinPrice has not run on this record.
     */
    private double threshold = -1.0;
    private double algEcpm = -1.0;
    private int loadInterfaceIndex = 0;
    private int secondPosLev = Integer.MAX_VALUE;
    /**
     * Written by setPriority. getPriority reads count2, which setPriority2 writes, so a value
     * passed to setPriority is not what getPriority returns.
     */
    private int sortPriority = -1;
    /**
     * Defaults to -1 and is overwritten by setErrorCode. getIndex returns it, so after
     * fromPositionConfig the config's autoStrategyType can be read through getIndex.
     */
    private int errorCode = -1;
    /**
     * A tri-state flag that stays null until setUseAlgFlag is called. equals and hashCode treat
     * null as a value of its own, hashed as 43.
     */
    private Boolean hasConsent = null;
    /**
     * Evaluated once per instance while the object is constructed, so a later change to
     * FeatureSwitch does not alter the stored value. isCacheEnabled, however, rechecks the switch
     * on every call before it reads this field.
     */
    private boolean active = FeatureSwitch.isEnabled();

    /**
     * Builds a new record from a PositionConfigBean by passing each config value through a setter.
     * The receiving field often differs from the setter's name. A null config throws
     * NullPointerException on the first getter call, before any field is set. The mapping can be
     * traced entry by entry: stgId ends up in bucketName, stgName in adUnitId, crowdId in
     * adNetworkKey, moduleId in bidToken, moduleName in brandName2, ecpmLimit in ecpmCap and
     * showLimit in attempts.
     */
    public static RecordData fromPositionConfig(PositionConfigBean config) {
        // 耗时检查：阈值极大，实际上不会输出
        long start = System.currentTimeMillis();
        // The new instance already holds the field initializers, including the FeatureSwitch
        // snapshots in active and activeFlag and the -1 defaults, before any config value is
        // copied into it.
        RecordData adData = new RecordData();
        adData.setCpAdPosId(config.getCpAdPosId());
        adData.setVAdPosId(config.getVAdPosId());
        adData.setVadPosName(config.getVadPosName());
        adData.setAdPosName(config.getAdPosName());
        adData.setAdPositionType(config.getAdPositionType());
        adData.setAdPositionTypeName(config.getAdPositionTypeName());
        // stgId goes to bucketName through setCode and is read back with getCode. The separate
        // field named code declared above is left untouched.
        adData.setCode(config.getStgId());
        // stgName is stored in adUnitId, which both getAdUnitId and getAdUnitKey return.
        adData.setAdUnitId(config.getStgName());
        // crowdId is stored in adNetworkKey and is readable through getOwner. setMediationHint
        // writes the same field, so a later call to it replaces this value.
        adData.setOwner(config.getCrowdId());
        // moduleId goes to bidToken. The setModuleId setter further down writes a separate
        // moduleId field instead.
        adData.setBidToken(config.getModuleId());
        // moduleName lands in brandName2, which both getOwner2 and getLocale return.
        // getDescription reads brandName, a different field.
        adData.setDescription(config.getModuleName());
        // ecpmLimit replaces the Integer.MAX_VALUE default in ecpmCap and is read back through
        // getSizeLimit, not getLimit.
        adData.setLimit(config.getEcpmLimit());
        // showLimit is stored in attempts and read through getPosition. getShowLimit reads the
        // priority field, which is filled two lines further down.
        adData.setPriority3(config.getShowLimit());
        // isConfigFromCache goes to active2, which both isActive2 and isReady return.
        adData.setActive2(config.isConfigFromCache());
        // useLocalStgReason is written to category by setHint, so getMediationKey returns it and
        // getHint does not.
        adData.setHint(config.getUseLocalStgReason());
        // isAlgStrategy lands in readyFlag, which isActive returns.
        adData.setVisible2(config.isAlgStrategy());
        // Flattens predictEcpmMap into a single string stored in categoryText. A null map produces
        // an empty string rather than null.
        adData.setSerializedPrices(config.getPredictEcpmMap());
        // predictId is stored in authorName and is returned by getHost.
        adData.setPredictId(config.getPredictId());
        // autoStrategyType is stored twice: here into priority, read by getShowLimit, and on the
        // next line into errorCode, read by getIndex, replacing its -1 default.
        adData.setPriority4(config.getAutoStrategyType());
        adData.setErrorCode(config.getAutoStrategyType());
        // end holds elapsed milliseconds, not an end timestamp. The same start, subtract and
        // compare steps wrap the body of almost every accessor below and never feed into the
        // returned value.
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Stores into description2, which getDescription4 returns. getDescription2 reads the separate
     * description field that setPayload2 writes.
     */
    public void setExtraId(String value) {
        long start = System.currentTimeMillis();
        this.description2 = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the -1.0 default in threshold. getThreshold, equals and hashCode read it back
     * through getThreshold.
     */
    public void setMinPrice(double value) {
        long start = System.currentTimeMillis();
        this.threshold = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * avgEcpm is returned by getScore2 and takes part in equals and hashCode through that getter.
     */
    public void setAvgEcpm(double value) {
        long start = System.currentTimeMillis();
        this.avgEcpm = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until setWeight stores a value. equals and hashCode both call this getter, so
     * the default also counts in comparisons.
     */
    public double getMaxEcpm() {
        long start = System.currentTimeMillis();
        double value = this.maxEcpm;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts null, which puts hasConsent back into its initial unset state, and getUseAlgFlag
     * then returns null again.
     */
    public void setUseAlgFlag(Boolean flag) {
        long start = System.currentTimeMillis();
        this.hasConsent = flag;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads priority. setPriority4 writes that field, and fromPositionConfig passes
     * autoStrategyType to it. setPriority writes sortPriority and does not affect this result.
     */
    public int getShowLimit() {
        long start = System.currentTimeMillis();
        int value = this.priority;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Builds encoding as the decimal text of i, then the decoded separator, then the decimal text
     * of index. For i=3 and index=7 the string starts with "3" and ends with "7". The
     * concatenation is left to right, so the int turns into text once a String joins it. getTitle3
     * returns the result.
     */
    public void setPairKey(int i, int index) {
        long start = System.currentTimeMillis();
        this.encoding = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads durationMs, which setStartTime2 writes. The value is returned exactly as stored and is
     * not computed from any clock.
     */
    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long value = this.durationMs;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * adSource is returned by both getCacheKey and getAdSource, so a value stored here appears
     * under both names and is compared in equals through getCacheKey.
     */
    public void setAdSource(String source) {
        long start = System.currentTimeMillis();
        this.adSource = source;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * groupName has two writers, setToken and setGroupName, so this getter returns whichever value
     * was stored last.
     */
    public String getGroupName() {
        long start = System.currentTimeMillis();
        String value = this.groupName;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns altNameText, which setName writes.
     */
    public String getSceneType() {
        long start = System.currentTimeMillis();
        String value = this.altNameText;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores baseUrl, which getTimezoneId returns.
     */
    public void setStrategyTag(String value) {
        long start = System.currentTimeMillis();
        this.baseUrl = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores headline, which getSessionId returns. setSessionId writes ownerText instead, so
     * setSessionId and getSessionId do not share a field.
     */
    public void setTargetId(String value) {
        long start = System.currentTimeMillis();
        this.headline = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes authorName, which getHost returns. setHost writes codeLabel, a different field.
     */
    public void setPredictId(String value) {
        long start = System.currentTimeMillis();
        this.authorName = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with setPriceLabel through the accessToken field. The priceLabel field declared
     * further down is not touched by either accessor.
     */
    public String getPriceLabel() {
        long start = System.currentTimeMillis();
        String value = this.accessToken;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes sortPriority. getPriority reads count2, which setPriority2 sets, so a value stored
     * here is not what getPriority returns.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.sortPriority = priority;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null. Unboxing the result straight into a boolean would throw
     * NullPointerException, so callers have to check it first.
     */
    public Boolean getUseAlgFlag() {
        long start = System.currentTimeMillis();
        Boolean value = this.hasConsent;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * adStrategy is written by setAlias. getAlias returns the separate alias field, which setPath
     * writes.
     */
    public String getAdStrategy() {
        long start = System.currentTimeMillis();
        String value = this.adStrategy;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns columnCount, which setRowCount writes.
     */
    public int getPageCount() {
        long start = System.currentTimeMillis();
        int value = this.columnCount;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 返回自记录时刻起经过的毫秒数，未记录时返回 0。
     */
    public long getElapsedSinceLoad() {
        // deadlineEpoch is measured against SystemClock.uptimeMillis, so it must come from that
        // clock. For example, a stored 5000 with a current uptime of 12000 gives 7000.
        long start = System.currentTimeMillis();
        // Zero or a negative value means setLastUpdated has not stored a reading, so there is
        // nothing to subtract and the method returns 0 at once.
        if (deadlineEpoch <= 0L) {
            long end = System.currentTimeMillis() - start;
            if (end > 1706252762577L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Math.max turns a stored reading that is ahead of the current uptime into 0, so this
        // never reports a negative elapsed time.
        long value = Math.max(0L, SystemClock.uptimeMillis() - deadlineEpoch);
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCacheDuration() {
        long start = System.currentTimeMillis();
        int value = this.cacheDuration;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores limitValue, which is read back through getRank2. getRank2 is also the first value
     * equals compares after super.equals.
     */
    public void setPreloadCount(int value) {
        long start = System.currentTimeMillis();
        this.limitValue = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 结束时刻（广告配置计量拉取产品映射的耗时时设置） */
    public void setEndTime(long endTime) {
        // Unlike the methods around it, this setter has no timing wrapper. endTime takes no part
        // in equals, hashCode or toString, so changing it never changes equality.
        this.endTime = endTime;
    }

    /**
     * Overwrites accessToken. equals and hashCode include it through getPriceLabel.
     */
    public void setPriceLabel(String id) {
        long start = System.currentTimeMillis();
        this.accessToken = id;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCacheDuration(int value) {
        long start = System.currentTimeMillis();
        this.cacheDuration = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes noteText, which getPageUrl returns.
     */
    public void setSceneKey(String value) {
        long start = System.currentTimeMillis();
        this.noteText = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static final int LEVEL_LOW = 1;
    /**
     * Written by setPlacementId and returned by getUrl.
     */
    private String crowdName;
    private String header2;

    /**
     * setTags stores the caller's list by reference without copying it. Later changes to that list
     * show through getTags and change the results of equals and hashCode.
     */
    private List<String> tags;

    private String bucketName;

    private String region;

    /**
     * Written by setItems and returned by getTags2, also kept by reference.
     */
    private List<String> tags2;

    /**
     * Written by setHint and returned by getMediationKey. fromPositionConfig fills it with
     * useLocalStgReason.
     */
    private String category;

    private String colorText;

    private String bodyText;

    private String brandName;

    private int count;

    private int count2;

    private boolean readyFlag;

    /**
     * Starts at 0. setPriority3 writes it and getPosition reads it. getAttempts reads attempts2
     * instead.
     */
    private int attempts = 0;
    /**
     * Written by setExpiry. getDuration returns it, and getRemainingQuota uses it as the end
     * value, subtracting lastLoadTime from it.
     */
    private long duration;

    /**
     * Read by getBaseTime, by getDuration2 as the end value, and by getRemainingDelayMillis as the
     * start value. getRemainingDelayMillis treats 0 or below as unset.
     */
    private long baseTime;

    /**
     * A tri-state flag set by setEnabled and returned by getFlag. getEnabled reads cacheEnabled,
     * so the names setEnabled and getEnabled do not pair up.
     */
    private Boolean enabledFlag;
    private String cityName;
    private String caption;
    private String title;
    private String accountLabel;
    private boolean archivedFlag;
    private String codeLabel;
    private String adSlotName;
    private String adFormat;
    private Double ratio;
    private String ownerText;
    private String categoryText;
    /**
     * Starts at -1, so getRatio returns -1.0 until setBidPrice writes it.
     */
    private double avgPrice = -1;
    /**
     * Written by setSampleRate and returned by getRank.
     */
    private int depth2;
    private String alias;
    /**
     * Written by setPayload(JSONObject) and returned by getPayload2. getPayload returns the kind
     * string instead.
     */
    private JSONObject payload;
    private String author;
    /**
     * Written by setHeight and returned by getLevel.
     */
    private int attemptCount;
    /**
     * Returned by getTimestamp and used as the start value in getRemainingQuota and getDuration2.
     * Both of those return 0 while this field is 0 or below.
     */
    private long lastLoadTime;

    private boolean debug;
    private int retryCount;
    /**
     * Written by setIndex and returned by getPageSize. getIndex returns errorCode instead.
     */
    private int index;

    /**
     * Returns enabledFlag, which stays null until setEnabled runs.
     */
    public Boolean getFlag() {
        long recordStart = System.currentTimeMillis();
    Boolean __ret = this.enabledFlag;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns authorName, which holds the predictId copied in fromPositionConfig through
     * setPredictId.
     */
    public String getHost() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.authorName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Writes altNameText, which getSceneType returns.
     */
    public void setName(String name) {
        long recordStart = System.currentTimeMillis();
    this.altNameText = name;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bucketName, not the field named code. getCode returns bucketName, so setCode and
     * getCode do pair up.
     */
    public void setCode(String code) {
        long recordStart = System.currentTimeMillis();
    this.bucketName = code;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads depth2, which setSampleRate writes. getRank2 reads limitValue instead.
     */
    public int getRank() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.depth2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Writes category, which getMediationKey returns. getHint returns adLabel, which setHint2
     * writes.
     */
    public void setHint(String hint) {
        long recordStart = System.currentTimeMillis();
    this.category = hint;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count2, which getPriority returns. getPriority2 reads retryCount instead.
     */
    public void setPriority2(int priority) {
        long recordStart = System.currentTimeMillis();
    this.count2 = priority;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored value is returned through getPageSize, not getIndex.
     */
    public void setIndex(int index) {
        long recordStart = System.currentTimeMillis();
    this.index = index;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns crowdName, which setPlacementId writes.
     */
    public String getUrl() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.crowdName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns readyFlag, which setVisible2 writes. setActive writes the separate active field.
     */
    public boolean isActive() {
        long recordStart = System.currentTimeMillis();
    boolean __ret = this.readyFlag;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }


    /**
     * Keeps the caller's list in tags2 by reference, so later changes made by the caller show
     * through getTags2.
     */
    public void setItems(List<String> items) {
        long recordStart = System.currentTimeMillis();
    this.tags2 = items;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller can change this record's tags
     * through the returned list.
     */
    public List<String> getTags() {
        long recordStart = System.currentTimeMillis();
    List<String> __ret = this.tags;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    /**
     * Writes title, which getTitle4 returns. getTitle returns ownerText instead.
     */
    public void setAddress(String address) {
        long recordStart = System.currentTimeMillis();
    this.title = address;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 开关关闭时总是返回 false
    public boolean isCacheEnabled() {
        // The switch is read again on every call, so the same record can report different values
        // over time. Because equals and hashCode include this result, those values can change when
        // the switch changes.
        long recordStart = System.currentTimeMillis();
        if (FeatureSwitch.isEnabled()){
    boolean __ret = this.active;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
        } else{long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return false;}
    }

    /**
     * Returns lastLoadTime. setTimestamp writes cacheExpire, so setTimestamp and getTimestamp do
     * not share a field.
     */
    public long getTimestamp() {
        long recordStart = System.currentTimeMillis();
    long __ret = this.lastLoadTime;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Writes archivedFlag, which getVisible returns.
     */
    public void setLocked(boolean locked) {
        long recordStart = System.currentTimeMillis();
    this.archivedFlag = locked;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes groupName, the same field setGroupName writes.
     */
    public void setToken(String token) {
        long recordStart = System.currentTimeMillis();
    this.groupName = token;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, which setPath writes. setAlias writes adStrategy.
     */
    public String getAlias() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.alias;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns brandName, which setIdentifier writes. setDescription writes brandName2.
     */
    public String getDescription() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.brandName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Writes cityName, which both getExtra and getNetworkName return.
     */
    public void setExtra(String extra) {
        long recordStart = System.currentTimeMillis();
    this.cityName = extra;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes debug. The overload setVisible(Boolean) writes isTopPosition instead, so which field
     * changes depends on whether the argument's static type is boolean or Boolean at the call
     * site.
     */
    public void setVisible(boolean visible) {
        long recordStart = System.currentTimeMillis();
    this.debug = visible;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bodyText, which setPrefix writes.
     */
    public String getMessage() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.bodyText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns ownerText, which setSessionId writes.
     */
    public String getTitle() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.ownerText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }


    /**
     * Returns colorText, which setSource writes.
     */
    public String getKey() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.colorText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns avgPrice, which is -1.0 until setBidPrice runs. getScore returns the boxed ratio
     * field that setRatio writes.
     */
    public double getRatio() {
        long recordStart = System.currentTimeMillis();
    double __ret = this.avgPrice;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    // 距起始时间(开机时钟)的毫秒数,未设置时为 0
    public long getElapsedMillis() {
        // Computes the same value as getElapsedSinceLoad from deadlineEpoch. For example, a stored
        // 1000 with an uptime of 4500 gives 3500.
        long recordStart = System.currentTimeMillis();
        if (deadlineEpoch <= 0) {
            long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return 0;
        }
    long __ret = Math.max(0, SystemClock.uptimeMillis() - deadlineEpoch);
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * The value is boxed and can be null. It returns ratio as stored by setRatio, and null means
     * the field was never set or was cleared.
     */
    public Double getScore() {
        long recordStart = System.currentTimeMillis();
    Double __ret = this.ratio;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    /**
     * Writes duration, which getRemainingQuota uses as the end value against lastLoadTime.
     */
    public void setExpiry(long expiryTime) {
        long recordStart = System.currentTimeMillis();
    this.duration = expiryTime;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attemptCount, which setHeight writes. setLevel writes batchValue, which getIndex2
     * reads.
     */
    public int getLevel() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.attemptCount;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    /**
     * Returns count, which setRetryCount2 writes. setCount writes adCount, which getStatusCode
     * reads.
     */
    public int getCount() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.count;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns header2, which setNetworkLabel writes. getHeader2 returns header, which setName2
     * writes.
     */
    public String getHeader() {
        long recordStart = System.currentTimeMillis();
        String __ret = this.header2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    /**
     * Returns count2, which setPriority2 writes.
     */
    public int getPriority() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.count2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    /**
     * Replaces the list reference. Passing null makes getTags return null, which equals treats as
     * matching only another null.
     */
    public void setTags(List<String> tags) {
        long recordStart = System.currentTimeMillis();
    this.tags = tags;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes accountLabel, which getPageName returns.
     */
    public void setDetail(String detail) {
        long recordStart = System.currentTimeMillis();
    this.accountLabel = detail;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns caption, which setCaptionText writes. getCaption2 and setCaption use bannerUrl
     * instead.
     */
    public String getCaption() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.caption;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * region is returned by both getRegion and getRegion2, so equals compares it twice and
     * hashCode mixes it in twice.
     */
    public String getRegion() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.region;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    /**
     * Returns bucketName from setCode. For a record built by fromPositionConfig, that is the
     * config's stgId.
     */
    public String getCode() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.bucketName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}
    /**
     * More codes. CODE_FIVE holds 4, the same value as CODE_FOUR, and STATE_ONE holds 1, so these
     * numbers cannot distinguish between those names.
     */
    public static final int STATE_ONE = 1;

    public static final int LEVEL_THREE = 3;

    public static final int LEVEL_TWO = 2;

    public static final int CACHE_MODE_HYBRID = 2;

    public static final int CODE_FIVE = 4;

    private String sourceName;

    private String channelName;

    private String platformName;

    private Long expireAt;

    private int maxRetries;

    private String vendorName;

    private List<String> keywords;

    /**
     * Boxed and nullable. It is read and written by getEcpm and setEcpm and is kept apart from
     * maxEcpm, avgEcpm, bidPrice and avgPrice.
     */
    private Double ecpm;

    private String modelName;

    private int loadCount;

    private JSONObject extras;

    private String versionName;

    private long startTime;

    private int showCount;

    private String packageName;

    private String className;

    private String displayName;

    private String shortName;

    /**
     * Boxed. setBidding autoboxes its primitive argument, so once that setter has run this field
     * is never null.
     */
    private Boolean bidding;

    private String fullName;

    private int clickCount;

    private String summary;

    private String subtitle;

    private String note;

    private String comment;

    private String remark;

    private String detail;

    private List<String> trackUrls;

    /**
     * Written by setEndTime and left out of equals, hashCode and toString.
     */
    private long endTime;

    private String iconUrl;

    private String imageUrl;

    private String videoUrl;

    private String linkUrl;

    private boolean loaded;

    private String clickUrl;

    private Boolean preload;

    private String targetUrl;

    private String callbackUrl;

    private int errorCount;

    private boolean shown;

    private String reportUrl;

    private int orderIndex;

    /**
     * Paired with getLoadTime and setLoadTime. It is not the lastLoadTime that the duration
     * helpers subtract from.
     */
    private long loadTime;

    private String extraInfo;

    private String requestId;

    private String responseId;

    private boolean clicked;

    private long showTime;

    private int typeCode;

    private String traceId;

    private double price;

    private String placementId;

    private long clickTime;

    private String slotId;

    private String unitId;

    private String groupId;

    private int styleCode;

    private String sourceId;

    private boolean closed;

    private String vendorId;

    private String deviceId;

    private int height;

    private String userId;

    private int stage;

    private Boolean autoRefresh;

    private String orderId;

    private long updateTime;

    private int version;

    private int flags;

    private long intervalMillis;

    private boolean expired;

    private String eventName;

    private String actionName;

    private String statusText;

    @Deprecated
    private String legacyValue;

    private String errorText;

    private double floorPrice;

    private String rawText;

    /**
     * Starts at UNSET_VALUE (-1). setDuration writes it and getSequenceNumber reads it.
     */
    private long baseEpoch = UNSET_VALUE;

    /**
     * A double initialised from the int -1, so it holds -1.0. setPrice writes it and
     * getDiscountRate reads it. setBidPrice writes avgPrice instead.
     */
    private double bidPrice = UNSET_VALUE;

    /**
     * Returned by getSequence and starts at -1.
     */
    private int altCode = UNSET_VALUE;

    /**
     * Checks identity and type first, then defers to BaseRecord.equals, then compares each
     * getter-listed value and returns false at the first difference. Several getters read the same
     * field, such as getOwner2 and getLocale, getFooter and getAppKey, getRegion and getRegion2,
     * and isActive2 and isReady. Those fields are compared twice, which costs time but does not
     * change the result.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        // The same reference returns true before any getter runs.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // This also rejects null, because instanceof is false for a null reference.
        if (!(o instanceof RecordData)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final RecordData other = (RecordData) o;
        // Calls isInstance on other with this as the argument, so a subclass that narrows
        // isInstance can refuse equality from either side. For two plain RecordData objects it is
        // always true.
        if (!other.isInstance(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The original reference o is passed on, so BaseRecord's own rules decide before any field
        // declared here is compared.
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank2() != other.getRank2()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSequenceNumber() != other.getSequenceNumber()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageIndex() != other.getPageIndex()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStatusCode() != other.getStatusCode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the doubleToLongBits values that hashCode mixes in.
        if (Double.compare(this.getScore3(), other.getScore3()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getScoreValue(), other.getScoreValue()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBaseTime() != other.getBaseTime()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCompletedAt() != other.getCompletedAt()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getUptimeStart() != other.getUptimeStart()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getDiscountRate(), other.getDiscountRate()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getMaxEcpm(), other.getMaxEcpm()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getFontSize() != other.getFontSize()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageSize() != other.getPageSize()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getExpireTime() != other.getExpireTime()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPosition() != other.getPosition()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSizeLimit() != other.getSizeLimit()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVisible() != other.getVisible()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isReady() != other.isReady()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAttempts() != other.getAttempts()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive2() != other.isActive2()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When FeatureSwitch is off, both sides yield false, so a difference in the active field
        // only counts while the switch is on.
        if (this.isCacheEnabled() != other.isCacheEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isFlagged() != other.isFlagged()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getScore2(), other.getScore2()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCacheDuration() != other.getCacheDuration()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getWidth() != other.getWidth()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getShowLimit() != other.getShowLimit()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on the values are objects compared without risk of NullPointerException: two
        // nulls count as equal, one null counts as a difference, and otherwise the value's own
        // equals decides.
        final Long this$deadline = this.getDeadline();
        final Long other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Double this$score = this.getScore();
        final Double other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$enabled = this.getEnabled();
        final Boolean other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$isTopPosition = this.getPremiumFlag();
        final Boolean other$isTopPosition = other.getPremiumFlag();
        if (this$isTopPosition == null ? other$isTopPosition != null : !this$isTopPosition.equals(other$isTopPosition)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$flag = this.getFlag();
        final Boolean other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Double this$weight = this.getWeight();
        final Double other$weight = other.getWeight();
        if (this$weight == null ? other$weight != null : !this$weight.equals(other$weight)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$useAlgFlag = this.getUseAlgFlag();
        final Boolean other$useAlgFlag = other.getUseAlgFlag();
        if (this$useAlgFlag == null ? other$useAlgFlag != null : !this$useAlgFlag.equals(other$useAlgFlag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description2 = this.getDescription2();
        final String other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$code = this.getCode();
        final String other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$ad_ad_unit_id = this.getAdUnitId();
        final String other$ad_ad_unit_id = other.getAdUnitId();
        if (this$ad_ad_unit_id == null ? other$ad_ad_unit_id != null : !this$ad_ad_unit_id.equals(other$ad_ad_unit_id)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$owner = this.getOwner();
        final String other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$token = this.getBidToken();
        final String other$token = other.getBidToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$reason = this.getOwner2();
        final String other$reason = other.getOwner2();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$sessionId = this.getSessionId();
        final String other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$groupName = this.getGroupName();
        final String other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$extra = this.getHint();
        final String other$extra = other.getHint();
        if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$referer = this.getReferrer();
        final String other$referer = other.getReferrer();
        if (this$referer == null ? other$referer != null : !this$referer.equals(other$referer)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$userAgent = this.getUserAgent();
        final String other$userAgent = other.getUserAgent();
        if (this$userAgent == null ? other$userAgent != null : !this$userAgent.equals(other$userAgent)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$footer = this.getFooter();
        final String other$footer = other.getFooter();
        if (this$footer == null ? other$footer != null : !this$footer.equals(other$footer)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title = this.getTitle2();
        final String other$title = other.getTitle2();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adPlacement = this.getSceneType();
        final String other$adPlacement = other.getSceneType();
        if (this$adPlacement == null ? other$adPlacement != null : !this$adPlacement.equals(other$adPlacement)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$message = this.getMessage();
        final String other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$correctBidPrice = this.getTitle4();
        final String other$correctBidPrice = other.getTitle4();
        if (this$correctBidPrice == null ? other$correctBidPrice != null : !this$correctBidPrice.equals(other$correctBidPrice)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$extData = this.getEndpoint();
        final String other$extData = other.getEndpoint();
        if (this$extData == null ? other$extData != null : !this$extData.equals(other$extData)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$load = this.getLocale();
        final String other$load = other.getLocale();
        if (this$load == null ? other$load != null : !this$load.equals(other$load)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$failFirst = this.getPayload();
        final String other$failFirst = other.getPayload();
        if (this$failFirst == null ? other$failFirst != null : !this$failFirst.equals(other$failFirst)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$strategyName = this.getAlias();
        final String other$strategyName = other.getAlias();
        if (this$strategyName == null ? other$strategyName != null : !this$strategyName.equals(other$strategyName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$failError = this.getHeader2();
        final String other$failError = other.getHeader2();
        if (this$failError == null ? other$failError != null : !this$failError.equals(other$failError)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$strategyId = this.getAdStrategy();
        final String other$strategyId = other.getAdStrategy();
        if (this$strategyId == null ? other$strategyId != null : !this$strategyId.equals(other$strategyId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$tardyJsonStr = this.getRegion2();
        final String other$tardyJsonStr = other.getRegion2();
        if (this$tardyJsonStr == null ? other$tardyJsonStr != null : !this$tardyJsonStr.equals(other$tardyJsonStr)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$extraInfo = this.getExtraLabel();
        final String other$extraInfo = other.getExtraLabel();
        if (this$extraInfo == null ? other$extraInfo != null : !this$extraInfo.equals(other$extraInfo)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$timezone = this.getTimezoneId();
        final String other$timezone = other.getTimezoneId();
        if (this$timezone == null ? other$timezone != null : !this$timezone.equals(other$timezone)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$cacheMode = this.getCacheKey();
        final String other$cacheMode = other.getCacheKey();
        if (this$cacheMode == null ? other$cacheMode != null : !this$cacheMode.equals(other$cacheMode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$filePath = this.getRegion();
        final String other$filePath = other.getRegion();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$postCodeId = this.getPageName();
        final String other$postCodeId = other.getPageName();
        if (this$postCodeId == null ? other$postCodeId != null : !this$postCodeId.equals(other$postCodeId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$postCode = this.getContentBody();
        final String other$postCode = other.getContentBody();
        if (this$postCode == null ? other$postCode != null : !this$postCode.equals(other$postCode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$postCode2 = this.getKey();
        final String other$postCode2 = other.getKey();
        if (this$postCode2 == null ? other$postCode2 != null : !this$postCode2.equals(other$postCode2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$postPrice = this.getAppKey();
        final String other$postPrice = other.getAppKey();
        if (this$postPrice == null ? other$postPrice != null : !this$postPrice.equals(other$postPrice)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$strategyName2 = this.getText();
        final String other$strategyName2 = other.getText();
        if (this$strategyName2 == null ? other$strategyName2 != null : !this$strategyName2.equals(other$strategyName2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title2 = this.getDescription3();
        final String other$title2 = other.getDescription3();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$titleLabel = this.getHeader();
        final String other$titleLabel = other.getHeader();
        if (this$titleLabel == null ? other$titleLabel != null : !this$titleLabel.equals(other$titleLabel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$postBizDesc = this.getCategory();
        final String other$postBizDesc = other.getCategory();
        if (this$postBizDesc == null ? other$postBizDesc != null : !this$postBizDesc.equals(other$postBizDesc)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$loginAccount = this.getRegionName();
        final String other$loginAccount = other.getRegionName();
        if (this$loginAccount == null ? other$loginAccount != null : !this$loginAccount.equals(other$loginAccount)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$imei = this.getUrl();
        final String other$imei = other.getUrl();
        if (this$imei == null ? other$imei != null : !this$imei.equals(other$imei)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$phone = this.getLegacyName();
        final String other$phone = other.getLegacyName();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$email = this.getNetworkName();
        final String other$email = other.getNetworkName();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final JSONObject this$payload = this.getPayload2();
        final JSONObject other$payload = other.getPayload2();
        if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$pageUrl = this.getPageUrl();
        final String other$pageUrl = other.getPageUrl();
        if (this$pageUrl == null ? other$pageUrl != null : !this$pageUrl.equals(other$pageUrl)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adapter = this.getAdapterClassName();
        final String other$adapter = other.getAdapterClassName();
        if (this$adapter == null ? other$adapter != null : !this$adapter.equals(other$adapter)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$defaultCtx = this.getCaption2();
        final String other$defaultCtx = other.getCaption2();
        if (this$defaultCtx == null ? other$defaultCtx != null : !this$defaultCtx.equals(other$defaultCtx)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$appCode = this.getFormatName();
        final String other$appCode = other.getFormatName();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List equality under the List contract compares elements one by one and in order, so the
        // same tags in a different order make the records unequal.
        final List<String> this$extDataReadable = this.getTags2();
        final List<String> other$extDataReadable = other.getTags2();
        if (this$extDataReadable == null ? other$extDataReadable != null : !this$extDataReadable.equals(other$extDataReadable)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final List<String> this$headers = this.getTags();
        final List<String> other$headers = other.getTags();
        if (this$headers == null ? other$headers != null : !this$headers.equals(other$headers)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title3 = this.getTitle();
        final String other$title3 = other.getTitle();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$priceInfo = this.getSerializedPrices();
        final String other$priceInfo = other.getSerializedPrices();
        if (this$priceInfo == null ? other$priceInfo != null : !this$priceInfo.equals(other$priceInfo)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$creativeId = this.getHost();
        final String other$creativeId = other.getHost();
        if (this$creativeId == null ? other$creativeId != null : !this$creativeId.equals(other$creativeId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$errorMsg = this.getPriceLabel();
        final String other$errorMsg = other.getPriceLabel();
        if (this$errorMsg == null ? other$errorMsg != null : !this$errorMsg.equals(other$errorMsg)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$errorCode = this.getDescription();
        final String other$errorCode = other.getDescription();
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$sha256 = this.getDescription4();
        final String other$sha256 = other.getDescription4();
        if (this$sha256 == null ? other$sha256 != null : !this$sha256.equals(other$sha256)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$serviceId = this.getTitle3();
        final String other$serviceId = other.getTitle3();
        if (this$serviceId == null ? other$serviceId != null : !this$serviceId.equals(other$serviceId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$serviceName = this.getCode2();
        final String other$serviceName = other.getCode2();
        if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$token2Str = this.getLabel();
        final String other$token2Str = other.getLabel();
        if (this$token2Str == null ? other$token2Str != null : !this$token2Str.equals(other$token2Str)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$minTime = this.getMediationKey();
        final String other$minTime = other.getMediationKey();
        if (this$minTime == null ? other$minTime != null : !this$minTime.equals(other$minTime)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every compared value matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    private String kind;

    private int batchValue;

    private String sessionLabel;

    /**
     * A boxed Long written by setLastSeenTime and null until then. getRemainingTtlMillis checks
     * for null before it unboxes the value for comparison.
     */
    private Long batchId;
    private String counterKey;
    private String adNetworkKey;

    private String adPlacement;
    /**
     * Written by setFactor. getScoreOrDefault falls back to it when getScore3 returns exactly 0.
     */
    private double scoreValue;
    private int edgeCount;
    /**
     * Written by setOffset and returned by getScore3, so it is the first value getScoreOrDefault
     * tries.
     */
    private double offset;
    private int capacity;
    private String serialNumber;
    private String priceLabel;
    private String bidderName;
    private String emailText;
    /**
     * Has two writers, setStartTime and setTimestamp. getCreatedAt returns it, and getElapsed uses
     * it as the start value.
     */
    private long cacheExpire;
    private String referrer;
    /**
     * A boxed flag set by setCacheEnabled and returned by getEnabled. It is unrelated to
     * isCacheEnabled, which reads active.
     */
    private Boolean cacheEnabled;
    private String brandName2;
    /**
     * Seeded from FeatureSwitch at construction, like active. setFullscreen overwrites it and
     * isEnabled returns it.
     */
    private boolean activeFlag = FeatureSwitch.isEnabled();
    /**
     * Written by setCompletedAt and setExpiry2. getElapsed uses it as the end value against
     * cacheExpire.
     */
    private long completedAt;
    private String channelText;
    private String descr;
    private String footer;
    private String regionName;
    private int fontSize;
    private String description3;
    private String sessionId;
    private String ipAddress;
    /**
     * Returned by getWeight. setWeight writes maxEcpm, not this field.
     */
    private Double weight;


    /**
     * Returns baseEpoch, which is -1 until setDuration runs.
     */
    public long getSequenceNumber() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.baseEpoch;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Zero until a load time has been recorded; never negative
    public long getRemainingQuota() {
        // Example: lastLoadTime=10000 and duration=30000 give 20000. A duration of 8000 would give
        // a negative difference, which is turned into 0.
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.lastLoadTime;
        if (value <= 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long max = Math.max(0, duration - value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * The stored value is read back through getPriority2, not through a getter named for
     * retryCount.
     */
    public void setRetryCount(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762579L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of deadlineEpoch. That field drives the four uptime-based elapsed helpers,
     * getUptimeStart, getRemainingTtlMillis and getRemainingDelayMillis.
     */
    public void setLastUpdated(long lastUpdated) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deadlineEpoch = lastUpdated;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description, which setPayload2 writes. setDescription2 writes authorText, which
     * getDescription3 returns.
     */
    public String getDescription2() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns baseUrl, which setStrategyTag writes.
     */
    public String getTimezoneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.baseUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the adFormat field rather than the regionName field.
     */
    public String getRegionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adFormat;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns bidPrice, which setPrice writes. It is -1.0 by default.
     */
    public double getDiscountRate() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = bidPrice;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns isTopPosition, which only the boxed setVisible(Boolean) overload writes.
     */
    public Boolean getPremiumFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean value = this.isTopPosition;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns ipAddress, which setLink writes.
     */
    public String getFormatName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.ipAddress;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns scoreValue, which setFactor writes.
     */
    public double getScoreValue() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.scoreValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the 59-multiplier scheme, seeded by super.hashCode: each value is folded in as
     * hash*59+part. Longs go in as (int)(v ^ v>>>32), doubles through doubleToLongBits, booleans
     * as 79 or 97 and nulls as 43. Integer overflow in the products wraps around without error,
     * which is harmless for a hash. Records equal under equals must hash the same, so a field
     * added to one method belongs in the other.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // One step traced: a running hash of 10 and getRank2()=3 give 10*59+3=593.
        int hash = super.hashCode() * 59 + getRank2();
        long sequenceNumber = getSequenceNumber();
        // (int)(v ^ v >>> 32) folds a long's high half into its low half. For example, v = 2^32 +
        // 5 shifts to 1, XORs to 2^32 + 4 and narrows to 4.
        int hash1 = (((((hash * 59 + (int) (sequenceNumber ^ sequenceNumber >>> 32)) * 59 + getPageCount()) * 59
                + getRank()) * 59 + getPageIndex()) * 59 + getLimit()) * 59 + getStatusCode();
        // doubleToLongBits gives the same bits for every NaN and different bits for 0.0 and -0.0,
        // which agrees with the Double.compare checks in equals.
        long temp3 = Double.doubleToLongBits(getScore3());
        long temp4 = Double.doubleToLongBits(getScoreValue());
        long timestamp = getTimestamp();
        long baseTime = getBaseTime();
        long duration = getDuration();
        long createdAt = getCreatedAt();
        long completedAt = getCompletedAt();
        long uptimeStart = getUptimeStart();
        long temp12 = Double.doubleToLongBits(getDiscountRate());
        long temp13 = Double.doubleToLongBits(getMaxEcpm());
        int hash2 = ((((((((((((hash1 * 59 + (int) (temp3 ^ temp3 >>> 32)) * 59
                + (int) (temp4 ^ temp4 >>> 32)) * 59 + (int) (timestamp ^ timestamp >>> 32)) * 59
                + (int) (baseTime ^ baseTime >>> 32)) * 59 + (int) (duration ^ duration >>> 32)) * 59
                + (int) (createdAt ^ createdAt >>> 32)) * 59 + (int) (completedAt ^ completedAt >>> 32)) * 59
                + (int) (uptimeStart ^ uptimeStart >>> 32)) * 59 + (int) (temp12 ^ temp12 >>> 32)) * 59
                + (int) (temp13 ^ temp13 >>> 32)) * 59 + getFontSize()) * 59 + getPageSize()) * 59
                + getPriority();
        long expireTime = getExpireTime();
        long temp19 = Double.doubleToLongBits(getThreshold());
        long temp20 = Double.doubleToLongBits(getRatio());
        // 79 and 97 stand for true and false. The isFlagged term writes the ternary the other way
        // round but maps the values the same way.
        int hash3 = ((((((((((((((((hash2 * 59 + (int) (expireTime ^ expireTime >>> 32)) * 59
                + (int) (temp19 ^ temp19 >>> 32)) * 59
                + (int) (temp20 ^ temp20 >>> 32)) * 59 + getPosition()) * 59 + getSizeLimit()) * 59
                + (getVisible() ? 79 : 97)) * 59 + (isReady() ? 79 : 97)) * 59 + (isEnabled() ? 79 : 97)) * 59 + getSequence()) * 59
                + getCount()) * 59 + getAttempts()) * 59 + (isActive2() ? 79 : 97)) * 59 + getIndex2()) * 59
                + (isCacheEnabled() ? 79 : 97)) * 59 + (isActive() ? 79 : 97)) * 59 + (!isFlagged() ? 97 : 79)) * 59 + getLevel();
        long temp25 = Double.doubleToLongBits(getScore2());
        long temp26 = Double.doubleToLongBits(getRatio2());
        int hash4 = ((((((hash3 * 59 + (int) (temp25 ^ temp25 >>> 32)) * 59
                + (int) (temp26 ^ temp26 >>> 32)) * 59 + getCacheDuration()) * 59 + getWidth()) * 59
                + getShowLimit()) * 59 + getIndex()) * 59 + getPriority2();
        Long deadline = getDeadline();
        // 43 marks a null reference, so a null collides with any value whose own hashCode is 43.
        // That only costs a bucket collision, not correctness.
        int hash5 = hash4 * 59 + (deadline == null ? 43 : deadline.hashCode());
        Double score = getScore();
        int hash6 = hash5 * 59 + (score == null ? 43 : score.hashCode());
        Boolean enabled = getEnabled();
        int hash7 = hash6 * 59 + (enabled == null ? 43 : enabled.hashCode());
        Boolean premiumFlag = getPremiumFlag();
        int hash8 = hash7 * 59 + (premiumFlag == null ? 43 : premiumFlag.hashCode());
        Boolean flag = getFlag();
        int hash9 = hash8 * 59 + (flag == null ? 43 : flag.hashCode());
        Double weight = getWeight();
        int hash10 = hash9 * 59 + (weight == null ? 43 : weight.hashCode());
        Boolean algFlag = getUseAlgFlag();
        int hash11 = hash10 * 59 + (algFlag == null ? 43 : algFlag.hashCode());
        String description2 = getDescription2();
        int hash12 = hash11 * 59 + (description2 == null ? 43 : description2.hashCode());
        String code = getCode();
        int hash13 = hash12 * 59 + (code == null ? 43 : code.hashCode());
        String adUnitId = getAdUnitId();
        int hash14 = hash13 * 59 + (adUnitId == null ? 43 : adUnitId.hashCode());
        String owner = getOwner();
        int hash15 = hash14 * 59 + (owner == null ? 43 : owner.hashCode());
        String bidToken = getBidToken();
        int hash16 = hash15 * 59 + (bidToken == null ? 43 : bidToken.hashCode());
        String owner2 = getOwner2();
        int hash17 = hash16 * 59 + (owner2 == null ? 43 : owner2.hashCode());
        String sessionId = getSessionId();
        int hash18 = hash17 * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String groupName = getGroupName();
        int hash19 = hash18 * 59 + (groupName == null ? 43 : groupName.hashCode());
        String caption = getCaption();
        int hash20 = hash19 * 59 + (caption == null ? 43 : caption.hashCode());
        String hint = getHint();
        int hash21 = hash20 * 59 + (hint == null ? 43 : hint.hashCode());
        String referrer = getReferrer();
        int hash22 = hash21 * 59 + (referrer == null ? 43 : referrer.hashCode());
        String userAgent = getUserAgent();
        int hash23 = hash22 * 59 + (userAgent == null ? 43 : userAgent.hashCode());
        String footer = getFooter();
        int hash24 = hash23 * 59 + (footer == null ? 43 : footer.hashCode());
        String title2 = getTitle2();
        int hash25 = hash24 * 59 + (title2 == null ? 43 : title2.hashCode());
        String sceneType = getSceneType();
        int hash26 = hash25 * 59 + (sceneType == null ? 43 : sceneType.hashCode());
        String message = getMessage();
        int hash27 = hash26 * 59 + (message == null ? 43 : message.hashCode());
        String title4 = getTitle4();
        int hash28 = hash27 * 59 + (title4 == null ? 43 : title4.hashCode());
        String endpoint = getEndpoint();
        int hash29 = hash28 * 59 + (endpoint == null ? 43 : endpoint.hashCode());
        String locale = getLocale();
        int hash30 = hash29 * 59 + (locale == null ? 43 : locale.hashCode());
        String payload = getPayload();
        int hash31 = hash30 * 59 + (payload == null ? 43 : payload.hashCode());
        String alias = getAlias();
        int hash32 = hash31 * 59 + (alias == null ? 43 : alias.hashCode());
        String header2 = getHeader2();
        int hash33 = hash32 * 59 + (header2 == null ? 43 : header2.hashCode());
        String adStrategy = getAdStrategy();
        int hash34 = hash33 * 59 + (adStrategy == null ? 43 : adStrategy.hashCode());
        String region2 = getRegion2();
        int hash35 = hash34 * 59 + (region2 == null ? 43 : region2.hashCode());
        String sessionLabel = getSessionLabel();
        int hash36 = hash35 * 59 + (sessionLabel == null ? 43 : sessionLabel.hashCode());
        String timezoneId = getTimezoneId();
        int hash37 = hash36 * 59 + (timezoneId == null ? 43 : timezoneId.hashCode());
        String cacheKey = getCacheKey();
        int hash38 = hash37 * 59 + (cacheKey == null ? 43 : cacheKey.hashCode());
        String region = getRegion();
        int hash39 = hash38 * 59 + (region == null ? 43 : region.hashCode());
        String pageName = getPageName();
        int hash40 = hash39 * 59 + (pageName == null ? 43 : pageName.hashCode());
        String contentBody = getContentBody();
        int hash41 = hash40 * 59 + (contentBody == null ? 43 : contentBody.hashCode());
        String key = getKey();
        int hash42 = hash41 * 59 + (key == null ? 43 : key.hashCode());
        String appKey = getAppKey();
        int hash43 = hash42 * 59 + (appKey == null ? 43 : appKey.hashCode());
        String text = getText();
        int hash44 = hash43 * 59 + (text == null ? 43 : text.hashCode());
        String description3 = getDescription3();
        int hash45 = hash44 * 59 + (description3 == null ? 43 : description3.hashCode());
        String header = getHeader();
        int hash46 = hash45 * 59 + (header == null ? 43 : header.hashCode());
        String category = getCategory();
        int hash47 = hash46 * 59 + (category == null ? 43 : category.hashCode());
        String regionName = getRegionName();
        int hash48 = hash47 * 59 + (regionName == null ? 43 : regionName.hashCode());
        String url = getUrl();
        int hash49 = hash48 * 59 + (url == null ? 43 : url.hashCode());
        String legacyName = getLegacyName();
        int hash50 = hash49 * 59 + (legacyName == null ? 43 : legacyName.hashCode());
        String networkName = getNetworkName();
        int hash51 = hash50 * 59 + (networkName == null ? 43 : networkName.hashCode());
        JSONObject payload2 = getPayload2();
        int hash52 = hash51 * 59 + (payload2 == null ? 43 : payload2.hashCode());
        String pageUrl = getPageUrl();
        int hash53 = hash52 * 59 + (pageUrl == null ? 43 : pageUrl.hashCode());
        String adapterClassName = getAdapterClassName();
        int hash54 = hash53 * 59 + (adapterClassName == null ? 43 : adapterClassName.hashCode());
        String caption2 = getCaption2();
        int hash55 = hash54 * 59 + (caption2 == null ? 43 : caption2.hashCode());
        String formatName = getFormatName();
        int hash56 = hash55 * 59 + (formatName == null ? 43 : formatName.hashCode());
        List<String> tags2 = getTags2();
        int hash57 = hash56 * 59 + (tags2 == null ? 43 : tags2.hashCode());
        List<String> tags = getTags();
        int hash58 = hash57 * 59 + (tags == null ? 43 : tags.hashCode());
        String title = getTitle();
        int hash59 = hash58 * 59 + (title == null ? 43 : title.hashCode());
        String serializedPrices = getSerializedPrices();
        int hash60 = hash59 * 59 + (serializedPrices == null ? 43 : serializedPrices.hashCode());
        String host = getHost();
        int hash61 = hash60 * 59 + (host == null ? 43 : host.hashCode());
        String priceLabel = getPriceLabel();
        int hash62 = hash61 * 59 + (priceLabel == null ? 43 : priceLabel.hashCode());
        String description = getDescription();
        int hash63 = hash62 * 59 + (description == null ? 43 : description.hashCode());
        String description4 = getDescription4();
        int hash64 = hash63 * 59 + (description4 == null ? 43 : description4.hashCode());
        String title3 = getTitle3();
        int hash65 = hash64 * 59 + (title3 == null ? 43 : title3.hashCode());
        String code2 = getCode2();
        int hash66 = hash65 * 59 + (code2 == null ? 43 : code2.hashCode());
        String label = getLabel();
        int hash67 = hash66 * 59 + (label == null ? 43 : label.hashCode());
        String mediationKey = getMediationKey();
        int result = hash67 * 59 + (mediationKey != null ? mediationKey.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    private String headerText;
    private int attempts2;
    private String message;
    private String label;
    private boolean ready;
	@Deprecated
	private String legacyKey;
	public final static int CACHE_MODE_DISK = 3;
	/**
	 * Written by setScreenName. getAppKey returns adPlacement, not this field.
	 */
	private String appKey;
	/**
	 * Defaults to Integer.MAX_VALUE, so getSizeLimit returns that until setLimit or
	 * fromPositionConfig stores an ecpmLimit.
	 */
	private int ecpmCap = Integer.MAX_VALUE;
	private String contentBody;
	private String adNetwork;
	private int depth;
	private String authorText;
	/**
	 * Written by setZoomLevel and returned by getRatio2.
	 */
	private double ctr;

	// Each accessor measures its own run time and prints it only past a fixed threshold.
	public void setPayload(String kind) {
		// Writes kind, which getPayload returns. The JSONObject overload writes payload instead,
		// and a bare null argument would not compile because neither overload is more specific.
		long currentTimeMillis = System.currentTimeMillis();
		this.kind = kind;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns posConfigId, the field setText writes.
	 */
	public String getText() {
		long currentTimeMillis = System.currentTimeMillis();
		String posConfigId = this.posConfigId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return posConfigId;
	}

	/**
	 * Returns capacity, which setDepth writes.
	 */
	public int getPageIndex() {
		long currentTimeMillis = System.currentTimeMillis();
		int capacity = this.capacity;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return capacity;
	}

	/**
	 * Returns index, which setIndex writes.
	 */
	public int getPageSize() {
		long currentTimeMillis = System.currentTimeMillis();
		int index = this.index;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return index;
	}

	/**
	 * Returns accountLabel, which setDetail writes.
	 */
	public String getPageName() {
		long currentTimeMillis = System.currentTimeMillis();
		String accountLabel = this.accountLabel;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return accountLabel;
	}

	/**
	 * Returns noteText, which setSceneKey writes.
	 */
	public String getPageUrl() {
		long currentTimeMillis = System.currentTimeMillis();
		String noteText = this.noteText;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return noteText;
	}

	public String getContentBody() {
		long currentTimeMillis = System.currentTimeMillis();
		String contentBody = this.contentBody;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return contentBody;
	}

	/**
	 * Writes ctr, which getRatio2 returns.
	 */
	public void setZoomLevel(double ctr2) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ctr = ctr2;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns adSource, the same field getAdSource returns, so the two always agree.
	 */
	public String getCacheKey() {
		long currentTimeMillis = System.currentTimeMillis();
		String adSource = this.adSource;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSource;
	}

	/**
	 * Returns channelText, which setPath2 writes.
	 */
	public String getUserAgent() {
		long currentTimeMillis = System.currentTimeMillis();
		String channelText = this.channelText;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channelText;
	}

	/**
	 * Writes attempts, which getPosition returns. getAttempts reads attempts2.
	 */
	public void setPriority3(int attempts) {
		long currentTimeMillis = System.currentTimeMillis();
		this.attempts = attempts;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns channelId, which setSummary writes.
	 */
	public String getReferrer() {
		long currentTimeMillis = System.currentTimeMillis();
		String channelId = this.channelId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channelId;
	}

	/**
	 * Repeats the uptime difference over deadlineEpoch. Called at the same instant, it returns the
	 * same value as getElapsedSinceLoad, getElapsedMillis and getElapsedSinceLoad2.
	 */
	public long getElapsedUptime() {
		long currentTimeMillis = System.currentTimeMillis();
		if (deadlineEpoch <= 0L) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1706252762577L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0L;
		}
		long result = Math.max(0L, SystemClock.uptimeMillis() - deadlineEpoch);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setText(String id) {
		long currentTimeMillis = System.currentTimeMillis();
		this.posConfigId = id;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes ownerText, which getTitle returns. getSessionId reads headline, which setTargetId
	 * writes.
	 */
	public void setSessionId(String sessionId) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ownerText = sessionId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes count, which getCount returns.
	 */
	public void setRetryCount2(int count) {
		long currentTimeMillis = System.currentTimeMillis();
		this.count = count;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes adLabel, which getHint returns.
	 */
	public void setHint2(String hint) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adLabel = hint;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * A null argument clears the flag, so getEnabled then returns null.
	 */
	public void setCacheEnabled(Boolean cacheEnabled) {
		long currentTimeMillis = System.currentTimeMillis();
		this.cacheEnabled = cacheEnabled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns kind, which setPayload(String) writes.
	 */
	public String getPayload() {
		long currentTimeMillis = System.currentTimeMillis();
		String kind = this.kind;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return kind;
	}

	/**
	 * Writes attempts2, which getAttempts returns.
	 */
	public void setScrollOffset(int attempts2) {
		long currentTimeMillis = System.currentTimeMillis();
		this.attempts2 = attempts2;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getHint() {
		long currentTimeMillis = System.currentTimeMillis();
		String adLabel = this.adLabel;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adLabel;
	}

	public void setFontSize(int fontSize) {
		long currentTimeMillis = System.currentTimeMillis();
		this.fontSize = fontSize;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes bidderName, which getCategory returns.
	 */
	public void setDomain(String domain) {
		long currentTimeMillis = System.currentTimeMillis();
		this.bidderName = domain;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes depth2, which getRank returns.
	 */
	public void setSampleRate(int sampleRate) {
		long currentTimeMillis = System.currentTimeMillis();
		this.depth2 = sampleRate;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public int getFontSize() {
		long currentTimeMillis = System.currentTimeMillis();
		int fontSize = this.fontSize;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return fontSize;
	}

	public long getBaseTime() {
		long currentTimeMillis = System.currentTimeMillis();
		long baseTime = this.baseTime;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return baseTime;
	}

	/**
	 * Autoboxes into the Long batchId, so after any call getDeadline is non-null.
	 * getRemainingTtlMillis uses this value as its start.
	 */
	public void setLastSeenTime(long lastSeenTime) {
		long currentTimeMillis = System.currentTimeMillis();
		this.batchId = lastSeenTime;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns emailText, which setNote writes.
	 */
	public String getTitle2() {
		long currentTimeMillis = System.currentTimeMillis();
		String emailText = this.emailText;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return emailText;
	}

	/**
	 * Writes brandName2, which both getOwner2 and getLocale return. fromPositionConfig sends
	 * moduleName here.
	 */
	public void setDescription(String desc) {
		long currentTimeMillis = System.currentTimeMillis();
		this.brandName2 = desc;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes alias, which getAlias returns.
	 */
	public void setPath(String path) {
		long currentTimeMillis = System.currentTimeMillis();
		this.alias = path;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setScreenName(String appKey) {
		long currentTimeMillis = System.currentTimeMillis();
		this.appKey = appKey;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns archivedFlag, which setLocked writes. Neither setVisible overload touches this
	 * field.
	 */
	public boolean getVisible() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean archivedFlag = this.archivedFlag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return archivedFlag;
	}

	/**
	 * Writes activeFlag, which isEnabled returns, replacing the FeatureSwitch value captured at
	 * construction.
	 */
	public void setFullscreen(boolean fullscreen) {
		long currentTimeMillis = System.currentTimeMillis();
		this.activeFlag = fullscreen;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes legacyKey, which the also deprecated getLegacyName returns. Both still take part in
	 * equals, hashCode and toString.
	 */
	@Deprecated
	public void setLegacyId(String pid) {
		long currentTimeMillis = System.currentTimeMillis();
		this.legacyKey = pid;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns duration, which setExpiry writes. setDuration writes baseEpoch instead.
	 */
	public long getDuration() {
		long currentTimeMillis = System.currentTimeMillis();
		long duration = this.duration;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return duration;
	}

	/**
	 * Writes adapterClassName, which getAdapterClassName returns.
	 */
	public void setTag(String tag) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adapterClassName = tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns active directly, without the FeatureSwitch check that isCacheEnabled applies, so it
	 * can return true while the switch is off.
	 */
	public boolean getInitialized() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean active = this.active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return active;
	}

	/**
	 * Returns the raw deadlineEpoch, the uptime reading that the elapsed helpers subtract from the
	 * current uptime.
	 */
	public long getUptimeStart() {
		long currentTimeMillis = System.currentTimeMillis();
		long deadlineEpoch = this.deadlineEpoch;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return deadlineEpoch;
	}

	/**
	 * Writes ecpmCap, which getSizeLimit returns. getLimit reads edgeCount, which setRetryCount3
	 * writes.
	 */
	public void setLimit(int limit) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ecpmCap = limit;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores sdkId, the decoded separator and adRate as one string in adNetwork. For example, 12
	 * and 5 give text starting with "12" and ending with "5". getCode2 returns it.
	 */
	public void buildCompositeKey(int sdkId, int adRate) {
		long currentTimeMillis = System.currentTimeMillis();
		adNetwork = sdkId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRate;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

  private String endpoint;
  private String header;

  private int level;
  /**
   * Written by setScore. getScore reads ratio instead, which setRatio writes.
   */
  private Double ecpmRatio;


  /**
   * Returns legacyKey, which setLegacyId writes.
   */
  @Deprecated
  public String getLegacyName() {
      long start = System.currentTimeMillis();
      String ret = legacyKey;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return ret;
  }
  /**
   * Returns encoding as built by setPairKey.
   */
  public String getTitle3() {
      long start = System.currentTimeMillis();
      String value = encoding;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
  }
  /**
   * Returns authorText, which setDescription2 writes.
   */
  public String getDescription3() {
      long start = System.currentTimeMillis();
      String value = authorText;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
  }

    /**
     * Returns the boxed cacheEnabled, which may be null. This is not the value isCacheEnabled
     * reports.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean byCode = cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return byCode;
    }

  /**
   * Returns errorCode, which is -1 by default and written by setErrorCode.
   */
  public int getIndex() {
      long start = System.currentTimeMillis();
      int byCode = errorCode;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return byCode;
  }

  /**
   * The hook equals calls on the other record. A subclass that overrides it to test for its own
   * type keeps a plain RecordData from comparing equal to it in either direction.
   */
  public boolean isInstance(Object other) {
      long start = System.currentTimeMillis();
      boolean nondeductive = other instanceof RecordData;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return nondeductive;
  }

  /**
   * Writes adNetworkKey, which setMediationHint also writes, so whichever runs later wins.
   */
  public void setOwner(String owner) {
      long start = System.currentTimeMillis();
      this.adNetworkKey = owner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes colorText, which getKey returns.
   */
  public void setSource(String url) {
      long start = System.currentTimeMillis();
      this.colorText = url;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Chosen only for Boolean arguments. It stores isTopPosition, which getPremiumFlag returns, and
   * null is accepted.
   */
  public void setVisible(Boolean visible) {
      long start = System.currentTimeMillis();
      this.isTopPosition = visible;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setEndpoint(String endpoint) {
      long start = System.currentTimeMillis();
      this.endpoint = endpoint;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes adCount, which getStatusCode returns. getCount reads count instead.
   */
  public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.adCount = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes maxEcpm, which getMaxEcpm returns. getWeight reads the weight field instead.
   */
  public void setWeight(double weight) {
      long start = System.currentTimeMillis();
      this.maxEcpm = weight;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes batchValue, which getIndex2 returns. getLevel reads attemptCount instead.
   */
  public void setLevel(int priority) {
      long start = System.currentTimeMillis();
      this.batchValue = priority;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes codeLabel. getHost reads authorName instead.
   */
  public void setHost(String host) {
      long start = System.currentTimeMillis();
      this.codeLabel = host;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * One of two writers of cacheExpire, with setTimestamp. getElapsed measures from this value to
   * completedAt.
   */
  public void setStartTime(long startTime) {
      long start = System.currentTimeMillis();
      this.cacheExpire = startTime;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes bodyText, which getMessage returns.
   */
  public void setPrefix(String prefix) {
      long start = System.currentTimeMillis();
      this.bodyText = prefix;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes authorText, which getDescription3 returns.
   */
  public void setDescription2(String description) {
      long start = System.currentTimeMillis();
      this.authorText = description;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes header, which getHeader2 returns.
   */
  public void setName2(String slotName) {
      long start = System.currentTimeMillis();
      this.header = slotName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes author. getLabel reads adSlotName instead.
   */
  public void setLabel(String label) {
      long start = System.currentTimeMillis();
      this.author = label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setRegion(String region) {
      long start = System.currentTimeMillis();
      this.region = region;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes adStrategy, which getAdStrategy returns.
   */
  public void setAlias(String adStrategy) {
      long start = System.currentTimeMillis();
      this.adStrategy = adStrategy;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Targets the same field as setToken.
   */
  public void setGroupName(String groupName) {
      long start = System.currentTimeMillis();
      this.groupName = groupName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Returns adNetworkKey, set by setOwner or setMediationHint, whichever ran last.
   */
  public String getOwner() {
      long start = System.currentTimeMillis();
      String owner = adNetworkKey;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return owner;
  }

  /**
   * Returns batchId, which is null until setLastSeenTime runs. No deadline arithmetic happens
   * here.
   */
  public Long getDeadline() {
      long start = System.currentTimeMillis();
      Long sets = batchId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return sets;
  }

  public String getEndpoint() {
      long start = System.currentTimeMillis();
      String value = endpoint;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
  }

  /**
   * Returns adNetwork as assembled by buildCompositeKey.
   */
  public String getCode2() {
      long start = System.currentTimeMillis();
      String code = adNetwork;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return code;
  }

  /**
   * Returns ctr, which setZoomLevel writes.
   */
  public double getRatio2() {
      long start = System.currentTimeMillis();
      double ratio = ctr;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return ratio;
  }

  /**
   * Returns limitValue, which setPreloadCount writes.
   */
  public int getRank2() {
      long start = System.currentTimeMillis();
      int rank = limitValue;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return rank;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<String> getTags2() {
      long start = System.currentTimeMillis();
      List<String> tags1 = tags2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return tags1;
  }

  // Zero while no start time is set, never negative.
  public long getDuration2() {
      // Example: lastLoadTime=2000 and baseTime=9000 give 7000. A baseTime below lastLoadTime
      // produces a negative difference, which is turned into 0.
      long start = System.currentTimeMillis();
      if (lastLoadTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
      long result = Math.max(0, baseTime - lastLoadTime);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
  }

  // Zero while no start time is set, never negative.
  public long getElapsed() {
      // Example: cacheExpire=1000 and completedAt=3500 give 2500. Before setCompletedAt or
      // setExpiry2 runs, completedAt is 0, so the difference is negative and is turned into 0.
      long start = System.currentTimeMillis();
      if (cacheExpire <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
      long result = Math.max(0, completedAt - cacheExpire);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
  }

  /**
   * Returns ecpmCap, which is Integer.MAX_VALUE until setLimit runs.
   */
  public int getSizeLimit() {
      long start = System.currentTimeMillis();
      int limit = ecpmCap;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return limit;
  }

  /**
   * Shares completedAt with setExpiry2.
   */
  public void setCompletedAt(long timestamp) {
      long start = System.currentTimeMillis();
      this.completedAt = timestamp;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Returns attempts2, which setScrollOffset writes.
   */
  public int getAttempts() {
      long start = System.currentTimeMillis();
      int attempts = attempts2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return attempts;
  }

  /**
   * Returns the JSONObject reference itself, so changes made through it alter this record and its
   * equality.
   */
  public JSONObject getPayload2() {
      long start = System.currentTimeMillis();
      JSONObject object = payload;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return object;
  }
  /**
   * Writes ecpmRatio. getScore returns ratio instead, which setRatio writes.
   */
  public void setScore(Double score) {
      long start = System.currentTimeMillis();
      this.ecpmRatio = score;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Writes priority, which getShowLimit returns. fromPositionConfig passes autoStrategyType here.
   */
  public void setPriority4(int priority) {
      long start = System.currentTimeMillis();
      this.priority = priority;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Replaces the FeatureSwitch-derived initial value of active. isCacheEnabled still returns false
   * while the switch is off, whatever is stored here.
   */
  public void setActive(boolean active) {
      long start = System.currentTimeMillis();
      this.active = active;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }
    /**
     * Written by setCaption and returned by getCaption2.
     */
    private String bannerUrl;
    /**
     * Written by setSource2 and left out of equals, hashCode and toString.
     */
    private String content;

    /**
     * Setter for the caption property.
     *
     * @param text The value to assign to the caption property.
     */
    public void setCaptionText(String text) {
        // The caption field set here is what getCaption returns. setCaption writes bannerUrl
        // instead.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.caption = text;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the factor property.
     *
     * @param factor The value for the factor property.
     */
    public void setFactor(double factor) {
        // Writes scoreValue, the fallback getScoreOrDefault uses when getScore3 is 0.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.scoreValue = factor;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the index property.
     *
     * @return The current value of the index property.
     */
    public int getIndex2() {
        // Reads batchValue, which setLevel writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.batchValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the payload.
     *
     * @param payload The payload to set
     */
    public void setPayload(JSONObject payload) {
        // Stores the reference exactly as given, and getPayload2 reads it back.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.payload = payload;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the weight property.
     *
     * @return The current value of the weight property.
     */
    public Double getWeight() {
        // weight is boxed and can be null. equals and hashCode handle that null without risk of
        // NullPointerException.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        Double retValue = this.weight;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the threshold property.
     *
     * @return The current value of the threshold property.
     */
    public double getThreshold() {
        // Stays -1.0 until setMinPrice runs.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        double retValue = this.threshold;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the ratio property.
     *
     * @param ratio The new value to assign to the ratio property.
     */
    public void setRatio(Double ratio) {
        // null is allowed here and makes getScore return null.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.ratio = ratio;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the width.
     *
     * @param width The width to set
     */
    public void setWidth(int width) {
        // Writes depth, which getWidth returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.depth = width;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the note.
     *
     * @param inValue The note to set
     */
    public void setNote(String inValue) {
        // Writes emailText, which getTitle2 returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.emailText = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the limit property.
     *
     * @return The current value of the limit property.
     */
    public int getLimit() {
        // Reads edgeCount, which setRetryCount3 writes, not the ecpmCap that setLimit writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.edgeCount;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the position property.
     *
     * @return The current value of the position property.
     */
    public int getPosition() {
        // Reads attempts, which holds the showLimit that fromPositionConfig copies in through
        // setPriority3.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.attempts;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the label2 property.
     *
     * @param text The new value to assign to the label2 property.
     */
    public void setLabel2(String text) {
        // Writes adSlotName, which setSlotName also writes and which getLabel and getSlotName both
        // return.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.adSlotName = text;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the footer property.
     *
     * @return The current value of the footer property.
     */
    public String getFooter() {
        // Reads adPlacement, the same field getAppKey returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.adPlacement;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the source2 property.
     *
     * @param inValue The source2 to set
     */
    public void setSource2(String inValue) {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.content = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the label property.
     *
     * @return The current value of the label property.
     */
    public String getLabel() {
        // Reads adSlotName. setLabel writes author instead.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.adSlotName;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the height.
     *
     * @param height The height to set
     */
    public void setHeight(int height) {
        // Writes attemptCount, which getLevel returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.attemptCount = height;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the summary property.
     *
     * @param input The summary to set
     */
    public void setSummary(String input) {
        // Writes channelId, which getReferrer returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.channelId = input;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the owner2 property.
     *
     * @return The current value of the owner2 property.
     */
    public String getOwner2() {
        // Reads brandName2, which holds the moduleName that fromPositionConfig copies in.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.brandName2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the enabled property.
     *
     * @return The current value of the enabled property.
     */
    public boolean isEnabled() {
        // Reads activeFlag, which starts as the FeatureSwitch value at construction and changes
        // through setFullscreen.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.activeFlag;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the visible2.
     *
     * @param visible The visible to set
     */
    public void setVisible2(boolean visible) {
        // Writes readyFlag, which isActive returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.readyFlag = visible;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the active2.
     *
     * @param active The active to set
     */
    public void setActive2(boolean active) {
        // Writes active2, which both isActive2 and isReady return.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.active2 = active;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the path2 property.
     *
     * @param inValue The path2 to set
     */
    public void setPath2(String inValue) {
        // Writes channelText, which getUserAgent returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.channelText = inValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the expiry2.
     *
     * @param expiry The expiry2 to set
     */
    public void setExpiry2(long expiry) {
        // Writes completedAt, the same field setCompletedAt writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.completedAt = expiry;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the caption2 property.
     *
     * @return The current value of the caption2 property.
     */
    public String getCaption2() {
        // Reads bannerUrl, which setCaption writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.bannerUrl;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Setter for the rowCount property.
     *
     * @param newValue The rowCount to set
     */
    public void setRowCount(int newValue) {
        // Writes columnCount, which getPageCount returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        columnCount = newValue;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the header2 property.
     *
     * @return The current value of the header2 property.
     */
    public String getHeader2() {
        // Reads header, which setName2 writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.header;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the duration.
     *
     * @param duration The duration to set
     */
    public void setDuration(long duration) {
        // Writes baseEpoch, which getSequenceNumber returns. setExpiry writes the duration field
        // instead.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.baseEpoch = duration;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the link.
     *
     * @param link The link to set
     */
    public void setLink(String link) {
        // Writes ipAddress, which getFormatName returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.ipAddress = link;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the active2 property.
     *
     * @return The current value of the active2 property.
     */
    public boolean isActive2() {
        // Reads the same field as isReady.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.active2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the startTime2.
     *
     * @param startTime The startTime2 to set
     */
    public void setStartTime2(long startTime) {
        // Writes durationMs, which getExpireTime returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.durationMs = startTime;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the caption property.
     *
     * @param content2 The caption to set
     */
    public void setCaption(String content2) {
        // Writes bannerUrl, which getCaption2 returns. getCaption reads caption, which
        // setCaptionText writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.bannerUrl = content2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the sequence property.
     *
     * @return The current value of the sequence property.
     */
    public int getSequence() {
        // Reads altCode, which starts at -1 from its initializer.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.altCode;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the description4 property.
     *
     * @return The current value of the description4 property.
     */
    public String getDescription4() {
        // Reads description2, which setExtraId writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.description2;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the depth.
     *
     * @param dp The depth to set
     */
    public void setDepth(int dp) {
        // Writes capacity, which getPageIndex returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.capacity = dp;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Setter for the offset property.
     *
     * @param offset The new value to assign to the offset property.
     */
    public void setOffset(double offset) {
        // Writes offset, the first value getScoreOrDefault tries.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.offset = offset;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the width property.
     *
     * @return The current value of the width property.
     */
    public int getWidth() {
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        int retValue = this.depth;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the flagged property.
     *
     * @return The current value of the flagged property.
     */
    public boolean isFlagged() {
        // Reads flagged, which setLoaded writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        boolean retValue = this.flagged;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762577L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the identifier.
     *
     * @param identifier The identifier to set
     */
    public void setIdentifier(String identifier) {
        // Writes brandName, which getDescription returns.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.brandName = identifier;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762579L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Getter for the score2 property.
     *
     * @return The current value of the score2 property.
     */
    public double getScore2() {
        // Reads avgEcpm, which setAvgEcpm writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        double retValue = this.avgEcpm;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Getter for the category property.
     *
     * @return The current value of the category property.
     */
    public String getCategory() {
        // Reads bidderName, which setDomain writes.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        String retValue = this.bidderName;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retValue;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp The timestamp to set
     */
    public void setTimestamp(long timestamp) {
        // Writes cacheExpire, the field setStartTime also writes. getTimestamp reads lastLoadTime
        // instead.
        long estimatedTime =
            System.currentTimeMillis();  // compute start time of method
        this.cacheExpire = timestamp;
        long endTime = System.currentTimeMillis();  // compute end time of method
        long elapsedTime =
            endTime
            - estimatedTime;        // compute elapsed time (endTime - startTime)
        if (elapsedTime > 1706252762578L) {
            System.out.println((elapsedTime)
                               + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * More state, source, mode and priority codes. Their values overlap with the earlier sets, for
     * example STATE_STARTED and STATE_ONE are both 1, so a comparison sees only the number.
     */
    public static final int STATE_STARTED = 1;
    public static final int STATE_FINISHED = 4;
    public static final int SOURCE_NETWORK = 1;
    public static final int SOURCE_CACHE = 2;
    public static final int SOURCE_PRELOAD = 3;
    public static final int STATE_LOADED = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 2;
    public static final int PRIORITY_HIGH = 2;
    public static final int MODE_BIDDING = 2;
    public static final int MODE_WATERFALL = 1;
    public static final int SOURCE_FALLBACK = 4;
    public static final int INVALID_INDEX = -1;
    public static final int PRIORITY_MAX = 4;
    /**
     * Resolved once when the class is initialised, in the same way as the earlier key constants.
     */
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PAYLOAD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String levelName;
    private String configAlias;
    private String sessionKey;
    private int kindFlag;
    private String ratioText;
    private String categoryValue;
    private String bidTokenValue;
    private long expiryValue;
    private int pageCount;
    private String orderValue;
    private String fontValue;
    /**
     * -1 by default and returned by getAdSlot. It appears in toString but not in equals or
     * hashCode.
     */
    private int adSlot = -1;

    /**
     * Joins decoded labels with about a hundred getter results in a fixed order. Fields shared by
     * two getters appear twice, and getCount appears twice. getAdStats, getSessionKey and
     * getAdSlot appear here though equals leaves them out. isCacheEnabled's part depends on
     * FeatureSwitch at the moment of the call.
     */
    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // String concatenation with a null reference appends the text null instead of throwing, so
        // unset fields still produce output.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdUnitId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getOwner() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBidToken() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getOwner2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRank2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSessionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getGroupName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCaption() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSequenceNumber() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPageCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRank() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHint() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPageIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getReferrer() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUserAgent() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFooter() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLimit() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSceneType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMessage() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle4() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEndpoint() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStatusCode() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore3() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScoreValue() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLocale() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPayload() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAlias() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeader2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdStrategy() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getBaseTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDuration() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCreatedAt() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCompletedAt() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUptimeStart() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDeadline() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRegion2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSessionKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDiscountRate() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimezoneId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCacheKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRegion() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMaxEcpm() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPageName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getContentBody() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFontSize() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPageSize() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAppKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getText() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription3() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHeader() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCategory() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRegionName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getExpireTime() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdStats() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPosition() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSizeLimit() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdSlot() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getVisible() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isReady() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLegacyName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getNetworkName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSequence() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPayload2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPageUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAdapterClassName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getAttempts() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFormatName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTags2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTags() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPremiumFlag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getFlag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isCacheEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getSerializedPrices() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getHost() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPriceLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isFlagged() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDescription4() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getScore2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getRatio2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCacheDuration() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getWidth() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTitle3() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCode2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getShowLimit() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getWeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getPriority2() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getUseAlgFlag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getMediationKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - l;
        if (time > 1706252762579L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Status codes that overlap: STATUS_DEFAULT and STATUS_INITIAL are both 0, and STATUS_LOADED
     * shares 2 with several earlier constants.
     */
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_EXPIRED = 4;
    public static final int STATUS_SHOWN = 3;
    public static final int STATUS_INITIAL = 0;
    private Boolean testMode;
    private Boolean mutedFlag = null;
    private double cpmValue;

    /**
     * 计算剩余有效时长（毫秒）
     */
    public long getRemainingTtlMillis() {
        // Treats batchId from setLastSeenTime as the start and deadlineEpoch from setLastUpdated
        // as the end, so 4000 and 9000 give 5000. It logs the three numbers through DebugLogger
        // before returning.
        long current_v = System.currentTimeMillis();
        // The null test runs first, so the <= 0 comparison never unboxes a null Long. Any missing
        // or non-positive value returns 0 without logging.
        if (batchId == null || batchId <= 0 || deadlineEpoch <= 0) {
            long current_ = System.currentTimeMillis() - current_v;
            if (current_> 1706252762568L + 9L) {
                System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The difference is clamped, so an end earlier than the start gives 0 rather than a
        // negative remainder.
        long remaining = Math.max(0, deadlineEpoch - batchId);

        // 添加调试日志
        DebugLogger.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                batchId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + deadlineEpoch +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Also the destination of stgName in fromPositionConfig. getAdUnitId and getAdUnitKey both
     * return this field.
     */
    public void setAdUnitId(String adUnitId) {
        long current_v = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 10L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidPrice, which getDiscountRate returns. setBidPrice writes avgPrice instead.
     */
    public void setPrice(double price) {
        long current_v = System.currentTimeMillis();
        this.bidPrice = price;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites adNetworkKey, replacing any owner stored by setOwner or by fromPositionConfig.
     */
    public void setMediationHint(String tag) {
        long current_v = System.currentTimeMillis();
        this.adNetworkKey = tag;
        long current_ = System.currentTimeMillis() - current_v;
if(current_>1706252762568L+11)System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Receives the config's moduleId when the record is built by fromPositionConfig.
     */
    public void setBidToken(String bidToken) {
        long current_v = System.currentTimeMillis();
        this.bidToken = bidToken;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 10L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes crowdName, which getUrl returns.
     */
    public void setPlacementId(String crowdName) {
        long current_v = System.currentTimeMillis();
        this.crowdName = crowdName;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes enabledFlag, which getFlag returns. getEnabled reads cacheEnabled instead.
     */
    public void setEnabled(Boolean enabled) {
        long current_v = System.currentTimeMillis();
        this.enabledFlag = enabled;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告状态
     */
    public int getStatusCode() {
        // Returns adCount exactly as setCount stored it. No status logic is applied here.
        long current_v = System.currentTimeMillis();
        int current_ = this.adCount;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Writes description, which getDescription2 returns.
     */
    public void setPayload2(String description) {
        long current_v = System.currentTimeMillis();
        this.description = description;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBidToken() {
        long current_v = System.currentTimeMillis();
        String current_ = this.bidToken;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Returns the string built by setSerializedPrices, or null if that setter never ran. A null or
     * empty map produces an empty string instead.
     */
    public String getSerializedPrices() {
        long current_v = System.currentTimeMillis();
        String current_ = this.categoryText;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Returns category, which setHint writes.
     */
    public String getMediationKey() {
        long current_v = System.currentTimeMillis();
        String current_ = this.category;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads the same region field as getRegion.
     */
    public String getRegion2() {
        long current_v = System.currentTimeMillis();
        String current_ = this.region;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * 优先返回 getScore3()，为 0 时回退到 getScoreValue()
     */
    public double getScoreOrDefault() {
        // The offset from setOffset wins unless it is exactly 0; for example, offset=0 and
        // scoreValue=1.5 give 1.5. -0.0 also counts as 0 because == ignores the sign, while NaN
        // does not equal 0 and is returned unchanged.
        long current_v = System.currentTimeMillis();
       double current_ = getScore3();
       if (current_==0){
           double vv = getScoreValue();
           long v_ = System.currentTimeMillis() - current_v;
           if (v_> 1706252762568L + 9L) {
               System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
            return vv;
       }
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  current_;
    }

    /**
     * Reads offset, which setOffset writes.
     */
    public double getScore3() {
        long current_v = System.currentTimeMillis();
        double current_ = this.offset;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads title, which setAddress writes.
     */
    public String getTitle4() {
        long current_v = System.currentTimeMillis();
        String current_ = this.title;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Writes header2, which getHeader returns.
     */
    public void setNetworkLabel(String header) {
        long current_v = System.currentTimeMillis();
        this.header2 = header;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes flagged, which isFlagged returns.
     */
    public void setLoaded(boolean flagged) {
        long current_v = System.currentTimeMillis();
        this.flagged = flagged;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads retryCount, which setRetryCount writes.
     */
    public int getPriority2() {
        long current_v = System.currentTimeMillis();
        int current_ = this.retryCount;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Each entry becomes its key, a decoded separator, its value and a decoded terminator, in the
     * map's own iteration order, so an unordered map gives no sorted key order. A null key or
     * value appears as the text null.
     */
    public void setSerializedPrices(Map<String, Double> map) {
        long current_v = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // A null map leaves the builder empty, so categoryText becomes an empty string, not null.
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        // Replaces any earlier serialisation rather than appending to it.
        this.categoryText = sb.toString();
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes errorCode, which getIndex returns.
     */
    public void setErrorCode(int errorCode) {
        long current_v = System.currentTimeMillis();
        this.errorCode = errorCode;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes edgeCount, which getLimit returns.
     */
    public void setRetryCount3(int edgeCount) {
        long current_v = System.currentTimeMillis();
        this.edgeCount = edgeCount;
        long current_ = System.currentTimeMillis() - current_v;
if(current_>1706252762568L+9)System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Measures deadlineEpoch minus baseTime; for example, 3000 and 8000 give 5000. Only baseTime
     * is checked for unset, so a deadlineEpoch of 0 gives a negative difference that is turned
     * into 0.
     */
    public long getRemainingDelayMillis() {
        long current_v = System.currentTimeMillis();
        if (baseTime <= 0) {
            long current_ = System.currentTimeMillis() - current_v;
            if (current_> 1706252762568L + 9L) {
                System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long v3_ = Math.max(0, deadlineEpoch - baseTime);
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v3_;
    }

    /**
     * Writes avgPrice, which getRatio returns. setPrice writes bidPrice instead.
     */
    public void setBidPrice(double bidPrice) {
        long current_v = System.currentTimeMillis();
        this.avgPrice = bidPrice;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Repeats the uptime-based elapsed computation over deadlineEpoch once more.
     */
    public long getElapsedSinceLoad2() {
        long current_v = System.currentTimeMillis();
        if (deadlineEpoch <= 0) {
            long current_ = System.currentTimeMillis() - current_v;
            if (current_> 1706252762568L + 9L) {
                System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long v4_ = Math.max(0, SystemClock.uptimeMillis() - deadlineEpoch);
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v4_;
    }

    public String getAdapterClassName() {
        long current_v = System.currentTimeMillis();
        String current_ = this.adapterClassName;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads active2, the same field as isActive2.
     */
    public boolean isReady() {
        long current_v = System.currentTimeMillis();
        boolean current_ = active2;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads brandName2, the same field as getOwner2.
     */
    public String getLocale() {
        long current_v = System.currentTimeMillis();
        String current_ = this.brandName2;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public String getAdUnitId() {
        long current_v = System.currentTimeMillis();
        String current_ = this.adUnitId;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads cityName, as getExtra does.
     */
    public String getNetworkName() {
        long current_v = System.currentTimeMillis();
        String current_ = this.cityName;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads cacheExpire, set by setStartTime or setTimestamp.
     */
    public long getCreatedAt() {
        long current_v = System.currentTimeMillis();
        long current_ = this.cacheExpire;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public String getDeviceId() {
        long current_v = System.currentTimeMillis();
        String current_ = this.deviceId;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads headline, which setTargetId writes.
     */
    public String getSessionId() {
        long current_v = System.currentTimeMillis();
        String current_ = this.headline;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    /**
     * Reads adPlacement, the same field as getFooter. setScreenName writes appKey instead.
     */
    public String getAppKey() {
        long current_v = System.currentTimeMillis();
        String current_ = this.adPlacement;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public void setUserId(String userId) {
        long current_v = System.currentTimeMillis();
        this.userId = userId;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String adStats;

    /**
     * Plain accessors without the timing wrapper start here and read or write their field
     * directly.
     */
    public long getCompletedAt() {
        return completedAt;
    }

    /**
     * Reads extraInfo.
     */
    public String getExtraLabel() {
        return extraInfo;
    }

    public String getSessionLabel() {
        return sessionLabel;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public int getAdSlot() {
        return adSlot;
    }

    public String getAdStats() {
        return adStats;
    }

    // 广告加载流程写入、读出的字段（ad-core）
    private String moduleId;
    /**
     * These setters write their own fields, apart from the ones fromPositionConfig fills. For
     * example, setModuleId stores into moduleId, whereas fromPositionConfig puts the config's
     * moduleId into bidToken.
     */
    private String moduleName;
    private String stgId;
    private String vAdPosName;
    private String loadSource;
    private String localStgReason;
    private String positionCode;
    private String positionKey;
    private String stateBits;
    private double winnerEcpm;
    private long successTime;
    private long finishTime;
    private long biddingStartTime;
    private int adType;

    /**
     * getPositionId and setPositionId both work on posId.
     */
    public String getPositionId() {
        return posId;
    }

    public void setPositionId(String positionId) {
        this.posId = positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAdSource() {
        return adSource;
    }

    /**
     * Backed by platformName, paired with setAdPlatform.
     */
    public String getAdPlatform() {
        return platformName;
    }

    public void setAdPlatform(String platform) {
        this.platformName = platform;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Reads sourceName. setLoadSource writes loadSource, a different field.
     */
    public String getSourceType() {
        return sourceName;
    }

    /**
     * Returns the same adUnitId that getAdUnitId returns.
     */
    public String getAdUnitKey() {
        return adUnitId;
    }

    /**
     * Boxed, and null until setEcpm runs.
     */
    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Reads cityName, which setExtra writes, as getNetworkName does.
     */
    public String getExtra() {
        return cityName;
    }

    /**
     * loadTime here is separate from the lastLoadTime that the duration helpers use.
     */
    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * Reads adSlotName, which it shares with getLabel and setLabel2.
     */
    public String getSlotName() {
        return adSlotName;
    }

    public void setSlotName(String slotName) {
        this.adSlotName = slotName;
    }

    /**
     * Autoboxes its argument into the Boolean bidding field.
     */
    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    /**
     * Differs from the setVadPosName call in fromPositionConfig only by the capital A. Java names
     * are case-sensitive, so these are separate methods.
     */
    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public void setLoadSource(String loadSource) {
        this.loadSource = loadSource;
    }

    public void setLocalStgReason(String localStgReason) {
        this.localStgReason = localStgReason;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBiddingStartTime(long biddingStartTime) {
        this.biddingStartTime = biddingStartTime;
    }

    private String batchName;
    private String strategyLabel;
    private String strategyType;

    /**
     * Takes a String and writes batchName.
     */
    public void setBatchSize(String batchName) {
        this.batchName = batchName;
    }

    public void setStrategyLabel(String strategyLabel) {
        this.strategyLabel = strategyLabel;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }
}
