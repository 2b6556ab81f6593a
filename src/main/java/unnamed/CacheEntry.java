/*
 * Holds one app that is waiting to be installed: its package name, the deadline in epoch
 * milliseconds, and the ad record JSON to report after install. isExpired compares that deadline
 * with the current wall clock.
 */
package unnamed;

/**
 * 等待安装的应用：包名、等待的截止时刻与安装后上报的广告记录（JSON）。
 */
public class CacheEntry {

    private String packageName;
    private long expireTime;
    private String recordJson;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    /**
     * The comparison is strict, so the entry is still live at exactly expireTime. An entry whose
     * deadline was never set (0) reads as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    @Override
    public String toString() {
        return packageName + "@" + expireTime;
    }
}
