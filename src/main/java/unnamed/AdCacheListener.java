package unnamed;

/**
 * 广告位缓存变化的监听（AdPositionLoader 的 cacheListeners）。代码里只声明了这个类型的字段，没有用到它的成员。
 */
public class AdCacheListener {
}
