package com.yao.guang.adcore.ad.loader.config;

/** 单个广告平台的 appId / appKey / appSecret（fastjson 实体）。 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
