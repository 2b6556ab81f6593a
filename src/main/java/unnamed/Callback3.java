package unnamed;

/**
 * 成功结果的回调。
 *
 * @param <T> 结果的类型
 */
public interface Callback3<T> {

    void onSuccess(T value);
}
