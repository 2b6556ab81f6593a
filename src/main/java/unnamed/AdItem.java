/*
 * Carries one of two payloads: a cached loader with its eCPM score, or a position event with its
 * config, event type and position type.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存池里一条可用的广告，按分数（eCPM）排序（{@link LoaderComparator}）。
 */
public class AdItem {

    public final AdLoader loader;
    public final double score;

    /** 广告位事件（PositionAdManager 投递）：广告配置、事件类型与广告位类型。 */
    public final AdConfig2 config;
    public final int event;
    public final int positionType;

    public AdItem(AdLoader loader) {
        this.loader = loader;
        // The score is read once here, so a later change in the loader's eCPM does not change this
        // item.
        this.score = loader.getEcpm();
        this.config = null;
        this.event = 0;
        this.positionType = 0;
    }

    public AdItem(AdConfig2 config, int event, int positionType) {
        // Event items carry no loader and have a score of zero.
        this.loader = null;
        this.score = 0;
        this.config = config;
        this.event = event;
        this.positionType = positionType;
    }
}
