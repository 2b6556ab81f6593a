/*
 * Plain data holder filled by fastjson: a load queue size and the ad positions to preload, each
 * carrying two position ids.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/** 服务端下发的预加载列表（fastjson 实体）：加载队列大小与要预加载的广告位。 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** 一个要预加载的广告位。 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
