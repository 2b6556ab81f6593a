package unnamed;

/**
 * 广告位的缓存（AdPositionLoader 的 positionCache 字段）。代码里只声明了这个类型的字段，没有用到它的成员。
 */
public class AdPositionCache {
}
