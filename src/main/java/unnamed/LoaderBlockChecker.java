/*
 * A loader counts as blocked only when it has a source and that source blocks its ad type. A
 * loader without a source is never blocked.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存池取广告时，跳过所属广告源屏蔽了这类广告的加载器。
 */
public final class LoaderBlockChecker {

    private LoaderBlockChecker() {
    }

    public static boolean isBlocked(AdLoader loader) {
        AbstractLoader source = loader.getSource();
        return source != null && source.isBlocked(loader.getAdType());
    }
}
