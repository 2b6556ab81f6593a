package unnamed;

/**
 * 持有一个文本视图、按数值更新它的对象（WeakViewHolder 的约定）。
 */
public interface ViewSource {
}
