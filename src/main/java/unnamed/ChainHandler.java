/*
 * Contract for the queue that loads code-slot loaders within a strategy chain. The caller sets the
 * loaders, then calls init with the log tags and position, and loadNext drives loading. enqueue,
 * onLoadStarted and onLoadFailed report each loader's progress. stop, reset and destroy end or
 * clear a run.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 策略加载链（{@link AbstractAdChain}）里并行加载代码位的队列，实现是 {@link AdLoaderQueue}。
 */
public interface ChainHandler {

    void setLoaders(List<AdSlotHolder> loaders);

    /** 这个代码位是否轮到加载（或已选中） */
    boolean selectLoader(AdLoader loader);

    void init(String logTag, String logPrefix, String positionKey);

    void setPlaceId(String placeId);

    void loadNext();

    void enqueue(AdLoader loader, boolean batch);

    void onLoadStarted(AdLoader loader, int channelId);

    void onLoadFailed(AdLoader loader, boolean batch);

    boolean isHigherPriority(AdLoader loader, AdLoader candidate);

    String describeLoader(AdLoader loader);

    boolean isStopped();

    void stop();

    void reset();

    void destroy();

    /** 代码位排好后开始加载 */
    default void init() {
        // This overload only calls loadNext. It sets no log tags or position; those come from the
        // three-argument init.
        loadNext();
    }

    /** 记下广告位 */
    default void info(String placeId) {
        setPlaceId(placeId);
    }
}
