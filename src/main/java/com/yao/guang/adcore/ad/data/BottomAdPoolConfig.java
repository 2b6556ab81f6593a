/*
 * Groups the fallback ad pool position configs into a success list and an error list. The item
 * classes tell the two apart by their runtime type.
 */
package com.yao.guang.adcore.ad.data;

import java.util.List;

/** 兜底广告池配置（fastjson 实体）：获取成功与失败的广告池。 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底广告池：即一份广告位配置。 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        /**
         * Decided by subclass alone, not by errorMsg. An item deserialized into poolConfigs is a
         * SuccessPositionConfigItem and returns true; one in errorPoolConfigs returns false.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    /** 获取成功的兜底广告池，带最少缓存广告数。 */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** 配置获取失败的兜底广告池，带 errorMsg。 */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
