/*
 * Records which loader a replacement displaced by making it the replacement's runner-up. All three
 * methods come down to AdLoader.setRunnerUp on the incoming loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一个加载器被另一个（缓存池里或同组里价更高的）换下时，把被换下的记为换上者的后备，
 * 这样换上的广告展示失败或竞价结算时还能找到它。
 */
public final class GroupHelper {

    private GroupHelper() {
    }

    /** 缓存池里的 adLoader 并入 groupLoader 所在的组 */
    public static void mergeGroup(AdLoader adLoader, AdLoader groupLoader) {
        // Skips nulls and self-links, so a loader never becomes its own runner-up.
        if (adLoader != null && groupLoader != null && adLoader != groupLoader) {
            adLoader.setRunnerUp(groupLoader);
        }
    }

    /** replacement 换下了 current（rewardLoader 是两者之后的备选） */
    public static void trackReplacement(AdLoader replacement, AdLoader current, AdLoader rewardLoader) {
        if (replacement == null) {
            return;
        }
        // Prefers current and falls back to rewardLoader only when current is null. The result may
        // still be null.
        replacement.setRunnerUp(current != null ? current : rewardLoader);
    }

    /** 展示前 replacement 顶替 available（loader 是原来链上的） */
    public static void updateGroup(AdLoader replacement, AdLoader available, AdLoader loader) {
        // Same rule: available if it is non-null, otherwise loader.
        trackReplacement(replacement, available, loader);
    }
}
