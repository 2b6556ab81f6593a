package unnamed;

/**
 * 持有一个文本视图、按数值更新它的对象（WeakViewHolder 的约定）。
 */
public interface ViewSource {

    /**
     * 倒计时/进度每变化一次调用一次；数值小于 0 表示结束。
     */
    void updateCountdown(int value);
}
