package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform enum (the SDK is not served): only the platform the app names.
 */
public enum SHARE_MEDIA {
    /**
     * The real enum lists many more platforms.
     */
    WEIXIN
}
