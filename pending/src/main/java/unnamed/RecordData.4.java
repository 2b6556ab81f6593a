package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
    private String kind;

    private int batchValue;

    private int attemptCount;
    private int retryCount;
    private boolean flagged;

    private String sessionLabel;

    private Long batchId;
    private String counterKey;
    private long baseEpoch = -1;
    private double avgPrice = -1;
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    private int attempts = 0;
    public static final int CODE_FOUR = 4;
    private String adNetworkKey;

    private String adPlacement;
    private String bucketName;
    private long deadlineEpoch;
    private int limitValue;
    private String adLabel;
    private double scoreValue;
    private int edgeCount;
    private double bidPrice = -1;
    private String groupName;
    private double threshold = -1;
    private String adUnitId;
    private int adCount;
    private int columnCount;
    private String adStrategy;

    private Boolean isTopPosition;
    private double offset;
    private int capacity;
    private int altCode = -1;
    private String serialNumber;
    private String priceLabel;
    private String bidderName;
    private int count2;
    private int index;
    private String emailText;
    private int depth2;
    private String bidToken;
    private long baseTime;
    private long cacheExpire;
    private String referrer;
    private Boolean cacheEnabled;
    private String accountLabel;
    private int count;
    private boolean active = AdConfigManager2.isSwitchOn();
    private String brandName2;
    private String adapterClassName;
    private boolean activeFlag;
    private String alias;
    private String caption;
    private JSONObject payload;
    private String cityName;
    private String authorName;
    private String channelId;
    private long durationMs;
    private String hint;
    private long completedAt;
    private String colorText;
    private String channelText;
    private long duration;
    private long lastLoadTime;
    private String codeLabel;
    private String descr;
    private String footer;
    private String description;
    private List<String> tags;
    private List<String> tags2;
    private Boolean enabledFlag;
    private String regionName;
    private String region;
    private String categoryText;
    private String accessToken;
    private int fontSize;
    private String description3;
    private String sessionId;

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT_FOUR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String ipAddress;
    private String adFormat;
    private String baseUrl;
    private String header2;
    private Double weight;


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

    public void setRetryCount(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762579L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastUpdated(long lastUpdated) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deadlineEpoch = lastUpdated;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762577L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int hash = super.hashCode() * 59 + getRank2();
        long sequenceNumber = getSequenceNumber();
        int hash1 = (((((hash * 59 + (int) (sequenceNumber ^ sequenceNumber >>> 32)) * 59 + getPageCount()) * 59
                + getRank()) * 59 + getPageIndex()) * 59 + getLimit()) * 59 + getStatusCode();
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

    public static final int UNSET_VALUE = -1;

    public static final int CODE_FIVE = 4;


    public static final int STATE_ONE = 1;
    public static final int STATE_FOUR = 4;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_THREE = 3;

    public static final int CACHE_MODE_HYBRID = 2;

    public static final int CODE_TWO = 2;

    public static final int CODE_ONE = 1;

    public static final int MODE_NONE = 0;

    private double ratio = -1;
    private String headerText;
    private int attempts2;
    private String title;
    private String message;
    private String label;
    private boolean ready;

}
