/*
 * Plain mutable holder. DeviceIdProvider.prepare fills only oaid, so cdid stays null on that path.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 设备的匿名标识（OAID 等）。
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
