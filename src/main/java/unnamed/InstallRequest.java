/*
 * Value holder for one install to track: the package name, the expiry time and the ad's
 * RecordData.
 */
package unnamed;

/**
 * 一个下载安装类广告的安装跟踪请求：应用包名、等待安装的截止时刻与该广告的统计记录。
 */
public class InstallRequest {

    /**
     * record is public and mutable, while packageName and expireTime are fixed at construction.
     */
    public RecordData record;
    private final String packageName;
    private final long expireTime;

    public InstallRequest(String packageName, long expireTime, RecordData record) {
        this.packageName = packageName;
        this.expireTime = expireTime;
        this.record = record;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
