package unnamed;

import android.os.SystemClock;

import java.util.List;

public class RecordData extends BaseRecord {
	private List<String> tags2;
	public final static int LEVEL_TWO = 2;
	private String bidderName;
	@Deprecated
	private String legacyKey;
	private long lastLoadTime;
	private int count;
	private long deadlineEpoch;
	private String emailText;
	public final static int CACHE_MODE_HYBRID = 2;
	public final static int CACHE_MODE_DISK = 3;
	private int attempts2;
	private Long batchId;
	private int capacity;
	private boolean archivedFlag;
	private int fontSize;
	private boolean activeFlag;
	private String adLabel;
	private String accountLabel;
	private int priority;
	private String appKey;
	private String alias;
	private int depth2;
	private String baseUrl;
	private int ecpmCap = Integer.MAX_VALUE;
	private String contentBody;
	private long duration;
	private String ownerText;
	private String bodyText;
	private String adapterClassName;
	private String channelId;
	private String category;
	private String adSource;
	private boolean debug;
	private String brandName2;
	private int attempts = 0;
	private long baseTime;
	private int index;
	private String adNetwork;
	private String channelText;
	private String noteText;
	private String kind;
	private int depth;
	private String deviceId;
	private boolean active = AdConfigManager2.isSwitchOn();
	private String authorText;
	private int cacheDuration;
	private String bucketName;
	private Boolean cacheEnabled;
	private String posConfigId;
	private int attemptCount;
	private double ctr;

	private String adStrategy;

	private String bidToken;

	// Each accessor measures its own run time and prints it only past a fixed threshold.
	public void setPayload(String kind) {
		long currentTimeMillis = System.currentTimeMillis();
		this.kind = kind;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getText() {
		long currentTimeMillis = System.currentTimeMillis();
		String posConfigId = this.posConfigId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return posConfigId;
	}

	public int getPageIndex() {
		long currentTimeMillis = System.currentTimeMillis();
		int capacity = this.capacity;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return capacity;
	}

	public int getPageSize() {
		long currentTimeMillis = System.currentTimeMillis();
		int index = this.index;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return index;
	}

	public String getPageName() {
		long currentTimeMillis = System.currentTimeMillis();
		String accountLabel = this.accountLabel;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return accountLabel;
	}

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

	public void setZoomLevel(double ctr2) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ctr = ctr2;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getCacheKey() {
		long currentTimeMillis = System.currentTimeMillis();
		String adSource = this.adSource;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSource;
	}

	public String getUserAgent() {
		long currentTimeMillis = System.currentTimeMillis();
		String channelText = this.channelText;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channelText;
	}

	public void setPriority3(int attempts) {
		long currentTimeMillis = System.currentTimeMillis();
		this.attempts = attempts;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getReferrer() {
		long currentTimeMillis = System.currentTimeMillis();
		String channelId = this.channelId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channelId;
	}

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

	public void setSessionId(String sessionId) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ownerText = sessionId;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setRetryCount2(int count) {
		long currentTimeMillis = System.currentTimeMillis();
		this.count = count;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setHint2(String hint) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adLabel = hint;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setCacheEnabled(Boolean cacheEnabled) {
		long currentTimeMillis = System.currentTimeMillis();
		this.cacheEnabled = cacheEnabled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getPayload() {
		long currentTimeMillis = System.currentTimeMillis();
		String kind = this.kind;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return kind;
	}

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

	public void setDomain(String domain) {
		long currentTimeMillis = System.currentTimeMillis();
		this.bidderName = domain;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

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

	public void setLastSeenTime(long lastSeenTime) {
		long currentTimeMillis = System.currentTimeMillis();
		this.batchId = lastSeenTime;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getTitle2() {
		long currentTimeMillis = System.currentTimeMillis();
		String emailText = this.emailText;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return emailText;
	}

	public void setDescription(String desc) {
		long currentTimeMillis = System.currentTimeMillis();
		this.brandName2 = desc;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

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

	public boolean getVisible() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean archivedFlag = this.archivedFlag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return archivedFlag;
	}

	public void setFullscreen(boolean fullscreen) {
		long currentTimeMillis = System.currentTimeMillis();
		this.activeFlag = fullscreen;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Deprecated
	public void setLegacyId(String pid) {
		long currentTimeMillis = System.currentTimeMillis();
		this.legacyKey = pid;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public long getDuration() {
		long currentTimeMillis = System.currentTimeMillis();
		long duration = this.duration;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762578L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return duration;
	}

	public void setTag(String tag) {
		long currentTimeMillis = System.currentTimeMillis();
		this.adapterClassName = tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public boolean getInitialized() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean active = this.active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return active;
	}

	public long getUptimeStart() {
		long currentTimeMillis = System.currentTimeMillis();
		long deadlineEpoch = this.deadlineEpoch;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return deadlineEpoch;
	}

	public void setLimit(int limit) {
		long currentTimeMillis = System.currentTimeMillis();
		this.ecpmCap = limit;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762579L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void buildCompositeKey(int sdkId, int adRate) {
		long currentTimeMillis = System.currentTimeMillis();
		adNetwork = sdkId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRate;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1706252762577L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
