package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
    public static final int STATE_ONE = 1;

    public static final int STATE_FOUR = 4;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    public static final int LEVEL_THREE = 3;

    public static final int MODE_ZERO = 0;

    public static final int LEVEL_TWO = 2;

    public static final int CACHE_MODE_HYBRID = 2;

    public static final int CODE_TWO = 2;

    public static final int CODE_ONE = 1;

    public static final int CODE_FOUR = 4;

    public static final int MODE_NONE = 0;

    public static final int UNSET_VALUE = -1;

    public static final int CODE_FIVE = 4;

    public static final String DEFAULT_TEXT_ONE;

    public static final String DEFAULT_TEXT;

    public static final String DEFAULT_TEXT_THREE;

    public static final String DEFAULT_TEXT_FOUR;

    private String sourceName;

    private String channelName;

    private int retryCount;

    private String platformName;

    private Long expireAt;

    private int maxRetries;

    private String vendorName;

    private String brandName;

    private List<String> keywords;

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

    private long loadTime;

    private String extraData;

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

    private String channelId;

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

    private long baseEpoch = UNSET_VALUE;

    private double bidPrice = UNSET_VALUE;

    private double maxEcpm = UNSET_VALUE;

    private double threshold = UNSET_VALUE;

    private double avgPrice = UNSET_VALUE;

    private int attempts = MODE_NONE;

    private int altCode = UNSET_VALUE;

    private boolean active = AppInfoHolder.isFeatureEnabled();

    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof RecordData)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final RecordData other = (RecordData) o;
        if (!other.isInstance(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762577L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    static {
        DEFAULT_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_TEXT_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
