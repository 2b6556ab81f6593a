package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位过滤器接口
 */
public interface PositionFilter {
    /**
     * 判断广告位是否匹配
     *
     * @param config 广告位配置
     * @return true 表示匹配，false 表示不匹配
     */
    boolean matches(PositionConfigBean.PositionConfigItem config);
}
