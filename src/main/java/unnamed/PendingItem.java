package unnamed;

/**
 * 等待打开的内容（PendingHolder 暂存，页面就绪后取出）。
 */
public class PendingItem {
}
