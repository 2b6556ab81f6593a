/*
 * Ad formats an ad source can serve; ERROR and OTHER sit beside the concrete formats.
 */
package com.yao.guang.adcore.global;

/** 广告源所投放的广告类型。 */
public enum AdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
