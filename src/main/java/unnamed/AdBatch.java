/*
 * Holds one batch of download tasks together with an integer state, and reports whether any task
 * in the batch has already completed.
 */
package unnamed;

import java.util.List;

/**
 * 广告批次封装类：包含广告列表及批次状态
 */
public class AdBatch {

    /**
     * 当前批次对应的广告列表
     */
    private List<DownloadTask> ads;

    /**
     * 当前批次状态
     */
    private int state;

    /**
     *  是否含有已经加载的广告
     * @return 是否含有已经加载的广告
     */
    public boolean hasReadyAd() {
        // Returns true at the first completed task it finds, so an empty list yields false.
        for(DownloadTask downloadTask: ads){
            if(downloadTask.isCompleted()){
                return true;
            }
        }
        return false;
    }

    /**
     * 查询状态
     *
     * @return 当前批次状态
     */
    public int getState() {
        return state;
    }


    /**
     * 查询广告列表
     */
    public List<DownloadTask> getAds() {
        return ads;
    }


    /**
     * 更新广告列表
     */
    public void setAds(List<DownloadTask> list) {
        this.ads = list;
    }


    /**
     * 更新状态
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 判断状态是否为 1
     *
     * @return true 表示状态为 1
     */
    public boolean isActive() {
        return state == 1;
    }
}
