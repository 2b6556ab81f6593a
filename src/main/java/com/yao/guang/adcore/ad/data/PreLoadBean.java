package com.yao.guang.adcore.ad.data;

import java.util.List;

/** Server preload list (fastjson bean): queue size and the positions to preload. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
