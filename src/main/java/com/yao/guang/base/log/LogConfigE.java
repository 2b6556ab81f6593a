/*
 * Log tag groups; each constant's value is the same text as its own name, and getValue is the only
 * way to read it.
 */
package com.yao.guang.base.log;

/** 日志标签分组；日志标签包含某分组的值时即属于该分组。 */
public enum LogConfigE {
    AD_SOURCE("AD_SOURCE"),
    AD_LOAD("AD_LOAD"),
    WIND_CONTROL("WIND_CONTROL"),
    USER_TAG("USER_TAG"),
    RECORD_AD_SHOW_COUNT("RECORD_AD_SHOW_COUNT"),
    PUSH("PUSH"),
    NET_REQUEST("NET_REQUEST"),
    INNER_SENSORS_DATA("INNER_SENSORS_DATA"),
    HIGH_ECPM("HIGH_ECPM"),
    BEHAVIOR("BEHAVIOR"),
    AD_STAT_UPLOAD_TAG("AD_STAT_UPLOAD_TAG"),
    AD_STATIST_LOG("AD_STATIST_LOG"),
    AD_LOADER_INTERCEPT("AD_LOADER_INTERCEPT"),
    /**
     * Value texts overlap: AUTO_AD_LOAD contains AD_LOAD, so any tag holding the former also
     * contains the latter.
     */
    AUTO_AD_LOAD("AUTO_AD_LOAD"),
    AD_CACHE_POOL("AD_CACHE_POOL"),
    AD_CACHE_NOTIFY("AD_CACHE_NOTIFY");

    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
