/*
 * Parses a fixed JSON string into a BottomAdPoolConfig, passes it synchronously to the callback,
 * then times that work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class ConfigLoader2 {

    /**
     * One pool, id bottom, caching at least one ad; no error pools.
     */
    private final String configJson = "{\"poolConfigs\":[{\"adPoolId\":\"bottom\",\"adPoolName\":\"bottom\","
            + "\"minCacheAdCount\":1}],\"errorPoolConfigs\":[]}";

    /**
     * 加载配置
     */
    public void loadConfig(BidCallback<BottomAdPoolConfig> onSuccess) {
        // 查看耗时
        long startTime = System.currentTimeMillis();

        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the parse still runs; its result is dropped.
        if (onSuccess != null) {
            onSuccess.onSuccess(bottomAdPoolConfig);
        }

        // 查看耗时
        long costTime = System.currentTimeMillis() - startTime;
        // costTime also includes the callback's run time.
        if (costTime > 1706252762525L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
