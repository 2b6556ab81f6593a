package unnamed;

import android.os.SystemClock;
import java.util.Map;

/**
 * AdInfo | 广告信息
 * 记录广告的关键信息
 */
public class AdInfo2 extends BaseRecord {

    public static final int STATUS_READY = 0;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_EXPIRED = 4;
    public static final int STATUS_SHOWN = 3;
    public static final int STATUS_INITIAL = 0;
    private int retryCount;
    private int edgeCount;

    // 广告基本信息
    private String adUnitId;
    private String bidToken;
    private double bidPrice = -1.0;
    private double avgPrice = -1.0;
    private String crowdName;
    private String adPlacement;
    private Long batchId;
    private String userId;
    private String region;
    private String description;
    private String categoryText;
    private String category;
    private String adapterClassName;
    private String deviceId;
    private String headline;
    private String adFormat;
    private String sourceName;
    private String extraData;
    private String requestId;
    private Boolean enabledFlag;
    private Boolean testMode;
    private Boolean mutedFlag = null;

    // 广告状态
    private boolean flagged;

    // 时间相关
    private long baseTime;
    private long deadlineEpoch;
    private long completedAt;
    private long cacheExpire;

    private double offset;
    private int adCount;
    @Deprecated
    private String legacyKey;

    private boolean active2;

    private String cityName;
    private int errorCode = -1;
    private int limitValue;
    private String title;
    private String brandName2;

    private String adNetworkKey;
    private double scoreValue;
    private double cpmValue;
    private boolean debug;
    private String header2;

    /**
     * 计算剩余有效时长（毫秒）
     */
    public long getRemainingTtlMillis() {
        long current_v = System.currentTimeMillis();
        if (batchId == null || batchId <= 0 || deadlineEpoch <= 0) {
            long current_ = System.currentTimeMillis() - current_v;
            if (current_> 1706252762568L + 9L) {
                System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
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

    public void setAdUnitId(String adUnitId) {
        long current_v = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 10L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrice(double price) {
        long current_v = System.currentTimeMillis();
        this.bidPrice = price;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMediationHint(String tag) {
        long current_v = System.currentTimeMillis();
        this.adNetworkKey = tag;
        long current_ = System.currentTimeMillis() - current_v;
if(current_>1706252762568L+11)System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    public void setBidToken(String bidToken) {
        long current_v = System.currentTimeMillis();
        this.bidToken = bidToken;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 10L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String crowdName) {
        long current_v = System.currentTimeMillis();
        this.crowdName = crowdName;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long current_v = System.currentTimeMillis();
        int current_ = this.adCount;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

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

    public String getSerializedPrices() {
        long current_v = System.currentTimeMillis();
        String current_ = this.categoryText;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public String getMediationKey() {
        long current_v = System.currentTimeMillis();
        String current_ = this.category;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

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

    public double getScore3() {
        long current_v = System.currentTimeMillis();
        double current_ = this.offset;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public String getTitle4() {
        long current_v = System.currentTimeMillis();
        String current_ = this.title;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public void setNetworkLabel(String header) {
        long current_v = System.currentTimeMillis();
        this.header2 = header;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean flagged) {
        long current_v = System.currentTimeMillis();
        this.flagged = flagged;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long current_v = System.currentTimeMillis();
        int current_ = this.retryCount;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

    public void setSerializedPrices(Map<String, Double> map) {
        long current_v = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(entry.getValue()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        this.categoryText = sb.toString();
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 9L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int errorCode) {
        long current_v = System.currentTimeMillis();
        this.errorCode = errorCode;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount3(int edgeCount) {
        long current_v = System.currentTimeMillis();
        this.edgeCount = edgeCount;
        long current_ = System.currentTimeMillis() - current_v;
if(current_>1706252762568L+9)System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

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

    public void setBidPrice(double bidPrice) {
        long current_v = System.currentTimeMillis();
        this.avgPrice = bidPrice;
        long current_ = System.currentTimeMillis() - current_v;
        if (current_> 1706252762568L + 11L) {
            System.out.println(current_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isReady() {
        long current_v = System.currentTimeMillis();
        boolean current_ = active2;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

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

    public String getNetworkName() {
        long current_v = System.currentTimeMillis();
        String current_ = this.cityName;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 10L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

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

    public String getSessionId() {
        long current_v = System.currentTimeMillis();
        String current_ = this.headline;
        long v_ = System.currentTimeMillis() - current_v;
        if (v_> 1706252762568L + 9L) {
            System.out.println(v_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current_;
    }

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

}
