/*
 * Static show-time checks on an ad loader; each one only reads loader flags and holds no state of
 * its own.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 展示时当前加载器不能用的几种情形（加载链据此换下一个、上报失败或跳过比价）。
 */
public final class AdFailurePolicy {

    private AdFailurePolicy() {
    }

    /** 已经展示过，必须换一个 */
    public static boolean shouldClose(AdLoader loader) {
        return loader.isConsumed();
    }

    public static boolean isRetryable(AdLoader loader) {
        // Gives the same answer as shouldClose: a consumed loader is the retry case.
        return shouldClose(loader);
    }

    /** 加载失败或已过期：没有可换的就上报失败 */
    public static boolean shouldAbort(AdLoader loader) {
        return loader.isLoadFailed() || loader.isExpired();
    }

    public static boolean shouldReportFailure(AdLoader loader) {
        // Gives the same answer as shouldAbort; either flag is enough.
        return shouldAbort(loader);
    }

    /** 缓存池里取来的广告已经比过价 */
    public static boolean shouldBypassPrice(AdLoader loader) {
        return loader.isFromCache();
    }
}
