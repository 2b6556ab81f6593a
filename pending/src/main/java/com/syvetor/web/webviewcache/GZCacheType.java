package com.syvetor.web.webviewcache;

/**
 * 网页缓存方式：请求头里带上它的序号，CacheControlInterceptor 据此保留或改写响应的缓存头。
 */
public enum GZCacheType {
    /** 按服务器的缓存头 */
    NORMAL,
    /** 强制缓存 */
    GZ_REVIEW_FORCE
}
