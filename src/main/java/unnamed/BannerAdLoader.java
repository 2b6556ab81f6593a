/*
 * Post-load policy with priority 0. Both of its callbacks are empty.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 加载成功后的策略之一（{@link AdLoaderManager3} 登记它）。调用方只构造它、不用它的结果，所以这里什么也不做。
 */
public class BannerAdLoader implements AdCountPolicy {

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onLoadSuccess(AdLoader adLoader, Callback2 callback) {
    }

    @Override
    public void setFailureListener(Callback2 callback) {
    }
}
