/*
 * Immutable wrapper around one bottom-pool config item, handed to a position loader so it can use
 * that config directly.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 打底广告池预先给出的广告位配置：广告位加载器拿到它就不再向服务端要配置（{@link AdPositionLoader#setConfig}）。
 */
public class AdStatsReporter {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem result;

    public AdStatsReporter(BottomAdPoolConfig.BottomAdPoolConfigItem result) {
        this.result = result;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getResult() {
        return result;
    }
}
