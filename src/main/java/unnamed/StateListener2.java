package unnamed;

/**
 * 状态变化的监听。
 *
 * @param <T> 状态的类型
 */
public interface StateListener2<T> {

    void onResult(T value);
}
