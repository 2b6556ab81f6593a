/*
 * Aliases over AdFailurePolicy: isBackground returns shouldClose, and isFinished returns
 * shouldAbort for the same loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载链换加载器时看的状态，规则同 {@link AdFailurePolicy}。
 */
public final class LoaderStates {

    private LoaderStates() {
    }

    /** 已经展示过（退到后台的那条广告） */
    public static boolean isBackground(AdLoader loader) {
        return AdFailurePolicy.shouldClose(loader);
    }

    /** 已不能再展示 */
    public static boolean isFinished(AdLoader loader) {
        return AdFailurePolicy.shouldAbort(loader);
    }
}
