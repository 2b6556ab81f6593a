/*
 * Contract for building a position's slot list: build it, sort it with a comparator, filter it and
 * rank it, then deliver the result to a ResultHandler. The position config and log tags are set
 * through setters. Both default methods only forward: fetchLoaders to loadAds, and clearLoaders to
 * setLogInfo.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 策略加载链的代码位列表：按广告位配置（和服务端策略）排出要加载的代码位，实现是 {@link AdLoadCoordinator}。
 */
public interface AdListLoader {

    /** 排出代码位列表，交给 handler */
    void loadAds(ResultHandler<List<AdSlotHolder>> handler);

    List<AdSlotHolder> buildAdList();

    List<AdSlotHolder> sortAds(List<AdSlotHolder> slots, Comparator<AdSlotHolder> comparator);

    List<AdSlotHolder> filterAds(List<AdSlotHolder> slots);

    List<AdSlotHolder> rankAds(List<AdSlotHolder> slots);

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogInfo(String logTag, String logPrefix);

    default void fetchLoaders(ResultHandler<List<AdSlotHolder>> handler) {
        loadAds(handler);
    }

    /** 重新开始一轮前换上新的日志标签 */
    default void clearLoaders(String logTag, String logPrefix) {
        setLogInfo(logTag, logPrefix);
    }
}
