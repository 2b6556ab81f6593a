package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一层加载链里出价最高的加载器和它的后备。
 */
public class LoaderPair {

    /** 出价最高的加载器 */
    public AdLoader primary;
    /** 后备（次高）的加载器 */
    public AdLoader fallback;
}
