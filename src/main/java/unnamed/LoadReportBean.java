/*
 * Mutable bean for one ad-slot load report. requestId is null and loadMode is 0 until they are
 * set.
 */
package unnamed;

/**
 * 一次广告位加载的上报数据：请求ID和加载方式（0 普通、1 缓存、2 池、3 高价、4 竞价）。
 */
public class LoadReportBean {

    private String requestId;
    /**
     * Mode codes as listed above; the setter does not check the range.
     */
    private int loadMode;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public int getLoadMode() {
        return loadMode;
    }
}
