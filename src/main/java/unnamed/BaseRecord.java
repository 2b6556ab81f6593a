/*
 * Ad statistics record base that holds ad-position fields filled through setters; it has no
 * getters of its own.
 */
package unnamed;

/**
 * 广告统计记录的基类：记录所属的广告位（取自广告位配置）。
 */
public class BaseRecord {

    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * An int, so it is 0 until set, while the string fields stay null.
     */
    private int adPositionType;
    private String adPositionTypeName;

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }
}
