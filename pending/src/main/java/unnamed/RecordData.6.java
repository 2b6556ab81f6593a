package unnamed;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends BaseRecord {
  private String bodyText;
  private String authorText;
  private String colorText;
  private String codeLabel;
  private String groupName;
  private String accountLabel;

  private String region;
  public static final String DEFAULT_TEXT_ONE = StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String DEFAULT_TEXT_THREE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  private String endpoint;
  private String alias;
  private String header;
  private String kind;
  private String contentBody;
  private JSONObject payload;
  private Boolean isTopPosition;
  private Boolean cacheEnabled;

  private long baseTime;
  private long lastLoadTime;
  private long cacheExpire;
  private long completedAt;
  private long baseEpoch = -1;
  private long duration;

  private int level;
  private int capacity;
  private int ecpmCap = Integer.MAX_VALUE;
  private int batchValue;
  private int limitValue;
  private int priority;
  private int adCount;
  private int errorCode = -1;
  private double threshold = -1D;
  private double offset;
  private double maxEcpm = -1D;
  private double ctr;
  private Double ecpmRatio;
  private String adStrategy;
  private String adNetworkKey;
  private String adNetwork;

  private String deviceId;
  private List<String> tags2;

  @Deprecated
  private String legacyKey;
  private int attempts2;
  private Long batchId;
  private boolean archivedFlag;
  private boolean active = AdConfigManager2.isSwitchOn();

  private String adLabel;
  private String author;
  private String encoding;


  @Deprecated
  public String getLegacyName() {
      long start = System.currentTimeMillis();
      String ret = legacyKey;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return ret;
  }
  public String getTitle3() {
      long start = System.currentTimeMillis();
      String value = encoding;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
  }
  public String getDescription3() {
      long start = System.currentTimeMillis();
      String value = authorText;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return value;
  }

    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean byCode = cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return byCode;
    }

  public int getIndex() {
      long start = System.currentTimeMillis();
      int byCode = errorCode;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return byCode;
  }

  public boolean isInstance(Object other) {
      long start = System.currentTimeMillis();
      boolean nondeductive = other instanceof RecordData;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return nondeductive;
  }

  public void setOwner(String owner) {
      long start = System.currentTimeMillis();
      this.adNetworkKey = owner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setSource(String url) {
      long start = System.currentTimeMillis();
      this.colorText = url;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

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

  public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.adCount = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setWeight(double weight) {
      long start = System.currentTimeMillis();
      this.maxEcpm = weight;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setLevel(int priority) {
      long start = System.currentTimeMillis();
      this.batchValue = priority;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setHost(String host) {
      long start = System.currentTimeMillis();
      this.codeLabel = host;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setStartTime(long startTime) {
      long start = System.currentTimeMillis();
      this.cacheExpire = startTime;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setPrefix(String prefix) {
      long start = System.currentTimeMillis();
      this.bodyText = prefix;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setDescription2(String description) {
      long start = System.currentTimeMillis();
      this.authorText = description;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setName2(String slotName) {
      long start = System.currentTimeMillis();
      this.header = slotName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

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

  public void setAlias(String adStrategy) {
      long start = System.currentTimeMillis();
      this.adStrategy = adStrategy;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setGroupName(String groupName) {
      long start = System.currentTimeMillis();
      this.groupName = groupName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public String getOwner() {
      long start = System.currentTimeMillis();
      String owner = adNetworkKey;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return owner;
  }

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

  public String getCode2() {
      long start = System.currentTimeMillis();
      String code = adNetwork;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return code;
  }

  public double getRatio2() {
      long start = System.currentTimeMillis();
      double ratio = ctr;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return ratio;
  }

  public int getRank2() {
      long start = System.currentTimeMillis();
      int rank = limitValue;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return rank;
  }

  public List<String> getTags2() {
      long start = System.currentTimeMillis();
      List<String> tags1 = tags2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return tags1;
  }

  public long getBaseTime() {
      long start = System.currentTimeMillis();
      long time = baseTime;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return time;
  }

  // Zero while no start time is set, never negative.
  public long getDuration2() {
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

  public int getSizeLimit() {
      long start = System.currentTimeMillis();
      int limit = ecpmCap;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return limit;
  }

  public void setCompletedAt(long timestamp) {
      long start = System.currentTimeMillis();
      this.completedAt = timestamp;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public int getAttempts() {
      long start = System.currentTimeMillis();
      int attempts = attempts2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762577L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return attempts;
  }

  public JSONObject getPayload2() {
      long start = System.currentTimeMillis();
      JSONObject object = payload;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762578L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return object;
  }
  public void setScore(Double score) {
      long start = System.currentTimeMillis();
      this.ecpmRatio = score;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setPriority4(int priority) {
      long start = System.currentTimeMillis();
      this.priority = priority;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public void setActive(boolean active) {
      long start = System.currentTimeMillis();
      this.active = active;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1706252762579L) {System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  public static final int LEVEL_TOP = 4;

}
