/*
 * Bounded set of loaders loading in one named channel. add refuses once the set is full, remove
 * takes a loader out when it finishes, and setMaxSize changes the bound.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载通道里正在加载的加载器（限制同时加载的数量），实现是 {@link AdLoaderPool}。
 */
public interface IAdLoaderPool {

    /** 通道名 */
    String getChannelName();

    /** 加入通道，满了返回 false */
    boolean add(AdLoader adLoader);

    /**
     * Changes how many loaders add accepts before it returns false.
     */
    void setMaxSize(int maxSize);

    /** 加载（渲染）结束，移出通道 */
    void remove(AdLoader adLoader, boolean isRenderSucceed);

    /**
     * Number of loaders in the channel now.
     */
    int size();
}
