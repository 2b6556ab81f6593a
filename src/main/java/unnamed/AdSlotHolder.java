/*
 * Holds the runtime state of one ad slot: its position config, two resolved configs, its loader
 * and index, and a start flag.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的运行时状态。
 */
public class AdSlotHolder {

    public PositionConfigBean.PositionConfigItem positionConfig;

    public ReportTemplate.Measurement loaderConfig;

    public RegionResolver.ResolveResult placementConfig;

    public AdLoader adLoader;

    public int positionIndex;

    /**
     * An AtomicBoolean, so concurrent callers can test and set the start flag without locking.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
}
