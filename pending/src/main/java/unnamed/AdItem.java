package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存池里一条可用的广告，按分数（eCPM）排序（{@link LoaderComparator}）。
 */
public class AdItem {

    public final AdLoader loader;
    public final double score;

    public AdItem(AdLoader loader) {
        this.loader = loader;
        this.score = loader.getEcpm();
    }
}
