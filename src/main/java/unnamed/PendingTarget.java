package unnamed;

/**
 * 可以接收待打开内容的页面（PendingHolder 的目标类型）。
 */
public interface PendingTarget {
}
