/*
 * Bean that fastjson fills from the server's current-user response; each private field is reached
 * only through a plain getter and setter pair, with no checks and no derived values.
 */
package com.yao.guang.base.beans;

/** 服务端返回的当前登录用户信息（fastjson 实体）。 */
public class UserInfo {
    /**
     * String fields stay null when the response leaves them out.
     */
    private String userId;
    private String deviceId;
    private String aliUserId;
    private String currentCity;
    /**
     * Both time fields are longs and read 0 when absent.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * Boolean flags default to false, so a flag missing from the response reads as not bound.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    /**
     * The is-prefix getter makes bean tools see the property as bindWeixinFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }
}
