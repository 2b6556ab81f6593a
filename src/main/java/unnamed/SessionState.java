package unnamed;

import android.os.SystemClock;

/**
 * 广告位一次请求（一个 slot/会话键）的状态：开始时间、重试次数、开关、统计数据。
 * <p>
 * {@link AdPositionLoader#getOrCreateSlotState(String)} 为每个键建一个。
 */
public class SessionState {

    /**
     * Defaults to creation time, so getStartTime has a value even if setStartTime is never called.
     * Uptime does not count deep sleep.
     */
    private long startTime = SystemClock.uptimeMillis();
    private long configRequestTime;
    private long loadStartTime;
    private int retryCount;
    private int level;
    private int batchSize;
    private int value;
    private String label;
    private boolean enabled;
    private boolean active;
    private boolean paused;
    private boolean flag;
    private RecordData handler;
    /**
     * Final and created once: getCacheBase always returns this same object, so callers edit it in
     * place.
     */
    private final SlotConfig cacheBase = new SlotConfig();

    /** 服务端策略给这个 slot 的参数 */
    public static class SlotConfig {
        private String regionCode;
        private String networkId;
        private String city;
        private double dailyLimit;
        private double betaMode;
        private int gammaEnabled;
        private int priority;
        private int bandWidth;
        private int bandIndex;
        private int bandSpan;

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setNetworkId(String networkId) {
            this.networkId = networkId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDailyLimit(double dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public void setBetaMode(double betaMode) {
            this.betaMode = betaMode;
        }

        public void setGammaEnabled(int gammaEnabled) {
            this.gammaEnabled = gammaEnabled;
        }

        public int getPriority() {
            return priority;
        }

        public void setBandWidth(int bandWidth) {
            this.bandWidth = bandWidth;
        }

        /**
         * Index and span are set in one call so the range is written as a pair.
         */
        public void setBandRange(int index, int span) {
            this.bandIndex = index;
            this.bandSpan = span;
        }
    }

    public SlotConfig getCacheBase() {
        return cacheBase;
    }

    /** 请求开始的时刻（uptime） */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setConfigRequestTime(long configRequestTime) {
        this.configRequestTime = configRequestTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * Ready needs enabled and not paused; isValid checks enabled alone, so a paused slot stays
     * valid.
     */
    public boolean isReady() {
        return !paused && enabled;
    }

    public boolean isValid() {
        return enabled;
    }

    /** 这个 slot 的一个标记位 */
    public SessionState getFlagHolder() {
        // Returns this state itself; the flag is set through setFlag on the same object.
        return this;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /** 这次请求的统计数据 */
    public RecordData getHandler() {
        // Created on first read, so this never returns null; after setHandler(null) the next read
        // makes a new one.
        if (handler == null) {
            handler = new RecordData();
        }
        return handler;
    }

    public void setHandler(RecordData handler) {
        this.handler = handler;
    }
}
