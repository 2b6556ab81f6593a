package com.yao.guang.adcore.ad.loader.config;

/** Mapping of a product id to an ad position id (fastjson bean). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
