package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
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
    public static final int MODE_NONE = 0;
    public static final int INVALID_INDEX = -1;
    public static final int PRIORITY_MAX = 4;
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PAYLOAD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String adUnitId;
    private String adSource;
    private int batchValue;
    private String levelName;
    private Long batchId;
    private int columnCount;
    private String adFormat;
    private String configAlias;
    private List<String> tags;
    private Double ratio;
    private String adapterClassName;
    private int fontSize;
    private JSONObject payload;
    private String adStrategy;
    private long durationMs;
    private int adCount;
    private String bodyText;
    private String accessToken;
    private String channelId;
    private String sessionKey;
    private Boolean cacheEnabled;
    private String bucketName;
    private int kindFlag;
    private String adPlacement;
    private String categoryText;
    private String accountLabel;
    private String bidderName;
    private String headline;
    private String region;
    private List<String> tags2;
    private long lastLoadTime;
    private String bidToken;
    private String codeLabel;
    private String bannerUrl;
    private String colorText;
    private boolean readyFlag;
    private String kind;
    private Boolean enabledFlag;
    private String brandName;
    private String adLabel;
    private int capacity;
    private boolean archivedFlag;
    private String title;
    private int depth;
    private long cacheExpire;
    private String header;
    private String deviceId;
    private String authorText;
    private String ratioText;
    private boolean debug;
    private long baseTime;
    private int index;
    private String ownerText;
    private double offset;
    private String altNameText;
    private long completedAt;
    private String baseUrl;
    private String channelText;
    private String noteText;
    private int attemptCount;
    private String categoryValue;
    private boolean flagged;
    private String groupName;
    private String bidTokenValue;
    private String ipAddress;
    private int edgeCount;
    private String emailText;
    private int count;
    private Boolean isTopPosition;
    private String adNetworkKey;
    private long expiryValue;
    private int limitValue;
    private int pageCount;
    private long deadlineEpoch;
    private boolean active;
    private String appKey;
    private String orderValue;
    private String channelName;
    @Deprecated
    private String legacyKey;
    private String alias;
    private double scoreValue;
    private String fontValue;
    private long baseEpoch = -1L;
    private double bidPrice = -1.0;
    private double maxEcpm = -1.0;
    private double threshold = -1.0;
    private double avgPrice = -1.0;
    private int attempts = 0;
    private int adSlot = -1;
    private boolean activeFlag = AdConfigManager2.isSwitchOn();

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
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
                getCountValue() +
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
}
