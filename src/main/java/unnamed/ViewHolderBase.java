package unnamed;

/**
 * ViewHolderProvider 创建的视图持有者的基类。
 */
public abstract class ViewHolderBase {
}
