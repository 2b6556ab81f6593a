/*
 * Callback that receives the refreshed cached-ad map, keyed by ad slot type.
 */
package unnamed;

import java.util.HashMap;

/**
 * 缓存广告表刷新后的回调（{@link AdCache2}）：键是广告位类型。
 */
public interface CacheListener {

    void onCacheRefreshed(HashMap<Integer, CachedAd> cache);
}
