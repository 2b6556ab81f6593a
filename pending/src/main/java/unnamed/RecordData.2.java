package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
    public static final int LEVEL_LOW = 1;
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    private String crowdName;
    private String header2;

    private List<String> tags;

    private String bucketName;

    private String groupName;

    private String altNameText;

    private String region;

    private List<String> tags2;

    private String category;

    private String colorText;

    private String bodyText;

    private String brandName;

    private int count;

    private int count2;

    private boolean readyFlag;

    private int attempts = 0;

    private long deadlineEpoch;
    private long duration;

    private long baseTime;

    private Boolean enabledFlag;


    private String authorName;
    private String cityName;
    private String caption;
    private String title;
    private String accountLabel;
    private boolean archivedFlag;
    private String description;
    private String codeLabel;
    private String adSlotName;
    private String adFormat;
    private String adSource;
    private Double ratio;
    private String ownerText;
    private String categoryText;
    private double maxEcpm = -1;
    private double avgPrice = -1;
    private int depth2;
    private String alias;
    private JSONObject payload;
    private String author;
    private String channelId;
    private int attemptCount;
    private long lastLoadTime;
    private boolean active = AdConfigManager2.isSwitchOn();

    private boolean debug;
    private int retryCount;
    private int index;

    public Boolean getFlag() {
        long recordStart = System.currentTimeMillis();
    Boolean __ret = this.enabledFlag;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getHost() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.authorName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public void setName(String name) {
        long recordStart = System.currentTimeMillis();
    this.altNameText = name;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String code) {
        long recordStart = System.currentTimeMillis();
    this.bucketName = code;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.depth2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public void setHint(String hint) {
        long recordStart = System.currentTimeMillis();
    this.category = hint;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority2(int priority) {
        long recordStart = System.currentTimeMillis();
    this.count2 = priority;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long recordStart = System.currentTimeMillis();
    this.index = index;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.crowdName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public boolean isActive() {
        long recordStart = System.currentTimeMillis();
    boolean __ret = this.readyFlag;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }


    public void setItems(List<String> items) {
        long recordStart = System.currentTimeMillis();
    this.tags2 = items;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags() {
        long recordStart = System.currentTimeMillis();
    List<String> __ret = this.tags;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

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
        long recordStart = System.currentTimeMillis();
        if (AdConfigManager2.isSwitchOn()){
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

    public long getTimestamp() {
        long recordStart = System.currentTimeMillis();
    long __ret = this.lastLoadTime;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public void setLocked(boolean locked) {
        long recordStart = System.currentTimeMillis();
    this.archivedFlag = locked;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long recordStart = System.currentTimeMillis();
    this.groupName = token;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.alias;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getDescription() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.brandName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public void setExtra(String extra) {
        long recordStart = System.currentTimeMillis();
    this.cityName = extra;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long recordStart = System.currentTimeMillis();
    this.debug = visible;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.bodyText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getTitle() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.ownerText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }


    public String getKey() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.colorText;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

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

    public Double getScore() {
        long recordStart = System.currentTimeMillis();
    Double __ret = this.ratio;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    public void setExpiry(long expiryTime) {
        long recordStart = System.currentTimeMillis();
    this.duration = expiryTime;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.attemptCount;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    public int getCount() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.count;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getHeader() {
        long recordStart = System.currentTimeMillis();
        String __ret = this.header2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    public int getPriority() {
        long recordStart = System.currentTimeMillis();
    int __ret = this.count2;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762578L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;
    }

    public void setTags(List<String> tags) {
        long recordStart = System.currentTimeMillis();
    this.tags = tags;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762579L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDetail(String detail) {
        long recordStart = System.currentTimeMillis();
    this.accountLabel = detail;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.caption;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getRegion() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.region;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}

    public String getCode() {
        long recordStart = System.currentTimeMillis();
    String __ret = this.bucketName;
    long recordEnd = System.currentTimeMillis();
        if (recordEnd - recordStart > 1706252762577L) {
            System.out.println(recordEnd - recordStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    return __ret;}
}
