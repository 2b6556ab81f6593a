package com.yao.guang.adcore.ad.data;

import java.util.List;

/** Bottom (fallback) ad pool config (fastjson bean): success and error pools. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    /** A bottom pool fetched successfully, with its minimum cached-ad count. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** A bottom pool whose config failed, with errorMsg. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
