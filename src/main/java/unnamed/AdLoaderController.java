package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载成功后的策略分发（展示次数、eCPM 汇总、价格上报…），实现是 {@link AdLoaderManager3}。
 */
public interface AdLoaderController {

    /** 启动时让各个策略准备好 */
    void prepareAll();

    /** 一个广告加载成功 */
    void notifyLoaded(AdLoader loader);
}
