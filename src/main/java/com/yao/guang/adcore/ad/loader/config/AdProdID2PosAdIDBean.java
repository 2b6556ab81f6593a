package com.yao.guang.adcore.ad.loader.config;

/** 产品 id 到广告位 id 的映射（fastjson 实体）。 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
