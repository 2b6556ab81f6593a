package unnamed;

/**
 * 广告位事件回调（AdPositionLoader 的 adCallback2 字段）。代码里只声明了这个类型的字段，没有用到它的成员。
 */
public class AdEventCallback {
}
