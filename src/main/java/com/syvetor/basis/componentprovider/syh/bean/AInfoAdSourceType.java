package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 应用一侧的广告类型，与 SDK 的 {@link com.yao.guang.adcore.global.AdSourceType} 一一对应。
 */
public enum AInfoAdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION;

    /**
     * @return 交给网页的类型名
     */
    public String getType() {
        return name();
    }
}
