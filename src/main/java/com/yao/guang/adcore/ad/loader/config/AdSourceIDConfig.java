package com.yao.guang.adcore.ad.loader.config;

/** App id/key/secret of one ad platform (fastjson bean). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
