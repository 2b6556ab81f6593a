/*
 * One volatile static slot for the head loader, so a written value becomes visible to other
 * threads.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 最近一次策略加载链排好的链头加载器（调试查看用）。
 */
public final class AdStats {

    public static volatile AdLoader headLoader;

    private AdStats() {
    }
}
