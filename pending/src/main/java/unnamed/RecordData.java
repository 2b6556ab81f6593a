package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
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
    public static final int UNSET_VALUE = -1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int MODE_ZERO = 0;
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
    private long deadlineEpoch;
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
    private double maxEcpm = -1.0;
    private double threshold = -1.0;
    private double algEcpm = -1.0;
    private int loadInterfaceIndex = 0;
    private int secondPosLev = Integer.MAX_VALUE;
    private int sortPriority = -1;
    private int errorCode = -1;
    private Boolean hasConsent = null;
    private boolean active = FeatureSwitch.isEnabled();

    public static RecordData fromPositionConfig(PositionConfigBean config) {
        // 耗时检查：阈值极大，实际上不会输出
        long start = System.currentTimeMillis();
        RecordData adData = new RecordData();
        adData.setCpAdPosId(config.getCpAdPosId());
        adData.setVAdPosId(config.getVAdPosId());
        adData.setVadPosName(config.getVadPosName());
        adData.setAdPosName(config.getAdPosName());
        adData.setAdPositionType(config.getAdPositionType());
        adData.setAdPositionTypeName(config.getAdPositionTypeName());
        adData.setCode(config.getStgId());
        adData.setAdUnitId(config.getStgName());
        adData.setOwner(config.getCrowdId());
        adData.setBidToken(config.getModuleId());
        adData.setDescription(config.getModuleName());
        adData.setLimit(config.getEcpmLimit());
        adData.setPriority3(config.getShowLimit());
        adData.setActive2(config.isConfigFromCache());
        adData.setHint(config.getUseLocalStgReason());
        adData.setVisible2(config.isAlgStrategy());
        adData.setSerializedPrices(config.getPredictEcpmMap());
        adData.setPredictId(config.getPredictId());
        adData.setPriority4(config.getAutoStrategyType());
        adData.setErrorCode(config.getAutoStrategyType());
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    public void setExtraId(String value) {
        long start = System.currentTimeMillis();
        this.description2 = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMinPrice(double value) {
        long start = System.currentTimeMillis();
        this.threshold = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAvgEcpm(double value) {
        long start = System.currentTimeMillis();
        this.avgEcpm = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getMaxEcpm() {
        long start = System.currentTimeMillis();
        double value = this.maxEcpm;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setUseAlgFlag(Boolean flag) {
        long start = System.currentTimeMillis();
        this.hasConsent = flag;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getShowLimit() {
        long start = System.currentTimeMillis();
        int value = this.priority;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPairKey(int i, int index) {
        long start = System.currentTimeMillis();
        this.encoding = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long value = this.durationMs;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdSource(String source) {
        long start = System.currentTimeMillis();
        this.adSource = source;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupName() {
        long start = System.currentTimeMillis();
        String value = this.groupName;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSceneType() {
        long start = System.currentTimeMillis();
        String value = this.altNameText;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setStrategyTag(String value) {
        long start = System.currentTimeMillis();
        this.baseUrl = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTargetId(String value) {
        long start = System.currentTimeMillis();
        this.headline = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictId(String value) {
        long start = System.currentTimeMillis();
        this.authorName = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPriceLabel() {
        long start = System.currentTimeMillis();
        String value = this.accessToken;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.sortPriority = priority;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getUseAlgFlag() {
        long start = System.currentTimeMillis();
        Boolean value = this.hasConsent;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762578L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdStrategy() {
        long start = System.currentTimeMillis();
        String value = this.adStrategy;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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
        long start = System.currentTimeMillis();
        if (deadlineEpoch <= 0L) {
            long end = System.currentTimeMillis() - start;
            if (end > 1706252762577L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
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

    public void setPreloadCount(int value) {
        long start = System.currentTimeMillis();
        this.limitValue = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762577L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setSceneKey(String value) {
        long start = System.currentTimeMillis();
        this.noteText = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1706252762579L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
