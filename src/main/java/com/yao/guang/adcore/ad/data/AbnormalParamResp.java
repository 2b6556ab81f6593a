/*
 * Holds the server's list of risky ad platforms. Each entry gives the ad ids, position types, eCPM
 * and bid flag that make up that platform's rule. fastjson fills the objects through the setters,
 * and a key missing from the JSON leaves a list null and a number or flag at 0 or false.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/** 服务端下发的风险广告平台列表（fastjson 实体）。 */
public class AbnormalParamResp {
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /** 单个平台的风险规则：广告 id、广告位类型、eCPM 上限，以及是否包含竞价广告。 */
    public static class AbnormalParam {
        private String platform;
        /**
         * Both lists stay null when the server omits them, so callers must check before iterating.
         */
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * Primitive fields cannot tell an absent value apart from 0 or false.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
