/*
 * Plain record of one winning bid, with public fields and a no-argument constructor so fastjson
 * can build and read it.
 */
package com.yao.guang.pack.bean;

/**
 * 一次竞价胜出的记录（按广告类型保存 24 小时，见 BidRecordStore）；fastjson 存取，字段公开。
 */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String positionId;
    public int adType;
    public double ecpm;
    public String sourceId;
    /**
     * Defaults to false when the record is built through the empty constructor.
     */
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Sets every field from its matching argument, in declaration order.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String positionId, int adType,
                         double ecpm, String sourceId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.adType = adType;
        this.ecpm = ecpm;
        this.sourceId = sourceId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
