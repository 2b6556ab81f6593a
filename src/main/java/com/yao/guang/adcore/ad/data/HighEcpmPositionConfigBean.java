/*
 * Carries the high-eCPM pool configs in a success list and an error list, plus fallback pool lists
 * that reuse BottomAdPoolConfig's item types.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/** 高价值（高 eCPM）广告池配置（fastjson 实体）：获取成功 / 失败的广告池，以及兜底广告池。 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** 一个高 eCPM 广告池：广告位配置，外加缓存与重试设置。 */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        /**
         * Boxed, so it stays null when absent, unlike the int fields above, which read 0.
         */
        public Double bidLimitEcpm;
        public String errorMsg;

        /**
         * As in BottomAdPoolConfig, the result comes from the runtime subclass only, so an error
         * item returns false whatever its errorMsg holds.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    /** 配置获取成功的广告池。 */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** 配置获取失败的广告池，带 errorMsg。 */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
